/*
 * Lays out its children in a row and opens the menu by scrolling the view right, by up to the
 * menu's total width. The first child is measured to the full width; the others keep their own
 * width at the first child's height. onInterceptTouchEvent records the down point and takes over
 * once a horizontal move passes the touch slop. onTouchEvent then follows the finger between 0 and
 * menuWidth. On release it animates open or closed with the Scroller, which computeScroll steps.
 * mDragging marks a gesture this view has claimed. Turning mSwipeEnable off stops new drags but
 * not close().
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that swipes left to reveal its menu: the first child is the row, the other children
 * are the menu laid out to its right. Released past half the menu it opens, else it closes; a tap
 * on the row while open closes it.
 */
public class SwipeItemLayout extends ViewGroup {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private boolean mDragging;
    /**
     * mDownX and mDownY hold where the gesture began, for the slop test; mLastX holds the previous
     * move's x, for incremental scrolling.
     */
    private float mDownX, mDownY, mLastX;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public void close() {
        smoothScrollTo(0);
    }

    private int menuWidth() {
        int width = 0;
        // Children from index 1 on form the menu, and their measured widths add up to the largest
        // allowed scroll.
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The row takes exactly this view's width, and its height becomes the whole layout's
            // height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children size their width freely and match the row's height exactly.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Menu children land past the right edge, hidden until the view scrolls them in.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A new touch stops a running open or close animation, so the drag starts from
                // where the row currently is.
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            case MotionEvent.ACTION_UP:
                // While open, getWidth() - getScrollX() is where the menu starts on screen. E.g.
                // width 1080 with 300 open: a release left of 780 lands on the row, closes it and
                // is consumed, so the row's click does not fire.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // Needs horizontal travel past the slop and greater than the vertical travel, so vertical
        // list scrolling is not taken over.
        if (!mDragging && mSwipeEnable && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mLastX = ev.getX();
            // Once this row is dragging, the parent list may no longer intercept the rest of the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down only when enabled keeps later move events coming to this view
                // when no child took the touch.
                return mSwipeEnable;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev)) {
                    // Moving the finger left grows the scroll; e.g. last x 500, now 480, scroll
                    // 100 gives 120, then clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Past half the menu it opens fully: with a 300 px menu, a release at 160
                    // opens it and one at 140 closes it (the midpoint is 150).
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    mDragging = false;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Always a 250 ms animation from the current scroll to x, however far that is.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Requests another frame, and computeScroll runs again on each frame until the
            // Scroller reports it is finished.
            postInvalidate();
        }
    }
}
