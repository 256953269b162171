/*
 * Serializable brand record of three strings, brand_id, name and logo, with plain getters and
 * setters; each stays null until set. SearchBean.BrandBean declares the same three fields.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class LevelBrandBean implements Serializable {
    private String brand_id;
    private String name;
    private String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
