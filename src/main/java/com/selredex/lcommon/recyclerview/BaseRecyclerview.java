/*
 * A WrapperAdapter puts a fixed header row at position 0 and a footer row at the end around the
 * caller's adapter, and a scroll listener decides when to ask for the next page. The touch
 * override watches for a pull-down that begins at the top of the list. mRefreshing is shared by
 * both paths: while it is true, neither a pull nor a page request starts. Callers report results
 * back through setLoadMoreStatus and setRefreshing(false).
 */
package com.selredex.lcommon.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener;
import com.selredex.lcommon.recyclerview.listener.OnRefreshListener;
import com.selredex.lcommon.recyclerview.view.LoadMoreFooterView;

/**
 * RecyclerView with header views above the items and a load-more footer below them. Pulling down
 * at the top starts a refresh; scrolling the footer into view asks for the next page while the
 * footer is GONE or ERROR and load-more is enabled.
 */
public class BaseRecyclerview extends RecyclerView {
    /**
     * Reserved view types for the fixed rows; the wrapped adapter must not return these values
     * from getItemViewType.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * One vertical container holds every header view, so all headers together take up the single
     * position 0.
     */
    private final LinearLayout mHeaderContainer;
    private final LoadMoreFooterView mLoadMoreFooterView;
    /**
     * Starts as GONE, so the first time the footer scrolls into view a page request can fire.
     */
    private LoadMoreFooterView.LoadMoreStatus mLoadMoreStatus = LoadMoreFooterView.LoadMoreStatus.GONE;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnabled;
    private boolean mRefreshing;
    private boolean mLoadMoreEnabled = true;
    /**
     * -1 means no pull start has been recorded yet.
     */
    private float mDownY = -1;
    /**
     * Sum of every vertical scroll delta since the last setAdapter.
     */
    private int mScrollY;

    public BaseRecyclerview(Context context) {
        this(context, null);
    }

    public BaseRecyclerview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        mLoadMoreFooterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // Checking again when scrolling stops catches a footer that came into view
                    // without a further downward scroll.
                    loadMoreAtEnd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mScrollY += dy;
                // Only scrolling towards the end triggers a request; scrolling back up does not.
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    private void loadMoreAtEnd() {
        boolean canLoad = mLoadMoreStatus == LoadMoreFooterView.LoadMoreStatus.GONE
                || mLoadMoreStatus == LoadMoreFooterView.LoadMoreStatus.ERROR;
        if (mLoadMoreEnabled && canLoad && !mRefreshing && mOnLoadMoreListener != null
                && getAdapter() != null && getAdapter().getItemCount() > 2 && mLoadMoreFooterView.getParent() == this) {
            // Status is still GONE or ERROR until the caller changes it through setLoadMoreStatus,
            // and until then every further scroll event repeats this call.
            mOnLoadMoreListener.onLoadMore(mLoadMoreFooterView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // The start is recorded on the first DOWN or MOVE seen while the list cannot
                    // scroll up. A drag that starts mid-list is measured from the point where the
                    // top was reached.
                    if (mDownY < 0 && !canScrollVertically(-1)) {
                        mDownY = e.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The pull must travel more than 80 dp; at density 2.0 that is 160 px.
                    if (mDownY >= 0 && e.getY() - mDownY > 80 * getResources().getDisplayMetrics().density) {
                        setRefreshing(true);
                    }
                    mDownY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDownY = -1;
                    break;
            }
        }
        // The events are only observed here and are always passed on, so normal scrolling is
        // unaffected.
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // New content starts from the top, so the accumulated distance is reset.
        mScrollY = 0;
        // Passing null clears the adapter instead of wrapping it.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            // Default parameters stretch the header across the list and let it take the height of
            // its content.
            view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The container is already the row at position 0, so a new header appears without any
        // adapter notification.
        mHeaderContainer.addView(view);
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * true starts a refresh and calls onRefresh; false marks the refresh as done.
     */
    public void setRefreshing(boolean refreshing) {
        // Acts only when changing state, so calling true again while already refreshing does not
        // call onRefresh a second time.
        if (refreshing && !mRefreshing) {
            mRefreshing = true;
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else if (!refreshing) {
            mRefreshing = false;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setOnLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setLoadMoreStatus(LoadMoreFooterView.LoadMoreStatus status) {
        mLoadMoreStatus = status;
        // The status is kept here for loadMoreAtEnd and is also shown on the footer view.
        mLoadMoreFooterView.setStatus(status);
    }

    /**
     * Distance the content has scrolled up since the adapter was set, in px.
     */
    public int getScollYDistance() {
        return mScrollY;
    }

    /**
     * Positions map as follows: 0 is the header, 1 to n are the wrapped items 0 to n-1, and n+1 is
     * the footer. With 3 wrapped items the count is 5, position 4 is the footer and position 2 is
     * wrapped item 1.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Every change in the wrapped adapter is reported again here, moved down by one
            // position for the header row.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full change rather than being shifted.
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isFixed(int viewType) {
            return viewType == TYPE_HEADER || viewType == TYPE_FOOTER;
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position == getItemCount() - 1 ? TYPE_FOOTER : mAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (isFixed(viewType)) {
                // The header and footer are single shared view instances, each wrapped in a bare
                // holder.
                return new ViewHolder(viewType == TYPE_HEADER ? mHeaderContainer : mLoadMoreFooterView) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The fixed rows have nothing to bind; every other position is shifted back by one for
            // the wrapped adapter.
            if (!isFixed(holder.getItemViewType())) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                // In a grid, the header and footer rows take the full width, and every other row
                // takes one span. This replaces any span lookup set on the manager before the
                // adapter was attached.
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(getItemViewType(position)) ? grid.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The staggered grid counterpart of the full-width rule above.
            if (isFixed(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
