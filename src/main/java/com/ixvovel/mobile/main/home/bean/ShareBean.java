/*
 * Serializable share target with the strings id, url and urlQrcode, each with a plain getter and
 * setter; url and urlQrcode are separate fields and must be set independently.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String id;
    private String url;
    private String urlQrcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlQrcode() {
        return urlQrcode;
    }

    public void setUrlQrcode(String urlQrcode) {
        this.urlQrcode = urlQrcode;
    }
}
