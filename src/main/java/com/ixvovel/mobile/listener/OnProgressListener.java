package com.ixvovel.mobile.listener;

/**
 * Events of the record button: a countdown start, a pause, the progress filled, the end, a tap
 * taking a photo.
 */
public interface OnProgressListener {
    void onProgressFinsh(int time);

    void start(int countDown);

    void stop(int time, int progress);

    void onEnd();

    /**
     * A tap takes a photo instead of starting a recording.
     */
    void onTakePhoto();
}
