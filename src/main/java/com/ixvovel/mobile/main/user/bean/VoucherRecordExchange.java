/*
 * One exchange record: the voucher's logo, name, English name and money plus exchange_time, all
 * kept as the strings parsed.
 */
package com.ixvovel.mobile.main.user.bean;

public class VoucherRecordExchange {
    private String logo;
    private String name;
    private String englishname;
    private String money;
    private String exchange_time;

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

    public String getExchange_time() {
        return exchange_time;
    }
}
