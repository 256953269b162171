/*
 * Holds the id, name, logo and text of a brand card as plain Strings. It is Serializable, so it
 * can travel in an Intent or Bundle, and every field stays null until set.
 */
package com.ixvovel.mobile.im.bean;

import java.io.Serializable;

/**
 * 品牌名片: the brand card sent by IM.
 */
public class BrandMsgBean implements Serializable {
    /**
     * Identifies the brand; the other three fields are what the card shows.
     */
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String brandContent;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandContent() {
        return brandContent;
    }

    public void setBrandContent(String brandContent) {
        this.brandContent = brandContent;
    }
}
