/*
 * Shows the account's questionnaires for the cached brand in a list with pull-to-refresh and
 * load-more. initObject sets up the presenter and adapter and asks for the first 20 rows.
 * onRefresh and onLoadMore set the start offset and the isRefresh flag, then call mySurvery. The
 * presenter replies through setSurveryList, setNoData or setNoError, and each reads isRefresh to
 * choose between replacing and appending rows and to pick the footer or empty state. Tapping a row
 * stores its id in CacheConfig and opens the detail screen for a result.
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

/*
 * 我的问卷
 */
public class MyQuestionNaireActivity extends BaseActivity<BrandQuestionNairePresenter, BrandQuestionNaireModel> implements BrandQuestionNaireContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView rv;
    private BrandQuestionnaireAdapter mAdapter;
    /**
     * Empty list given to the adapter when it is built. Rows change later only through the
     * adapter's replaceAll and addAll.
     */
    private List<BrandQuestionNaire>  mBrandQuestionNaires=new ArrayList<>();
    /**
     * Covers the list with the no-data or network-error state, and is hidden when rows arrive.
     */
    private EmptyLayout mEmptyLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的问卷");

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyLayout= (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv= (IRecyclerView) findViewById(R.id.rv);

    }

    @Override
    public void initEvents() {
        rv.setOnLoadMoreListener(this);
        rv.setOnRefreshListener(this);

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Must run before the last line of this method, which calls mPresenter.
        setMVP();
        mAdapter = new BrandQuestionnaireAdapter(mContext, R.layout.brand_questionnarie_list_item, mBrandQuestionNaires);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);

        // First page, offset "0" and size "20", passed as strings like the later paging calls.
        mPresenter.mySurvery(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),"0","20");

    }

    @Override
    public void setSurveryList(List<BrandQuestionNaire> surveryList) {
        // Any delivered page clears an error or empty state left by an earlier reply.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // A refresh replaces every row and stops the spinner. A load-more appends, and an empty
        // page appends nothing.
        if(isRefresh){
            mAdapter.replaceAll(surveryList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        }else {
            if (surveryList.size()>0){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(surveryList);
            }
        }
        // The row click listener is set again each time a page arrives, not only once.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                BrandQuestionNaire brandQuestionNaire= (BrandQuestionNaire) o;
                // The selected id is handed over through CacheConfig. The bundle only carries
                // isMyNaire=1.
                CacheConfig.getInst().saveQuestionNaireId(brandQuestionNaire.get_id());
                Bundle bundle=new Bundle();
                bundle.putInt("isMyNaire",1);
                // 100 is the request code that onActivityResult checks before it reloads.
                startActivityForResult(BrandQuestionNaireInfoActivity.class,bundle,100);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK triggers a reload, which refreshes the list from the
        // first page.
        if(resultCode==RESULT_OK&&requestCode==100){
            onRefresh();

        }
    }

    @Override
    public void setSurveryInfo(BrandQuestionNaireInfo surveryInfo) {

    }

    @Override
    public void setSurveryAnswer() {

    }
     @Override
    public void setNoData() {

        // On a refresh, no data means the list is empty, so the empty layout shows. During a
        // load-more it means the end was reached, so the footer shows THE_END.
        if (isRefresh){
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);

        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }

    }

    @Override
    public void setNoError() {

        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // A failed load-more undoes its offset step so that a retry asks for the same page. For
        // example, start goes from 40 back to 20, and the next onLoadMore requests 40 again. The
        // start >= 20 check keeps the offset from going below zero.
        if (!isRefresh && start >= 20) {
            start -= 20;
        }

    }

    @Override
    public void onRefresh() {
        // Paging restarts at offset 0, and limit is sent as the page size.
        start=0;
        isRefresh=true;
        mPresenter.mySurvery(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),""+start,""+limit);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh=false;
        // The offset moves by a fixed 20, matching the page size of the first request.
        start+=20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.mySurvery(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getBrandId(),""+start,""+limit);
    }
}
