/*
 * Shows the friend scores for the cached account in a pull-to-refresh list, with an empty-state
 * layout over it when there is nothing to show. initObject binds the adapter and asks the
 * presenter for the scores. The presenter answers through setFriendScoreList, noData or setError.
 * Each of these sets the overlay state and stops the refresh spinner, so a pull-to-refresh only
 * has to repeat the same presenter request.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.institute.adapter.FriendScoreAdapter;
import com.ixvovel.mobile.main.institute.bean.FriendScore;
import com.ixvovel.mobile.main.institute.bean.ScoreBean;
import com.ixvovel.mobile.main.institute.contract.UnderstandTestListContract;
import com.ixvovel.mobile.main.institute.model.UnderstandTestListModel;
import com.ixvovel.mobile.main.institute.presenter.UnderstandTestListPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FriendSortingActivity extends BaseActivity<UnderstandTestListPresenter, UnderstandTestListModel>
        implements UnderstandTestListContract.View, OnRefreshListener {
    private IRecyclerView rv;
    private EmptyLayout emptyLayout;
    private FriendScoreAdapter mAdapter;
    /**
     * Handed to the adapter when it is built. Later results reach the adapter through replaceAll,
     * not through this field.
     */
    private List<FriendScore> friendScores = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar =  (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("好友排序");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // The adapter is attached before the first request, so any result callback can pass rows
        // straight to it.
        mAdapter = new FriendScoreAdapter(mContext,R.layout.score_list_item, friendScores);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mPresenter.FriendshipList(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setUnderstandTestList(List<ScoreBean> understandTestList) {

    }

    @Override
    public void setFriendScoreList(List<FriendScore> friendScoreList) {
        // The overlay is hidden before the rows are swapped in, so the list shows as soon as it is
        // filled.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(friendScoreList);
        rv.setRefreshing(false);
    }

    @Override
    public void noData() {
        emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        rv.setRefreshing(false);
    }

    @Override
    public void setError() {
        // Unlike setFriendScoreList, the rows already in the adapter are left untouched; only the
        // overlay changes to the network-error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        rv.setRefreshing(false);
    }

    /**
     * Refetches the full list. The refresh spinner is cleared when the result callbacks arrive.
     */
    @Override
    public void onRefresh() {
        mPresenter.FriendshipList(CacheConfig.getInst().getAccount());
    }
}
