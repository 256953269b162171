/*
 * Serializable notice, passed whole through an Intent extra to the detail screen. That screen
 * reads title, img, cd and content.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;

/**
 * A brand notice; content is its HTML body.
 */
public class BrandNotice implements Serializable {
    private String title;
    private String img;
    /**
     * cd is the time string that the detail screen hands to Utils.friendlyTimeFormat.
     */
    private String cd;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCd() {
        return cd;
    }

    public String getContent() {
        return content;
    }
}
