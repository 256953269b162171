package com.ixvovel.mobile.video.music.bean;

/**
 * A clipped background music file and the start time it was clipped from.
 */
public class MusicBean {
    /**
     * The clipped audio file that VideoPreviewActivity merges into the video.
     */
    private String path;
    private int time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "MusicBean{path='" + path + "', time=" + time + "}";
    }
}
