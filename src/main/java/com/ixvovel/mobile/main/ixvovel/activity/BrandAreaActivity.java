/*
 * Lists brand activities in a refreshable, pageable IRecyclerView and lets users publish new ones
 * or send corrections. Pages are requested through the presenter with the cached account and brand
 * id and the start and limit fields. isRefresh is set by onRefresh or onLoadMore before each
 * request, and it decides whether setBrandAreaActiveList replaces the rows or appends to them. A
 * refreshed page of exactly 20 rows keeps load-more on, while any shorter page turns it off.
 * EmptyLayout shows the no-data and network-error states, and it is hidden whenever a list
 * arrives.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandAreaAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.contract.AreaActContract;
import com.ixvovel.mobile.main.ixvovel.model.AreaActModel;
import com.ixvovel.mobile.main.ixvovel.presenter.AreaActPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

//品牌活动
public class BrandAreaActivity extends BaseActivity<AreaActPresenter, AreaActModel> implements AreaActContract.View , OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView rv;
    private List<BrandAreaActive> brandAreaActives = new ArrayList<>();
    private BrandAreaAdapter mAdapter;
    private EmptyLayout mEmptyLayout;// 包含 无数据 网络异常 加载数据
    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        setMVP();

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌活动");
        mTitleBar.setRightButtonImage(R.mipmap.tianjia_fsgg);

        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                发表品牌活动
                startActivityForResult(PublishAreaActActivity.class,100);
            }
        });
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEmptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (IRecyclerView) findViewById(R.id.rv);
        // The adapter is created over brandAreaActives; later updates go through its replaceAll
        // and addAll.
        mAdapter = new BrandAreaAdapter(mContext,R.layout.brand_area_list_item,brandAreaActives);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);// 刷新
        rv.setOnLoadMoreListener(this);// 加载更多

        // A correction report sends the cached account, the item's _id and the message to the
        // presenter; setBrandAreaActiveErrorOK shows a toast when it succeeds.
        mAdapter.setOnJiuCuoLisenter(new BrandAreaAdapter.setJiucuoLisenter() {
            @Override
            public void sendJiuCuoInfo(String _id, String message) {
                mPresenter.brandAreaActiveError(CacheConfig.getInst().getAccount(), _id, message);
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }
    @Override
    public void initObject() {
        // The first load sends start and limit as strings; the result arrives in
        // setBrandAreaActiveList, which reads isRefresh to choose between replacing and appending.
        mPresenter.getbrandAreaActiveList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),""+start,""+limit);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the publish screen started from the title bar; a successful
        // publish reloads the list from zero.
        if (resultCode == RESULT_OK && requestCode ==100){
            onRefresh();
        }
    }

    @Override
    public void addBrandAreaActiveOK() {

    }

    @Override
    public void setBrandAreaActiveList(List<BrandAreaActive> brandAreaActiveList) {
        // Any delivered list, even an empty one, hides the no-data and error overlay.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh){
            mAdapter.replaceAll(brandAreaActiveList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Exactly 20 rows means another page may exist, e.g. 20 enables load-more and 13
            // disables it; this 20 matches the step in onLoadMore.
            if (brandAreaActiveList.size() ==20){
                rv.setLoadMoreEnabled(true);
            }else {
                rv.setLoadMoreEnabled(false);
            }
        }else {
            // A load-more page hides the footer; a page shorter than 20 turns load-more off.
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // An empty page appends nothing; its size 0 is also below 20, so load-more turns off.
            if (brandAreaActiveList.size()>0){
                mAdapter.addAll(brandAreaActiveList);
            }
            if (brandAreaActiveList.size() <20){
                rv.setLoadMoreEnabled(false);
            }
        }
    }

    @Override
    public void setBrandAreaActiveErrorOK() {
        ToastUtils.show(mContext,"纠错成功，等待审核...", Toast.LENGTH_LONG);
    }

    @Override
    public void setNoData() {
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void setError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        // start is reset to 0 and isRefresh set before the request, so the next result replaces
        // the list.
        start = 0;
        isRefresh = true;
        mPresenter.getbrandAreaActiveList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),""+start,""+limit);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }
    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // start advances by a fixed 20, independent of limit, e.g. 0 → 20 → 40; the second page
        // request sends start "20".
        start+=20;
        // The footer shows loading until setBrandAreaActiveList sets it back to GONE.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        mPresenter.getbrandAreaActiveList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),""+start,""+limit);
    }
}
