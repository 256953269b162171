/*
 * Shows a paged, three-column grid of the account's integral brands. initObject shows the loading
 * layout, builds an empty adapter and requests the first page; the presenter answers through
 * setIntegral or setNodata. Pull-to-refresh resets the offset and replaces the list, while
 * load-more advances the offset by 20 and appends. Both answers read the shared isRefresh flag to
 * choose the list update and the indicator to finish. Tapping a brand stores its id in CacheConfig
 * and opens IxvoVel1Activity.
 */
package com.ixvovel.mobile.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.request.IntegralLogRequest;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.home.adapter.IntegralBrandAdapter;
import com.ixvovel.mobile.main.home.bean.IntegralBran;
import com.ixvovel.mobile.main.home.contract.IntegralBrandLogcContract;
import com.ixvovel.mobile.main.home.model.IntegralBrandLogModel;
import com.ixvovel.mobile.main.home.presenter.IntegralBrandLogPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.CustomExamplHeader;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralGrowthFragment extends BaseFragment<IntegralBrandLogPresenter, IntegralBrandLogModel> implements IntegralBrandLogcContract.View {
    private RecyclerView rv;
    private EmptyLayout mEmpeyLayout;
    private RefreshLayout refreshLayout;
    private IntegralBrandAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_integral_growth;
    }

    @Override
    protected void initView(final View view) {
        rv = (RecyclerView) view.findViewById(R.id.rv);
        mEmpeyLayout = (EmptyLayout) view.findViewById(R.id.mEmpeyLayout);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new CustomExamplHeader(mContext));
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 2 s delay, the flag and offset are set before the request, so the
                // response appends to the list and closes the load-more indicator.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        start += 20;
                        getIntegarl();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1 s, this returns to offset 0, so the response replaces the whole list and
                // closes the refresh header.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        start = 0;
                        getIntegarl();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        setRv();
        getIntegarl();
    }

    /**
     * Offset and page size are sent as strings; start counts the items already requested, for
     * example 40 after two load-mores from 0.
     */
    private void getIntegarl() {
        IntegralLogRequest request = new IntegralLogRequest();
        request.setAccount_id(CacheConfig.getInst().getAccount());
        request.setStart(start + "");
        request.setLimit(limit + "");
        mPresenter.getIntegralBrandLog(request);
    }

    private void setRv() {
        // The adapter starts with an empty list; rows arrive only through setIntegral.
        mAdapter = new IntegralBrandAdapter(mContext, R.layout.integral_growth_list_item, new ArrayList<IntegralBran>());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                IntegralBran integralBran = (IntegralBran) o;
                // The brand id reaches the next screen only through CacheConfig, because the
                // intent's bundle is empty.
                CacheConfig.getInst().saveBrandId(integralBran.getBrand_id());
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setIntegral(List<IntegralBran> mIntegralBranList) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // isRefresh is read when the response arrives, so it reflects the most recent refresh or
        // load-more request.
        if (isRefresh) {
            mAdapter.replaceAll(mIntegralBranList);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(mIntegralBranList);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setNodata() {
        // Type 2 is the no-data state. The active refresh or load-more indicator is finished here
        // too.
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
