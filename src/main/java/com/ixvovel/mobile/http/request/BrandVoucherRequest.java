/*
 * Holds an account id and a brand id as strings; the setters store whatever is given, and unset
 * fields read back as null.
 */
package com.ixvovel.mobile.http.request;

public class BrandVoucherRequest {

    private String account_id;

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

    private String brand_id;
}
