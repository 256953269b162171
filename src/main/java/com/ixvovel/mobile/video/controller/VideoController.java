/*
 * Keeps a list field of CacheVideo entries, which starts null, and a VideoItem list that starts as
 * an empty ArrayList.
 */
package com.ixvovel.mobile.video.controller;

import com.ixvovel.mobile.video.bean.CacheVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoController {
    private List<CacheVideo> mCacheVideo;
    private List<CacheVideo.VideoItem> videoItems = new ArrayList<>();

    public void saveCacheVideo1() {
    }

    public void addCacheVideo(CacheVideo videoItem) {
    }
}
