package com.ixvovel.mobile.listener;

import android.view.View;

/**
 * Events of the video recorder panel for the screen that records.
 */
public interface OnVideoTapeListener {
    void onLeftClick(View v);

    void onRightClick(View v);

    void onstart(int countDown);

    void onStop(int time, int progress);

    /**
     * Unlike OnProgressListener.onEnd, this carries the recorded time.
     */
    void onEnd(int time);

    void onTakePhoto();

    void swichCamera();

    void delLastVideo();
}
