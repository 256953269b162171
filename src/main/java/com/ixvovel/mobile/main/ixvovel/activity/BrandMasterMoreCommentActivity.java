/*
 * Lists every comment on the article whose id is cached in CacheConfig, with pull-to-refresh and
 * paging in steps of 20. setCommentData builds one request bean holding the account, article id,
 * start offset and type 0. initObject sends it as the first request, and onRefresh and onLoadMore
 * resend the same bean after changing only its start. The presenter answers through
 * setBrandCircleCommenAlltList, which uses isRefresh to choose between replacing and appending. A
 * brand-circle comment success event on the default EventBus triggers a refresh while the activity
 * is registered.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleDetailCommentAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.main.ixvovel.contract.MoreCommentContract;
import com.ixvovel.mobile.main.ixvovel.model.MoreCommentModel;
import com.ixvovel.mobile.main.ixvovel.presenter.MoreCommentPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandMasterMoreCommentActivity extends BaseActivity<MoreCommentPresenter, MoreCommentModel> implements MoreCommentContract.View, OnRefreshListener, OnLoadMoreListener {

    private List<BrandCircleCommentListResponseBean> listResponseBeen = new ArrayList<>();
    private BrandCircleDetailCommentAdapter mAdapter;
    private IRecyclerView rv;
    /**
     * Shared by every request and created in setCommentData; only its start field changes
     * afterwards.
     */
    private BrandCircleCommentListRequestBean listRequestBean;
    private EmptyLayout emptyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("全部评论");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv = findViewById(R.id.rv);
        emptyLayout = findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setLoadMoreEnabled(true);
        rv.setOnLoadMoreListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Must precede the getBrandCircleCommentList call below, which sends the bean this
        // creates.
        setCommentData();
        mAdapter = new BrandCircleDetailCommentAdapter(mContext, R.layout.brand_crcle_detail_comment_item, listResponseBeen);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mPresenter.getBrandCircleCommentList(listRequestBean);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the screen becomes visible again, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the screen is stopped in the
        // background.
        EventBus.getDefault().unregister(this);
    }

    private void setCommentData() {
        listRequestBean = new BrandCircleCommentListRequestBean();
        listRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        listRequestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
        listRequestBean.setStart(start);
        listRequestBean.setType(0);
    }

    @Override
    public void setBrandCircleCommenAlltList(BrandCircleCommentList list) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The adapter is given the cached article id again on every response.
        mAdapter.setB_id(CacheConfig.getInst().getAriticleId());
        // A refresh replaces the comments shown and a non-empty load-more page is appended to
        // them; an empty page leaves the footer unchanged.
        if (isRefresh) {
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            mAdapter.replaceAll(list.getComment());
        } else {
            if (list.getComment().size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(list.getComment());
            }
        }
    }

    @Subscribe
    public void onCommentEvent(EventMessage msg) {
        // A successful comment posted elsewhere reloads the list from the first page.
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg) && EventMessage.BRAND_CIRCLE_COMMENT == msg.code) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        start = 0;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // The shared bean still holds the last offset, so start has to be written back into it
        // before resending.
        listRequestBean.setStart(start);
        mPresenter.getBrandCircleCommentList(listRequestBean);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The offset steps by 20: the first load-more asks from 20 and the next from 40, until
        // onRefresh puts it back to 0.
        start = start + 20;
        isRefresh = false;
        listRequestBean.setStart(start);
        // The footer stays LOADING until a non-empty page sets it to GONE; nothing in this class
        // switches it to THE_END.
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getBrandCircleCommentList(listRequestBean);
    }
}
