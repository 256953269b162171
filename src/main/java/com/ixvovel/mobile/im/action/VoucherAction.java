/*
 * Sends a voucher card into a one-to-one chat: the VoucherMsgBean chosen on the voucher screen is
 * wrapped in a VoucherAttachment, built into a custom P2P message for the session account and sent
 * like any other message.
 */
package com.ixvovel.mobile.im.action;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.actionhelper.VoucherActionHelper;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachment;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 点击按钮自定义的Action
 * 说明：1）构造Attachment对象；2）指定自定义消息类型，并传入相应的Attachment对象；
 */
public class VoucherAction extends VoucherActionHelper {

    /**
     * Passes the voucher icon and title resources up to BaseAction.
     */
    public VoucherAction() {
        super(R.mipmap.daijinquan_hydh, R.string.daijinquan);
    }

    @Override
    protected void sendVoucher(VoucherMsgBean voucherMsgBean) {
        // 1、构造自定义附件
        WompAttachment attachment = new VoucherAttachment(voucherMsgBean);
        // 2、构造自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P, attachment);
        // 3、发送自定义消息，同普通消息
        sendMessage(message);
    }
}
