package com.ixvovel.mobile.video.bean;

import android.graphics.Bitmap;

/**
 * A video filter: its name, its CGE config, the picture its thumbnail is made from and the
 * thumbnail.
 */
public class FilterBean {
    private String name;
    /**
     * The CGE config that is applied to make this filter's look.
     */
    private String value;
    private String path;
    /**
     * Null until a thumbnail is made; it stays null when the video's frame could not be read.
     */
    private Bitmap bitmap;
    /**
     * VideoPreviewActivity keeps exactly one bean of its list selected.
     */
    private boolean isSelected;

    public FilterBean(String name, String value, String path) {
        this.name = name;
        this.value = value;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
