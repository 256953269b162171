/*
 * Shows a brand's question list for one tab in a vertical pull-to-refresh list that loads more in
 * steps of 20. initView binds the views, and initObject builds the adapter and asks the presenter
 * for the first page at offset 0. The presenter answers through setBrandQaList, setNoData or
 * setError. The inherited start and isRefresh fields carry the paging state from a request to its
 * answer, so each callback uses isRefresh to decide whether to replace the list or extend it.
 * Tapping a row opens its detail page by question id.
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
 * 热点问题的fragment
 */

public class BrandQaFragment extends BaseFragment<BrandQaPersenter, BrandQaModel> implements BrandQaContract.View , OnLoadMoreListener, OnRefreshListener {
    private IRecyclerView recycler_view;
    private EmptyLayout mEmptyLayout;
    private CommGridItemDecoration mCommGridItemDecoration;
    private BrandQaAdapter brandQaAdapter;
    /**
     * Backing list handed to the adapter when it is built; this fragment never edits it directly
     * after that, and later pages go through the adapter's replaceAll and addAll.
     */
    private List<BrandQaBean> brandQaInfos=new ArrayList<>();
    /**
     * Tab key read from the "TabType" argument and sent with every list request; it stays null
     * when no arguments were passed.
     */
    private String tabType;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        setMVP();
        // The adapter and layout manager are set up only when arguments exist, and recycler_view
        // must already have been bound by initView at this point.
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
            brandQaAdapter = new BrandQaAdapter(mContext, R.layout.brand_qa_list_item, brandQaInfos, false);
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            recycler_view.setAdapter(brandQaAdapter);
        }

        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);//显示加载页面
        // The first page is requested with the literal offset "0" and size "20". isRefresh is not
        // set here, so the answer is handled according to whatever isRefresh holds at that moment.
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

        // Relies on brandQaAdapter having been built in initObject. A tap passes the row's
        // BrandQaBean, whose id is sent to BrandQaInfoActivity under the key "brandquestion_id".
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
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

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
        // Any answer that carries data first hides the loading or error overlay.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // A refresh answer replaces the whole list and stops the spinner. A load-more answer is
        // appended only when it has rows, so an empty page adds nothing.
        if (isRefresh) {
            brandQaAdapter.replaceAll(brandQaList);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else if (brandQaList.size()>0) {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            brandQaAdapter.addAll(brandQaList);
        }
    }

    @Override
    public void brandQuestionAdd() {

    }

    @Override
    public void setNoData() {
        // An empty first page shows the no-data layout, while an empty later page marks the footer
        // as the end of the list.
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            recycler_view.setRefreshing(false);
        } else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (isRefresh) {
            recycler_view.setRefreshing(false);
        } else {
            // Undoes the step taken in onLoadMore so the same page is asked for again. For
            // example, start is 40 after a failed third-page request; it drops back to 20 here,
            // and the next load-more requests 40 once more.
            start = start-20;
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the offset to 0 and setting isRefresh before the request makes the answer
        // replace the list.
        start = 0;
        isRefresh = true;
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),tabType,start + "",limit + "");
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Each load-more moves the offset on by 20, so from 0 the second page starts at 20 and the
        // third at 40; setError takes this step back on failure.
        start = start+20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),CacheConfig.getInst().getAccount(),tabType,start + "",limit + "");

    }
}
