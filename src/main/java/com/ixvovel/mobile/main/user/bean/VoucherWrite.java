/*
 * Same shape as VoucherRecordExchange, but with create_time in place of exchange_time; every field
 * is a string with a getter only.
 */
package com.ixvovel.mobile.main.user.bean;

public class VoucherWrite {
    private String logo;
    private String name;
    private String englishname;
    private String money;
    private String create_time;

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

    public String getCreate_time() {
        return create_time;
    }
}
