/*
 * Serializable holder of a single city string, set and read with no checks.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class Location implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
