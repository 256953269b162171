/*
 * Voucher details with logo, name, English name and money, all strings. Being Serializable, it can
 * be put into an Intent extra or a Bundle as one object.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

public class VoucherDetails implements Serializable {
    private String logo;
    private String name;
    private String englishname;
    private String money;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getEnglishname() {
        return englishname;
    }

    public String getMoney() {
        return money;
    }
}
