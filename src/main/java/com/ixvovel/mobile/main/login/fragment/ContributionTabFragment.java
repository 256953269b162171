/*
 * Shows one tab of contribution data: day logs in rv or monthly logs in rv1, chosen by the
 * nameType argument set in getInstance. Loading is lazy: onViewCreated and setUserVisibleHint each
 * set a flag and call lazyLoad, which sends a request only once both flags are true and then
 * clears them. The presenter answers through setDaylogContribution or setMonthlogContribution,
 * which fill the matching adapter and choose which list is visible.
 */
package com.ixvovel.mobile.main.login.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.Presenter.ContributionTabPresenter;
import com.ixvovel.mobile.main.login.adapter.ContributionTab1Adapter;
import com.ixvovel.mobile.main.login.adapter.ContributionTabAdapter;
import com.ixvovel.mobile.main.login.bean.DaylogCotribution;
import com.ixvovel.mobile.main.login.bean.MonthlogContribution;
import com.ixvovel.mobile.main.login.contract.ContributionTabContract;
import com.ixvovel.mobile.main.login.model.ContributionTabModel;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ContributionTabFragment extends BaseFragment<ContributionTabPresenter, ContributionTabModel>
        implements ContributionTabContract.View {
    private List<DaylogCotribution> mdaylog = new ArrayList<>();
    private RecyclerView rv,rv1;
    private ContributionTabAdapter mAdapter;
    private ContributionTab1Adapter mAdapter1;
    private EmptyLayout mEmpeyLayout;
    private String nameType;
    private boolean isUIVisible;
    private boolean isViewCreated;
    private List<MonthlogContribution> monthlogContributions = new ArrayList<>();

    /**
     * The title becomes the nameType argument. It must match one of the two titles lazyLoad
     * checks, or no request is made.
     */
    public static ContributionTabFragment getInstance(String title) {
        ContributionTabFragment sf = new ContributionTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nameType", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * Clearing both flags stops a repeat request while the tab stays open; a new request needs a
     * recreated view and the tab shown again. For example, if the tab is shown before its view
     * exists, setUserVisibleHint sets isUIVisible, then onViewCreated sets isViewCreated and the
     * load runs.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            //在这里开始请求数据
            isViewCreated = false;
            isUIVisible = false;
            nameType = getArguments().getString("nameType");
            // limit is set to 10000 just before the requests, and the day-log request passes it
            // along with start.
            limit=10000;
            // Any other title sends no request, so the tab stays empty.
            if (nameType.equals("本月详情")) {
                mPresenter.onDaylogContribution(CacheConfig.getInst().getAccount(),start,limit);
            } else if (nameType.equals("分成历史")) {
                mPresenter.onMonthlogContribution(CacheConfig.getInst().getAccount());
            }
        }
    }


    @Override
    protected int getLayoutResource() {
        // nameType is read here as well, and lazyLoad reads it again before using it.
        nameType = getArguments().getString("nameType");
        return R.layout.fragment_contribution_tab;
    }

    @Override
    public void initObject() {
        setMVP();
        setRecyclerView();
    }

    @Override
    protected void initView(View v) {
        rv = v.findViewById(R.id.rv);
        rv1 = v.findViewById(R.id.rv1);
        mEmpeyLayout = v.findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void setDaylogContribution(List<DaylogCotribution> mDaylogCotributions) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The list is always replaced first. isRefresh is never cleared here, so the reply then
        // replaces it again and each item shows once.
        mAdapter.replaceAll(mDaylogCotributions);
        if(isRefresh){
            rv.setVisibility(View.VISIBLE);
            rv1.setVisibility(View.GONE);
            mAdapter.replaceAll(mDaylogCotributions);
        }else {
            if(mDaylogCotributions.size()>0){
                mAdapter.addAll(mDaylogCotributions);
            }
        }
    }

    @Override
    public void setMonthlogContribution(List<MonthlogContribution> monthlogContribution) {
        // Works like setDaylogContribution but for rv1: on refresh, the month list is shown and
        // the day list hidden.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter1.replaceAll(monthlogContribution);
        if(isRefresh){
            mAdapter1.replaceAll(monthlogContribution);
            rv.setVisibility(View.GONE);
            rv1.setVisibility(View.VISIBLE);
        }else {
            if(monthlogContribution.size()>0){
                mAdapter1.addAll(monthlogContribution);
            }
        }
    }

    /**
     * Both adapters wrap the fragment's own lists, so they start empty. rv and rv1 must already
     * have been found by initView.
     */
    private void setRecyclerView() {
        mAdapter = new ContributionTabAdapter(mContext, R.layout.daylong_list_item, mdaylog);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);

        mAdapter1 = new ContributionTab1Adapter(mContext, R.layout.daylong_list_item, monthlogContributions);
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        rv1.setAdapter(mAdapter1);
    }
}
