/*
 * Gathers the filter and paging values of one query: seven strings for the account, mode, age
 * band, region, sex and coordinates, plus int start and limit. Callers fill it through the long
 * constructor or the setters and read it back through getters; toString prints all nine fields for
 * logging.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

public class StrangerRequestBean implements Serializable{
    private String account_id;//用户id
    private String type;//查看方式 0 全部 1 关注 2新注册 3离我最近
    private String agelevel; //年龄段 0：不限 1：18-25 2：26-30 3：31-50 4：50+
    private String region;//地区
    private String sex;//性别 0：不限 1：男 2：女
    private String longitude;//查看类型为离我最近时需上传经度坐标
    private String latitude;//查看类型为离我最近时需上传纬度坐标
    /**
     * Field initializers run before either constructor body, so a request built with the no-arg
     * constructor starts at 0 with limit 20.
     */
    private int start = 0;
    private int limit = 20;

    public StrangerRequestBean() {

    }

    /**
     * Sets every field except limit, which keeps its default of 20; the filter codes are Strings,
     * so a value such as "1" is passed as text, not as an int.
     */
    public StrangerRequestBean(String account_id, String type, String agelevel, String region, String sex, String longitude, String latitude, int start) {
        this.account_id = account_id;
        this.type = type;
        this.agelevel = agelevel;
        this.region = region;
        this.sex = sex;
        this.longitude = longitude;
        this.latitude = latitude;
        this.start = start;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getType() {
        return type;
    }

    public String getAgelevel() {
        return agelevel;
    }

    public String getRegion() {
        return region;
    }

    public String getSex() {
        return sex;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAgelevel(String agelevel) {
        this.agelevel = agelevel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * No bounds check: a negative start or a zero limit is stored as given.
     */
    public void setStart(int start) {
        this.start = start;
    }

    /**
     * Prints every field, including start and limit, with strings quoted and nulls shown as the
     * text null.
     */
    @Override
    public String toString() {
        return "StrangerRequestBean{" +
                "account_id='" + account_id + '\'' +
                ", type='" + type + '\'' +
                ", agelevel='" + agelevel + '\'' +
                ", region='" + region + '\'' +
                ", sex='" + sex + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", start=" + start +
                ", limit=" + limit +
                '}';
    }
}
