/*
 * Serializable brand row with brand_id, name, englishname, logo and integral, all strings with
 * plain getters and setters. integral is a String, so any arithmetic on it needs parsing first,
 * and the caller must handle a null or non-numeric value.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class IntegralBran implements Serializable {
    private String brand_id;
    private String name;
    private String englishname;
    private String logo;
    private String integral;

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

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
