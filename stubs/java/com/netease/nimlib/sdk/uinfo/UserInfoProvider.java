// Stand-in for the NetEase NIM SDK's user-info provider, which the app supplies to NimUIKit.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
