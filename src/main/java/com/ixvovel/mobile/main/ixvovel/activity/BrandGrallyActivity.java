/*
 * Shows the brand's image gallery as a two-column grid that loads more images page by page.
 * Pull-down refresh is turned off, so only load-more is active: each load-more moves the start
 * offset forward by 20 and requests again. setBrandGallery and noData use the inherited isRefresh
 * flag to tell the first load, which replaces content or shows the empty state, from a later page,
 * which appends items or shows a toast. start, limit and isRefresh are inherited from BaseActivity
 * and are shared by the listener, getGallery and the two callbacks.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandGrallyAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.main.ixvovel.contract.BrandGrallyContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandGrallyModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandGrallyPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌图库
 */

public class BrandGrallyActivity extends BaseActivity<BrandGrallyPresenter, BrandGrallyModel> implements BrandGrallyContract.View {
    private SmartRefreshLayout refreshLayout;
    private IRecyclerView grally_rv;
    private EmptyLayout mEmpeyLayout;
    private BrandGrallyAdapter mBrandGrallyAdapter;
    private CommGridItemDecoration mCommGridItemDecoration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_grally;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌图库");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        grally_rv = (IRecyclerView) findViewById(R.id.grally_rv);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Clearing isRefresh before the request makes the answer be appended instead of
                // replacing the grid.
                isRefresh = false;
                // Offsets move in steps of 20: the first request uses the inherited start, then
                // each load-more adds 20, so 0 becomes 20, then 40.
                start += 20;
                getGallery();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Shows the loading state until the first answer arrives; setBrandGallery hides it.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        mBrandGrallyAdapter = new BrandGrallyAdapter(mContext, R.layout.brand_grally_list_item, new ArrayList<IxvoVelGallery>());
        grally_rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Builds the spacing decoration once, with 10 dp gaps for two columns, and reuses it if
        // initObject runs again.
        if (mCommGridItemDecoration == null) {
            mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 10), true);
        }
        grally_rv.addItemDecoration(mCommGridItemDecoration);
        grally_rv.setAdapter(mBrandGrallyAdapter);
        getGallery();
    }

    /**
     * 获取品牌图库
     */
    private void getGallery() {
        // Paging values go out as strings, for example limit 20 and start 40 become "20" and "40".
        BrandGallery mBrandGallery = new BrandGallery();
        mBrandGallery.setLimit(limit + "");
        mBrandGallery.setStart(start + "");
        mBrandGallery.setBrand_id(CacheConfig.getInst().getBrandId());
        mBrandGallery.setAccount_id(CacheConfig.getInst().getAccount());
        mPresenter.getBrandGallery(mBrandGallery);
    }

    @Override
    public void setBrandGallery(List<IxvoVelGallery> mIxvoVelGalleries) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {
            mBrandGrallyAdapter.replaceAll(mIxvoVelGalleries);
        } else {
            mBrandGrallyAdapter.addAll(mIxvoVelGalleries);
            // Only the append branch ends the load-more animation, since load-more is the only
            // gesture that starts one.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noData() {
        // An empty first load shows the no-data layout; an empty later page keeps the grid and
        // only tells the user there is nothing more.
        if (isRefresh) {
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            ToastUtils.show(mContext, "没有更多数据了", Toast.LENGTH_LONG);
            refreshLayout.finishLoadMore();
        }
    }
}
