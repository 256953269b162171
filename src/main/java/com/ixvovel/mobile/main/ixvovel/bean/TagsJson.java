/*
 * Pairs a tag id string with an int parent id and renders both in toString.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;

/**
 * Offers no JSON helper and no no-argument constructor, so code builds it with both values at
 * once.
 */
public class TagsJson implements Serializable {
    private String tags_id;
    private int tags_pid;


    public TagsJson(String tags_id, int tags_pid) {
        this.tags_id = tags_id;
        this.tags_pid = tags_pid;

    }

    public String getTags_id() {
        return tags_id;
    }

    public void setTags_id(String tags_id) {
        this.tags_id = tags_id;
    }

    public int getTags_pid() {
        return tags_pid;
    }

    public void setTags_pid(int tags_pid) {
        this.tags_pid = tags_pid;
    }


    @Override
    public String toString() {
        // For id "a1" and pid 3 this yields TagsJson{tags_id='a1', tags_pid=3}; a null id prints
        // as 'null' inside the quotes.
        return "TagsJson{" +
                "tags_id='" + tags_id + '\'' +
                ", tags_pid=" + tags_pid +
                '}';
    }
}
