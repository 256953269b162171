/*
 * Sends a brand card into a one-to-one chat: the chosen brand data is wrapped in a
 * BrandAttachment, built into a custom P2P message addressed to the session account, and sent like
 * a normal message.
 */
package com.ixvovel.mobile.im.action;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.actionhelper.BrandActionHelper;
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachment;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 点击按钮自定义的Action
 * 说明：1）构造Attachment对象；2）指定自定义消息类型，并传入相应的Attachment对象；
 */
public class BrandAction extends BrandActionHelper {

    /**
     * Passes the brand icon and title resources up to BaseAction.
     */
    public BrandAction() {
        super(R.mipmap.pinpai_hydh, R.string.brand);
    }

    @Override
    protected void sendBrand(BrandMsgBean brandMsgBean) {
        // 1、构造自定义附件
        WompAttachment attachment = new BrandAttachment(brandMsgBean);
        // 2、构造自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P, attachment);
        // 3、发送自定义消息，同普通消息
        sendMessage(message);
    }
}
