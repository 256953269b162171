package com.ixvovel.mobile.im.attachparser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.im.attachment.GameAttachment;
import com.ixvovel.mobile.im.attachment.ImageAttachment;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachmentType;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.im.bean.GameMsgBean;
import com.ixvovel.mobile.im.bean.ImageMsgBean;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns attachment JSON back into WompAttachment subclasses by type code. It must be registered
 * with the IM SDK for custom messages to be decoded.
 */
public class WompAttachParser implements MsgAttachmentParser{

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    @Override
    public MsgAttachment parse(String json) {
        WompAttachment attachment=null;
        // Malformed json makes fastjson throw here; a null result would fail on the next line.
        JSONObject jsonObject = JSON.parseObject(json);
        // Unboxing to int throws NullPointerException when "type" is missing.
        int type = jsonObject.getInteger(KEY_TYPE);
        JSONObject jsonData = jsonObject.getJSONObject(KEY_DATA);
        // Each case passes an empty bean, so an attachment is never left with a null bean even
        // when data is absent.
        switch (type) {
            case WompAttachmentType.Brand:
                attachment = new BrandAttachment(new BrandMsgBean());
                break;
            case WompAttachmentType.User:
                attachment =new UserAttachment(new UserMsgBean());
                break;
            case WompAttachmentType.Image:
                attachment =new ImageAttachment(new ImageMsgBean());
                break;
            case WompAttachmentType.Game:
                attachment =new GameAttachment(new GameMsgBean());
                break;
            case WompAttachmentType.Voucher:
                attachment =new VoucherAttachment(new VoucherMsgBean());
                break;
            // An unknown type returns null and does not throw.
            default:
                break;
        }

        if (attachment != null) {
            attachment.fromJson(jsonData);
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject jsonMsg = new JSONObject();
        jsonMsg.put(KEY_TYPE, type);
        // With null data the "data" key is left out; parse then gets null and fromJson skips
        // parsing.
        if (data != null) {
            jsonMsg.put(KEY_DATA, data);
        }

        return jsonMsg.toJSONString();
    }
}
