/*
 * Holds a video's file path and its time, both as plain strings.
 */
package com.ixvovel.mobile.album.bean;

/**
 * A video of the video picker grid.
 */
public class Video {
    private String path;
    private String time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
