/*
 * Serializable holder for one coupon notice: the sender's nickname and portrait_url, a name, an
 * englishname and a money amount, each kept as a String and set and read through plain accessors
 * with no checks.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class CouponNoticeBean implements Serializable {
    private String nickname;
    private String portrait_url;
    private String name;
    private String englishname;
    /**
     * Held as text, so any sum or comparison needs the caller to parse it first.
     */
    private String money;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
