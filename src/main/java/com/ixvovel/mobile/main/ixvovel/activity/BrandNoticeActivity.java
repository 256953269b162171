/*
 * Shows a paged list of notices for the brand id passed in the launching intent. getLayoutId reads
 * that id, initView binds the title bar, the load-more layout, the list and the empty/loading
 * layout, and initObject wires the presenter, attaches the adapter and sends the first request.
 * Each request is built by brandNotice from the cached account, the brand id and the inherited
 * start/limit paging fields. The presenter answers through setBrandNotice or noData, which use the
 * inherited isRefresh flag to tell a first load from a load-more page.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandNoticeAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandNotice;
import com.ixvovel.mobile.main.ixvovel.contract.BrandNoticeContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandNoticeModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandNoticePresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BrandNoticeActivity extends BaseActivity<BrandNoticePresenter, BrandNoticeModel> implements BrandNoticeContract.View
{


    private EmptyLayout emptyLayout;

    /**
     * Backing list handed to the adapter in initRv; it starts empty, so the list shows nothing
     * until the first response arrives.
     */
    private List<BrandNotice> mBrandNotices = new ArrayList<>();

    private BrandNoticeAdapter mBrandNoticeAdapter;

    private RecyclerView notice_rv;

    private String brand_id;
    private RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {

        Bundle bundle = getIntent().getExtras();

        // If the intent carries no extras, brand_id stays null and brandNotice sends it as null.
        if (bundle != null) {

            brand_id = bundle.getString(AppConstant.BRAND_ID);
        }

        return R.layout.activity_brand_notice;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌公告");

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        notice_rv = (RecyclerView) findViewById(R.id.notice_rv);

        // Pull-to-refresh is turned off, so the only list gesture left is loading more at the
        // bottom.
        refreshLayout.setEnableRefresh(false);

        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Marks the next response as an appended page and moves the offset on by 20, e.g.
                // start 0 becomes 20, then 40; the response handlers end the load-more spinner.
                isRefresh = false;
                start = start + 20;
                brandNotice();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {

        // Runs before the first request, which goes through mPresenter.
        setMVP();

        initRv();

        // The loading state stays up until setBrandNotice or noData replaces it.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        brandNotice();

    }

    private void brandNotice() {

        BrandGallery brandGallery = new BrandGallery();
        brandGallery.setAccount_id(CacheConfig.getInst().getAccount());
        brandGallery.setBrand_id(brand_id);
        // Paging values are sent as strings, e.g. a start of 40 becomes "40".
        brandGallery.setStart(start + "");
        brandGallery.setLimit(limit + "");

        mPresenter.getBrandNotice(brandGallery);
    }

    private void initRv() {

        mBrandNoticeAdapter = new BrandNoticeAdapter(mContext, R.layout.brand_notice_list_item, mBrandNotices);

        notice_rv.setLayoutManager(new LinearLayoutManager(mContext));

        notice_rv.setAdapter(mBrandNoticeAdapter);
    }

    @Override
    public void setBrandNotice(List<BrandNotice> mBrandNotices) {

        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // A first load replaces the adapter's content, while a load-more page is appended and the
        // footer's load-more state is closed.
        if (isRefresh) {

            mBrandNoticeAdapter.replaceAll(mBrandNotices);

        } else {

            mBrandNoticeAdapter.addAll(mBrandNotices);
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void noData() {

        // An empty first load shows the no-data layout; an empty later page keeps the list
        // visible, shows a "no more data" toast and ends the load-more spinner.
        if (isRefresh) {

            emptyLayout.setErrorType(EmptyLayout.NO_DATA);

        } else {

            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastUtils.show(mContext, "没有更多数据了", Toast.LENGTH_LONG);
            refreshLayout.finishLoadMore();
        }

    }
}
