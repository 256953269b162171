/*
 * Keeps two item views stacked vertically and measures itself to the first one's height, so only
 * that one is visible. Every INTERVAL ms mScroll slides both views up by one item height. When the
 * slide ends, both are reset, the old top view moves to the bottom, the references swap, and the
 * new bottom view is filled with the next item, wrapping past the last. Scrolling runs only while
 * the view is attached and there is more than one item.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.main.ixvovel.adapter.JDViewAdapter;

/**
 * A one-line vertical ticker: shows one item of the adapter at a time and every few seconds
 * scrolls the next one up into place, round the list.
 */
public class JDAdverView extends LinearLayout {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private JDViewAdapter mAdapter;
    /**
     * mFirst is the visible view and mSecond the one waiting below it.
     */
    private View mFirst, mSecond;
    /**
     * Index of the item shown in mSecond, the next one to scroll in.
     */
    private int mPosition;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            float h = mFirst.getHeight();
            mFirst.animate().translationY(-h).setDuration(DURATION).start();
            mSecond.animate().translationY(-h).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mFirst.setTranslationY(0);
                    mSecond.setTranslationY(0);
                    removeView(mFirst);
                    addView(mFirst);
                    View shown = mSecond;
                    mSecond = mFirst;
                    mFirst = shown;
                    mPosition = (mPosition + 1) % mAdapter.getCount();
                    mAdapter.setItem(mSecond, mAdapter.getItem(mPosition));
                }
            }).start();
            // Re-posted right away, so the next scroll starts INTERVAL ms after this one began,
            // not after the 500 ms slide ends.
            postDelayed(this, INTERVAL);
        }
    };

    public JDAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(JDViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mFirst = adapter.getView(this);
        mSecond = adapter.getView(this);
        if (adapter.getCount() > 0) {
            adapter.setItem(mFirst, adapter.getItem(0));
            // 1 % count is 0 when there is one item, so both views show the same item; with 3
            // items the sequence continues 2, 0, 1.
            mPosition = 1 % adapter.getCount();
            adapter.setItem(mSecond, adapter.getItem(mPosition));
        }
        addView(mFirst);
        addView(mSecond);
        start();
    }

    private void start() {
        // Removing any pending run first keeps a single scroll queued when both setAdapter and
        // attaching call start.
        removeCallbacks(mScroll);
        if (mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mScroll, INTERVAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The height is the first child's alone, which clips the second child below the
            // visible area until it slides up.
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }
}
