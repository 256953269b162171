package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A diversion channel as sent to the server: its type and address.
 */
public class ChannelJsonStr {
    private int type;
    private String url;

    /**
     * This leaves type 0 and url null, and no setters follow.
     */
    public ChannelJsonStr() {
    }

    public ChannelJsonStr(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
