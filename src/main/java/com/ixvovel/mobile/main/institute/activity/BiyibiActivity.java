/*
 * Shows a single list of users. initView sets up the title bar and an empty RecyclerView,
 * initObject wires the presenter and adapter and asks for the data, and setBiyibiData hands each
 * reply to the adapter. initObject needs initView to have run first, since it sets the adapter on
 * rv. The loading and error callbacks are empty, so nothing appears while waiting or on failure.
 */
package com.ixvovel.mobile.main.institute.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.institute.adapter.BiyibiAdatper;
import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.ixvovel.mobile.main.institute.contract.BiyibiContract;
import com.ixvovel.mobile.main.institute.model.BiyibiModel;
import com.ixvovel.mobile.main.institute.presenter.BiyibiPersenter;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 比一比
 */
public class BiyibiActivity extends BaseActivity<BiyibiPersenter, BiyibiModel> implements BiyibiContract.View {
    private RecyclerView rv;
    private BiyibiAdatper mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_biyibi;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("比一比");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (RecyclerView) findViewById(R.id.rv);
        // A vertical LinearLayoutManager; the RecyclerView lays out no rows until one is set.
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
        // Runs ahead of the getBiyibiData call at the end of this method; keep that order when
        // adding steps.
        setMVP();
        // The adapter starts with an empty list, so the RecyclerView has an adapter before any
        // reply arrives.
        mAdapter = new BiyibiAdatper(mContext, R.layout.activity_biyibi_item, new ArrayList<BiyibiBean>());
        rv.setAdapter(mAdapter);
        mPresenter.getBiyibiData();
    }

    @Override
    public void setBiyibiData(List<BiyibiBean> biyibiBeans) {
        // The whole reply list is passed to replaceAll; there is no paging or merging here.
        mAdapter.replaceAll(biyibiBeans);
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
}
