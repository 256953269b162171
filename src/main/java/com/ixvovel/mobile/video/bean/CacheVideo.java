/*
 * Serializable snapshot of a cached video session: a splice index, a creation-time string, a shot
 * flag and one nested VideoItem. VideoItem carries a video path, a music path, a music time, a
 * music-selected flag and four lists: videoTimes, videos, videoProgress and musicTimes. Both
 * classes are plain holders with getters and setters and no checks, so nothing keeps the four
 * lists the same length.
 */
package com.ixvovel.mobile.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the VideoItem held here must itself be
 * Serializable, and at runtime each list it holds must be a serializable implementation such as
 * ArrayList.
 */
public class CacheVideo implements Serializable{
    private int currentTime;//拼接到哪一个视频
    private String creatTime;//创建时间
    private boolean isShot;
    private VideoItem videoItem;//视频段落

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isShot() {
        return isShot;
    }

    public void setShot(boolean shot) {
        isShot = shot;
    }

    @Override
    public String toString() {
        return "CacheVideo{" +
                "currentTime=" + currentTime +
                ", creatTime='" + creatTime + '\'' +
                ", isShot=" + isShot +
                ", videoItem=" + videoItem +
                '}';
    }

    /**
     * As a static nested class, a VideoItem holds no hidden reference to an enclosing CacheVideo,
     * so it can be created and serialized on its own.
     */
    public static class VideoItem implements Serializable{
        private String videoPath;
        private String musicPath;
        private int musicTime;

        public List<Integer> getVideoProgress() {
            return videoProgress;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list are seen
         * through this item.
         */
        public void setVideoProgress(List<Integer> videoProgress) {
            this.videoProgress = videoProgress;
        }

        private boolean isSelectMusic;

        private List<Integer> videoTimes;

        private List<String> videos;

        private List<Integer> videoProgress;
        private List<Integer> musicTimes;

        public List<Integer> getMusicTimes() {
            return musicTimes;
        }

        public void setMusicTimes(List<Integer> musicTimes) {
            this.musicTimes = musicTimes;
        }


        public List<String> getVideos() {
            return videos;
        }

        public void setVideos(List<String> videos) {
            this.videos = videos;
        }

        public List<Integer> getVideoTimes() {
            return videoTimes;
        }

        public void setVideoTimes(List<Integer> videoTimes) {
            this.videoTimes = videoTimes;
        }

        public boolean isSelectMusic() {
            return isSelectMusic;
        }

        public void setSelectMusic(boolean selectMusic) {
            isSelectMusic = selectMusic;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getMusicPath() {
            return musicPath;
        }

        public void setMusicPath(String musicPath) {
            this.musicPath = musicPath;
        }

        public int getMusicTime() {
            return musicTime;
        }

        public void setMusicTime(int musicTime) {
            this.musicTime = musicTime;
        }

        /**
         * Leaves out videoProgress and musicTimes, so these two lists never appear in logged
         * output.
         */
        @Override
        public String toString() {
            return "VideoItem{" +
                    "videoPath='" + videoPath + '\'' +
                    ", musicPath='" + musicPath + '\'' +
                    ", musicTime=" + musicTime +
                    ", isSelectMusic=" + isSelectMusic +
                    ", videoTimes=" + videoTimes +
                    ", videos=" + videos +
                    '}';
        }
    }
}
