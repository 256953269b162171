/*
 * Passes every scroll change to its listener. After the finger lifts or the touch is cancelled, it
 * polls the scroll position every 100 ms until two polls match, then reports a stop once. A fling
 * keeps the position changing, so the polling lasts until it settles.
 */
package com.ixvovel.mobile.video.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of a music wave that reports each scroll and the moment the scrolling stops.
 */
public class MusicHorizontalScrollView extends HorizontalScrollView {
    private ScrollViewListener mListener;
    private int mLastX;
    private Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            // An unchanged position across 100 ms means scrolling has stopped. Otherwise the new
            // position is saved and checked again.
            if (mLastX == getScrollX()) {
                if (mListener != null) {
                    mListener.onScrollStop();
                }
            } else {
                mLastX = getScrollX();
                postDelayed(this, 100);
            }
        }
    };

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            mListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastX = getScrollX();
            // Any pending check is removed first, so only one poll chain runs per release.
            removeCallbacks(mStopCheck);
            postDelayed(mStopCheck, 100);
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop();
    }
}
