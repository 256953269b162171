/*
 * Holds a brand id, a list of series strings and a tags string, each null until its setter runs.
 * getSeriesList returns the stored list itself, not a copy.
 */
package com.ixvovel.mobile.main.login.SelectBean;

import java.io.Serializable;
import java.util.List;

public class SelectBrandbean implements Serializable {
    private String brand_id;
    private List<String> seriesList;
    private String tags;
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public List<String> getSeriesList() { return seriesList; }
    public void setSeriesList(List<String> seriesList) { this.seriesList = seriesList; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
}
