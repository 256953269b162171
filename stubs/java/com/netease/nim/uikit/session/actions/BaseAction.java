// Stand-in for the NetEase NIM UIKit's chat "+" action: the chat screen gives it its activity, peer account and panel index.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {
    private final int mIconResId;
    private final int mTitleId;
    private Activity mActivity;
    private String mAccount;
    private int mIndex;

    protected BaseAction(int iconResId, int titleId) {
        mIconResId = iconResId;
        mTitleId = titleId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getTitleId() {
        return mTitleId;
    }

    public void setContainer(Activity activity, String account) {
        mActivity = activity;
        mAccount = account;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getAccount() {
        return mAccount;
    }

    /**
     * Puts the panel index above the low 8 bits; the chat screen routes ((code >> 8) - 1) to the
     * action with (code & 0xff).
     */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((mIndex + 1) << 8) + (requestCode & 0xff);
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
