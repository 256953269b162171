/*
 * Serializable holder of a title and a list of the nested SpecialList type, each with a plain
 * getter and setter; the list is returned as stored and is null until set.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialBean implements Serializable {
    private String title;
    private List<SpecialList> specialListlist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SpecialList> getSpecialListlist() {
        return specialListlist;
    }

    public void setSpecialListlist(List<SpecialList> specialListlist) {
        this.specialListlist = specialListlist;
    }

    public static class SpecialList implements Serializable {
    }
}
