/*
 * Lists brand evaluation articles for one tab column in a single-column list with pull-to-refresh
 * and load-more paging. initObject wires the adapter and listeners, then asks the presenter for
 * the first page; the presenter answers through setHomeTabData or noData. The inherited start and
 * isRefresh fields carry paging state between requests and those callbacks. onRefresh resets to
 * the first page and replaces the list, while onLoadMore advances the offset and appends. Tapping
 * an item opens a detail screen chosen by the item's type.
 */
package com.ixvovel.mobile.main.home.fragment;

import android.content.Intent;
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
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandEvaluationAdapter;
import com.ixvovel.mobile.main.home.contract.HomeTabContract;
import com.ixvovel.mobile.main.home.model.HomeTabModel;
import com.ixvovel.mobile.main.home.presenter.HomeTabPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;

public class HomeEvaluationFragment extends BaseFragment<HomeTabPresenter,HomeTabModel> implements HomeTabContract.View,OnRefreshListener,OnLoadMoreListener{
    private IRecyclerView recycler_view;
    private int tabId;
    private EmptyLayout mEmptyLayout;
    private String tabType;
    /**
     * This list is handed to the adapter when it is built; later changes go through replaceAll and
     * addAll.
     */
    private List<BrandCircleResponseBean> specialLists = new ArrayList<>();
    private BrandEvaluationAdapter brandEvaluationAdapter;
    private CommGridItemDecoration mCommGridItemDecoration;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
        }
        //初始化mvp
        setMVP();
        brandEvaluationAdapter = new BrandEvaluationAdapter(mContext,R.layout.brand_evaluation_list_item,specialLists);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is created once and removed before it is added, so running initObject
        // again does not stack a second copy of the spacing.
        if (mCommGridItemDecoration == null){
            mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext,8),true);
        }
        recycler_view.removeItemDecoration(mCommGridItemDecoration);
        recycler_view.addItemDecoration(mCommGridItemDecoration);
        recycler_view.setAdapter(brandEvaluationAdapter);
        recycler_view.setRefreshEnabled(true);
        recycler_view.setOnRefreshListener(this);
        recycler_view.setOnLoadMoreListener(this);
        //请求数据
        setRequestBody();
    }


    @Override
    protected void initView(View v) {
        recycler_view = (IRecyclerView)v.findViewById(R.id.rv);
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);


    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void setHomeTabData(List<BrandCircleResponseBean> homeTabData) {
        // Any delivered page hides the loading or empty overlay and enables load-more.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recycler_view.setLoadMoreEnabled(true);
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            brandEvaluationAdapter.replaceAll(homeTabData);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty load-more page adds nothing and leaves the footer status as onLoadMore set
            // it.
            if (homeTabData.size()>0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                brandEvaluationAdapter.addAll(homeTabData);
            }

        }

        // The listener is set after each delivery and reads the tapped item's type. Type 3 stores
        // its id in CacheConfig and opens BrandNetRedInfoActivity with no extras. Every other type
        // passes the id in the bundle to BrandCircleInfoActivity.
        brandEvaluationAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean responseBean = (BrandCircleResponseBean) o;
                if (responseBean.getType() == 3) {
                    CacheConfig.getInst().saveArticleId(responseBean.get_id());
                    Intent intent = new Intent(mContext, BrandNetRedInfoActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, BrandCircleInfoActivity.class);
                    bundle.putString("id", responseBean.get_id());
                    bundle.putSerializable("bean", null);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void noData() {
        // On a refresh, an empty answer clears the list and shows the no-data state. During
        // load-more it only marks the footer as at the end and keeps the rows already shown.
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            brandEvaluationAdapter.replaceAll(new ArrayList<BrandCircleResponseBean>());
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else{
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }


    /**
     * Builds a request for this tab's column with the cached account, the evaluation category
     * constant and the current start and limit, then sends it through the presenter. The loading
     * overlay is shown only for refreshes, so load-more keeps the list visible.
     */
    private void setRequestBody() {
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        }
        BrandCircleRequestBean brandCircleRequestBean = new BrandCircleRequestBean();
        brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        brandCircleRequestBean.setColnum(tabType);
        brandCircleRequestBean.setType(AppConstant.BRAND_CEPING);
        brandCircleRequestBean.setIsbroker("0");//注册用户
        brandCircleRequestBean.setStart(start);
        brandCircleRequestBean.setLimit(limit);
        mPresenter.getHomeArticle(brandCircleRequestBean);
    }


    @Override
    public void onRefresh() {
        // Resets to the first row; isRefresh is set before the request so the reply replaces the
        // list instead of appending to it.
        start = 0;
        isRefresh = true;
        setRequestBody();
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Advances the offset by a fixed 20 rows, for example 0, 20, 40 on successive loads, and
        // shows the footer spinner until the answer arrives.
        start += 20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        setRequestBody();
    }
}
