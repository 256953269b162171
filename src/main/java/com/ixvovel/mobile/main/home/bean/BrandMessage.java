/*
 * Serializable message record of six strings (nickname, remarksname, portrait_url, logo, describe
 * and createtime), each with a plain getter and setter. The snake_case name portrait_url is kept
 * as is, so any mapping by field name must use that spelling. createtime is a String, so this
 * class does no date parsing or ordering.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class BrandMessage implements Serializable {
    private String nickname;
    private String remarksname;
    private String portrait_url;
    private String logo;
    private String describe;
    private String createtime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
