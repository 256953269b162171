/*
 * Turns touches into photo, record, pause and finish events, and draws the progress ring. A press
 * arms a 300 ms timer (mStart). A release before it fires counts as a photo. Otherwise mStart
 * tells the listener the count-down has begun, and mCountDown seconds later mRecord starts mTick.
 * Every 50 ms mTick adds elapsed real time to mTime and speed-scaled time to mProgress. A release
 * or cancel while recording removes mTick, calls onRecordStop and reports stop; reaching mMax ends
 * the recording through onProgressFinsh and onEnd.
 */
package com.ixvovel.mobile.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvovel.mobile.listener.OnProgressListener;

/**
 * Round record button: a tap takes a photo; holding it records, and the ring fills over the
 * progress time (seconds); letting go pauses, a full ring ends the recording.
 */
public class VideoButton extends View {
    protected OnProgressListener mListener;
    /** Recorded length in ms of video, and the ring's end. */
    protected int mProgress;
    /**
     * Ring length in ms, 30 seconds unless setProgressTime replaces it; onDraw divides mProgress
     * by it to get the sweep.
     */
    protected int mMax = 30 * 1000;
    /** Real time recorded, ms. */
    protected int mTime;
    /**
     * Elapsed real time is divided by this before it is added to mProgress: at 2 the ring fills at
     * half speed, at 0.5 twice as fast.
     */
    protected float mSpeed = 1f;
    /**
     * Seconds mStart waits, after telling the listener, before recording begins; 0 starts
     * recording on the next message.
     */
    protected int mCountDown;
    protected boolean isRecording;
    /**
     * True only between a press and the 300 ms mark; a release inside that window is taken as a
     * photo.
     */
    private boolean isPressPending;
    /**
     * Uptime of the previous tick, so each tick adds only the time since the last one.
     */
    private long mLastTick;
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    private Runnable mStart = new Runnable() {
        @Override
        public void run() {
            isPressPending = false;
            if (mListener != null) {
                mListener.start(mCountDown);
            }
            // With mCountDown 3 recording begins 3000 ms after this. A release in between finds
            // isRecording false and isPressPending already cleared, so it neither stops a
            // recording nor takes a photo.
            postDelayed(mRecord, mCountDown * 1000);
        }
    };
    private Runnable mRecord = new Runnable() {
        @Override
        public void run() {
            isRecording = true;
            mLastTick = SystemClock.uptimeMillis();
            post(mTick);
        }
    };
    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mTime += now - mLastTick;
            // Example: 50 ms elapsed at speed 2 adds 25 ms of progress (the cast truncates), and
            // the sum is clamped to mMax so the ring never overshoots.
            mProgress = Math.min(mMax, mProgress + (int) ((now - mLastTick) / mSpeed));
            mLastTick = now;
            invalidate();
            // A full ring ends the recording here without re-posting mTick. A later release then
            // finds isRecording false, so no stop event follows the finish.
            if (mProgress >= mMax) {
                isRecording = false;
                if (mListener != null) {
                    mListener.onProgressFinsh(mTime);
                    mListener.onEnd();
                }
            } else {
                postDelayed(this, 50);
            }
        }
    };

    public VideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressTime(int progressTime) {
        mMax = progressTime * 1000;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A full ring ignores new presses, so neither a photo nor a recording can start.
            if (mProgress < mMax) {
                isPressPending = true;
                postDelayed(mStart, 300);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isRecording) {
                removeCallbacks(mTick);
                isRecording = false;
                onRecordStop();
                if (mListener != null) {
                    mListener.stop(mTime, mProgress);
                }
            } else if (isPressPending) {
                isPressPending = false;
                removeCallbacks(mStart);
                // ACTION_CANCEL drops the pending press without taking a photo.
                if (mListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    mListener.onTakePhoto();
                }
            }
        }
        // Always consumes the event, so this view keeps receiving the move, up and cancel events
        // that follow the down.
        return true;
    }

    /** Called when a recording is paused, before the listener hears of it. */
    protected void onRecordStop() {
    }

    /**
     * Drops a press or count-down that has not reached recording yet; a tick loop that is already
     * running is left alone.
     */
    protected void cancelCountDown() {
        isPressPending = false;
        removeCallbacks(mStart);
        removeCallbacks(mRecord);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 4;
        float size = Math.min(getWidth(), getHeight());
        mRect.set(stroke, stroke, size - stroke, size - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#ea2533"));
        // Starts at -90 degrees (the top) and sweeps clockwise; e.g. 15000 of 30000 ms draws 180
        // degrees.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The filled centre uses the red set above and is inset by two strokes, or four while
        // recording, so it shrinks during a recording.
        canvas.drawCircle(size / 2, size / 2, size / 2 - stroke * (isRecording ? 4 : 2), mPaint);
    }
}
