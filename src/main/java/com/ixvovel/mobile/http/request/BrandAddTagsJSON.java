/*
 * Holds one series string and a list of tag entries; plain getters and setters store values as
 * given, so an unset list reads back as null.
 */
package com.ixvovel.mobile.http.request;

import java.util.List;

public class BrandAddTagsJSON {

    private String series;

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    private List<TagBean> tag;

    /**
     * Each tag entry holds its own tag id and the id of its parent tag, both as strings.
     */
    public static class TagBean {

        private String tags_id;
        private String tags_pid;

        public String getTags_id() {
            return tags_id;
        }

        public void setTags_id(String tags_id) {
            this.tags_id = tags_id;
        }

        public String getTags_pid() {
            return tags_pid;
        }

        public void setTags_pid(String tags_pid) {
            this.tags_pid = tags_pid;
        }
    }
}
