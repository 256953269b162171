/*
 * Read-only ranking entry. count is a primitive int, so it reads 0 rather than null when never
 * set.
 */
package com.ixvovel.mobile.main.institute.bean;

/**
 * 品牌排行的一项：品牌名、logo 和粉丝数
 */
public class BrandTopTen {
    private String name;
    private String logo;
    private int count;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getCount() {
        return count;
    }
}
