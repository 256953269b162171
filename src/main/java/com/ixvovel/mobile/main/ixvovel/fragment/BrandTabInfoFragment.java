/*
 * Shows a brand's article tab as a two-column grid with pull-to-refresh and paging by 20. The grid
 * is filtered by a screen mode and a series that the host BrandTabInfoActivity keeps. getData
 * reads the mode from that activity, turns it into a city name or coordinates, and asks the
 * presenter for the first page, while onRefresh and onLoadMore reuse the last filter values with
 * new offsets. The presenter answers through setFansData, setNoData or setError, and the inherited
 * start and isRefresh fields tell each answer whether to replace or extend the list. EventBus
 * messages for a refresh, a new screen mode or a new series each restart loading from the first
 * page.
 */
package com.ixvovel.mobile.main.ixvovel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleImageActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandTabInfoActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandTabAdapter;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTabInfoContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandTabInfoModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTabInfoPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.EventMsgPop;
import com.ixvovel.mobile.view.EmptyLayout;
import com.danikula.videocache.HttpProxyCacheServer;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrandTabInfoFragment extends BaseFragment<BrandTabInfoPresenter, BrandTabInfoModel> implements BrandTabInfoContract.View, OnRefreshListener, OnLoadMoreListener {
    private IRecyclerView recycler_view;
    private EmptyLayout mEmptyLayout;
    private CommGridItemDecoration mCommGridItemDecoration;
    private List<BrandCircleResponseBean> specialLists = new ArrayList<>();
    private BrandTabAdapter brandTabAdapter;
    private String tabType,tabId;
    /**
     * Read from the AppConstant.IS_BRAND argument and passed to the adapter; it is false when
     * arguments are missing.
     */
    private boolean isBrand;
    private String brandclass_id,series;

    /**
     * Current filter state. index is the screen mode copied from the host activity, position is a
     * city name, and longitude and latitude are the cached coordinates. getData sets them, and the
     * refresh and load-more requests reuse them as they stand.
     */
    String longitude,latitude,index,position;
    @Override
    protected int getLayoutResource() {
        // Registering while the layout is requested lets the handlers below receive posts from
        // then on. The isRegistered check avoids a second registration when the view is rebuilt,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {

        setMVP();
        // Without arguments, every tab field and series stay null and are sent as null to the
        // presenter.
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
            LogUtil.showLog("msg---tabtype:"+tabType);
            tabId = getArguments().getString("TabId");
            isBrand = getArguments().getBoolean(AppConstant.IS_BRAND);
            brandclass_id = getArguments().getString("brandclass_id");
            series = getArguments().getString("series");

        }

        brandTabAdapter = new BrandTabAdapter(mContext, R.layout.home_special_list_item, specialLists, isBrand);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is created once and removed before being added, so rebuilding the view
        // does not stack a second copy of the 10dp two-column spacing.
        if (mCommGridItemDecoration == null) {
            mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext, 10), true);
        }
        recycler_view.removeItemDecoration(mCommGridItemDecoration);
        recycler_view.addItemDecoration(mCommGridItemDecoration);
        recycler_view.setAdapter(brandTabAdapter);

        mEmptyLayout.setErrorType(EmptyLayout.LOADING_);//显示加载页面

        // getData resets start and isRefresh, so this first response replaces the grid.
        getData(tabType);
    }

    @Override
    protected void initView(View v) {
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        recycler_view = (IRecyclerView) v.findViewById(R.id.rv);

    }

    @Override
    public void initEvents() {
        recycler_view.setOnLoadMoreListener(this);
        recycler_view.setOnRefreshListener(this);
    }

    // 按当前筛选方式（1 全部、2 城市、3 经纬度）重新从第一页加载
    private void getData(String tabType) {
        // Requires the host activity to be BrandTabInfoActivity with a non-null index, since both
        // the cast and the equals calls below depend on it.
        index = ((BrandTabInfoActivity)getActivity()).index;
        start=0;
        isRefresh = true;
        if (index.equals("1")) {
            position = null;
            longitude = null;
            latitude = null;
        }else if(index.equals("2")){
            if(CacheConfig.getInst().getCityName() != null){
                position = CacheConfig.getInst().getCityName();
                longitude = null;
                latitude = null;
            }

        }else if(index.equals("3")){
            if(CacheConfig.getInst().getLatitude() != null){
                latitude = CacheConfig.getInst().getLatitude();
            }
            if(CacheConfig.getInst().getLongitude() != null){
                longitude = CacheConfig.getInst().getLongitude();
            }
            position = null;
        }
        // Sends the filters, the offset and the inherited limit as strings, together with series
        // and brandclass_id from the arguments or the latest series event.
        mPresenter.getBrandArticle(AppConstant.BRAND_FANS, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType,tabId,position,longitude,latitude,start + "", limit + "",CacheConfig.getInst().isAbrAOd(),series,brandclass_id);
    }

    @Override
    public void OnClickEvents(View v) {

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

    @Override
    public void setFansData(List<BrandCircleResponseBean> fansData) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh answer replaces the grid and stops the spinner; a later page is appended only
        // when it has items.
        if (isRefresh) {
            brandTabAdapter.replaceAll(fansData);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else if (fansData.size()>0) {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            brandTabAdapter.addAll(fansData);
        }


        // The click listener is set again on each answer, replacing the previous one.
        brandTabAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;

                // Type 1 items read their first attachment, so they need at least one. A file_type
                // of "1" opens the video page; any other file type, or any other item type, opens
                // the image page. Each path passes the bean under "circleVideo" along with its id,
                // and saves the id in CacheConfig.
                if(brandArticleBean.getType() == 1){
                    if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {
                        LogUtil.showLog("msg---->是视频");
                        Intent intent=new Intent(mContext, BrandCircleVideoActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("circleVideo",brandArticleBean);
                        // The media path is joined to a fixed base URL and routed through the
                        // app's HttpProxyCacheServer. That returns a local proxy URL, which lets
                        // the video be cached while it plays.
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://media-admin.example/"+brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath",proxyUrl);
                        bundle.putString("id",brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    }else {
                        Intent intent=new Intent(mContext, BrandCircleImageActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("circleVideo",brandArticleBean);
                        bundle.putString("id",brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent=new Intent(mContext, BrandCircleImageActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("circleVideo",brandArticleBean);
                    bundle.putString("id",brandArticleBean.get_id());
                    intent.putExtras(bundle);
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    mContext.startActivity(intent);
                }

                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


    }

    @Override
    public void setRedNetData(List<BrandCircleResponseBean> redNetData) {

    }

    @Override
    public void getRedNetApply() {

    }

    @Override
    public void setNoData() {
        // An empty first page shows the no-data layout; an empty later page marks the footer as
        // the end.
        if (isRefresh) {
            mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
            recycler_view.setRefreshing(false);
        } else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        // The network error layout is shown for both kinds of failure, and the spinner is stopped
        // in both cases.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        recycler_view.setRefreshing(false);
        if (!isRefresh) {
            // Steps back the offset added by onLoadMore so the same page is retried. For example,
            // a failure at start 20 returns it to 0, and the next load-more asks for 20 again.
            start = start - 20;
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in getLayoutResource, so the bus stops
        // delivering to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvents(EventMessage msg) {
        // Only refresh messages with the brand circle code reload the tab with the current
        // filters.
        if (EventMessage.MSG_REFRESH.equals(msg.msg) && (EventMessage.BRAND_CIRCLE) == msg.code) {
            getData(tabType);
        }
    }

    @Subscribe
    public void getScreenIndex(String index){
        ((BrandTabInfoActivity)getActivity()).index = index;
       getData(tabType);
    }

    @Subscribe
    public void getScreenSeries(EventMsgPop mEventMsgPop){
        ((BrandTabInfoActivity)getActivity()).series = mEventMsgPop.getSeries();
        // The series is kept on both the activity and this fragment, since getData and the paging
        // requests send the local field.
        series = mEventMsgPop.getSeries();
        getData(tabType);
    }
    @Override
    public void onRefresh() {
        // Unlike getData, a pull-to-refresh does not re-read the screen mode and keeps the last
        // filter values.
        start = 0;
        isRefresh = true;
        mPresenter.getBrandArticle(AppConstant.BRAND_FANS, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType,tabId,position,longitude,latitude,start + "", limit + "",CacheConfig.getInst().isAbrAOd(),series,brandclass_id);
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Each load-more moves the offset on by 20, so pages start at 0, 20, 40 and so on.
        start = start+20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getBrandArticle(AppConstant.BRAND_FANS, CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tabType,tabId,position,longitude,latitude,start + "", limit + "",CacheConfig.getInst().isAbrAOd(),series,brandclass_id);
    }
}
