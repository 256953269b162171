/*
 * Serializable pair of int fields, day and fold, with plain getters and setters; both read 0 until
 * set.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class SignIn implements Serializable {
    private int day;
    private int fold;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }
}
