/*
 * Links a brand to a followed tag through four String ids: tag, parent tag, series and brand.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;

public class BrandFollowTag implements Serializable {

    /**
     * Every field is a String, so callers must compare values with equals, not ==.
     */
    private String tags_id;
    private String tags_pid;
    private String series;
    private String brand_id;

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

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Prints all four ids, each quoted.
     */
    @Override
    public String toString() {
        return "BrandFollowTag{" +
                "tags_id='" + tags_id + '\'' +
                ", tags_pid='" + tags_pid + '\'' +
                ", series='" + series + '\'' +
                ", brand_id='" + brand_id + '\'' +
                '}';
    }
}
