/*
 * A read-only record of a nearby user, with an int distance and int flags for follow, broker,
 * expert, auth and like status. birthday is a UserInfoReponseBean.Birthday object here, unlike the
 * String birthday in ContactBean.
 */
package com.ixvovel.mobile.main.user.bean;

public class StrangerBean {
    private String account_id;
    private String nickname;
    private String portrait_url;
    private String sign;
    private UserInfoReponseBean.Birthday birthday;
    private int sex;
    private int distance;
    private int isfollow;
    private int isbroker;
    private int isexpert;
    private int isauth;
    private int islikes;

    public String getAccount_id() {
        return account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public String getSign() {
        return sign;
    }

    public UserInfoReponseBean.Birthday getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public int getDistance() {
        return distance;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public int getIsexpert() {
        return isexpert;
    }

    public int getIsauth() {
        return isauth;
    }

    public int getIslikes() {
        return islikes;
    }
}
