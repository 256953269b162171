/*
 * Shows a paged list of BrandIntegral entries in one of two modes chosen by an integer extra. Mode
 * 1 requests the points list through getIntegralList, and any other value requests the exchange
 * log through getExchangeLog, both for the account and brand id held in CacheConfig. The mode is
 * captured in getLayoutId and then sets the title in initView and picks the request in initObject,
 * onRefresh and onLoadMore. The presenter answers through setIntegralList, noData or setError.
 * Each reads the inherited isRefresh flag, set by the two list callbacks, to choose between
 * replacing, appending, the empty view and the end-of-list footer.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandIntegralInfoAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.ixvovel.mobile.main.ixvovel.contract.BrandIntegralContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandIntegralModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandIntegralPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandIntegralInfoActivity extends BaseActivity<BrandIntegralPresenter, BrandIntegralModel> implements BrandIntegralContract.View, OnRefreshListener, OnLoadMoreListener {

    private EmptyLayout emptyLayout;
    private IRecyclerView rv;
    /**
     * Backing list handed to the adapter in initObject.
     */
    private List<BrandIntegral> brandIntegrals = new ArrayList<>();
    private BrandIntegralInfoAdapter mAdapter;
    /**
     * 1 selects the points list. Bundle.getInt yields 0 for a missing key, and the field also
     * stays 0 when there are no extras, so both cases fall to the exchange log.
     */
    private int type;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(AppConstant.INTEGRAL_TYPE);
        }
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        if (type == 1) {
            mTitleBar.setTitle("积分详情");
        } else {
            mTitleBar.setTitle("兑换详情");
        }
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.mEmpeyLayout);
        rv = findViewById(R.id.rv);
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
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BrandIntegralInfoAdapter(mContext, R.layout.integral_list_item, brandIntegrals);
        rv.setAdapter(mAdapter);
        if (type == 1) {
            // The points request takes two extra string arguments, passed empty here, before start
            // and limit; both requests send the paging values as strings.
            mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "", "", start + "", limit + "");
        } else {
            mPresenter.getExchangeLog(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), start + "", limit + "");
        }
    }

    @Override
    public void setIntegralList(List<BrandIntegral> integralList) {
        // The empty layout is hidden for every delivered list, including an empty one on refresh.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {
            mAdapter.replaceAll(integralList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty load-more page changes nothing here; the footer reaches THE_END only
            // through noData.
            if (integralList.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(integralList);
            }
        }

    }

    @Override
    public void noData() {
        if (isRefresh) {
            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        if (type == 1) {
            mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "", "", start + "", limit + "");
        } else {
            mPresenter.getExchangeLog(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), start + "", limit + "");
        }
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // The offset moves by a fixed 20 per page rather than by limit, so pages are requested
        // from 20, then 40, and so on, until onRefresh puts it back to 0.
        start = start + 20;
        if (type == 1) {
            mPresenter.getIntegralList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "", "", start + "", limit + "");
        } else {
            mPresenter.getExchangeLog(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), start + "", limit + "");
        }
    }
}
