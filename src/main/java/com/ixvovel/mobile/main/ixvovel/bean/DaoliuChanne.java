/*
 * Diversion channel entry with an int type, a name, an int icon resource and an address. The class
 * comment marks type 0 as the add entry.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A diversion channel: type (0 is the add entry), name, icon resource and address.
 */
public class DaoliuChanne {
    private int type;
    private String name;
    /**
     * channer_iv holds an int icon resource rather than an image address.
     */
    private int channer_iv;
    private String url;

    /**
     * The no-argument constructor leaves type at 0, which the class comment reserves for the add
     * entry.
     */
    public DaoliuChanne() {
    }

    public DaoliuChanne(int type, String name, int channer_iv, String url) {
        this.type = type;
        this.name = name;
        this.channer_iv = channer_iv;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getChanner_iv() {
        return channer_iv;
    }

    public String getUrl() {
        return url;
    }
}
