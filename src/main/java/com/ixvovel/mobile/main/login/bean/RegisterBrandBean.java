/*
 * Pairs one brand_id with a list of series id strings; the list is stored as given, not copied,
 * and stays null until it is set.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterBrandBean implements Serializable {
    private String brand_id;
    private List<String> series;
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public List<String> getSeries() { return series; }
    public void setSeries(List<String> series) { this.series = series; }
}
