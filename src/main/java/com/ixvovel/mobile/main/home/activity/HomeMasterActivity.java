/*
 * Lists brand experts from two server columns, daren1 then daren2, in one paged list with
 * pull-to-refresh and load-more. setRequestBody builds a fresh request for a column and sends it
 * through the presenter. The last request bean also records which column the next data or noData
 * callback belongs to. start is the paging offset and moves in steps of 20; when daren1 runs short
 * or comes back empty, the code resets start and switches to daren2. Tapping an item stores its id
 * in CacheConfig and opens BrandNetRedInfoActivity.
 */
package com.ixvovel.mobile.main.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandEvaluationAdapter;
import com.ixvovel.mobile.main.home.contract.HomeMasterContract;
import com.ixvovel.mobile.main.home.model.HomeMasterModel;
import com.ixvovel.mobile.main.home.presenter.HomeMasterPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌达人
 */
public class HomeMasterActivity extends BaseActivity<HomeMasterPresenter, HomeMasterModel> implements HomeMasterContract.View, OnRefreshListener, OnLoadMoreListener {
    private IRecyclerView rv;
    private CommGridItemDecoration mCommGridItemDecoration;
    /**
     * Last request sent; the callbacks read its colnum to decide whether to move on to daren2.
     */
    BrandCircleRequestBean brandCircleRequestBean;
    private EmptyLayout mEmpeyLayout;
    private BrandEvaluationAdapter brandEvaluationAdapter;
    /**
     * Backing list handed to the adapter in initObject; load-more pages are appended here.
     */
    private List<BrandCircleResponseBean> responseBeen = new ArrayList<>();
    private List<BrandCircleResponseBean> brandCircleResponseBeanList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = ((TitleBar) findViewById(R.id.title_bar));
        mTitleBar.setTitle("品牌达人");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

        rv = (IRecyclerView) findViewById(R.id.rv);

        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Runs before setRequestBody below, which sends the first request through mPresenter.
        setMVP();
        mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 10), true);
        brandEvaluationAdapter = new BrandEvaluationAdapter(mContext, R.layout.brand_evaluation_list_item, responseBeen);

        rv.setLayoutManager(new LinearLayoutManager(mContext));


        rv.setAdapter(brandEvaluationAdapter);
        // The loading view stays until setHomeMasterData hides it.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        setRequestBody("daren1");
    }


    @Override
    public void setHomeMasterData(List<BrandCircleResponseBean> masterData) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rv.setRefreshing(false);
        // During a refresh the daren1 response is not shown. It only triggers the daren2 request,
        // and the daren2 result then replaces the whole list.
        if (isRefresh) {
            if (brandCircleRequestBean.getColnum().equals("daren1")) {
                setRequestBody("daren2");
                return;
            } else {
                brandEvaluationAdapter.replaceAll(masterData);
            }
        } else {

            if (brandCircleRequestBean.getColnum().equals("daren1")) {

                responseBeen.addAll(masterData);
                // A daren1 page shorter than 20 is treated as its last, so paging restarts at 0 on
                // daren2; for example, 12 items at start 40 make the next request start 0 with
                // colnum daren2.
                if (masterData.size() < 20) {
                    start = 0;
                    setRequestBody("daren2");
                }

            } else if (brandCircleRequestBean.getColnum().equals("daren2")) {

                responseBeen.addAll(masterData);
            }
            brandEvaluationAdapter.notifyDataSetChanged();


        }
        // The listener is installed again on every data callback. The intent carries no extras;
        // the chosen id is passed through CacheConfig.
        brandEvaluationAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean responseBean = (BrandCircleResponseBean) o;
                CacheConfig.getInst().saveArticleId(responseBean.get_id());
                Intent intent = new Intent(mContext, BrandNetRedInfoActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, final View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void noData() {
        rv.setRefreshing(false);
        if (isRefresh) {
            if (brandCircleRequestBean.getColnum().equals("daren1")) {
                setRequestBody("daren2");
            }
        } else {
            // An empty daren1 page outside a refresh also moves on to daren2 from offset 0, and
            // the footer is set to THE_END whichever column came back empty.
            if (brandCircleRequestBean.getColnum().equals("daren1")) {
                start = 0;
                setRequestBody("daren2");
            }

            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

        }
    }


    /**
     * Builds a new bean on each call with the cached account, the BRAND_MASTER type, isbroker 0
     * and the current start and limit, so start must be updated before calling.
     */
    private void setRequestBody(String type) {
        brandCircleRequestBean = new BrandCircleRequestBean();
        brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        brandCircleRequestBean.setColnum(type);
        brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
        brandCircleRequestBean.setIsbroker("0");
        brandCircleRequestBean.setStart(start);
        brandCircleRequestBean.setLimit(limit);
        mPresenter.getHomeMaster(brandCircleRequestBean);
    }


    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        setRequestBody("daren1");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Advances by the fixed page size of 20 and repeats the column of the last request; for
        // example, start 20 on daren2 asks for the second daren2 page.
        start += 20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        setRequestBody(brandCircleRequestBean.getColnum());

    }

}
