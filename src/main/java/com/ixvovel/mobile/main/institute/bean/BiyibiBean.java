/*
 * Read-only holder for a nickname and a portrait URL; no setter or constructor here fills them.
 */
package com.ixvovel.mobile.main.institute.bean;

/**
 * 比一比的用户
 */
public class BiyibiBean {
    private String nickname;
    private String portrait_url;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }
}
