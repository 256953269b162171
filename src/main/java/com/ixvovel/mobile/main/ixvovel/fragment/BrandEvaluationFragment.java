/*
 * Lists brand evaluation articles page by page, asking the presenter for rows of type BRAND_CEPING
 * filtered by the tab type and id from the arguments. The presenter answers through setEvaluation,
 * setNoData or setError. The inherited isRefresh flag tells those callbacks whether to replace the
 * list or append to it. Pull-to-refresh and a BRAND_CIRCLE refresh event both restart from offset
 * 0, while load-more moves the offset on by 20. The fragment listens on EventBus from layout setup
 * until onDestroy.
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandEvaluationAdapter;
import com.ixvovel.mobile.main.ixvovel.contract.BrandEvaluationContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandEvaluationModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandEvaluationPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌评测
 */
public class BrandEvaluationFragment extends BaseFragment<BrandEvaluationPresenter, BrandEvaluationModel> implements BrandEvaluationContract.View, OnRefreshListener, OnLoadMoreListener {

    private List<BrandCircleResponseBean> brandEvaluations = new ArrayList<>();
    private IRecyclerView recycler_view;
    private BrandEvaluationAdapter mAdapter;
    private String tabId;
    private String tabType;
    private EmptyLayout mEmpeyLayout;
    private boolean isBrand;

    @Override
    protected int getLayoutResource() {
        // Registered here and unregistered in onDestroy, so onEvents receives refresh posts for as
        // long as the fragment exists.
        EventBus.getDefault().register(this);
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        setMVP();
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
            tabId = getArguments().getString("TabId");
            isBrand = getArguments().getBoolean(AppConstant.IS_BRAND);
            // The adapter and layout manager are set up only when arguments exist. The result
            // callbacks use mAdapter, so this fragment must be created with arguments.
            mAdapter = new BrandEvaluationAdapter(mContext, R.layout.brand_evaluation_list_item, brandEvaluations);
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view.setAdapter(mAdapter);
        }
        // The loading state covers the list until a callback hides it or replaces it with the
        // no-data or error state.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        // First page: offset 0, 20 rows.
        mPresenter.getBrandArticle(AppConstant.BRAND_CEPING, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType, tabId, "0","20",CacheConfig.getInst().isAbrAOd(),null,null);
    }

    @Override
    protected void initView(View v) {
        mEmpeyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        recycler_view = (IRecyclerView) v.findViewById(R.id.rv);
    }

    @Override
    public void initEvents() {
        recycler_view.setOnRefreshListener(this);
        recycler_view.setOnLoadMoreListener(this);
    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void setEvaluation(List<BrandCircleResponseBean> evaluation) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh replaces every row and stops the spinner. A load-more page is appended only
        // when it has rows, so an empty page changes nothing here.
        if (isRefresh) {
            mAdapter.replaceAll(evaluation);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            if (evaluation.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(evaluation);
            }
        }
        // The click listener is set again on every result. A tap opens the article screen with the
        // article's id and the whole bean.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id",brandArticleBean.get_id());
                bundle.putSerializable("bean",brandArticleBean);
                startActivity(BrandCircleInfoActivity.class,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Subscribe
    public void onEvents(EventMessage msg){
        if (EventMessage.MSG_REFRESH.equals(msg.msg) && EventMessage.BRAND_CIRCLE == msg.code){
            // A refresh event reloads from offset 0 and marks the result as a refresh, so it
            // replaces the list.
            start = 0;
            isRefresh = true;
            // Same request as onRefresh; the offset is written as "0", which matches the start
            // value just reset.
            mPresenter.getBrandArticle(AppConstant.BRAND_CEPING, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType, tabId, "0", limit+"",CacheConfig.getInst().isAbrAOd(),null,null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setNoData() {
        // An empty refresh shows the empty state. An empty load-more marks the footer as the end
        // instead and keeps the rows already shown.
        if (isRefresh) {
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // A failure shows the network error state over the list, whether it came from a refresh or
        // a load-more.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        mPresenter.getBrandArticle(AppConstant.BRAND_CEPING, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType, tabId, start+"", limit+"",CacheConfig.getInst().isAbrAOd(),null,null);
        // The footer is hidden so it does not show a stale loading or end state during the
        // refresh.
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Offsets step by 20: 0, then 20, then 40 on the following loads.
        start = start + 20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getBrandArticle(AppConstant.BRAND_CEPING, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType, tabId, start+"", limit+"",CacheConfig.getInst().isAbrAOd(),null,null);
    }
}
