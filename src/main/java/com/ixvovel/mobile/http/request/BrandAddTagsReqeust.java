/*
 * Carries an account id, a brand id and a tags string for the add-tags request, each held as text
 * behind plain getters and setters.
 */
package com.ixvovel.mobile.http.request;

/**
 * 品牌添加标签的请求
 */
public class BrandAddTagsReqeust {
    private String account_id;
    private String brand_id;
    private String tags;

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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
