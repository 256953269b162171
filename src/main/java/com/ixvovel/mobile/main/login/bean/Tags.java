/*
 * Holds a brand ID, a tag ID and a parent tag ID. All three are set by the only constructor and
 * can be changed through setters, and the class is Serializable.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class Tags implements Serializable{
    private String brand_id;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    /**
     * tags_pid is an int, so filling it from a String ID needs parsing, such as
     * Integer.parseInt("7") giving 7.
     */
    public int getTags_pid() {
        return tags_pid;
    }

    public void setTags_pid(int tags_pid) {
        this.tags_pid = tags_pid;
    }

    private String tags_id;
    private int tags_pid;

    public Tags(String brand_id, String tags_id, int tags_pid) {
        this.brand_id = brand_id;
        this.tags_id = tags_id;
        this.tags_pid = tags_pid;
    }
}
