/*
 * A Serializable record for one team member. It holds an account ID, nickname, sex code, sign
 * text, portrait URL, birthday text with a display flag, int flags for follow, broker, auth and
 * expert state, and a remark name. It has getters and setters only, with no logic.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class MyTeamBean implements Serializable {
    private String account_id;
    private String nickname;
    private int sex;    //1男 2女
    private String sign;
    private String portrait_url;
    private String birthday;
    /**
     * This defaults to 0 when never set; nothing here gives its values a meaning.
     */
    private int birthdaydisplay;
    /**
     * Like the other int flags here (isbroker, isauth and isexpert), this reads 0 until it is set,
     * so callers must decide what 0 means.
     */
    private int isfollow;//是否关注

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthdaydisplay() {
        return birthdaydisplay;
    }

    public void setBirthdaydisplay(int birthdaydisplay) {
        this.birthdaydisplay = birthdaydisplay;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public void setIsbroker(int isbroker) {
        this.isbroker = isbroker;
    }

    /**
     * These fields sit between accessors, which has no effect on access. Each starts as 0, or as
     * null for the String.
     */
    private int isbroker;

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    private int isauth;//认证

    public int getIsexpert() {
        return isexpert;
    }

    public void setIsexpert(int isexpert) {
        this.isexpert = isexpert;
    }

    private int isexpert;//是否是专家

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
    }

    /**
     * This is null until setRemarksname is called, and getRemarksname returns it unchanged.
     */
    private String remarksname;
}
