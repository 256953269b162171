/*
 * A voucher record with title, content, expiry and the brand's name, logo and English name; it has
 * no setters or constructor arguments, so the fields keep their defaults unless filled by
 * reflection.
 */
package com.ixvovel.mobile.main.user.bean;

public class MyVoucher {
    private String _id;
    private String title;
    private String content;
    private String expire;
    private String brandName;
    private String brandLogo;
    private String brandEnglishname;
    /**
     * isUse and type are ints, not booleans, and start at 0.
     */
    private int isUse;
    private int type;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExpire() {
        return expire;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandEnglishname() {
        return brandEnglishname;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getType() {
        return type;
    }
}
