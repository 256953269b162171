/*
 * Stores one progress point of a recording: the angle where its end marker starts drawing, the
 * progress value it maps to, the elapsed milliseconds at that point, and a time value. Getters and
 * setters read and write the fields directly, and toString prints all four.
 */
package com.ixvovel.mobile.video;

import java.io.Serializable;

public class NodeRecordBean implements Serializable {
    private float startAngle = -90;//结束点绘制起始角度

    private int currentProgress = 0;//对应进度

    private int progrss = 0;//拍摄的进度点对应的时长毫秒

    /**
     * Set only through the constructor or setTime; nothing here gives it a unit.
     */
    private long time = 0;

    /**
     * This is the only constructor and it sets every field, so the defaults above, such as -90 for
     * startAngle, are always overwritten.
     */
    public NodeRecordBean(float startAngle, int currentProgress,int progrss,long time) {
        this.startAngle = startAngle;
        this.currentProgress = currentProgress;
        this.progrss=progrss;
        this.time = time;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getProgrss() {
        return progrss;
    }

    public void setProgrss(int progrss) {
        this.progrss = progrss;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "NodeRecordBean{" +
                "startAngle=" + startAngle +
                ", currentProgress=" + currentProgress +
                ", progrss=" + progrss +
                ", time=" + time +
                '}';
    }
}
