/*
 * Shows a question list for one tab in a vertical pull-to-refresh list that loads more in steps of
 * 20, using the same presenter and model as the brand question list. initView binds the views, and
 * initObject builds the adapter and requests the first page. The presenter answers through
 * setBrandQaList, setNoData or setError. The inherited start and isRefresh fields carry paging
 * state from each request to its answer. The row click handler is attached when data arrives, not
 * during setup.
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
import com.ixvovel.mobile.main.ixvovel.activity.BrandQaInfoActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandQaAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandQaModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandQaPersenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题的fragment
 */

public class MyQuestionFragment extends BaseFragment<BrandQaPersenter, BrandQaModel> implements BrandQaContract.View , OnLoadMoreListener, OnRefreshListener {
    private IRecyclerView recycler_view;
    private EmptyLayout mEmptyLayout;
    private CommGridItemDecoration mCommGridItemDecoration;
    private BrandQaAdapter brandQaAdapter;
    /**
     * Handed to the adapter when it is built and not edited here afterwards.
     */
    private List<BrandQaBean> brandQaInfos=new ArrayList<>();
    private String tabType;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        setMVP();
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
            // The adapter is built with its last flag set to true, and only when arguments exist;
            // recycler_view must already have been bound by initView.
            brandQaAdapter = new BrandQaAdapter(mContext, R.layout.brand_qa_list_item, brandQaInfos, true);
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view.setAdapter(brandQaAdapter);
        }

        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);//显示加载页面
        // The first page is requested with the literal offset "0" and size "20".
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),tabType,"0","20");
    }

    @Override
    protected void initView(View v) {
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        recycler_view = (IRecyclerView)  v.findViewById(R.id.rv);
    }

    @Override
    public void initEvents() {
        recycler_view.setOnLoadMoreListener(this);
        recycler_view.setOnRefreshListener(this);

    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setBrandQaList(List<BrandQaBean> brandQaList) {
        // Any data hides the loading or error overlay before the list is updated.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh answer replaces the list and stops the spinner; a later page is appended only
        // when it has rows.
        if (isRefresh) {
            brandQaAdapter.replaceAll(brandQaList);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else if (brandQaList.size()>0) {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            brandQaAdapter.addAll(brandQaList);
        }

        // Set after each answer, replacing the previous listener. A tap sends the row's question
        // id to BrandQaInfoActivity under "brandquestion_id".
        brandQaAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

                BrandQaBean brandQaBean = (BrandQaBean) o;
                Bundle bundle=new Bundle();
                bundle.putString("brandquestion_id",brandQaBean.get_id());
                startActivity(BrandQaInfoActivity.class,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void brandQuestionAdd() {

    }

    @Override
    public void setNoData() {
        // An empty first page shows the no-data layout; an empty later page marks the footer as
        // the end.
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            recycler_view.setRefreshing(false);
        } else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // The error layout appears only when a refresh fails; a failed load-more keeps the
        // current list, steps the offset back and frees the footer so the page can be retried.
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            recycler_view.setRefreshing(false);
        } else {
            // With start at 40 after a failed third-page request, this returns it to 20, so the
            // next load-more asks for 40 again.
            start = start - 20;
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Setting offset 0 and isRefresh before the request makes the answer replace the list; the
        // request itself uses the literals "0" and "20".
        start = 0;
        isRefresh = true;
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),tabType,"0","20");
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Moves the offset on by 20, matching the fixed page size of "20" sent with the request.
        start = start+20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),tabType,start + "","20");

    }
}
