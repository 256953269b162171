// Stand-in for the Tencent QQ SDK's session token.
package com.tencent.connect.auth;

/**
 * Drops the expiry given to setAccessToken.
 */
public class QQToken {
    private String mAccessToken;
    private String mOpenId;

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
