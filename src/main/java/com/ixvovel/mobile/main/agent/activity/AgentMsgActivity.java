/*
 * Lists agent notices in a pull-to-refresh, load-more list. A refresh resets the offset and
 * replaces the list, while each load-more moves the offset on and appends the page. An empty page
 * either shows the empty view or marks the footer as the end. From an item the user can answer a
 * join request, which shows a toast and refreshes the list, or open the task detail screen.
 */
package com.ixvovel.mobile.main.agent.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.adapter.AgentMsgAdapter;
import com.ixvovel.mobile.main.agent.bean.AgentMsg;
import com.ixvovel.mobile.main.agent.contract.AgentMsgContract;
import com.ixvovel.mobile.main.agent.model.AgentMsgModel;
import com.ixvovel.mobile.main.agent.presenter.AgentMsgPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AgentMsgActivity extends BaseActivity<AgentMsgPresenter, AgentMsgModel> implements AgentMsgContract.View, OnRefreshListener, OnLoadMoreListener {
    private List<AgentMsg> agentMsgs = new ArrayList<>();
    private AgentMsgAdapter msgAdapter;
    private IRecyclerView rv;
    private EmptyLayout mEmptyLayout;
    /**
     * Answer type from the last enterJoin call, kept so setJoinOk can pick its message.
     */
    private  String type;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("口碑经纪人通知");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyLayout=(EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv=(IRecyclerView)findViewById(R.id.rv);
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setLoadMoreEnabled(true);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // The adapter is built once over agentMsgs; later pages go through replaceAll and addAll.
        msgAdapter=new AgentMsgAdapter(mContext, R.layout.agent_msg_list_item,agentMsgs);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(msgAdapter);
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        getMsgList();
    }

    @Override
    public void setAgentMsgList(List<AgentMsg> agentMsgs) {
        rv.setRefreshing(false);
        // A non-empty page hides the empty view; an empty page leaves it as it was.
        if (agentMsgs.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        // A refresh replaces the list, while a load-more appends; an empty load-more page adds
        // nothing and leaves the footer status unchanged.
        if (isRefresh) {
            msgAdapter.replaceAll(agentMsgs);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            if (agentMsgs.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                msgAdapter.addAll(agentMsgs);
            }
        }
        // The listener is set again on every page, replacing the previous one.
        msgAdapter.setOnEnterJoinClickLisenter(new AgentMsgAdapter.OnEnterJoinClickLisenter() {
            @Override
            public void enterJoin(String brokernotice_id,String type) {
                AgentMsgActivity.this.type=type;
                mPresenter.getBrokerQueryJoin(brokernotice_id,type);
            }

            @Override
            public void showInfo(String blong) {
                // The task id is handed over through CacheConfig instead of an intent extra.
                CacheConfig.getInst().saveActiveId(blong);
                startActivity(AgentTaskInfoActivity.class);
            }
        });
    }

    public void getMsgList(){
        mPresenter.getMsgList(CacheConfig.getInst().getAccount(),start+"",limit+"");
    }

    @Override
    public void setJoinOk() {
        // "1" means the user declined; any other type is reported as joining.
        if(type.equals("1")){
            ToastUtils.show(mContext,"您已拒绝参加该活动",Toast.LENGTH_LONG);
        }else {
            ToastUtils.show(mContext,"参加活动成功",Toast.LENGTH_LONG);
        }

        // Reloads from the first page, replacing the list rather than appending to it.
        onRefresh();
    }

    @Override
    public void noData() {
        // No data on a refresh shows the empty view, while on load-more it only marks the footer
        // as the end.
        if(isRefresh){
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            rv.setRefreshing(false);
        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting start to 0 and setting isRefresh makes setAgentMsgList replace the list
        // instead of appending.
        start=0;
        isRefresh=true;
        getMsgList();
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh=false;
        // Each load-more moves the offset on by 20, so start goes from 0 to 20, then to 40.
        start+=20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getMsgList();
    }
}
