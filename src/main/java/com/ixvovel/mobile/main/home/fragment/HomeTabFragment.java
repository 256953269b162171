/*
 * Shows one home tab's brand circle posts in a two-column grid with pull-to-refresh and load-more.
 * Requests use the tab's type and id arguments and the cached account. When HomeTabActivity holds
 * a filter bean, they also carry its location, position, brand class and series; the presenter
 * replies through setHomeTabData or noData. A request bean posted on the default EventBus also
 * reloads the first page, and that subscription lasts from onStart until onDestroy. The inherited
 * start and isRefresh fields decide whether a reply replaces or extends the list.
 */
package com.ixvovel.mobile.main.home.fragment;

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
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleImageActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.home.activity.HomeTabActivity;
import com.ixvovel.mobile.main.home.adapter.HomeSpecialAdapter;
import com.ixvovel.mobile.main.home.contract.HomeTabContract;
import com.ixvovel.mobile.main.home.model.HomeTabModel;
import com.ixvovel.mobile.main.home.presenter.HomeTabPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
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

public class HomeTabFragment extends BaseFragment<HomeTabPresenter,HomeTabModel> implements HomeTabContract.View,OnRefreshListener,OnLoadMoreListener{
    private IRecyclerView recycler_view;
    private int tabId;
    private String tabType;
    private EmptyLayout mEmpeyLayout;
    private List<BrandCircleResponseBean> specialLists = new ArrayList<>();
    private HomeSpecialAdapter mHomeSpecialAdapter;
    private CommGridItemDecoration mCommGridItemDecoration;
    /**
     * Holds the most recent request, whether it was built by setRequestBody or received through
     * onEvent.
     */
    private BrandCircleRequestBean brandCircleRequestBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
            tabId = getArguments().getInt("TabId");
        }
        //初始化mvp
        setMVP();

        //品牌圈
        mHomeSpecialAdapter = new HomeSpecialAdapter(mContext,R.layout.home_special_list_item,specialLists,false);
        recycler_view.setLayoutManager(new GridLayoutManager(mContext,2));
        // The decoration is created once and removed before it is added, so running initObject
        // again leaves a single spacing decoration; the 8 dp gap is converted to pixels for the
        // current screen.
        if (mCommGridItemDecoration == null) {
            mCommGridItemDecoration = new CommGridItemDecoration(2, Dp2Px.Dp2Px(mContext,8),true);
        }
        recycler_view.removeItemDecoration(mCommGridItemDecoration);
        recycler_view.addItemDecoration(mCommGridItemDecoration);
        recycler_view.setAdapter(mHomeSpecialAdapter);
        recycler_view.setRefreshEnabled(true);
        recycler_view.setOnRefreshListener(this);
        recycler_view.setOnLoadMoreListener(this);
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);


        //请求数据
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        setRequestBody();
    }

    @Override
    protected void initView(View v) {
        recycler_view = (IRecyclerView)v.findViewById(R.id.rv);
        mEmpeyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
        mEmpeyLayout.setHideBackground(true);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void setHomeTabData(List<BrandCircleResponseBean> homeTabData) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recycler_view.setLoadMoreEnabled(true);
        // A refresh reply replaces the whole list and stops the spinner; a load-more reply is
        // appended, and an empty one changes nothing.
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            mHomeSpecialAdapter.replaceAll(homeTabData);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {//加载更多
            if (homeTabData.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mHomeSpecialAdapter.addAll(homeTabData);
            }
        }

        // Routes a tap by post type. Type 3 stores the article and brand ids in CacheConfig and
        // opens BrandNetRedInfoActivity with no extras. Type 1 opens the video or image viewer
        // depending on the first attachment, and any other type opens the image viewer. Both
        // viewers receive the whole post as "circleVideo" plus its id.
        mHomeSpecialAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                if (brandArticleBean.getType() == 3) {
                    //品牌网红
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    CacheConfig.getInst().saveBrandId(brandArticleBean.getBrand_id() );
                    Intent intent = new Intent(mContext,BrandNetRedInfoActivity.class);
                    mContext.startActivity(intent);
                } else if (brandArticleBean.getType() == 1) {
                    //图片和视频
                    if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {//视频
                        LogUtil.showLog("msg---->是视频");
                        Intent intent = new Intent(mContext,BrandCircleVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        // The media path is prefixed with the fixed host and passed through the
                        // application's HttpProxyCacheServer, so the player gets a proxy URL that
                        // can serve cached video data.
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://media.example/"+brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath", proxyUrl);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    } else {
                        //非视频跳转
                        Intent intent = new Intent(mContext, BrandCircleImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, BrandCircleImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circleVideo", brandArticleBean);
                    bundle.putString("id", brandArticleBean.get_id());
                    intent.putExtras(bundle);
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    mContext.startActivity(intent);
                }
                // This runs after every branch, so the tapped post's id is the stored article id
                // once the listener returns.
                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void noData() {
        // During load-more an empty reply only marks the footer as at the end. On a refresh it
        // clears the grid, shows the no-data overlay, stops the spinner and hides the footer.
        if (!isRefresh) {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            mHomeSpecialAdapter.clear();
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }


    /**
     * A fresh bean is built for every request, so no filter from an earlier onEvent carries over.
     * Filter fields are copied only when HomeTabActivity supplies a bean, and the tab id is sent
     * as a string, for example 4 becomes "4".
     */
    private void setRequestBody() {
        brandCircleRequestBean = new BrandCircleRequestBean();
        if (HomeTabActivity.getBrandCircleResponseBean()!= null) {
            brandCircleRequestBean.setLongitude(HomeTabActivity.getBrandCircleResponseBean().getLongitude());
            brandCircleRequestBean.setLatitude(HomeTabActivity.getBrandCircleResponseBean().getLatitude());
            brandCircleRequestBean.setPosition(HomeTabActivity.getBrandCircleResponseBean().getPosition());

            brandCircleRequestBean.setBrandclass_id(HomeTabActivity.getBrandCircleResponseBean().getBrandclass_id());
            brandCircleRequestBean.setSeries_id(HomeTabActivity.getBrandCircleResponseBean().getSeries_id());
        }

        brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        brandCircleRequestBean.setColnum(tabType);
        brandCircleRequestBean.setType(String.valueOf(tabId));
        brandCircleRequestBean.setIsbroker("0");//注册用户
        brandCircleRequestBean.setStart(start);
        brandCircleRequestBean.setLimit(limit);
        mPresenter.getHomeArticle(brandCircleRequestBean);
    }


    @Override
    public void onRefresh() {
        // Restarting at row 0 with isRefresh set makes setHomeTabData replace the list.
        start = 0;
        isRefresh = true;
        setRequestBody();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Each load-more moves the offset on by 20, for example 0, 20, 40, and shows the footer as
        // loading until a reply arrives.
        start += 20;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        setRequestBody();
    }


    /**
     * Receives a filter posted on the default EventBus and resets paging to the first page. It
     * stamps that same object with the account, this tab's column and id, the registered-user
     * flag, start and limit, then sends it, so the posted object itself is modified. Later
     * load-more pages come from setRequestBody, which rebuilds the request from HomeTabActivity's
     * bean.
     */
    @Subscribe
    public void onEvent(BrandCircleRequestBean brandCircleRequestBean) {
        isRefresh = true;
        start = 0;
        this.brandCircleRequestBean = brandCircleRequestBean;
        this.brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        this.brandCircleRequestBean.setColnum(tabType);
        this.brandCircleRequestBean.setType(String.valueOf(tabId));
        this.brandCircleRequestBean.setIsbroker("0");//注册用户
        this.brandCircleRequestBean.setStart(start);
        this.brandCircleRequestBean.setLimit(limit);
        mPresenter.getHomeArticle(brandCircleRequestBean);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed fragment,
        // and the check skips the call when nothing was registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
