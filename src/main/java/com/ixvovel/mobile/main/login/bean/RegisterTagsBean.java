/*
 * A Serializable holder for one tag choice: a tag ID, a parent tag ID, a brand ID and a series
 * value. All are Strings that stay null until they are set.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class RegisterTagsBean implements Serializable {
    private String tags_id;
    /**
     * This is a String here, while Tags keeps the parent ID as an int, so moving values between
     * the two needs a conversion.
     */
    private String tags_pid;
    private String brand_id;
    private String series;

    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    public String getTags_pid() {
        return tags_pid;
    }

    public void setTags_pid(String tags_pid) {
        this.tags_pid = tags_pid;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
