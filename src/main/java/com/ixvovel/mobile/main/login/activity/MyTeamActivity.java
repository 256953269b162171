/*
 * Lists the signed-in user's team members in a pull-to-refresh, load-more list, where each member
 * can be followed, unfollowed or opened, and a title button leads to the team leader. initObject
 * shows a loading state and asks the presenter for the superior and the first page; the presenter
 * answers through setMySuperior, setMemberTeam, nodata and follwOk. Paging uses start and
 * isRefresh: onRefresh goes back to offset 0 and replaces the list, onLoadMore moves the offset on
 * by 20 and appends. A profile opens by saving the target account id with saveUserAccount before
 * PersonalInfoActivity1 starts.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.MyTeamPresenter;
import com.ixvovel.mobile.main.login.adapter.MyItemAdapter;
import com.ixvovel.mobile.main.login.bean.MyTeamBean;
import com.ixvovel.mobile.main.login.contract.MyTeamContract;
import com.ixvovel.mobile.main.login.model.MyTeamModel;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.main.user.bean.MySuperior;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<MyTeamPresenter, MyTeamModel>
        implements MyTeamContract.View, OnRefreshListener, OnLoadMoreListener {
    private IRecyclerView rv;
    private MyItemAdapter mAdapter;
    private List<MyTeamBean> myTeamBeanList = new ArrayList<>();
    private EmptyLayout mEmpeyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myteam;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的团队");
        mTitleBar.setLeftButtonLstener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
        rv = findViewById(R.id.rv);
        // Pull-to-refresh is turned on here; the listeners route to onRefresh and onLoadMore
        // below.
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
        mEmpeyLayout = findViewById(R.id.mEmpeyLayout);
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
        setRv();
        // The loading view stays until setMemberTeam hides it or nodata shows the empty state.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        //获取我的上级信息
        mPresenter.mySuperior(CacheConfig.getInst().getAccount());
        //获取团队成员
        mPresenter.onMemberTeam(CacheConfig.getInst().getAccount(), start + "", limit + "");
    }

    //设置adapter
    private void setRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over myTeamBeanList, and later updates go through replaceAll and
        // addAll.
        mAdapter = new MyItemAdapter(mContext,R.layout.stranger_list_item,myTeamBeanList);
        rv.setAdapter(mAdapter);
        mAdapter.setmOnFollowItemClickLisenter(new MyItemAdapter.OnFollowItemClickLisenter() {
            @Override
            public void setFollow(MyTeamBean myTeamBean) {
                // isfollow 0 sends follow; any other value sends cancel. The presenter then calls
                // follwOk, which reloads the page.
                if (myTeamBean.getIsfollow() == 0) {
                    mPresenter.follow(myTeamBean.getAccount_id());
                }else {
                    mPresenter.cnacelFollow(myTeamBean.getAccount_id());
                }
            }
        });
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
               MyTeamBean  myTeamBean = (MyTeamBean) o;
               // The member's account id is saved in CacheConfig and the profile screen opens with
               // no extras.
               CacheConfig.getInst().saveUserAccount(myTeamBean.getAccount_id());
               startActivity(PersonalInfoActivity1.class,null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setMemberTeam(List<MyTeamBean> mDatas) {
        // The empty-state view is hidden for both refresh and load-more answers.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {
            mAdapter.replaceAll(mDatas);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // A load-more page with no items adds nothing and leaves the footer status unchanged.
            if (mDatas.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(mDatas);
            }
        }
    }

    @Override
    public void follwOk() {
        // The reload uses the current start and isRefresh, so it repeats the last requested page.
        mPresenter.onMemberTeam(CacheConfig.getInst().getAccount(), start + "", limit + "");
    }

    @Override
    public void nodata() {
        mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setMySuperior(MySuperior mySuperior) {
        // The leader button appears only once the superior data arrives, and the superior_id is
        // read when it is tapped.
        mTitleBar.setRightTv("我的队长");
        mTitleBar.setRightButtonListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                CacheConfig.getInst().saveUserAccount(mySuperior.getSuperior_id());
                mContext.startActivity(new Intent(mContext, PersonalInfoActivity1.class));
            }
        });
    }

    //上拉加载
    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // The offset grows by 20 per load, e.g. 0, then 20, then 40; isRefresh false makes
        // setMemberTeam append.
        start += 20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.onMemberTeam(CacheConfig.getInst().getAccount(), start + "", limit + "");
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to offset 0 with isRefresh true makes setMemberTeam replace the whole list and
        // stop the refresh indicator.
        start = 0;
        isRefresh = true;
        mPresenter.onMemberTeam(CacheConfig.getInst().getAccount(), start + "", limit + "");
    }
}
