// Stand-in for aspsine's IRecyclerView: a small working replacement (pull-to-refresh, headers, footers, load-more).
// It is an lcommon BaseRecyclerview too, so a layout's list serves callers of either; BaseRecyclerview's calls map onto this list's own.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;

/**
 * Extends lcommon's BaseRecyclerview where the library extends RecyclerView. Its refresh header is
 * a plain TextView whose height follows the pull, where the library lets callers set their own
 * refresh header view.
 */
public class IRecyclerView extends BaseRecyclerview {
    private static final int TYPE_REFRESH = -1000001, TYPE_HEADER = -1000002, TYPE_FOOTER = -1000003, TYPE_LOAD_MORE = -1000004;
    private final TextView mRefreshView;
    private final LinearLayout mHeaderContainer, mFooterContainer;
    private final LoadMoreFooterView mLoadMoreFooterView;
    private com.selredex.lcommon.recyclerview.listener.OnRefreshListener mOnRefreshListener;
    private com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnabled = true, mLoadMoreEnabled = true, mRefreshing;
    private final int mRefreshHeight;
    private float mDownY = -1, mPull;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mRefreshView = new TextView(context);
        mRefreshView.setGravity(Gravity.CENTER);
        mRefreshView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderContainer = container(context);
        mFooterContainer = container(context);
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        mLoadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && mLoadMoreEnabled && !mRefreshing && mOnLoadMoreListener != null
                        && mLoadMoreFooterView.getStatus() == LoadMoreFooterView.Status.GONE && getChildCount() > 0
                        && getChildLayoutPosition(getChildAt(getChildCount() - 1)) == getLayoutManager().getItemCount() - 1) {
                    mOnLoadMoreListener.onLoadMore(mLoadMoreFooterView);
                }
            }
        });
    }

    private static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Sets the wrapper as RecyclerView.setAdapter would: BaseRecyclerview's setAdapter would wrap it again. */
    @Override
    public void setAdapter(Adapter adapter) {
        swapAdapter(new WrapperAdapter(adapter), true);
    }

    @Override
    public void setOnRefreshListener(com.selredex.lcommon.recyclerview.listener.OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        mLoadMoreFooterView.setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void setOnLoadMoreEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshView.setText(refreshing ? "正在刷新..." : "");
        setRefreshHeight(refreshing ? mRefreshHeight : 0);
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        mLoadMoreFooterView.setStatus(status);
    }

    /** lcommon's END is THE_END; its ERROR lets the next page load again, as GONE does. */
    @Override
    public void setLoadMoreStatus(LoadMoreFooterView.LoadMoreStatus status) {
        setLoadMoreStatus(status == LoadMoreFooterView.LoadMoreStatus.END ? LoadMoreFooterView.Status.THE_END
                : status == LoadMoreFooterView.LoadMoreStatus.LOADING ? LoadMoreFooterView.Status.LOADING : LoadMoreFooterView.Status.GONE);
    }

    /** The load-more state: 0 none, 1 loading, 2 no more data. */
    public int getmStatus() {
        return mLoadMoreFooterView.getStatus().ordinal();
    }

    public View getHeadView() {
        return mHeaderContainer;
    }

    @Override
    public void addHeaderView(View view) {
        mHeaderContainer.addView(view);
    }

    public void addFooterView(View view) {
        mFooterContainer.addView(view);
    }

    private void setRefreshHeight(int height) {
        mRefreshView.getLayoutParams().height = height;
        mRefreshView.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && !mRefreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownY = -1;
                mPull = 0;
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (mDownY < 0 && !canScrollVertically(-1)) {
                    mDownY = e.getY();
                }
                if (mDownY >= 0) {
                    mPull = Math.max(0, (e.getY() - mDownY) / 2);
                    mRefreshView.setText(mPull >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRefreshHeight((int) mPull);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mPull >= mRefreshHeight && mOnRefreshListener != null) {
                    setRefreshing(true);
                    mOnRefreshListener.onRefresh();
                } else if (mPull > 0) {
                    setRefreshHeight(0);
                }
                mDownY = -1;
                mPull = 0;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Puts the refresh header and the header container before the user's items, the footers after. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 2, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 2, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 2, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 2, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            int count = mAdapter.getItemCount();
            if (position == 0) return TYPE_REFRESH;
            if (position == 1) return TYPE_HEADER;
            if (position == count + 2) return TYPE_FOOTER;
            if (position == count + 3) return TYPE_LOAD_MORE;
            return mAdapter.getItemViewType(position - 2);
        }

        private boolean isSpecial(int type) {
            return type <= TYPE_REFRESH && type >= TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = viewType == TYPE_REFRESH ? mRefreshView : viewType == TYPE_HEADER ? mHeaderContainer
                    : viewType == TYPE_FOOTER ? mFooterContainer : viewType == TYPE_LOAD_MORE ? mLoadMoreFooterView : null;
            if (view == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isSpecial(holder.getItemViewType())) {
                mAdapter.onBindViewHolder(holder, position - 2);
            }
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (isSpecial(holder.getItemViewType()) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
                final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isSpecial(getItemViewType(position)) ? manager.getSpanCount() : lookup.getSpanSize(position - 2);
                    }
                });
            }
        }
    }
}
