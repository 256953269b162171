/*
 * Shows a paged list of BrandCircleResponseBean items through BrandEvaluationAdapter, under a
 * title taken from the "title_name" extra. The right title action opens NerRedDIalog, and
 * confirming it calls the presenter's redNetApply with the cached account and brand id. initObject
 * wires the adapter and puts the empty layout into its loading state. List content arrives only
 * through setRedNetData, while setNoData and setError switch the empty layout or the footer.
 * onRefresh and onLoadMore only reset or advance start, set isRefresh and adjust the footer,
 * without calling the presenter.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandEvaluationAdapter;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTabInfoContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandTabInfoModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTabInfoPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.NerRedDIalog;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandNetRedActivity extends BaseActivity<BrandTabInfoPresenter, BrandTabInfoModel> implements BrandTabInfoContract.View, OnRefreshListener, OnLoadMoreListener {
    private List<BrandCircleResponseBean> mdatas = new ArrayList<>();
    private String title_name;
    private IRecyclerView rv;
    private BrandEvaluationAdapter brandEvaluationAdapter;
    private EmptyLayout mEmptyLayout;
    /**
     * Read from the IS_BRAND extra; false when the extras are absent.
     */
    private boolean isBrand;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        // Registration happens in initView with no isRegistered check and is undone in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title_name = bundle.getString("title_name");
            isBrand = bundle.getBoolean(AppConstant.IS_BRAND);
        }
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(title_name);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv("我是达人");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        mEmptyLayout = findViewById(R.id.mEmpeyLayout);
        rv = findViewById(R.id.rv);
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
        setMVP();
        brandEvaluationAdapter = new BrandEvaluationAdapter(mContext, R.layout.brand_evaluation_list_item, mdatas);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(brandEvaluationAdapter);
        // This loading state lasts until setRedNetData hides it, or until setNoData (on a refresh)
        // or setError replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        if (isBrand) {
        }

    }

    /**
     * The contract's loading and error-tip hooks do nothing here; state is shown only through
     * mEmptyLayout.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    /**
     * Fans data is not displayed on this screen.
     */
    @Override
    public void setFansData(List<BrandCircleResponseBean> fansData) {

    }

    @Override
    public void setRedNetData(List<BrandCircleResponseBean> redNetData) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh ) {
            brandEvaluationAdapter.replaceAll(redNetData);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            if (redNetData.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                brandEvaluationAdapter.addAll(redNetData);
            }
        }
        // The listener is set again on every response. A tap stores the article id in CacheConfig
        // and opens BrandNetRedInfoActivity with no extras, so the id is handed over only through
        // the cache.
        brandEvaluationAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The cast relies on the adapter holding only BrandCircleResponseBean items, as
                // mdatas does.
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                startActivity(BrandNetRedInfoActivity.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void getRedNetApply() {
        // Shows a long toast confirming the sign-up when the presenter reports the apply result.
        ToastUtils.show(mContext, "报名成功", Toast.LENGTH_LONG);
    }

    @Override
    public void setNoData() {
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
    private void showDialog() {

        // A new dialog is built on every tap, so the isShowing check runs on this fresh instance,
        // not on one from an earlier tap.
        NerRedDIalog nerRedDIalog = new NerRedDIalog(mContext);
        if (nerRedDIalog.isShowing()) {
            nerRedDIalog.dismiss();
        } else {
            nerRedDIalog.show();
        }
        // The confirm listener is attached after the show branch; confirming sends the apply
        // request and closes the dialog.
        nerRedDIalog.onDialogListener(new NerRedDIalog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                mPresenter.redNetApply(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
                nerRedDIalog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvents(EventMessage msg) {
        if (EventMessage.MSG_REFRESH.equals(msg.msg) && EventMessage.BRAND_CIRCLE == msg.code) {

        }
    }

    @Override
    public void onRefresh() {
        // Only setRedNetData on a refresh calls setRefreshing(false), so the refresh indicator
        // depends on that callback.
        start = 0;
        isRefresh = true;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // The offset advances by 20 per page, from 0 to 20 to 40. The LOADING footer returns to
        // GONE only on a non-empty page, or changes to THE_END through setNoData.
        start = start + 20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
