/*
 * Shows a paged, pull-to-refresh list of comment messages for the cached account, fed by a
 * presenter through the CircleCommentContract.View callbacks. initView binds the title bar, list
 * and empty layout, initEvents registers this activity as refresh and load-more listener, and
 * initObject builds the adapter and asks for the first page. The inherited start, limit and
 * isRefresh fields are shared state: each gesture sets them before its request, and the callbacks
 * read isRefresh to decide whether a result replaces or extends the list.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.CircleCommentAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CircleCommentContract;
import com.ixvovel.mobile.main.brandcircle.model.CircleCommentModel;
import com.ixvovel.mobile.main.brandcircle.presenter.CircleCommentPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleCommentActivity extends BaseActivity<CircleCommentPresenter, CircleCommentModel>
        implements CircleCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView rv;
    private CircleCommentAdapter mCircleCommentAdapter;
    private EmptyLayout mEmptyLayout;
    /**
     * Backing list handed to the adapter once at construction; later updates go through the
     * adapter's replaceAll and addAll, never through this field.
     */
    private List<BrandCircleResponseBean> brandCircleResponseBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("评论");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The id is spelled as in the layout resource, so it has to stay in step with that name.
        mEmptyLayout = (EmptyLayout)findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setOnLoadMoreListener(this);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Runs before the adapter is built and before mPresenter is first used for the initial
        // request.
        setMVP();
        mCircleCommentAdapter = new CircleCommentAdapter(mContext, R.layout.msg_comment_list_item, brandCircleResponseBeanList);
        rv.setAdapter(mCircleCommentAdapter);
        // First request sends the inherited start and limit as strings; isRefresh is not set here,
        // so its inherited value picks the branch the first result takes.
        mPresenter.getCommentMsgList(CacheConfig.getInst().getAccount(), start + "", limit +"");
    }


    @Override
    public void setCommentMsgList(List<BrandCircleResponseBean> commentMsgList) {
        // Posted on every delivered page, load-more pages included, with a null payload.
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_NUM, null));
        if (isRefresh) {
            mCircleCommentAdapter.replaceAll(commentMsgList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty later page leaves both the list and the footer as they are; only noData
            // switches the footer to its end state.
            if (commentMsgList.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mCircleCommentAdapter.addAll(commentMsgList);
            }
        }
    }

    @Override
    public void noData() {
        if (isRefresh) {
            rv.setRefreshing(false);
            // Items already in the adapter are not cleared; only the empty layout switches to its
            // no-data state.
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (isRefresh) {
            rv.setRefreshing(false);
        } else {
            // Undoes the step taken in onLoadMore so the retry asks for the same page: a failed
            // request at 40 puts start back to 20, and the next load-more asks for 40 again;
            // Math.max keeps it from dropping below 0.
            start = Math.max(0, start - 20);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the offset and marking isRefresh before the request makes the reply replace
        // the whole list.
        start = 0;
        isRefresh = true;
        mPresenter.getCommentMsgList(CacheConfig.getInst().getAccount(), start + "", limit +"");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Offset moves by a fixed 20 per page, 0, 20, 40 and so on, and setError steps it back by
        // the same amount.
        start += 20;
        mPresenter.getCommentMsgList(CacheConfig.getInst().getAccount(), start + "", limit +"");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
