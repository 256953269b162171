/*
 * Carries the filters of one voucher-list request. Every field is a String with no checks, so
 * unset fields stay null and numeric values such as start and limit must be passed as text.
 */
package com.ixvovel.mobile.http.request;

/**
 * 我的代金券列表的请求
 */
public class MyVoucherRequest {
    private String account_id;
    private String brand_id;
    private String keywords;
    /**
     * Kept as text like the other fields, so callers convert an offset or page size to a String
     * before setting it.
     */
    private String start;
    private String limit;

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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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
