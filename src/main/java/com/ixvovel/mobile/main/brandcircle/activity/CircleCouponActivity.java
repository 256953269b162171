/*
 * Lists coupon notices for the cached account with pull-to-refresh and paging, driven by a
 * presenter through CouponNoticeContract.View. Setup runs initView, initEvents and initObject, the
 * last showing a loading state and requesting the first page. Each gesture sets the inherited
 * isRefresh and start before calling getCouponNotice, and the result callbacks use isRefresh to
 * replace the list or append to it. Unlike the other two activities, start and limit are passed as
 * numbers rather than converted to strings.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.CouponNoticeAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.CouponNoticeBean;
import com.ixvovel.mobile.main.brandcircle.contract.CouponNoticeContract;
import com.ixvovel.mobile.main.brandcircle.model.CouponNoticeModel;
import com.ixvovel.mobile.main.brandcircle.presenter.CouponNoticePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleCouponActivity extends BaseActivity<CouponNoticePresenter, CouponNoticeModel>
        implements CouponNoticeContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView rv;
    private CouponNoticeAdapter mAdapter;
    private List<CouponNoticeBean> couponNoticeBeans = new ArrayList<>();
    private EmptyLayout mEmptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌币");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyLayout = (EmptyLayout)findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setRefreshEnabled(true);//设置允许刷新
        rv.setLoadMoreEnabled(true);//设置允许加载更多
        rv.setOnRefreshListener(this);//设置下拉刷新监听
        rv.setOnLoadMoreListener(this);//设置上拉加载更多监听
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new CouponNoticeAdapter(mContext, R.layout.coupon_notice_list_item, couponNoticeBeans);
        rv.setAdapter(mAdapter);
        // Loading state stays up until setCouponNoticeList hides the layout or setNoData switches
        // it to no-data.
        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getCouponNotice(CacheConfig.getInst().getAccount(), start, limit);
    }


    @Override
    public void setCouponNoticeList(List<CouponNoticeBean> couponNoticeList) {
        // Hidden on every delivery, so a page arriving after a no-data state clears that state.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Posted for every delivered page, with a null payload.
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_NUM, null));
        if (isRefresh) {
            rv.setRefreshing(false);
            mAdapter.replaceAll(couponNoticeList);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty later page changes neither the list nor the footer.
            if (couponNoticeList.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(couponNoticeList);
            }
        }
    }

    @Override
    public void setNoData() {
        if (isRefresh) {
            // Passes the same list object the adapter was constructed with.
            mAdapter.replaceAll(couponNoticeBeans);
            rv.setRefreshing(false);
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            // On a later page only the footer shows the end, so the items already loaded stay
            // visible.
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Both fields must be set before the request so the reply is handled as a full reload.
        start = 0;
        mPresenter.getCouponNotice(CacheConfig.getInst().getAccount(), start, limit);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Fixed step of 20: start goes 0, 20, 40. Here the footer is set to LOADING before the
        // request, while the other two activities set it after.
        start += 20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getCouponNotice(CacheConfig.getInst().getAccount(), start, limit);
    }
}
