/*
 * Serializable series with a follow flag and a tag list. selected, show, identical and
 * select_series are local picker state that defaults to false or null. Both this class and its tag
 * type are Serializable, so the whole tree can be put in an Intent.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand series with its tags; selected, show, identical and select_series are the pickers' local state.
 */
public class BrandTag2Bean implements Serializable {
    private String _id;
    private String name;
    /**
     * isfollow is an int that can be set, so the follow state can be flipped locally.
     */
    private int isfollow;
    private List<TagsBean> tags;
    /**
     * The three local flags default to false.
     */
    private boolean selected;
    private boolean show;
    private boolean identical;
    /**
     * select_series stays null until it is set.
     */
    private String select_series;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Replaces the list reference rather than copying it.
     */
    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }

    public String getSelect_series() {
        return select_series;
    }

    public void setSelect_series(String select_series) {
        this.select_series = select_series;
    }

    /**
     * Tag of a series; its follow and selected state can be changed locally.
     */
    public static class TagsBean implements Serializable {
        private String _id;
        private String name;
        /**
         * type is a string, unlike the int type in BrandTag.
         */
        private String type;
        private int isfollow;
        /**
         * Local only; it defaults to false.
         */
        private boolean selected;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
