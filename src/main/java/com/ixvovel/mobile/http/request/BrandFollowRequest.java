/*
 * Carries the brand id, account id and series for the follow-brand request as plain strings.
 */
package com.ixvovel.mobile.http.request;

/**
 * 关注品牌的请求
 */
public class BrandFollowRequest {
    private String brand_id;
    private String account_id;
    private String series;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
