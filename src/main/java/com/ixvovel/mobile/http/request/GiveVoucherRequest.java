/*
 * Carries the account id, coupon id and brand article id for the give-voucher request, each as a
 * plain string.
 */
package com.ixvovel.mobile.http.request;

/**
 * 赠送代金券的请求
 */
public class GiveVoucherRequest {
    private String account_id;
    private String coupon_id;
    private String brandarticle_id;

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

    public String getBrandarticle_id() {
        return brandarticle_id;
    }

    public void setBrandarticle_id(String brandarticle_id) {
        this.brandarticle_id = brandarticle_id;
    }
}
