/*
 * Shows a paged, pull-to-refresh list of praise messages for the cached account and opens the
 * related article when an item is tapped. A presenter delivers results through the
 * CirclePraiseContract.View callbacks setPraiseList, noData and setError, which read the inherited
 * isRefresh flag set by onRefresh and onLoadMore to choose between replacing and appending. Paging
 * state lives in the inherited start field, stepped by 20 per page and stepped back on a failed
 * load-more. The item click listener is installed inside setPraiseList, so it is set only after a
 * result has arrived.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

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
import com.ixvovel.mobile.main.brandcircle.adapter.CirclePraiseAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CirclePraiseContract;
import com.ixvovel.mobile.main.brandcircle.model.CirclePraiseModel;
import com.ixvovel.mobile.main.brandcircle.presenter.CirclePraisePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CirclePraiseMsgActivity extends BaseActivity<CirclePraisePresenter, CirclePraiseModel>
        implements CirclePraiseContract.View, OnLoadMoreListener, OnRefreshListener {
    private IRecyclerView rv;
    private CirclePraiseAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private List<BrandCircleResponseBean> brandCircleResponseBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar)findViewById(R.id.title_bar);
        mTitleBar.setTitle("赞");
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
        rv.setOnLoadMoreListener(this);
        rv.setOnRefreshListener(this);
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        mAdapter = new CirclePraiseAdapter(mContext, R.layout.praise_msg_list_item, brandCircleResponseBeanList);
        rv.setAdapter(mAdapter);
        // Initial request; start and limit are the inherited paging values converted to strings.
        mPresenter.getPraiseList(CacheConfig.getInst().getAccount(), start + "", limit +"");
    }

    @Override
    public void setPraiseList(List<BrandCircleResponseBean> praiseList) {
        // Clears a no-data or network-error state left by an earlier callback.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Posted on each delivered page, load-more pages included, with a null payload.
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_NUM, null));
        if (isRefresh) {
            mAdapter.replaceAll(praiseList);
            rv.setRefreshing(false);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty later page leaves the list and footer untouched; the end footer comes only
            // from noData.
            if (praiseList.size() > 0) {
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mAdapter.addAll(praiseList);
            }
        }

        // The setter is called again on every delivery; the listener does not depend on the page
        // and reads only the item it is handed.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                Bundle bundle = new Bundle();
                // The cast relies on the adapter holding BrandCircleResponseBean items, as its
                // backing list is typed.
                BrandCircleResponseBean bean =((BrandCircleResponseBean) o);
                bundle.putString("id", bean.getBrandarticle_id());
                // The bean extra is sent as null, so this bundle carries only the article id,
                // which is also saved in CacheConfig before the new screen starts.
                bundle.putSerializable("bean",null);
                CacheConfig.getInst().saveArticleId(bean.getBrandarticle_id());
                startActivity(BrandCircleInfoActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void noData() {
        if (isRefresh) {
            rv.setRefreshing(false);
            // Items already shown are kept; only the empty layout switches to no-data.
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // The network-error layout is shown for both refresh and load-more failures.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        if (isRefresh) {
            rv.setRefreshing(false);
        } else {
            // Steps back the offset added by onLoadMore, e.g. a failure at 60 gives 40 so the next
            // load-more asks for 60 again; Math.max stops it at 0.
            start = Math.max(0, start - 20);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Offset reset and refresh flag are set before the request so the reply replaces the whole
        // list.
        start = 0;
        isRefresh = true;
        mPresenter.getPraiseList(CacheConfig.getInst().getAccount(), start + "", limit +"");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Each load-more moves the offset by 20, matching the step setError takes back.
        start += 20;
        mPresenter.getPraiseList(CacheConfig.getInst().getAccount(), start + "", limit +"");
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
    }
}
