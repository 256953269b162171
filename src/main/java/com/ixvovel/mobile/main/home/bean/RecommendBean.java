/*
 * Holds a title string and an int imag, each with a plain getter and setter; the fields match
 * RatioBean, but the two types are unrelated.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable {
    private String title;
    private int imag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImag() {
        return imag;
    }

    public void setImag(int imag) {
        this.imag = imag;
    }
}
