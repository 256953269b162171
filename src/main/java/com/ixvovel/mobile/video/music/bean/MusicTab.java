package com.ixvovel.mobile.video.music.bean;

/**
 * A tab of the music screen.
 */
public class MusicTab {
    /**
     * Both values are fixed at construction and never change.
     */
    private int type;
    private String name;

    public MusicTab(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
