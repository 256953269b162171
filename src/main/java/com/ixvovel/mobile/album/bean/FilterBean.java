package com.ixvovel.mobile.album.bean;

import java.io.Serializable;

/**
 * A photo filter: its title, the GrayFilter value and the image it is previewed on.
 */
public class FilterBean implements Serializable {
    private String title;
    /**
     * The int sent to GrayFilter: 0 is the original, 1 black and white, 2 nostalgic.
     */
    private int filterValue;
    /**
     * null until setPath() runs, because the constructor leaves it unset.
     */
    private String path;

    public FilterBean(String title, int filterValue) {
        this.title = title;
        this.filterValue = filterValue;
    }

    public String getTitle() {
        return title;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
