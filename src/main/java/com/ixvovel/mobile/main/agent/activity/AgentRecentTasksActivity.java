/*
 * Shows the agent's recent tasks in a two-column grid with pull-to-refresh and load-more paging.
 * initObject builds the grid and adapter and asks the presenter for the first page, passing type
 * "4" and the inherited start and limit values as strings. Results arrive in setAgentData, or in
 * setNoData when a page is empty. Refresh resets start and sets isRefresh so results replace the
 * list, while load-more advances start by 20 and clears isRefresh so results are appended.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.adapter.AgentTaskAdapter;
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.agent.contract.AgentContact;
import com.ixvovel.mobile.main.agent.model.AgentModel;
import com.ixvovel.mobile.main.agent.presenter.AgentPresenter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AgentRecentTasksActivity extends BaseActivity<AgentPresenter, AgentModel> implements AgentContact.View,OnRefreshListener,OnLoadMoreListener{
    private EmptyLayout mEmptyLayout;
    private IRecyclerView rv;
    private AgentTaskAdapter taskAdapter;
    private List<AgentRecentTasks> agentRecentTaskses = new ArrayList<>();

    private CommGridItemDecoration mGridItemDecoration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
         mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("近期任务");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setBackgroundColor(getResources().getColor(R.color.white));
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
        mGridItemDecoration =new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext,10),true);
        // The adapter is built over agentRecentTaskses; replaceAll and addAll on the adapter
        // change what the grid shows.
        taskAdapter =  new AgentTaskAdapter(mContext, R.layout.layout_agent_view, agentRecentTaskses);
        rv.setLayoutManager(new GridLayoutManager(mContext,2));
        rv.removeItemDecoration(mGridItemDecoration);
        rv.addItemDecoration(mGridItemDecoration);
        rv.setAdapter(taskAdapter);
        // The loading state stays until setAgentData hides it or setNoData shows the no-data
        // layout.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        // isRefresh is not set before this first request, so whether its result replaces or
        // appends depends on the inherited field's current value.
        mPresenter.getAgentTask("4",start+"",limit+"");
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
        // Refresh results replace the list and stop the spinner. Load-more results are appended,
        // and an empty page changes nothing, so the footer keeps the LOADING status set in
        // onLoadMore.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if(isRefresh){
            taskAdapter.replaceAll(mAgentBeanList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else{
            if(mAgentBeanList.size() > 0 ){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                taskAdapter.addAll(mAgentBeanList);
            }
        }
        // A new listener is attached on every result. Both handlers do nothing, and the long-click
        // handler returns false, so the long click is not consumed.
        taskAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }
    @Override
    public void setBrandCircleResponseListFollow(List<BrandCircleResponseBean> brandCircleList){

    }
    @Override
    public void setBrandCircleResponseListAll(List<BrandCircleResponseBean> brandCircleList){

    }


    @Override
    public void getUserInfo(PersonalBean userInfo) {

    }

    @Override
    public void setNoData(String type) {
        // An empty refresh shows the no-data layout and stops the spinner, while an empty
        // load-more page marks the footer as the end of the list.
        if(isRefresh){
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            rv.setRefreshing(false);
        }else{
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // start goes back to 0 and isRefresh is set before the request, so setAgentData replaces
        // the list instead of appending to it.
        start= 0;
        isRefresh = true;
        mPresenter.getAgentTask("4",start+"",limit+"");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // start moves by 20 each page, e.g. 0, then 20, then 40, while limit is sent unchanged.
        start+=20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getAgentTask("4",start+"",limit+"");
    }
}
