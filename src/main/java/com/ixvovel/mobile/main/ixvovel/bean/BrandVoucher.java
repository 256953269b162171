/*
 * Read-only voucher with its id, title, content, an int type and a lifeday string.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A voucher a brand hands out.
 */
public class BrandVoucher {
    private String _id;
    private String title;
    private String content;
    private int type;
    /**
     * lifeday is a string, so it needs parsing to be used as a number of days.
     */
    private String lifeday;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getLifeday() {
        return lifeday;
    }
}
