/*
 * Holds one regional activity of a brand with its title, content, time, author names and avatar.
 * Only the show flag can be changed after the object is filled; every other field is read-only.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A regional activity of a brand; show is the list's local expanded state.
 */
public class BrandAreaActive {
    private String _id;
    private String title;
    private String content;
    private String createtime;
    private String nickname;
    private String remarksname;
    private String portrait_url;
    /**
     * This is the only field with a setter. It defaults to false, so each item starts collapsed
     * until list code sets it.
     */
    private boolean show;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
