package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A filter choice: the label shown and the value sent.
 */
public class BrandUserScan {
    private String title;
    private String value;

    /**
     * The no-argument form leaves title and value null. With no setters, they stay null unless
     * filled by reflection.
     */
    public BrandUserScan() {
    }

    public BrandUserScan(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
