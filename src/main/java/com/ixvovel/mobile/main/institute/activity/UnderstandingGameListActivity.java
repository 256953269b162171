/*
 * Lists the user's friends through the presenter and lets the user pick one to start the
 * understanding test. initObject wires the MVP pair, builds a "friends" request starting at 0, and
 * asks for the members. setMemberUser fills the list and attaches the item click handler, and that
 * handler opens UnderstandingGamenQActivity with the chosen friend's account id. Pull-to-refresh
 * sends the same request object again.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.adapter.UserFriendAdapter;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.main.user.model.UserFriendListModel;
import com.ixvovel.mobile.main.user.presenter.UserFriendListPresenter;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UnderstandingGameListActivity extends BaseActivity<UserFriendListPresenter, UserFriendListModel> implements UserFriendListContract.View, OnRefreshListener {
    private IRecyclerView rv;
    private List<BrandFriend> mList = new ArrayList<>();
    private UserFriendAdapter mAdapter;
    private UserFriendRequestBean requestBean;
    private EmptyLayout mEmptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择好友");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Created once and reused by onRefresh, so every refresh asks for the same "friends" page
        // 0.
        requestBean = new UserFriendRequestBean("friends", 0);
        mAdapter = new UserFriendAdapter(mContext, R.layout.stranger_list_item, mList,false);
        rv.setAdapter(mAdapter);
        // The loading state stays until setMemberUser hides it or noData replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getMemberUser(requestBean);
    }

    @Override
    public void setMemberUser(List<BrandFriend> list) {
        // Stops the refresh spinner and hides the empty layout before the new list is shown.
        rv.setRefreshing(false);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(list);
        // The listener is set again on every result, so after a refresh the newest instance
        // handles clicks.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // The clicked item is cast to BrandFriend; its account id becomes the "account_id"
                // extra that UnderstandingGamenQActivity reads in getLayoutId.
                BrandFriend brandFriend = (BrandFriend) data;
                Bundle bundle = new Bundle();
                bundle.putString("account_id", brandFriend.getAccount_id());
                startActivity(UnderstandingGamenQActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
    }

    @Override
    public void setMemberUserSearch(List<BrandFriend> list) {

    }

    @Override
    public void noData() {
        // Only the empty state is set here; the refresh indicator is not stopped on this path.
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setError() {

    }

    @Override
    public void setStranger(List<StrangerBean> list, boolean isRefresh) {

    }

    @Override
    public void sendCoupontofriends() {

    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the unchanged requestBean.
        mPresenter.getMemberUser(requestBean);
    }
}
