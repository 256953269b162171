/*
 * Shows the paged list of the user's friends and opens a profile when a row is tapped. initObject
 * uses rv and mEmpeyLayout, so initView must have run first; it builds one request for the
 * "friends" list at offset 0 and asks the presenter for it. Pull to refresh resets the offset,
 * load more adds 20 before asking, and the inherited isRefresh flag tells setMemberUser, noData
 * and setError whether a reply concerns a reload or a further page. Search sends the same request
 * with keywords, and research starts over with a fresh one.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.adapter.UserFriendAdapter;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.main.user.model.UserFriendListModel;
import com.ixvovel.mobile.main.user.presenter.UserFriendListPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友
 */
public class UserFriendsFragment extends BaseFragment<UserFriendListPresenter, UserFriendListModel> implements UserFriendListContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView   rv;
    private UserFriendAdapter mAdapter;

    /**
     * Backing list given to the adapter, which then changes it through replaceAll and addAll.
     */
    private List<BrandFriend> mList = new ArrayList<BrandFriend>();
    /**
     * Carries the list type, start offset and search keywords for every request from this
     * fragment.
     */
    private UserFriendRequestBean requestBean;
    private EmptyLayout mEmpeyLayout;
    private int type = 2;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_user_friend;
    }

    @Override
    public void initObject() {

        setMVP();

        requestBean = new UserFriendRequestBean("friends", 0);

        mAdapter = new UserFriendAdapter(mContext, R.layout.stranger_list_item, mList, false);

        rv.setAdapter(mAdapter);

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandFriend mBrandFriend = (BrandFriend) o;
                // The tapped account reaches the profile screen through the shared cache; the
                // activity is started without extras.
                CacheConfig.getInst().saveUserAccount(mBrandFriend.getAccount_id());
                startActivity(PersonalInfoActivity1.class, null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        //空布局
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);

        mPresenter.getMemberUser(requestBean);
    }

    @Override
    protected void initView(final View v) {

        rv = (IRecyclerView) v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
        //空布局
        mEmpeyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }
    @Override
    public void onRefresh() {
        // Tells setMemberUser, noData and setError that the next reply belongs to a full reload.
        isRefresh = true;

        requestBean.setStart(0);
        mPresenter.getMemberUser(requestBean);
    }

    @Override
    public void setMemberUser(List<BrandFriend> list) {

        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // A page under 20 rows is the last: 5 rows turns load more off, while 20 keeps it on.
        if(list.size() < 20) {
            rv.setLoadMoreEnabled(false);
        }else {
            rv.setLoadMoreEnabled(true);
        }

        // A reload stops the pull spinner, hides the footer and swaps every row.
        if(isRefresh) {
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.replaceAll(list);

        }else {
            // Appends the page and hides the LOADING footer set in onLoadMore.
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.addAll(list);
        }
    }

    @Override
    public void setMemberUserSearch(List<BrandFriend> list) {
        // Only a non-empty search result replaces the rows; an empty or null one keeps the current
        // list.
        if(list != null && list.size() > 0) {
            mAdapter.replaceAll(list);
        }
    }

    @Override
    public void noData() {
        // An empty reload shows the no-data view, while an empty later page sets the footer to its
        // end state.
        if(isRefresh) {
            rv.setRefreshing(false);
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);

        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // On a failed page load, e.g. offset 40 returns to 20, so the next load more asks for the
        // same page again; the LOADING footer is hidden as well.
        if (!isRefresh) {
            requestBean.setStart(requestBean.getStart() - 20);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {

    }

    @Override
    public void sendCoupontofriends() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Advances the offset before the request, e.g. 0 → 20 → 40. setError rolls it back when a
        // request fails.
        requestBean.setStart(requestBean.getStart() + 20);
        mPresenter.getMemberUser(requestBean);
    }

    /**
     * 搜索
     * @param keywords
     */
    public void searchFriends(String keywords) {
        // Blank keywords send nothing; set keywords stay on requestBean for later refreshes and
        // pages until research builds a new request.
        if(!TextUtils.isEmpty(keywords)) {
            requestBean.setKeywords(keywords);
            mPresenter.getMemberUserSearch(requestBean);
        }
    }
    /**
     * 重新搜索带回到初始状态
     */
    public void research() {
        // A new request drops the keywords and the offset. isRefresh is set so this page replaces
        // the list.
        isRefresh = true;
        requestBean = new UserFriendRequestBean("friends", 0);
        mPresenter.getMemberUser(requestBean);
    }
}
