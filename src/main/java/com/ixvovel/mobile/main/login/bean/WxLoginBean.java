/*
 * Reads a WeChat OAuth token reply: objectFromData parses a JSON string with a new Gson instance,
 * filling access_token, openid and unionid from keys of the same names.
 */
package com.ixvovel.mobile.main.login.bean;

import com.google.gson.Gson;
import java.io.Serializable;

public class WxLoginBean implements Serializable {
    private String access_token;
    private String openid;
    private String unionid;
    public static WxLoginBean objectFromData(String str) { return new Gson().fromJson(str, WxLoginBean.class); }
    public String getAccess_token() { return access_token; }
    public String getOpenid() { return openid; }
    public String getUnionid() { return unionid; }
}
