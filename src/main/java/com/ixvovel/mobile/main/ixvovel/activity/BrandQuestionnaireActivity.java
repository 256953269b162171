/*
 * Shows a paged, pull-to-refresh list of brand questionnaires for the cached account and brand.
 * initObject wires the adapter and asks the presenter for the first page. onRefresh and onLoadMore
 * change the inherited start offset and isRefresh flag before asking again. The presenter answers
 * through setSurveryList, setNoData or setNoError, and each reads isRefresh to choose between
 * replacing the list and extending it. Tapping an item caches its id and opens the detail screen
 * with request code 100, and a RESULT_OK reply to that code triggers a refresh.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandQuestionnaireAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaire;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQuestionNaireContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandQuestionNaireModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandQuestionNairePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandQuestionnaireActivity extends BaseActivity<BrandQuestionNairePresenter, BrandQuestionNaireModel> implements BrandQuestionNaireContract.View,OnRefreshListener, OnLoadMoreListener {

    private EmptyLayout mEmptyLayout;
    private IRecyclerView rv;
    private BrandQuestionnaireAdapter mAdapter;
    /**
     * Handed to the adapter once at construction; later pages reach the screen through the
     * adapter's replaceAll and addAll.
     */
    private List<BrandQuestionNaire>mBrandQuestionNaires=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌问卷");
        mTitleBar.setRightTv("我的问卷");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandQuestionnaireActivity.this.finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyQuestionNaireActivity.class);

            }
        });
        mEmptyLayout=(EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv=(IRecyclerView) findViewById(R.id.rv);
    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Runs before the getSurveryList call below, which goes through mPresenter.
        setMVP();
        mAdapter=new BrandQuestionnaireAdapter(mContext,R.layout.brand_questionnarie_list_item,mBrandQuestionNaires);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        // The first request uses whatever start, limit and isRefresh values the base class holds
        // before any refresh or load-more.
        mPresenter.getSurveryList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),start,limit);
    }


    @Override
    public void setSurveryList(List<BrandQuestionNaire> surveryList) {
        // Any successful reply hides the empty or error overlay, whether it came from a refresh or
        // a load-more.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh replaces the whole list, stops the pull spinner and hides the footer.
        if (isRefresh){
            mAdapter.replaceAll(surveryList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else {
            // An empty page during load-more adds nothing and leaves the footer in whatever state
            // it already has.
            if (surveryList.size()>0){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(surveryList);
            }
        }
        // The listener is set again on every reply, replacing the previous one.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandQuestionNaire brandQuestionNaire= (BrandQuestionNaire) o;
                // The selected id travels through CacheConfig, not the Intent; the bundle only
                // carries isMyNaire = 0.
                CacheConfig.getInst().saveQuestionNaireId(brandQuestionNaire.get_id());
                Bundle bundle=new Bundle();
                bundle.putInt("isMyNaire",0);
                // Request code 100 is the value onActivityResult checks before refreshing.
                startActivityForResult(BrandQuestionNaireInfoActivity.class,bundle,100);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setSurveryInfo(BrandQuestionNaireInfo surveryInfo) {

    }

    @Override
    public void setSurveryAnswer() {

    }

    @Override
    public void setNoData() {
        // With no data, a refresh shows the empty overlay, while a load-more marks the footer
        // THE_END.
        if (isRefresh){
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setNoError() {
        // Shows the network-error overlay in both refresh and load-more mode.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        // Resets to offset 0 so the reply goes through the replace branch of setSurveryList.
        start=0;
        isRefresh=true;
        mPresenter.getSurveryList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),start,limit);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh=false;
        // The offset grows by 20 per page: the second page asks from 20 and the third from 40.
        start=start+20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getSurveryList(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),start,limit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==100){
            // Reloads from the first page, so the reply replaces the list.
            onRefresh();
        }
    }
}
