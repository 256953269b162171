/*
 * Holds the query for a page of brand-circle posts. The six-argument constructor sets the column,
 * account, type, broker flag and the start/limit window, while the brand class, series, position,
 * abroad and coordinate filters and the isme and istaste flags come through setters afterwards.
 * isme and istaste default to 0, every String filter starts null, and with the no-arg constructor
 * start and limit are 0 as well. It implements Serializable, so it can go wherever Java
 * serialization is used.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Description：品牌圈动态请求实体
 */

public class BrandCircleRequestBean implements Serializable {

    private String colnum;
    private String account_id;
    private String type;
    /**
     * Kept as a String here, while other beans in this package hold isbroker as an int.
     */
    private String isbroker;
    //1是获取自己发布的信息，0：否
    private int isme=0;
    //检索数据起始位置
    private int start;
    //1 获取某品牌下的品味信息
    private int istaste=0;
    //检索数据长度
    private int limit;
    //品牌圈大类id
    private String brandclass_id;
    //车系id
    private String series_id;
    //品牌圈定位 ：区名
    private String position;
    /**
     * String flag whose values are not checked here.
     */
    private String isabroad;
    //该条数据经度
    private String longitude;
    //该条数据纬度
    private String latitude;

    public BrandCircleRequestBean() {
    }

    /**
     * Sets only six fields; isme and istaste keep 0 and all the filters stay null until their
     * setters run.
     */
    public BrandCircleRequestBean(@NonNull String colnum, @NonNull String account_id, String type, String isbroker, int start, int limit) {
        this.colnum = colnum;
        this.account_id = account_id;
        this.type = type;
        this.isbroker = isbroker;
        this.start = start;
        this.limit = limit;
    }

    public String getIsabroad() {
        return isabroad;
    }

    public void setIsabroad(String isabroad) {
        this.isabroad = isabroad;
    }

    public int getIstaste() {
        return istaste;
    }

    public void setIstaste(int istaste) {
        this.istaste = istaste;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public void setBrandclass_id(String brandclass_id) {
        this.brandclass_id = brandclass_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getIsme() {
        return isme;
    }

    public void setIsme(int isme) {
        this.isme = isme;
    }

    public String getColnum() {
        return colnum;
    }

    public void setColnum(String colnum) {
        this.colnum = colnum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getIsbroker() {
        return isbroker;
    }

    public void setIsbroker(String isbroker) {
        this.isbroker = isbroker;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    @Override
    public String toString() {
        // Covers only the six constructor fields and quotes start and limit like strings, e.g.
        // start='0'; the filters and flags set later do not appear.
        return "BrandCircleRequestBean{" +
                "colnum='" + colnum + '\'' +
                ", account_id='" + account_id + '\'' +
                ", type='" + type + '\'' +
                ", isbroker='" + isbroker + '\'' +
                ", start='" + start + '\'' +
                ", limit='" + limit + '\'' +
                '}';
    }
}
