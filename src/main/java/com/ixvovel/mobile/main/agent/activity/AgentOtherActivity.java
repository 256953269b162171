/*
 * Shows a two-column staggered grid of brand circle entries for the current account. It requests
 * either the followed list or the liked list, depending on the title passed in the launching
 * intent. initObject builds the grid and adapter and issues the first request, and results come
 * back through the two list callbacks or setNoData. Refresh and load-more change the inherited
 * start and isRefresh fields before each request, and the callbacks read isRefresh to decide
 * whether to replace or append.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.adapter.AgentOtherAdapter;
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.agent.contract.AgentContact;
import com.ixvovel.mobile.main.agent.model.AgentModel;
import com.ixvovel.mobile.main.agent.presenter.AgentPresenter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AgentOtherActivity extends BaseActivity<AgentPresenter, AgentModel> implements AgentContact.View,OnRefreshListener,OnLoadMoreListener {

    private IRecyclerView rv;
    private String title;
    /**
     * Backing list handed to the adapter when it is created; later changes go through the
     * adapter's replaceAll and addAll.
     */
    private List<BrandCircleResponseBean> agentOthers = new ArrayList<>();
    private AgentOtherAdapter mAgentOtherAdapter;
    private EmptyLayout mEmptyLayout;
    /**
     * 图片瀑布流
     */
    private CommGridItemDecoration gridSpacingItemDecoration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        Bundle b = getIntent().getExtras();
        if(b != null){
            // The title sets both the title bar text and, in getList, which list is requested, so
            // the launching intent is expected to supply it under this key.
            title =b.getString("agment_title");
        }
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Two columns with 10dp spacing converted to pixels, matching the two-span layout manager
        // set below.
        gridSpacingItemDecoration =new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext,10),true);
        mAgentOtherAdapter = new AgentOtherAdapter(mContext, R.layout.home_special_list_item, agentOthers);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        rv.removeItemDecoration(gridSpacingItemDecoration);
        rv.addItemDecoration(gridSpacingItemDecoration);
        rv.setAdapter(mAgentOtherAdapter);

        // The loading state stays until a callback hides it or switches it to no-data.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        getList();
    }

    private void getList() {
        // Only an exact match on this title requests type follow; any other title requests type
        // likes. Both requests pass the current account and the inherited start and limit paging
        // values.
        if(title.equals("我关注的")){
            mPresenter.getBrandCircleList(new BrandCircleRequestBean("follow", CacheConfig.getInst().getAccount(),
                    null,"1",start,limit));
        }else{
            mPresenter.getBrandCircleList(new BrandCircleRequestBean("likes", CacheConfig.getInst().getAccount(),
                    null,"1",start,limit));
        }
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
    public void setAgentInfo(AgentInfo mAgentInfo) {

    }

    @Override
    public void setAgentData(List<AgentRecentTasks> mAgentBeanList) {

    }

    @Override
    public void setBrandCircleResponseListFollow(List<BrandCircleResponseBean> brandCircleList) {
        // A refresh replaces the whole list and stops the spinner. A load-more appends its page,
        // and an empty page changes nothing, so the footer keeps the LOADING status set in
        // onLoadMore.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(isRefresh){
            mAgentOtherAdapter.replaceAll(brandCircleList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else{
            if(brandCircleList.size() > 0 ){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAgentOtherAdapter.addAll(brandCircleList);
            }
        }
    }
    /**
     * Handles results exactly as setBrandCircleResponseListFollow does, so either callback the
     * presenter uses shows the data the same way.
     */
    @Override
    public void setBrandCircleResponseListAll(List<BrandCircleResponseBean> brandCircleList){
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(isRefresh){
            mAgentOtherAdapter.replaceAll(brandCircleList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else{
            if(brandCircleList.size() > 0 ){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAgentOtherAdapter.addAll(brandCircleList);
            }
        }
    }

    @Override
    public void getUserInfo(PersonalBean userInfo) {

    }

    @Override
    public void setNoData(String type) {
        // An empty refresh shows the no-data layout, while an empty load-more page marks the
        // footer as the end of the list.
        if(isRefresh){
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            rv.setRefreshing(false);
        }else{
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // start is reset to 0 and isRefresh is set before the request, so the result callback
        // replaces the list rather than appending to it.
        start = 0;
        isRefresh = true;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        getList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // The offset advances by 20 per page, e.g. 0, then 20, then 40. isRefresh is cleared first
        // so the next result is appended.
        start += 20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getList();
    }
}
