/*
 * Lists the BrandFriend entries returned for the cached user account, with pull-to-refresh.
 * initObject and onRefresh both ask the presenter with the same account, and there is no paging.
 * The presenter answers through setTastePraiseList, setNoData or setError. Each of these sets the
 * EmptyLayout state and stops the refresh spinner. A successful reply replaces the adapter's
 * contents, and item taps do nothing.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.adapter.UserFriendAdapter;
import com.ixvovel.mobile.main.user.contract.UserTastePraiseListContract;
import com.ixvovel.mobile.main.user.model.UserTastePraiseListModel;
import com.ixvovel.mobile.main.user.presenter.UserTastePraiseListPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserTastePraiseListActivity extends BaseActivity<UserTastePraiseListPresenter, UserTastePraiseListModel> implements UserTastePraiseListContract.View, OnRefreshListener {
    private IRecyclerView rv;
    private EmptyLayout mEmptyLayout;
    private List<BrandFriend> mList = new ArrayList<>();
    private UserFriendAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_taste_praise_list;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品味赞");
        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
        // The activity handles pull-to-refresh itself, and onRefresh repeats the initial request.
        rv.setOnRefreshListener(this);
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
        adapter = new UserFriendAdapter(mContext, R.layout.stranger_list_item, mList, true);
        rv.setAdapter(adapter);
        // The first load uses the same account lookup as refresh, so both always ask for the same
        // list.
        mPresenter.getTastePraiseList(CacheConfig.getInst().getUserAccount());
    }

    /**
     * The refresh spinner is stopped here, and also in setNoData and setError.
     */
    @Override
    public void setTastePraiseList(List<BrandFriend> list) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rv.setRefreshing(false);
        adapter.replaceAll(list);

        // Both callbacks are empty: taps are ignored and long presses are not consumed.
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setNoData() {
        // The adapter is not cleared, so items from an earlier reply stay underneath the no-data
        // view.
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        rv.setRefreshing(false);
    }

    @Override
    public void setError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        rv.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Re-fetches the whole list; there is no offset, and the results replace everything
        // through setTastePraiseList.
        mPresenter.getTastePraiseList(CacheConfig.getInst().getUserAccount());
    }
}
