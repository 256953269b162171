/*
 * Runs the home screen: a two-column staggered feed of brand-circle posts under a header with four
 * brand recommendation rows, a title bar that shows the located city, and a brand filter popup.
 * initObject fires presenter requests, and the presenter answers through the NewHomeContract.View
 * callbacks (setHomeButtomData, noData, the setCustomization* pairs, setSignIn,
 * setBrandClassifyList), which fill the adapter, header and CacheConfig caches. Paging state
 * (start, isRefresh), the filter flags and brandCircleRequestBean are shared by the refresh,
 * load-more and filter paths. initObject relies on initView having already set up recyclerview,
 * the footer views and mNewHomeHeadView. The EventBus registration made in getLayoutResource is
 * undone in onDestroy.
 */
package com.ixvovel.mobile.main.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.VersionInfo;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleImageActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.home.activity.HomeTabActivity;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.main.home.adapter.HomeAdapter1;
import com.ixvovel.mobile.main.home.adapter.SpacesItemDecoration;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.bean.SignIn;
import com.ixvovel.mobile.main.home.contract.NewHomeContract;
import com.ixvovel.mobile.main.home.model.NewHomeModel;
import com.ixvovel.mobile.main.home.presenter.NewHomePresenter;
import com.ixvovel.mobile.main.home.view.HomePopupView;
import com.ixvovel.mobile.main.home.view.NewHomeHeadView;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.HomeRvDecoration;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.events.CircleEvents;
import com.ixvovel.mobile.view.SignInDIalog;
import com.danikula.videocache.HttpProxyCacheServer;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The presenter and model types are bound through BaseFragment's generics, and the fragment itself
 * is the pull-to-refresh and load-more listener of the IRecyclerView.
 */
public class NerHomeFragment extends BaseFragment<NewHomePresenter, NewHomeModel> implements
        NewHomeContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Inflated from new_home_top_view and added as the list header; NewHomeHeadView wraps it to
     * fill the recommendation rows.
     */
    private View headView;
    private IRecyclerView recyclerview;
    /**
     * Footer that serves two purposes: blank filler that pads a short feed down the screen, and
     * the empty-state view holding error_layout and error_tv.
     */
    private View footView;

    /**
     * True when the title bar's right side shows the magnifier icon instead of the "筛选" filter
     * text. getData and the scroll listener switch it.
     */
    private boolean isShowSearch;
    private NewHomeHeadView mNewHomeHeadView;

    private SpacesItemDecoration mSpacesItemDecoration;
    private HomeAdapter1 mHomeAdapter1;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * The same list instance is handed to the adapter, and noData clears it to empty the feed.
     */
    private List<BrandCircleResponseBean> brandArticleBeen = new ArrayList<>();
    private HomePopupView mHomePopupView;
    /**
     * Holds the last feed request built by getData. The filter popup edits this object and sends
     * it again, so getData must have run before any filter click.
     */
    BrandCircleRequestBean brandCircleRequestBean;

    private HomeRvDecoration homeRvDecoration;
    private int rvHeight;


    /**
     * When true, each feed result scrolls to position 2. setHomeUserData and onLoadMore set it
     * back to false.
     */
    private boolean switchPosition = false;
    /**
     * Created only when setSignIn() finds that a sign-in is due. The presenter's setSignIn(SignIn)
     * callback then fills it with data.
     */
    private SignInDIalog mSignInDailog;

    private TextView btn_more;
    private LinearLayout error_layout;
    private TextView error_tv;

    //定位
    private AMapLocationUtil mapLocationUtil;
    /**
     * Latitude, longitude and city from the last successful location fix. They stay null until one
     * arrives, so a position or nearby filter used earlier sends nulls.
     */
    private String mlat;
    private String mlong;
    private String cityStr;

    int friendIndex = 0;
    int brandIndex = 0;

    /**
     * Backing lists for the friends, tastes and for-you header rows. Each success callback clears
     * and refills its list, and onRefresh swaps in new empty lists.
     */
    List<BrandDzBean> brandDzBeen1 = new ArrayList<BrandDzBean>();
    List<BrandDzBean> brandDzBeen2 = new ArrayList<BrandDzBean>();
    List<BrandDzBean> brandDzBeen3 = new ArrayList<BrandDzBean>();


    /**
     * Chooses the request shape in getData (1 customized feed, 2 reviews, 3 experts, 4 brokers).
     * It starts at 1, which also enables the title-bar swaps in the scroll listener.
     */
    private int tabFlag = 1;

    /**
     * Classification list from the presenter, with a "全部" entry inserted at index 0 by
     * setBrandClassifyList.
     */
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    /**
     * Brand class and series chosen in the filter popup. getData copies both into every tab-1
     * request.
     */
    private String class_id;
    private String selectSeries_id = null;

    /**
     * Registers with EventBus so the String and CircleEvents subscribers below receive posts.
     * onDestroy unregisters; registering the same subscriber twice makes EventBus throw.
     */
    @Override
    protected int getLayoutResource() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_new_home;
    }

    @Override
    public void initObject() {
        // Must run before anything below touches mPresenter.
        setMVP();

        // The adapter gets brandArticleBeen itself, so changes to that list and the adapter's own
        // refresh and add calls act on the same data.
        mHomeAdapter1 = new HomeAdapter1(mContext, R.layout.new_home_list_item, brandArticleBeen, rvHeight);
        // The decoration is created only once. The remove-then-add further down keeps exactly one
        // copy attached even if this method runs again.
        if (mSpacesItemDecoration == null) {
            mSpacesItemDecoration = new SpacesItemDecoration(Dp2Px.Dp2Px(mContext, 5));
        }

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setPadding(0, 0, 0, 0);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // With no item animator, refreshList and addAll redraw items without change animations.
        recyclerview.setItemAnimator(null);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.removeItemDecoration(mSpacesItemDecoration);
        recyclerview.addItemDecoration(mSpacesItemDecoration);
        recyclerview.setAdapter(mHomeAdapter1);

        // Startup order: first-column info, recommendation rows (from cache or network), the
        // cached feed page, page one of the live feed, user info, brand classes with parent "0",
        // location, version check, then the daily sign-in.
        mPresenter.getFirstColumn(CacheConfig.getInst().getAccount());
        setBrandDz();
        // Shows the last saved page right away so the list is not blank while the getData request
        // is pending.
        getHomeCache();
        getData(start, limit);
        mPresenter.getUserInfo();
        mPresenter.getBrandClassifyList("0");
        checkPermission();
        getVersionUpdate();

        setSignIn();
    }


    //每一天首次开启app  需要弹出签到
    private void setSignIn() {
        String today = CacheConfig.getInst().cacheDay();
        Time time = new Time();
        time.setToNow();// 获得当前时间
        int currentDay = time.monthDay; // 获得天数 1-31
        if (TextUtils.isEmpty(today) || !today.equals("" + currentDay)) {
            mPresenter.getSignIn(CacheConfig.getInst().getAccount());
            // The dialog exists before the presenter answers, because setSignIn(SignIn) writes
            // into it directly.
            mSignInDailog = new SignInDIalog(mContext);
        }
    }

    @Override
    protected void initView(View v) {
        mTitleBar = (TitleBar) v.findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setHideLeftIv();
        mTitleBar.setLeftTv("正在定位...");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(IxvoVel1Activity.class);
            }
        });
        mTitleBar.setRightButtonImage(R.mipmap.fangdajing);
        mTitleBar.setTitleBackground(R.mipmap.title_bg);
        mTitleBar.setLeftTvColor(getResources().getColor(R.color.c000000));

        recyclerview = (IRecyclerView) v.findViewById(R.id.home_rv);
        // Inflated with no parent. The footer's size is set later by replacing its LayoutParams in
        // setHomeButtomData and noData.
        headView = LayoutInflater.from(mContext).inflate(R.layout.new_home_top_view, null);
        footView = LayoutInflater.from(mContext).inflate(R.layout.home_footer_view, null);

        error_layout = (LinearLayout) footView.findViewById(R.id.error_layout);
        error_tv = (TextView) footView.findViewById(R.id.error_tv);
        recyclerview.addHeaderView(headView);
        recyclerview.addFooterView(footView);

        recyclerview.setRefreshEnabled(true);
        recyclerview.setOnRefreshListener(this);
        recyclerview.setOnLoadMoreListener(this);
        // Must exist before initObject calls setBrandDz, which writes the cached rows into it.
        mNewHomeHeadView = new NewHomeHeadView(mContext, headView);
        btn_more = (TextView) v.findViewById(R.id.btn_more);

    }

    @Override
    public void initEvents() {


        recyclerview.addOnScrollListener(onScrollListener);

        btn_more.setOnClickListener(this);
        mTitleBar.setRightIvButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        mHomeAdapter1.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Adapter items are BrandCircleResponseBean, so the object passed to the click
                // listener is cast back to that type.
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                //点击跳转
                if (brandArticleBean.getType() == 3) {
                    //网络内容讨论Id
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    CacheConfig.getInst().saveBrandId(brandArticleBean.getBrand_id());
                    Intent intent = new Intent(mContext, BrandNetRedInfoActivity.class);
                    mContext.startActivity(intent);
                } else {
                    if (brandArticleBean.getType() == 1) {
                        // A type-1 post whose first attachment has file_type "1" opens the video
                        // screen. This reads get(0), so such posts need at least one attachment.
                        // Every other case opens the image screen.
                        if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {//视频
                            LogUtil.showLog("msg---->是视频");
                            Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("circleVideo", brandArticleBean);
                            // The video URL, the media base plus file_url, is passed through the
                            // app's HttpProxyCacheServer so playback goes through its local cache
                            // proxy. The proxied URL travels in the "urlPath" extra.
                            HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                            String proxyUrl = proxy.getProxyUrl("http://media.example/" + brandArticleBean.getAttachment().get(0).getFile_url());
                            bundle.putString("urlPath", proxyUrl);
                            bundle.putString("id", brandArticleBean.get_id());
                            intent.putExtras(bundle);
                            CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                            mContext.startActivity(intent);
                        } else {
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
    public void OnClickEvents(View v) {
        if (v == btn_more) {
            Bundle bundle = new Bundle();
            bundle.putString("title_name", "WOMP");
            bundle.putInt("index", 1);
            startActivity(HomeTabActivity.class, bundle);
        }

    }

    @Override
    public void setHomeUserData(HomeUserBean homeUserData) {
        mNewHomeHeadView.setHomeFirstData(homeUserData);
        switchPosition = false;
    }

    /**
     * One flag per recommendation request, read by setCheckOk. The four success callbacks and
     * setCustomizationHotNoData set theirs true. The friends, tastes and for-you no-data callbacks
     * set theirs false.
     */
    private boolean isHot;
    private boolean isFriends;
    private boolean isTastes;
    private boolean isForYou;

    @Override
    public void setCustomizationHot(List<BrandDzBean> customizationHot) {
        CacheConfig.getInst().cacheHomeDz1(customizationHot);
        mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
        isHot = true;
        setCheckOk();
        // Each callback posts "finishHomePage". This fragment's own String subscriber receives it
        // too but acts only on "loggot".
        EventBus.getDefault().post("finishHomePage");

    }

    @Override
    public void setCustomizationHotNoData() {
        isHot = true;
        setCheckOk();
        EventBus.getDefault().post("finishHomePage");
    }

    @Override
    public void setCustomizationFriends(List<BrandDzBean> customizationFriends) {
        brandDzBeen1.clear();
        brandDzBeen1.addAll(customizationFriends);
        CacheConfig.getInst().cacheHomeDz2(customizationFriends);
        // Friends data takes over header row 1 under the "friends' favourites" title, replacing
        // the popular list.
        mNewHomeHeadView.setBrandDz1(brandDzBeen1, "你的朋友们最喜欢");
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
        isFriends = true;
        EventBus.getDefault().post("finishHomePage");
        setCheckOk();
    }

    @Override
    public void setCustomizationFriendsNoData() {
        // With no friends data, row 1 falls back to the cached hot list under the "currently
        // popular" title. Caching null for dz2 makes the next setBrandDz fetch friends again. The
        // tastes request still follows.
        List dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
        mNewHomeHeadView.setBrandDz1(dzBeanList1, "当下最流行的品牌");
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
        isFriends = false;
        CacheConfig.getInst().cacheHomeDz2(null);
        EventBus.getDefault().post("finishHomePage");
        setCheckOk();
    }

    @Override
    public void setCustomizationTastes(List<BrandDzBean> customizationTastes) {
        brandDzBeen2.clear();
        brandDzBeen2.addAll(customizationTastes);
        CacheConfig.getInst().cacheHomeDz3(customizationTastes);
        mNewHomeHeadView.setBrandDz2(brandDzBeen2);
        mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
        isTastes = true;
        EventBus.getDefault().post("finishHomePage");
        setCheckOk();
    }

    @Override
    public void setCustomizationTastesNoData() {
        isTastes = false;
        CacheConfig.getInst().cacheHomeDz3(null);
        EventBus.getDefault().post("finishHomePage");
        setCheckOk();

    }

    @Override
    public void setCustomizationForYou(List<BrandDzBean> customizationForYou) {
        brandDzBeen3.clear();
        brandDzBeen3.addAll(customizationForYou);
        CacheConfig.getInst().cacheHomeDz4(customizationForYou);
        mNewHomeHeadView.setBrandDz3(brandDzBeen3);
        EventBus.getDefault().post("finishHomePage");
        isForYou = true;
        setCheckOk();


    }

    @Override
    public void setCustomizationForYouNoData() {
        LogUtil.showLog("msg----你可能会喜欢");
        List dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
        mNewHomeHeadView.setBrandDz3(dzBeanList2);
        EventBus.getDefault().post("finishHomePage");
        isForYou = false;
        setCheckOk();


    }

    @Override
    public void setSignIn(SignIn mSignIn) {
        Time time = new Time();
        time.setToNow();// 获得当前时间
        int currentDay = time.monthDay; // 获得天数 1-31
        CacheConfig.getInst().cacheSignIn(currentDay);
        mSignInDailog.setDialogData(mSignIn);
    }


    //获取数据布局
    @Override
    public void setHomeButtomData(List<BrandCircleResponseBean> homeButtomData) {

        CacheConfig.getInst().cacheHomeData(homeButtomData);
        recyclerview.setLoadMoreEnabled(true);

        if (isRefresh) {
            recyclerview.setRefreshing(false);
            mHomeAdapter1.refreshList(homeButtomData);
            recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else {
            if (homeButtomData.size() > 0) {
                recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mHomeAdapter1.addAll(homeButtomData);
            }
        }

        //设置footview布局显示高度  如果没有瀑布流不需要
        int itemCount = mHomeAdapter1.getItemCount();
        // Number of rows in two columns, rounded up. For example, 5 items gives 1 + 2 = 3 rows;
        // with an item height of 300 that is 900 px.
        int lineNum = (itemCount % 2) + (itemCount / 2);
        int totalHeight = mHomeAdapter1.getItemHeight() * lineNum;

        int contentH = setContentHeight();

        int itemHieght = mHomeAdapter1.getItemHeight();
        // When the rows are shorter than setContentHeight(), the footer is shown and sized to the
        // gap so the list can still scroll. For example, a content height of 1818 and rows of 900
        // give a 918 px footer. An item height of 0 skips this, leaving the footer hidden.
        if (totalHeight < setContentHeight() && itemHieght > 0) {
            footView.setVisibility(View.VISIBLE);
            error_layout.setVisibility(View.GONE);
            footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, setContentHeight() - totalHeight));
        } else {
            footView.setVisibility(View.GONE);
        }

        // After a filter change, the list jumps to position 2 once and isScreen is cleared so
        // later pages do not jump.
        if (isScreen) {
            isScreen = false;
            recyclerview.scrollToPosition(2);
        }
        if (switchPosition) {
            recyclerview.scrollToPosition(2);
        }

    }

    /**
     * 没有数据的时候
     */
    @Override
    public void noData() {
        if (isRefresh) {
            LogUtil.showLog("msg---没有找到数据:");
            recyclerview.setRefreshing(false);
            if (isScreen) {
                isScreen = false;
                error_tv.setText("亲的品味真的好高，小的满足不了啊");
                recyclerview.scrollToPosition(2);
            } else {
                error_tv.setText("这里除了空白,什么都没有！");
            }
            brandArticleBeen.clear();
            mHomeAdapter1.replaceAll(brandArticleBeen);
            error_layout.setVisibility(View.VISIBLE);
            footView.setVisibility(View.VISIBLE);
            // Height of the screen below the title bar and status bar, so the empty state fills
            // the visible area.
            footView.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, getContentHeight()));
            if (isScreen) {
                getHomeCache();
            }

        } else {
            recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }


    //取缓存
    private void getHomeCache() {
        List<BrandCircleResponseBean> mHResponseBeans = (List<BrandCircleResponseBean>) CacheConfig.getInst().getHomeDataCache();
        if (mHResponseBeans != null && mHResponseBeans.size() > 0) {
            mHomeAdapter1.refreshList(mHResponseBeans);
        }
    }

    /**
     * The refresh marker goes to "0" only when all four rows report success.
     */
    private void setCheckOk() {
        if (isHot && isFriends && isTastes && isForYou) {
            CacheConfig.getInst().setIsRefresh("0");
        }
    }

    /**
     * 品牌大众点评
     */
    private void setBrandDz() {

        String isRefresh = "0";
        if (CacheConfig.getInst().getIsRefresh() != null) {
            isRefresh = CacheConfig.getInst().getIsRefresh();
        }

        if (isRefresh.equals("1")) {//刷新

            mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());

        } else {//缓存
            List dzBeanList = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
            if (dzBeanList != null && dzBeanList.size() > 0) {
                mNewHomeHeadView.setBrandDz1(dzBeanList, "当下最流行的品牌");
            } else {
                mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());
            }

            List dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz2();
            if (dzBeanList1 != null && dzBeanList1.size() > 0) {
                mNewHomeHeadView.setBrandDz1(dzBeanList1, "你的朋友们最喜欢");
            } else {
                // Until friends data arrives, row 1 shows the popular list, which may itself be
                // null or empty here.
                mNewHomeHeadView.setBrandDz1(dzBeanList, "当下最流行的品牌");
                mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
            }

            List dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
            if (dzBeanList2 != null && dzBeanList2.size() > 0) {
                mNewHomeHeadView.setBrandDz2(dzBeanList2);
            } else {
                mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
            }

            List dzBeanList3 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz4();
            if (dzBeanList3 != null && dzBeanList3.size() > 0) {
                mNewHomeHeadView.setBrandDz3(dzBeanList3);
            } else {
                // Until for-you data arrives, row 2 is set from the tastes cache.
                mNewHomeHeadView.setBrandDz2(dzBeanList2);
                mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
            }
        }

        CacheConfig.getInst().setIsRefresh("0");
    }

    /**
     * Builds a fresh request for the current tab and sends it. Only tab 1 carries the filter
     * fields and the abroad flag. Tabs 2–4 force the search icon into the title bar.
     */
    private void getData(int start, int limit) {

        if (tabFlag == 1) {//定制模式

            if (!isShowSearch) {
                mTitleBar.getRightTv().setVisibility(View.VISIBLE);
                mTitleBar.getIv_right().setVisibility(View.GONE);
            } else {
                mTitleBar.getIv_right().setVisibility(View.VISIBLE);
            }

            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_FANS);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            // The isPosition and isNearby checks below always run after the isAll block, so they
            // decide the final values. For example, isPosition true and isNearby false sends
            // position = cityStr with null coordinates.
            if (isAll) {
                brandCircleRequestBean.setPosition(null);
                brandCircleRequestBean.setLongitude(null);
                brandCircleRequestBean.setLatitude(null);
            }
            if (isPosition) {
                brandCircleRequestBean.setPosition(cityStr);
            } else {
                brandCircleRequestBean.setPosition(null);
            }
            if (isNearby) {
                brandCircleRequestBean.setLongitude(mlong);
                brandCircleRequestBean.setLatitude(mlat);
            } else {
                brandCircleRequestBean.setLongitude(null);
                brandCircleRequestBean.setLatitude(null);
            }
            brandCircleRequestBean.setBrandclass_id(class_id);
            brandCircleRequestBean.setSeries_id(selectSeries_id);
            brandCircleRequestBean.setIsabroad(CacheConfig.getInst().isAbrAOd());
            mPresenter.getHomeData(brandCircleRequestBean);

        } else if (tabFlag == 2) {//测评
            isShowSearch = true;
            mTitleBar.getRightTv().setVisibility(View.GONE);
            mTitleBar.getIv_right().setVisibility(View.VISIBLE);


            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_CEPING);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            brandCircleRequestBean.setIsabroad(CacheConfig.getInst().isAbrAOd());
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 3) {//达人
            isShowSearch = true;
            mTitleBar.getRightTv().setVisibility(View.GONE);
            mTitleBar.getIv_right().setVisibility(View.VISIBLE);

            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("daren1");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 4) {//经纪人
            isShowSearch = true;
            mTitleBar.getRightTv().setVisibility(View.GONE);
            mTitleBar.getIv_right().setVisibility(View.VISIBLE);


            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("all");
            // The broker tab asks for colnum "all" with no type and isbroker "1".
            brandCircleRequestBean.setType(null);
            brandCircleRequestBean.setIsbroker("1");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 5) {

        }

    }


    /**
     * Shows the popup under the title bar, or dismisses it if it is already open. mHomePopupView
     * exists only after setBrandClassifyList has run.
     */
    private void canclePopupWindow1() {

        if (mHomePopupView.isShowing()) {
            mHomePopupView.outPopupWindow();
        } else {
            mHomePopupView.showAsDropDown(mTitleBar);
        }
    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
        brandClassifyItemBeen = datas;
        LogUtil.showLog("msg--品牌分类");
        BrandClassifyItemBean classifyItemBean = new BrandClassifyItemBean();
        classifyItemBean.setName("全部");
        datas.add(0, classifyItemBean);
        mHomePopupView = new HomePopupView(mContext, datas, false, true);
        mHomePopupView.setOnPopupWindowItemClick(onPopupWindowItemClick);
    }

    private void checkPermission() {
        setLocation();
    }

    @Override
    public void onRefresh() {
        checkPermission();
        brandDzBeen1 = new ArrayList<BrandDzBean>();
        brandDzBeen2 = new ArrayList<BrandDzBean>();
        brandDzBeen3 = new ArrayList<BrandDzBean>();
        start = 0;
        isRefresh = true;
        mPresenter.getFirstColumn(CacheConfig.getInst().getAccount());
        setBrandDz();
        getData(start, limit);
        mNewHomeHeadView.refreshAnimIndex();
    }

    boolean isAll;
    boolean isPosition;
    boolean isNearby;
    boolean isScreen;

    //品牌筛选点击
    HomePopupView.onPopupWindowItemClick onPopupWindowItemClick = new HomePopupView.onPopupWindowItemClick() {
        @Override
        public void setOnItemClcik(BrandClassifyItemBean classifyItemBean, ScreenClassifyBean
                mScreenClassifyBean, boolean isAll, boolean isPosition, boolean isNearby) {
            NerHomeFragment.this.isAll = isAll;
            NerHomeFragment.this.isPosition = isPosition;
            NerHomeFragment.this.isNearby = isNearby;
            if (isAll) {
                brandCircleRequestBean.setPosition(null);
                brandCircleRequestBean.setLongitude(null);
                brandCircleRequestBean.setLatitude(null);
            }
            if (isPosition) {
                brandCircleRequestBean.setPosition(cityStr);
            } else {
                brandCircleRequestBean.setPosition(null);
            }
            if (isNearby) {
                brandCircleRequestBean.setLongitude(mlong);
                brandCircleRequestBean.setLatitude(mlat);
            } else {
                brandCircleRequestBean.setLongitude(null);
                brandCircleRequestBean.setLatitude(null);
            }
            selestStr = classifyItemBean.getName();
            // "全部" clears the series filter and takes the class id from the selected entry. Any
            // other class takes the series from mScreenClassifyBean, or none when that is null.
            if (selestStr.equals("全部")) {
                selectSeries_id = null;
                class_id = classifyItemBean.get_id();
            } else {

                if (mScreenClassifyBean != null) {
                    selectSeries_id = mScreenClassifyBean.get_id();
                } else {
                    selectSeries_id = null;
                }
                class_id = classifyItemBean.get_id();
            }

            brandCircleRequestBean.setBrandclass_id(class_id);
            brandCircleRequestBean.setSeries_id(selectSeries_id);
            isRefresh = true;
            start = 0;
            brandCircleRequestBean.setStart(start);
            isScreen = true;
            canclePopupWindow1();//关闭筛选框
            brandCircleRequestBean.setIsabroad(CacheConfig.getInst().isAbrAOd());
            mPresenter.getHomeData(brandCircleRequestBean);
        }
    };


    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        switchPosition = false;
        start += 20;
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getData(start, limit);
    }

    /**
     * Name of the last class chosen in the filter popup.
     */
    String selestStr = null;

    /**
     * Requests coarse location through RxPermissions. Only on a grant does it build an
     * AMapLocationUtil whose listener stores the fix.
     */
    private void setLocation() {
        RxPermissions.getInstance(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mapLocationUtil = new AMapLocationUtil(mContext, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            if (null != location) {
                                location.getLocationDetail();
                                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                                if (location.getErrorCode() == 0) {
                                    cityStr = location.getCity();
                                    // The coordinates are kept as strings because the request bean
                                    // takes them as strings in getData and the filter path.
                                    mlat = location.getLatitude() + "";
                                    mlong = location.getLongitude() + "";
                                    mTitleBar.setHideLeftIv();
                                    mTitleBar.setLeftTv(cityStr);
                                    CacheConfig.getInst().setCityName(cityStr);
                                    CacheConfig.getInst().saveLongitude(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));

                                } else {
                                    //定位失败
                                    Log.e("AmapError", "location Error, ErrCode:"
                                            + location.getErrorCode() + ", errInfo:"
                                            + location.getErrorInfo());
                                    LogUtil.showLog("msg---定位失败");
                                }

                                // Stops after the first non-null callback, whether it succeeded or
                                // not, so each setLocation call yields at most one update.
                                // onRefresh calls it again.
                                mapLocationUtil.stopLocation();
                            }
                        }
                    });
                }
            }
        });
    }


    //上下滑动
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // One slot per span of the two-column layout.
            int[] first = new int[2];
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerview.getLayoutManager();
            layoutManager.findFirstCompletelyVisibleItemPositions(first);
            // When scrolling stops with position 1 fully visible at the top of either column,
            // decorations are recomputed so the top spacing is redrawn.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (first[0] == 1 || first[1] == 1)) {
                recyclerView.invalidateItemDecorations();
            }
        }

        @Override
        public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
            super.onScrolled(mRecyclerView, dx, dy);
            recyclerview = (IRecyclerView) mRecyclerView;
            View head = recyclerview.getHeadView();
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerview.getLayoutManager();
            // Uses only span 0's first visible position.
            int position = layoutManager.findFirstVisibleItemPositions(null)[0];
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            int itemHeight = 0;
            int top = 0;
            if (firstVisiableChildView != null) {
                itemHeight = firstVisiableChildView.getHeight();
                top = firstVisiableChildView.getTop();
            }
            //滑动的距离
            int scrolly = position * itemHeight - top;
            int headHeight = 0;
            if (position == 1) {//如果处于第一个
                headHeight = head.getHeight();//一个頭部view
            }

            //滑动指定距离tablayout显示上方
            int tabView = getTabViewHeight();
            scrolly -= headHeight;
            // At position 1 the threshold is the header height minus the comment view's height
            // minus 20; at other positions headHeight is 0, so the threshold becomes −(tabView +
            // 20). Below it, the button hides and tab 1 shows the search icon. Above it, the
            // button shows and tab 1 shows the "筛选" filter text, unless getmStatus() is 1 or 2.
            if (scrolly < (headHeight - tabView - 20)) {
                btn_more.setVisibility(View.GONE);
                if (tabFlag == 1) {

                    mTitleBar.getIv_right().setVisibility(View.VISIBLE);
                    mTitleBar.getRightTv().setVisibility(View.GONE);
                    isShowSearch = true;
                }

            } else if (recyclerview.getmStatus() == 1 || recyclerview.getmStatus() == 2) {

                btn_more.setVisibility(View.GONE);
            } else {

                btn_more.setVisibility(View.VISIBLE);
                if (tabFlag == 1) {
                    isShowSearch = false;
                    mTitleBar.setRightTv("筛选");
                    mTitleBar.setRightTvDrawable(R.mipmap.shaixuan_tjmsr);
                    mTitleBar.setRightTvColor(getResources().getColor(R.color.c000000));
                    mTitleBar.getRightTv().setVisibility(View.VISIBLE);
                    mTitleBar.getIv_right().setVisibility(View.GONE);
                    mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            canclePopupWindow1();
                        }
                    });
                }
            }
            //头部渐变色
            int llHeight = mNewHomeHeadView.getHead_bg().getHeight();//头部背景的高度（用于设置刚开始的渐变值）
            if (scrolly <= 0) {//没滑动时透明度为0
                mNewHomeHeadView.getHead_bg().setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scrolly > 0 && scrolly <= llHeight) {
                // Opacity grows in proportion to the distance scrolled over the header
                // background's height. For example, 100 px of a 400 px background gives scale
                // 0.25, so alpha is 63 after the int cast drops 63.75's fraction.
                float scale = (float) scrolly / llHeight;//算出滑动距离比例
                float alpha = 255 * scale;//得到透明度 0~255
                mNewHomeHeadView.getHead_bg().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else if (isShowSearch) {
                mTitleBar.setLeftTvColor(getResources().getColor(R.color.c000000));
                mTitleBar.setTitleBackground(R.mipmap.title_bg);
                mTitleBar.setRightButtonImage(R.mipmap.fangdajing);
                mNewHomeHeadView.getHead_bg().setBackgroundColor(Color.argb(255, 255, 255, 255));

            }
        }
    };


    //获取热评选框的高度
    public int getTabViewHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mNewHomeHeadView.getComment_view().measure(w, h);
        return mNewHomeHeadView.getComment_view().getHeight();
    }

    //获取内容的高度
    private int getContentHeight() {
        int screenH = ScreensUitls.getScreenHeight(mContext);//整个屏幕的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(w, h);
        //判断获取条 瀑布流  view等的高度问题  最后计算出占的高度
        return screenH - mTitleBar.getHeight() - StatusBarUtil.getStatusBarHeight(mContext);
    }

    /**
     * Target height that setHomeButtomData pads the feed up to. For example, a 1920 screen, a 300
     * comment view and a 144 title bar give 1920 − 300 + 144 + 144 − 90 = 1818.
     */
    public int setContentHeight() {
        int screenH = ScreensUitls.getScreenHeight(mContext);//整个屏幕的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(w, h);
        int topViewHeight = mTitleBar.getHeight();//toptitlbar的高度
        int scrollY = getTabViewHeight();//滑动高度
        return screenH - scrollY + topViewHeight + topViewHeight - 90;
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.showLog("msg---跳转结束动画");
        EventBus.getDefault().unregister(this);
        if (mNewHomeHeadView != null) {
            mNewHomeHeadView.removeHandler();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.showLog("msg---进入开启动画");
    }

    /**
     * 退出登录的发送
     *
     * @param s
     */
    @Subscribe
    public void onEvents(String s) {

        if (s.equals("loggot")) {
            mNewHomeHeadView.removeHandler();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(CircleEvents events) {
        LogUtil.showLog("TAG", "onRefreshListEvent---CircleEvents>");
        if (events != null) {
            mHomeAdapter1.notifyOneChange(events.getBrandCircleResponseBean());
        }
    }


    /**
     * 判断版本更新
     */
    private void getVersionUpdate() {
        final int REQUEST_EXTERNAL_STORAGE = 1;
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int permission = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            VersionInfo versionInfo = new VersionInfo(getActivity(), new ProgressDialog(mContext));
            versionInfo.getVersionInfo(true);
        }

    }


    /**
     * Turns each attachment into an Image whose path is the media base URL plus file_url. The
     * other Image fields are null or 0.
     */
    public List<Image> getImages(List<BrandCircleResponseBean.Attachment> mDatas) {
        List<Image> images = new ArrayList<>();
        for (BrandCircleResponseBean.Attachment attachment : mDatas) {
            images.add(new Image("http://media.example/" + attachment.getFile_url(), null, 0L, null));
        }
        return images;
    }
}
