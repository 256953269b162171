/*
 * Carries default registration values: a nickname, an int agelevel, and a chosen brand with its
 * series id, logo and names. Every field has a getter, and all but brandname also have a setter,
 * so brandname is never assigned by this class's own methods.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class DefRegister implements Serializable {
    private String nickname;
    /**
     * An int, so an unset agelevel reads as 0 rather than null.
     */
    private int agelevel;
    private String brand_id;
    private String series_id;
    private String logo;
    private String brandname;
    private String englishname;
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public int getAgelevel() { return agelevel; }
    public void setAgelevel(int agelevel) { this.agelevel = agelevel; }
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public String getSeries_id() { return series_id; }
    public void setSeries_id(String series_id) { this.series_id = series_id; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getBrandname() { return brandname; }
    public String getEnglishname() { return englishname; }
    public void setEnglishname(String englishname) { this.englishname = englishname; }
}
