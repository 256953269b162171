/*
 * Pairs an account id with one coupon id for a request about that account's coupon, both as
 * unchecked Strings.
 */
package com.ixvovel.mobile.http.request;

/**
 * 用户代金券的请求
 */
public class UserVouchetReqeust {
    private String account_id;
    private String coupon_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
