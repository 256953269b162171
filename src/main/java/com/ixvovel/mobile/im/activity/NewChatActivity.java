/*
 * Shows the signed-in user's friend list so they can pick one to chat with, and tapping a row
 * opens MessageActivity for that friend's account. initObject asks the presenter for the list, and
 * the result arrives in setMemberUser, which refills the adapter. The other contract callbacks do
 * nothing here.
 */
package com.ixvovel.mobile.im.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.adapter.UserFriendAdapter;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.main.user.model.UserFriendListModel;
import com.ixvovel.mobile.main.user.presenter.UserFriendListPresenter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description:选择好友，发起聊天
 */

public class NewChatActivity extends BaseActivity<UserFriendListPresenter, UserFriendListModel> implements UserFriendListContract.View {
    private UserFriendRequestBean requestBean;
    private UserFriendAdapter mAdapter;
    /**
     * The adapter is built on this same list object, and setMemberUser refills it through
     * replaceAll rather than reassigning the field.
     */
    private List<BrandFriend> mList = new ArrayList<>();
    private IRecyclerView rv;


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

        // initObject sets the adapter on rv, so it needs initView to have assigned rv first.
        rv.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // mPresenter is used just below, so setMVP must run before the request.
        setMVP();
        requestBean = new UserFriendRequestBean("friends", 0);
        mAdapter = new UserFriendAdapter(mContext, R.layout.stranger_list_item, mList, false);
        rv.setAdapter(mAdapter);
        // The result comes back asynchronously through setMemberUser, and until then the list is
        // empty.
        mPresenter.getMemberUser(requestBean);

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The adapter passes the tapped BrandFriend as o, so the cast depends on the
                // adapter holding BrandFriend items. The chat opens with the friend's account id
                // and no extra arguments.
                final BrandFriend brandFriend = (BrandFriend) o;
                MessageActivity.start(mContext, brandFriend.getAccount_id(), null, null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {

    }

    @Override
    public void setMemberUser(List<BrandFriend> list) {
        // This replaces the adapter's contents with the fetched friends, which then become the
        // rows that click handling reads.
        mAdapter.replaceAll(list);
    }

    @Override
    public void setMemberUserSearch(List<BrandFriend> list) {


    }

    @Override
    public void noData() {

    }

    @Override
    public void setError() {

    }

    @Override
    public void sendCoupontofriends() {

    }
}
