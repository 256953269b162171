/*
 * Shows a paged list of brand integral records for the tab type given in the arguments, fetched
 * through the presenter by the cached account and brand id. The presenter answers through
 * setIntegralList, noData or setError. The inherited isRefresh flag decides whether results
 * replace the list or are appended to it. Refresh restarts at offset 0, and load-more moves the
 * offset on by 20.
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandIntegralInfoAdapter1;
import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.ixvovel.mobile.main.ixvovel.contract.BrandIntegralContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandIntegralModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandIntegralPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BrandIntegralInfo1Fragment extends BaseFragment<BrandIntegralPresenter, BrandIntegralModel> implements BrandIntegralContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView recycler_view;
    private List<BrandIntegral> brandIntegrals = new ArrayList<>();
    private BrandIntegralInfoAdapter1 mAdapter;
    private String tabType;
    private EmptyLayout emptyLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    protected void initView(View v) {
        recycler_view = (IRecyclerView) v.findViewById(R.id.rv);
        emptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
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
    public void initObject() {
        setMVP();
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // Set up before the first request, so every callback finds an adapter in place.
        mAdapter = new BrandIntegralInfoAdapter1(mContext, R.layout.integral_list_item1, brandIntegrals);
        recycler_view.setAdapter(mAdapter);

        // The first request uses the inherited start and limit as they stand, not a fixed offset.
        // The fourth argument is always an empty string in this class.
        mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(),tabType,"",start+"", limit+"");
    }

    @Override
    public void setIntegralList(List<BrandIntegral> integralList) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh replaces the rows and stops the spinner; load-more appends a page only when it
        // has rows.
        if (isRefresh){
            mAdapter.replaceAll(integralList);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else {
            if (integralList.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(integralList);
            }
        }
    }

    @Override
    public void noData() {
        // An empty refresh shows the no-data state; an empty load-more marks the footer as the
        // end.
        if (isRefresh){
            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        }else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // Network errors show the error state for refresh and load-more alike.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(),tabType,"",start+"", limit+"");
        // Hides the footer so any earlier end or loading state is cleared.
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh =false;
        // Advances by 20 rows per page, for example from offset 20 to 40.
        start = start+20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(),tabType,"",start+"", limit+"");
    }
}
