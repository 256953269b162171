// Stand-in for the NetEase NIM UIKit's entry point: keeps the user-info provider and the message cells registered per attachment class.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {
    private static UserInfoProvider sUserInfoProvider;
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> sViewHolders = new HashMap<>();

    /**
     * The context is ignored and only the provider is kept; NIM UIKit's init does more setup than
     * storing this one value.
     */
    public static void init(Context context, UserInfoProvider userInfoProvider) {
        sUserInfoProvider = userInfoProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return sUserInfoProvider;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        sViewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        return attachment == null ? null : sViewHolders.get(attachment.getClass());
    }
}
