/*
 * A Serializable holder for an invite: a nickname, a portrait URL, a QR code URL, a description
 * and an H5 page URL. It has plain getters and setters and only the default constructor.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class InviteUserBean implements Serializable {
    private String nickname;
    private String portrait_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getUrlQrcode() {
        return urlQrcode;
    }

    public void setUrlQrcode(String urlQrcode) {
        this.urlQrcode = urlQrcode;
    }

    /**
     * These fields are declared after the accessors that use them, which has no effect on access.
     * All five fields start as null.
     */
    private String urlQrcode;
    private String describe;
    private String urlH5;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrlH5() {
        return urlH5;
    }

    public void setUrlH5(String urlH5) {
        this.urlH5 = urlH5;
    }
}
