/*
 * Draws a caller-supplied header view over the list and keeps it in step with the first visible
 * row. Both layout and scrolling call updateDockingHeader. That method maps the first visible flat
 * position to a group and child, asks an IDockingController adapter for the state, lets the
 * listener fill the header for that group, and places the header. dispatchDraw then paints the
 * header last. A touch that starts on the shown header is kept from the rows and becomes a click
 * on the header when the finger lifts.
 */
package com.ixvovel.mobile.main.brandclassify.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.ixvovel.mobile.main.brandclassify.controller.IDockingController;
import com.ixvovel.mobile.main.brandclassify.controller.IDockingHeaderUpdateListener;

/**
 * ExpandableListView that keeps the header of the group at the top pinned over the list; the
 * next group's header pushes it up when it reaches the top.
 */
public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Not added as a child, so this view measures, positions and draws it by hand.
     */
    private View mDockingHeader;
    private IDockingHeaderUpdateListener mListener;
    private boolean mDockingHeaderVisible;
    private boolean mTouchOnHeader;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is its own scroll listener; if another caller sets a scroll listener, that
        // replaces this one and the header stops following scrolls.
        setOnScrollListener(this);
    }

    /**
     * listener must be non-null whenever header is, because updateDockingHeader calls it without a
     * check.
     */
    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDockingHeader != null) {
            // Gives the header the measured height that updateDockingHeader later reuses as an
            // exact height.
            measureChild(mDockingHeader, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mDockingHeader != null) {
            mDockingHeader.layout(0, 0, mDockingHeader.getMeasuredWidth(), mDockingHeader.getMeasuredHeight());
            // Places the header after every layout, so it matches the data even before any scroll.
            updateDockingHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible) {
            drawChild(canvas, mDockingHeader, getDrawingTime());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture on DOWN, against the header's current bottom, which moves
            // up while it is being pushed.
            mTouchOnHeader = mDockingHeaderVisible && ev.getY() < mDockingHeader.getBottom();
        }
        // Claiming the gesture keeps the rows under the header from reacting to it.
        return mTouchOnHeader || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchOnHeader = mDockingHeaderVisible && ev.getY() < mDockingHeader.getBottom();
        }
        if (!mTouchOnHeader) {
            return super.onTouchEvent(ev);
        }
        // Only UP counts as a click; MOVE events are swallowed, so a drag that starts on the
        // header does not scroll the list.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mDockingHeader.performClick();
            mTouchOnHeader = false;
        }
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateDockingHeader(firstVisibleItem);
    }

    private void updateDockingHeader(int firstVisibleItem) {
        // getChildAt(0) is read below, so at least one row must exist; the method also waits for a
        // header and an IDockingController adapter.
        if (mDockingHeader == null || !(getExpandableListAdapter() instanceof IDockingController) || getChildCount() == 0) {
            return;
        }
        // firstVisibleItem is a flat position; when the row is a group header, the unpacked child
        // is -1.
        long packed = getExpandableListPosition(firstVisibleItem);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        int state = ((IDockingController) getExpandableListAdapter()).getDockingState(group, child);
        mDockingHeaderVisible = state != IDockingController.DOCKING_HEADER_HIDDEN;
        if (mDockingHeaderVisible) {
            mListener.onUpdate(mDockingHeader, group, isGroupExpanded(group));
            int height = mDockingHeader.getMeasuredHeight();
            int top = 0;
            if (state == IDockingController.DOCKING_HEADER_DOCKING) {
                // The header rides up with the last row of its group. If that row's bottom is at
                // 30px and the header is 48px tall, top is -18. Once that bottom reaches 48 or
                // more, top stays 0.
                top = Math.min(0, getChildAt(0).getBottom() - height);
            }
            // Measured at the list's full width and the height from the last measure, so content
            // set by the listener cannot change the header's height.
            mDockingHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mDockingHeader.layout(0, top, getWidth(), top + height);
        }
        // Runs even when hidden, so a header shown before is gone on the next draw.
        invalidate();
    }
}
