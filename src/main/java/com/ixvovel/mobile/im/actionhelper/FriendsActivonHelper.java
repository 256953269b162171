/*
 * Chat action that shares a user card. A click looks up the session account's profile through
 * NimUIKit, packs it into a UserMsgBean with a fixed prompt, and opens UserFriendsActivity for a
 * result with that bean and msgType and sendType both set to 2; the UserMsgBean returned under
 * userInfo is passed to sendFriend.
 */
package com.ixvovel.mobile.im.actionhelper;

import android.content.Intent;
import android.os.Bundle;

import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public abstract class FriendsActivonHelper extends BaseAction {
    protected FriendsActivonHelper(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        openFriendsList();
    }

    private void openFriendsList() {
        // Account, avatar and name for the bean all come from this one profile record of the
        // session account.
        UserInfoProvider.UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(getAccount());
        UserMsgBean userMsgBean = new UserMsgBean();
        userMsgBean.setUserId(userInfo.getAccount());
        userMsgBean.setUserHead(userInfo.getAvatar());
        userMsgBean.setUserContent("快来围观和你品味相投的他吧~");
        userMsgBean.setUserName(userInfo.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("userMsgBean", userMsgBean);
        bundle.putInt("msgType", 2);
        bundle.putInt("sendType", 2);
        Intent intent = new Intent(getActivity(), UserFriendsActivity.class);
        intent.putExtras(bundle);
        // Built from base value 10, the number onActivityResult later checks.
        int requestCode = makeRequestCode(10);
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result tagged 10 with non-null data is sent, whatever the result code.
        if (requestCode == 10 && data != null) {
            UserMsgBean userMsgBean = (UserMsgBean) data.getSerializableExtra("userInfo");
            sendFriend(userMsgBean);
        }
    }

    protected abstract void sendFriend(UserMsgBean userMsgBean);
}
