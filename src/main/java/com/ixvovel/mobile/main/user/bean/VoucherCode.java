/*
 * Voucher code data: the code, two image URL strings and a time held as a long, all read through
 * getters only.
 */
package com.ixvovel.mobile.main.user.bean;

public class VoucherCode {
    private String urlqrcode;
    private String urlBcode;
    private String code;
    private long time;

    public String getUrlqrcode() {
        return urlqrcode;
    }

    public String getUrlBcode() {
        return urlBcode;
    }

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }
}
