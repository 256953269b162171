/*
 * Holds one entry of a response that names an account or a brand, with name, nickname, logo and
 * portrait URL.
 */
package com.ixvovel.mobile.main.user.bean;

public class DisLikeResponseBean {
    private String account_id;
    private String brand_id;
    private String name;
    private String nickname;
    private String logo;
    private String portrait_url;
    /**
     * The only field with a setter, so it is the only value callers change after the bean is
     * filled.
     */
    private boolean check;

    public String getAccount_id() {
        return account_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
