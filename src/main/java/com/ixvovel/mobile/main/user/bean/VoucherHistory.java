/*
 * One history row: title, brandName and usecd are strings, and isUse is an int that reads 0 when
 * absent.
 */
package com.ixvovel.mobile.main.user.bean;

public class VoucherHistory {
    private String title;
    private String brandName;
    private String usecd;
    private int isUse;

    public String getTitle() {
        return title;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUsecd() {
        return usecd;
    }

    public int getIsUse() {
        return isUse;
    }
}
