/*
 * Holds an auth code, an open id and a user id. The first two have getters only, so code here can
 * change only userId.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class AliRequest implements Serializable {
    private String authCode;
    private String alipayOpenId;
    private String userId;
    public String getAuthCode() { return authCode; }
    public String getAlipayOpenId() { return alipayOpenId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
