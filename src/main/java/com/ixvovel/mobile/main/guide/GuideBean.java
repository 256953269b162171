/*
 * Serializable holder pairing an img string with a url string, where only img has a setter.
 */
package com.ixvovel.mobile.main.guide;

import java.io.Serializable;

public class GuideBean implements Serializable {
    private String img;
    private String url;
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getUrl() { return url; }
}
