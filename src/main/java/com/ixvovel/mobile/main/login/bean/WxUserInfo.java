/*
 * Reads a WeChat user-info reply: objectFromData parses a JSON string with Gson into nickname,
 * headimgurl and unionid, matched by field name. Any key missing from the JSON leaves its field
 * null.
 */
package com.ixvovel.mobile.main.login.bean;

import com.google.gson.Gson;
import java.io.Serializable;

public class WxUserInfo implements Serializable {
    private String nickname;
    private String headimgurl;
    private String unionid;
    public static WxUserInfo objectFromData(String str) { return new Gson().fromJson(str, WxUserInfo.class); }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimgurl() { return headimgurl; }
    public String getUnionid() { return unionid; }
}
