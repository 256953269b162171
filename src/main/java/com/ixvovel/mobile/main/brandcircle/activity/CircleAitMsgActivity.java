/*
 * Lists brand-circle posts that mention the current account, with pull-to-refresh and paged
 * loading. Paging state is held in start, limit and isRefresh. onRefresh and onLoadMore set them
 * before each request, and the presenter callbacks setAitMeList, noData and setError read
 * isRefresh to choose between replacing, appending, marking the end or rolling back. Tapping an
 * item caches its article id and opens the post's detail screen.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.CircleAitMsgAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CircleAitMsgContract;
import com.ixvovel.mobile.main.brandcircle.model.CircleAitMsgModel;
import com.ixvovel.mobile.main.brandcircle.presenter.CircleAitMsgPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @function:@我的
 */

public class CircleAitMsgActivity extends BaseActivity<CircleAitMsgPresenter, CircleAitMsgModel> implements CircleAitMsgContract.View, OnLoadMoreListener, OnRefreshListener {

    private EmptyLayout mEmptyLayout;
    private IRecyclerView rv;
    private CircleAitMsgAdapter mAdapter;
    private List<BrandCircleResponseBean> brandCircleResponseBeen = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("@我的");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyLayout = findViewById(R.id.mEmpeyLayout);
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
        setMVP();
        mAdapter = new CircleAitMsgAdapter(mContext, R.layout.msg_ait_my_list_item, brandCircleResponseBeen);
        rv.setAdapter(mAdapter);
        // The first request uses the current start and limit, passed to the presenter as strings.
        mPresenter.getAitMeList(CacheConfig.getInst().getAccount(), start + "", limit + "");
    }

    @Override
    public void setAitMeList(List<BrandCircleResponseBean> brandCircleResponseBeen) {
        //清除小圆点回复未读
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_NUM, null));

        // Any successful result hides the empty/error layout, even if the page is empty.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh replaces the list. A load-more page is appended only when it has items.
        if (isRefresh) {
            mAdapter.replaceAll(brandCircleResponseBeen);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else if (brandCircleResponseBeen.size() > 0) {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.addAll(brandCircleResponseBeen);
        }
        // The click listener is set again on every successful result.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                Bundle mBundle = new Bundle();
                BrandCircleResponseBean brandcircle = (BrandCircleResponseBean) data;
                mBundle.putString("id", brandcircle.getBrandarticle_id());
                // bean is passed as null; only the "id" extra identifies the post for the detail
                // screen.
                mBundle.putSerializable("bean", null);
                // The article id is cached before the detail screen starts.
                CacheConfig.getInst().saveArticleId(brandcircle.getBrandarticle_id());
                startActivity(BrandCircleInfoActivity.class, mBundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void noData() {
        // On refresh, an empty result shows the no-data view; during load-more, it marks the
        // footer as the end.
        if (isRefresh) {
            rv.setRefreshing(false);
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // The network-error view is shown in both modes.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (isRefresh) {
            rv.setRefreshing(false);
        } else {
            // Undoes the 20-item step of onLoadMore, clamped at 0: a failed load at start 40
            // returns start to 20.
            start = Math.max(0, start - 20);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting start and setting isRefresh before the request makes the callbacks treat the
        // result as a fresh first page.
        start = 0;
        isRefresh = true;
        mPresenter.getAitMeList(CacheConfig.getInst().getAccount(), start + "", limit + "");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Moves forward a fixed 20 whatever limit is, so a different limit would skip or repeat
        // items. If the request fails, setError rolls start back.
        start += 20;
        mPresenter.getAitMeList(CacheConfig.getInst().getAccount(), start + "", limit + "");
        // The footer shows loading until a callback sets it to GONE or THE_END.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
