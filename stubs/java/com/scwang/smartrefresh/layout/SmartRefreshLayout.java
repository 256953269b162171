// Stand-in for scwang's SmartRefreshLayout: a small working replacement (pull down to refresh, pull up at the end to load more).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Starts refresh or load-more as soon as one drag passes 60 dp with the content at its top or
 * bottom edge, and only shows or hides the header; the library instead moves the content with the
 * finger and animates the header.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View mHeader;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mEnableRefresh = true, mRefreshing, mLoading, mFired;
    private float mDownY;
    private final float mTrigger;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header.getView();
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mFired = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mFired && !mRefreshing && !mLoading) {
            float dy = e.getY() - mDownY;
            if (dy > mTrigger && mEnableRefresh && mOnRefreshListener != null && !content().canScrollVertically(-1)) {
                mFired = mRefreshing = true;
                if (mHeader != null) {
                    mHeader.setVisibility(VISIBLE);
                }
                mOnRefreshListener.onRefresh(this);
            } else if (dy < -mTrigger && mOnLoadMoreListener != null && !content().canScrollVertically(1)) {
                mFired = mLoading = true;
                mOnLoadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
