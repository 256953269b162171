/*
 * Shows a pull-to-refresh, load-more list of AgentInfoBean entries for the cached account. The
 * list is fetched by the presenter in pages of 20, with a request bean whose start offset is reset
 * on refresh and raised on load-more. The start offset and the isRefresh flag are not declared in
 * this class. The presenter answers through setUserKouBei, setNoData or setError, which use
 * isRefresh to decide between replacing and appending, and between the empty view and the footer.
 * Tapping an item stores its id in CacheConfig before opening the agent task screen.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.agent.activity.AgentTaskInfoActivity;
import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.main.user.adapter.UserKouBeiAdapter;
import com.ixvovel.mobile.main.user.bean.UserBrokerRequestBean;
import com.ixvovel.mobile.main.user.contract.UserKouBeiContract;
import com.ixvovel.mobile.main.user.model.UserKouBeiModel;
import com.ixvovel.mobile.main.user.presenter.UserKouBeiPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserKouBeiActivity extends BaseActivity<UserKouBeiPresenter, UserKouBeiModel> implements UserKouBeiContract.View, OnRefreshListener, OnLoadMoreListener{

    private IRecyclerView rv_list;
    private UserKouBeiAdapter adapter;
    /**
     * Backing list handed to the adapter; later pages are added through the adapter, not this
     * field.
     */
    private List<AgentInfoBean> list = new ArrayList<AgentInfoBean>();
    private UserBrokerRequestBean requestBean;
    private EmptyLayout mEmpeyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_koubei;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.user_koubei);
        rv_list = (IRecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setRefreshEnabled(true);
        rv_list.setOnRefreshListener(this);
        rv_list.setLoadMoreEnabled(true);
        rv_list.setOnLoadMoreListener(this);

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // One request bean is kept and changed in place, so refresh and load-more only move its
        // start offset.
        requestBean = new UserBrokerRequestBean(CacheConfig.getInst().getAccount(), start);
        adapter = new UserKouBeiAdapter(mContext, R.layout.layout_user_brand_item, list);
        rv_list.setAdapter(adapter);
        // Shows the loading state until the first reply hides it or switches to no-data or network
        // error.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getUserKouBei(requestBean);
    }

    @Override
    public void setUserKouBei(List<AgentInfoBean> list) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh replaces all items, while a load-more appends its page. An empty load-more
        // page changes nothing here, because the presenter is expected to call setNoData instead.
        if (isRefresh) {
            rv_list.setRefreshing(false);
            adapter.replaceAll(list);
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else {
            if (list.size() > 0) {
                adapter.addAll(list);
                rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            }
        }

        // The click listener is set again on every reply; only the last one set is kept.
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                AgentInfoBean bean = (AgentInfoBean) o;
                if (bean != null){
                    // The selected agent's id is passed to the next screen through CacheConfig,
                    // not as an intent extra.
                    CacheConfig.getInst().saveActiveId(bean.get_id());
                    startActivity(AgentTaskInfoActivity.class);
                } else {
                    ToastUtils.show(mContext, 2, "数据错误!", Toast.LENGTH_LONG);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setNoData() {
        // An empty refresh shows the NO_DATA view, while an empty load-more marks the footer
        // THE_END so no more pages are asked for.
        if (isRefresh) {
            rv_list.setRefreshing(false);
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // Only the error view is shown; the refresh spinner and the footer state are left as they
        // were.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Both the start field and the request are reset to 0.
        start = 0;
        requestBean.setStart(start);
        mPresenter.getUserKouBei(requestBean);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Moves the offset forward 20 before asking, so successive load-more calls ask from 20,
        // then 40. A failed page does not move it back.
        requestBean.setStart(start+=20);
        mPresenter.getUserKouBei(requestBean);
        rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
