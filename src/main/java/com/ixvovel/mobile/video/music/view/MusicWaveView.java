/*
 * Sizes itself so that one screen width stands for the display time, and draws bars across that
 * width from a fixed pattern based on bar index, not on the audio. setDisplayTime and setTotalTime
 * must come before layout(), which computes the width and requests a new measure.
 */
package com.ixvovel.mobile.video.music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A track's wave drawn over its whole length, where the visible width stands for the display
 * time: scrolling it picks the clip's start.
 */
public class MusicWaveView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDisplayTime;
    private int mTotalTime;
    private int mMusicLayoutWidth;

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setDisplayTime(int displayTime) {
        mDisplayTime = displayTime;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    public void layout() {
        int visible = getResources().getDisplayMetrics().widthPixels;
        // Width is screen width × max(total, display) / display, so it is never narrower than the
        // screen. A 1080 px screen with 15 s display and 60 s total gives 4320 px. The long cast
        // keeps the product from overflowing, and a display time of 0 falls back to one screen
        // width.
        mMusicLayoutWidth = mDisplayTime > 0 ? (int) ((long) visible * Math.max(mTotalTime, mDisplayTime) / mDisplayTime) : visible;
        requestLayout();
        invalidate();
    }

    public int getMusicLayoutWidth() {
        return mMusicLayoutWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until layout() sets a width, the normal measured size stands.
        if (mMusicLayoutWidth > 0) {
            setMeasuredDimension(mMusicLayoutWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        // Bars are 2 dp wide on a 4 dp step.
        float step = getResources().getDisplayMetrics().density * 4;
        for (int i = 0; i * step < getWidth(); i++) {
            float line = h * (0.2f + 0.8f * Math.abs((float) Math.sin(i * 0.7) * (float) Math.cos(i * 0.13)));
            canvas.drawRect(i * step, (h - line) / 2, i * step + step / 2, (h + line) / 2, mPaint);
        }
    }
}
