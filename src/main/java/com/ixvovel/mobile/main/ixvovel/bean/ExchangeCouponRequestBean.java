package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * Exchanging brand coins for a voucher, confirmed by a code.
 */
public class ExchangeCouponRequestBean {
    /**
     * With only getters and no constructor, these fields are filled by reflection or stay null.
     */
    private String brand_id;
    private String coupon_id;
    private String code;

    public String getBrand_id() {
        return brand_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCode() {
        return code;
    }
}
