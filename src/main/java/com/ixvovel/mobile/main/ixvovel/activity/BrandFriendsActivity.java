/*
 * Shows the members of the current brand's circle in a pull-to-refresh list and opens a member's
 * profile when one is tapped. initObject builds the adapter and asks the presenter for the list
 * using the account and brand id from CacheConfig; pull-to-refresh and a matching EventBus refresh
 * message both repeat that same request. The presenter answers through setFriendsData, noData or
 * setError, which stop the refresh spinner and switch the empty layout between hidden, no-data and
 * network-error states. The activity is registered on EventBus in initView and unregistered in
 * onDestroy.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandFriendsAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFriendsContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandFriendsModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandFriendsPersenter;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌圈子
 */

public class BrandFriendsActivity extends BaseActivity<BrandFriendsPersenter, BrandFriendsModel> implements BrandFriendsContract.View, OnRefreshListener {

    private IRecyclerView rv;
    private BrandFriendsAdapter mAdapter;
    private EmptyLayout mEmpeyLayout;
    /**
     * Backing list handed to the adapter at construction; noData passes it back to the adapter to
     * clear the shown rows.
     */
    private List<BrandFriend> friendsData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_friend;
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy, so the activity stops getting
        // bus events once it is destroyed.
        EventBus.getDefault().register(this);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.brand_friend);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (IRecyclerView) findViewById(R.id.brand_friend_rv);
    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new BrandFriendsAdapter(mContext, R.layout.brand_friend_list_item, friendsData);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        // First load; later loads come only from onRefresh or onEvents, which send the same two
        // cached ids.
        mPresenter.getBrandFriends(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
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
    public void setFriendsData(List<BrandFriend> mFriendsData) {
        // Every successful load broadcasts REFRESH_BRAND, so other bus subscribers learn the brand
        // data changed.
        EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
        rv.setRefreshing(false);
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(mFriendsData);
        // The click listener is set again on each delivery; only the latest one stays on the
        // adapter.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                BrandFriend brandFriend = (BrandFriend) item;
                // The profile screen is started with no extras, so the tapped member's account id
                // is passed by saving it in CacheConfig first.
                CacheConfig.getInst().saveUserAccount(brandFriend.getAccount_id());
                startActivity(PersonalInfoActivity1.class,null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    @Override
    public void noData() {
        rv.setRefreshing(false);
        // Clears the list so rows from an earlier load are not left showing under the no-data
        // state.
        mAdapter.removeAll(friendsData);
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setError() {
        rv.setRefreshing(false);
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param mEventMessage 更新
     */
    @Subscribe
    public void onEvents(EventMessage mEventMessage) {
        // Both checks must match: a refresh message with the brand-circle code. A refresh message
        // with any other code is ignored.
        if (EventMessage.MSG_REFRESH.equals(mEventMessage.msg) && EventMessage.BRAND_CIRCLE == mEventMessage.code) {
            mPresenter.getBrandFriends(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getBrandFriends(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
    }
}
