/*
 * Sends a user card in a one-to-one chat: the UserMsgBean returned by the friend picker becomes a
 * UserAttachment inside a custom P2P message to the session account.
 */
package com.ixvovel.mobile.im.action;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.actionhelper.FriendsActivonHelper;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.im.attachment.WompAttachment;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class FriendsAction extends FriendsActivonHelper {

    /**
     * Hands the friend icon and title resources to the helper, which passes them on to BaseAction.
     */
    public FriendsAction() {
        super(R.mipmap.haoyou_hydh, R.string.friend);
    }

    @Override
    protected void sendFriend(UserMsgBean userMsgBean) {
        // 1、构造自定义附件
        WompAttachment attachment = new UserAttachment(userMsgBean);
        // 2、构造自定义消息
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), SessionTypeEnum.P2P, attachment);
        // 3、发送自定义消息，同普通消息
        sendMessage(message);
    }

}
