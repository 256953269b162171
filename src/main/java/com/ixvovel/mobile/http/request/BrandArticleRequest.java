/*
 * Holds every filter of the brand-circle list request as a string: type, account and brand ids,
 * article, the all flag, position, coordinates, series, brand class, the abroad flag and paging.
 * Nothing is checked or converted here, so callers turn numbers into text themselves, and fields
 * that are never set stay null.
 */
package com.ixvovel.mobile.http.request;

/**
 * 品牌圈列表的请求
 */
public class BrandArticleRequest {
    private String type;
    private String account_id;
    private String brand_id;
    private String article;
    private String isall;
    private String position;
    /**
     * Coordinates are kept as text, so their precision is whatever the caller's formatting gives.
     */
    private String longitude;
    private String latitude;
    private String series;
    private String brandclass_id;
    private String isabroad;
    /**
     * Paging is text too: BaseActivity's default start 0 and limit 20 would arrive here as "0" and
     * "20".
     */
    private String start;
    private String limit;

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

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getIsall() {
        return isall;
    }

    public void setIsall(String isall) {
        this.isall = isall;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public void setBrandclass_id(String brandclass_id) {
        this.brandclass_id = brandclass_id;
    }

    public String getIsabroad() {
        return isabroad;
    }

    public void setIsabroad(String isabroad) {
        this.isabroad = isabroad;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
