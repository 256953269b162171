package com.ixvovel.mobile.im.attachment;

import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.attachparser.WompAttachParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base for custom IM attachments. On the wire the format is {"type": n, "data": {...}}, and type
 * picks the subclass in WompAttachParser.
 */
public abstract class WompAttachment implements MsgAttachment {
    //消息类型
    protected int type;

    public WompAttachment(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean b) {
        // The boolean argument is ignored; output is the same either way.
        return WompAttachParser.packData(type, packData());
    }

    //解析数据
    public void fromJson(JSONObject data) {
        // A message with no data object keeps the bean the parser passed to the constructor, so it
        // is non-null but has empty fields.
        if(data != null){
            parseData(data);
        }

    }

    //组装数据
    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);
}
