/*
 * Runs a home feed screen: a two-column grid of brand posts under a header view (banners,
 * recommended brand groups, a tab strip), with a sticky copy of the tabs, tab_view, shown once the
 * header scrolls away. initView binds the views and attaches the header and footer, initObject
 * wires the adapter and sends the first presenter requests, and initEvents installs the listeners.
 * The presenter answers through the HomeContract.View callbacks. tabFlag picks the request that
 * getData builds, start and isRefresh decide whether a response replaces or extends the list, and
 * brandCircleRequestBean keeps the last request for the filter popup and the daren1 to daren2
 * chain. The four recommendation groups are cached in CacheConfig and fetched as a chain, with
 * flags that reset the cache refresh flag. A granted location check leads to setLocation, whose
 * city and coordinates feed the filters.
 */
package com.ixvovel.mobile.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.agent.activity.AgentActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.ixvovel.activity.BrandMessageActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNetRedInfoActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandMsgAdapter;
import com.ixvovel.mobile.main.home.activity.HomeEvaluationActivity;
import com.ixvovel.mobile.main.home.activity.HomeMasterActivity;
import com.ixvovel.mobile.main.home.activity.HomeTabActivity;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.main.home.adapter.HomeAdapter1;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeDataBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.contract.HomeContract;
import com.ixvovel.mobile.main.home.model.HomeModel;
import com.ixvovel.mobile.main.home.presenter.HomePresenter;
import com.ixvovel.mobile.main.home.view.HomeHeadView1;
import com.ixvovel.mobile.main.home.view.HomePopupView;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.HomeRvDecoration;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.danikula.videocache.HttpProxyCacheServer;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, as the list's pull-to-refresh and load-more listener, and as the
 * click listener of the sticky tab buttons and btn_more.
 */
public class HomeFragment1 extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {


    private IRecyclerView recyclerview;
    /**
     * Backing list handed to HomeAdapter1 when it is built; later changes go through the adapter's
     * refreshList, addAll and clear.
     */
    private List<BrandCircleResponseBean> brandArticleBeen = new ArrayList<>();
    private LinearLayout tab_view;
    private HomeAdapter1 mHomeAdapter1;
    private View headView;
    private View footView;
    private TextView btn_more;
    /**
     * Most recent feed request. It is null until getData first runs, and setHomeButtomData, noData
     * and the filter callback all read it, so those callbacks rely on getData having run.
     */
    BrandCircleRequestBean brandCircleRequestBean;
    /**
     * Backing lists for the friends, tastes and for-you groups shown in the header. onRefresh
     * swaps in fresh instances.
     */
    List<BrandDzBean> brandDzBeen1 = new ArrayList<>();
    List<BrandDzBean> brandDzBeen2 = new ArrayList<>();
    List<BrandDzBean> brandDzBeen3 = new ArrayList<>();
    private LinearLayout btn_fans;
    private View fans_view_line;
    private LinearLayout btn_red_net, btn_brand_msg;
    private View red_net_line;
    private LinearLayout btn_evaluation;
    private View evaluation_line;
    private LinearLayout btn_event;
    private View event_line;
    /**
     * Feed selector from 1 to 5, set by the header tab callback. getData, the btn_more handler and
     * the scroll listener read it; it starts at 1, the fans feed.
     */
    private int tabFlag = 1;
    private HomeHeadView1 homeHeadView1;
    private HomePopupView mHomePopupView;
    /**
     * True after a header tab is picked, so every later feed result scrolls to position 2.
     * onLoadMore and setHomeUserData clear it.
     */
    private boolean switchPosition = false;
    private HomeHeadView1 homeHeadView;
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    private BrandMsgAdapter mBrandMsgAdapter;
    private View msg_line;
    private LinearLayout error_layout;
    private TextView error_tv;
    /**
     * Built once and reused, so each call to initObject can remove and re-add the same instance.
     */
    private HomeRvDecoration homeRvDecoration;
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initObject() {
        // Must run after initView, because the list calls below use recyclerview, which only
        // initView assigns.
        setMVP();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            strings.add("" + i);
        }
        mBrandMsgAdapter = new BrandMsgAdapter(mContext, R.layout.brand_message_list_item, strings);
        // The adapter shares brandArticleBeen with this fragment, so both refer to the same list
        // of posts.
        mHomeAdapter1 = new HomeAdapter1(mContext, R.layout.home_special_list_item, brandArticleBeen, rvHeight);
        if (homeRvDecoration == null) {
            // Two columns with an 8dp gap converted to pixels.
            homeRvDecoration = new HomeRvDecoration(2, Dp2Px.Dp2Px(mContext, 8.0f));
        }
        // GridLayoutManager extends LinearLayoutManager, which the scroll listener depends on when
        // it casts the layout manager.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Removing before adding keeps a repeated call from stacking the same spacing twice.
        recyclerview.removeItemDecoration(homeRvDecoration);
        recyclerview.addItemDecoration(homeRvDecoration);
        recyclerview.setAdapter(mHomeAdapter1);

        mPresenter.getBrandClassifyList("0");
        mPresenter.getHomeBannerList();
        mPresenter.getUserInfo();
        // Setting "0" just before setBrandDz sends it down its cache branch, so at start-up it
        // fetches only the groups whose cache is null or empty.
        CacheConfig.getInst().setIsRefresh("0");
        mPresenter.getFirstColumn(CacheConfig.getInst().getAccount());
        mPresenter.getBuddyTrends(CacheConfig.getInst().getAccount());
        // tabFlag is still 1 here, so the first page requested is the fans feed.
        getData(start, limit);
        setBrandDz();
        checkPermission();
    }

    @Override
    protected void initView(View v) {
        // The title bar starts transparent, with white left text showing a locating placeholder
        // until setLocation writes the city or a failure text.
        mTitleBar = (TitleBar) v.findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setLeftTvColor(getResources().getColor(R.color.white));
        mTitleBar.setHideLeftIv();
        mTitleBar.setLeftTv("正在定位...");
        mTitleBar.setBackground(getResources().getColor(R.color.transparent));
        mTitleBar.setRightButtonImage(R.mipmap.sousuo_sy);
        tab_view = (LinearLayout) v.findViewById(R.id.tab_view);
        // Hidden until the scroll listener finds the header scrolled past its threshold.
        tab_view.setVisibility(View.GONE);
        recyclerview = (IRecyclerView) v.findViewById(R.id.home_rv);
        btn_more = (TextView) v.findViewById(R.id.btn_more);

        //fans_tab
        fans_view_line = v.findViewById(R.id.fans_line);
        red_net_line = v.findViewById(R.id.red_net_line);
        evaluation_line = v.findViewById(R.id.evaluation_line);
        event_line = v.findViewById(R.id.event_line);
        msg_line = v.findViewById(R.id.msg_line);
        btn_red_net = (LinearLayout) v.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout) v.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout) v.findViewById(R.id.btn_event);
        btn_fans = (LinearLayout) v.findViewById(R.id.btn_fans);
        btn_brand_msg = (LinearLayout) v.findViewById(R.id.btn_brand_msg);
        //head_view
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_head_view1, null);
        footView = LayoutInflater.from(mContext).inflate(R.layout.home_footer_view, null);
        error_layout = (LinearLayout) footView.findViewById(R.id.error_layout);
        error_tv = (TextView) footView.findViewById(R.id.error_tv);
        recyclerview.addHeaderView(headView);
        recyclerview.addFooterView(footView);


        // Load-more stays off until setHomeButtomData enables it on the first shown feed response.
        recyclerview.setRefreshEnabled(true);
        recyclerview.setOnRefreshListener(this);
        recyclerview.setOnLoadMoreListener(this);

        // Wraps the inflated header. It has to exist before initEvents and before any presenter
        // callback writes to it.
        homeHeadView1 = new HomeHeadView1(mContext, headView);
    }

    @Override
    public void initEvents() {
        recyclerview.addOnScrollListener(onScrollListener);
        btn_more.setOnClickListener(this);
        btn_fans.setOnClickListener(this);
        btn_evaluation.setOnClickListener(this);
        btn_event.setOnClickListener(this);
        btn_red_net.setOnClickListener(this);
        mTitleBar.setRightIvButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        // Runs when a header tab is picked. The flag moves the underline in the sticky tab_view;
        // flags 4 and 5 also set msg_line, and flags 1 to 3 leave it unchanged.
        homeHeadView1.setOnHeadViewTabClickLisenter(new HomeHeadView1.onHeadViewTabClickLisenter() {
            @Override
            public void onClick(int flag) {
                tabFlag = flag;
                switch (flag) {
                    case 1:
                        fans_view_line.setVisibility(View.VISIBLE);
                        red_net_line.setVisibility(View.INVISIBLE);
                        evaluation_line.setVisibility(View.INVISIBLE);
                        event_line.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        fans_view_line.setVisibility(View.INVISIBLE);
                        red_net_line.setVisibility(View.INVISIBLE);
                        evaluation_line.setVisibility(View.VISIBLE);
                        event_line.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        fans_view_line.setVisibility(View.INVISIBLE);
                        red_net_line.setVisibility(View.VISIBLE);
                        evaluation_line.setVisibility(View.INVISIBLE);
                        event_line.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        fans_view_line.setVisibility(View.INVISIBLE);
                        red_net_line.setVisibility(View.INVISIBLE);
                        evaluation_line.setVisibility(View.INVISIBLE);
                        event_line.setVisibility(View.VISIBLE);
                        msg_line.setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        fans_view_line.setVisibility(View.INVISIBLE);
                        red_net_line.setVisibility(View.INVISIBLE);
                        evaluation_line.setVisibility(View.INVISIBLE);
                        event_line.setVisibility(View.INVISIBLE);
                        msg_line.setVisibility(View.VISIBLE);
                        ToastUtils.show(mContext, "品牌资讯", Toast.LENGTH_LONG);
                        break;
                }
                // The page resets to offset 0 as a refresh, so the response replaces the list, and
                // switchPosition makes that result scroll to position 2.
                isRefresh = true;
                switchPosition = true;
                start = 0;
                getData(start, limit);
            }
        });
        mHomeAdapter1.setmOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The adapter's item object is a BrandCircleResponseBean, so the cast holds for
                // items from mHomeAdapter1.
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                // Type 3 opens the net-red page with ids saved in CacheConfig; type 1 opens video
                // when the first attachment has file type "1", else the article page. Type 1 with
                // no attachments opens the article page.
                if (brandArticleBean.getType() == 3) {
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    CacheConfig.getInst().saveBrandId(brandArticleBean.getBrand_id());
                    Intent intent = new Intent(mContext, BrandNetRedInfoActivity.class);
                    mContext.startActivity(intent);
                } else if (brandArticleBean.getType() == 1) {
                    if (brandArticleBean.getAttachment() != null && !brandArticleBean.getAttachment().isEmpty() && brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {
                        LogUtil.showLog("msg---->是视频");
                        Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        // The video address goes through the app's HttpProxyCacheServer, and the
                        // proxied URL is what the video page gets under "urlPath".
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://media-admin.example/" + brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath", proxyUrl);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", brandArticleBean.get_id());
                        bundle.putSerializable("bean", brandArticleBean);
                        startActivity(BrandCircleInfoActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", brandArticleBean.get_id());
                    bundle.putSerializable("bean", brandArticleBean);
                    startActivity(BrandCircleInfoActivity.class, bundle);
                }
                // Whichever page was opened, the clicked article's id is saved afterwards.
                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Redraws the recommendation groups from the CacheConfig copies without a network call.
        // The friends group wins over the hot group for the first slot, and the third slot falls
        // back to the tastes list when for-you is empty.
        homeHeadView1.setOnBatchClickListener(new HomeHeadView1.onBatchClickListener() {
            @Override
            public void btnBatch() {
                List<BrandDzBean> dzBeanList = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
                List<BrandDzBean> dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz2();
                if (dzBeanList1 != null && dzBeanList1.size() > 0) {
                    homeHeadView1.setBrandDz1(dzBeanList1, "你的朋友们最喜欢");
                } else {
                    homeHeadView1.setBrandDz1(dzBeanList, "当下最流行的品牌");
                }
                List<BrandDzBean> dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
                if (dzBeanList2 != null && dzBeanList2.size() > 0) {
                    homeHeadView1.setBrandDz2(dzBeanList2);
                }
                List<BrandDzBean> dzBeanList3 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz4();
                if (dzBeanList3 != null && dzBeanList3.size() > 0) {
                    homeHeadView1.setBrandDz3(dzBeanList3);
                } else {
                    homeHeadView1.setBrandDz3(dzBeanList2);
                }
                // Until setHomeUserData has run with both lists there is no user data to show, so
                // the rest is skipped.
                if (mHomeUserBean == null || mHomeUserBean.getSamebrand() == null
                        || mHomeUserBean.getSamebranduser() == null) {
                    return;
                }
                // Indexes wrap only on an exact match with the list size; for example, with three
                // brands and brandIndex 3 it goes back to 0. onRefresh raises them by one at a
                // time.
                int totalBrandSize = mHomeUserBean.getSamebrand().size();
                int totalFriendSize = mHomeUserBean.getSamebranduser().size();
                if (brandIndex == totalBrandSize) {
                    brandIndex = 0;
                }
                if (friendIndex == totalFriendSize) {
                    friendIndex = 0;
                }
                if (mHomeUserBean.getSamebrand() != null) {
                    LogUtil.showLog("msg---->推荐的品牌" + mHomeUserBean.toString());
                    homeHeadView1.setHomeFirstData(mHomeUserBean);
                }
            }
        });
    }

    @Override
    public void OnClickEvents(View v) {
        // Sticky tab buttons map to flags through statusTab: fans 1, evaluation 2, red-net 3,
        // event 4, brand message 5. btn_more opens the page for the current tabFlag.
        if (v == btn_more) {
            onClickMoreStartActivity(tabFlag);
        } else if (v == btn_fans) {
            statusTab(1);
        } else if (v == btn_evaluation) {
            statusTab(2);
        } else if (v == btn_event) {
            statusTab(4);
        } else if (v == btn_red_net) {
            statusTab(3);
        } else if (v == btn_brand_msg) {
            statusTab(5);
        }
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
    public void setBannerList(List<BannerBean> bannerList) {
        // A banner response ends the pull-to-refresh spinner and hides the load-more footer.
        recyclerview.setRefreshing(false);
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        homeHeadView1.setHeadData(bannerList, getChildFragmentManager());
    }

    @Override
    public void setHomeData(List<HomeDataBean> brandArticleBeen) {


    }

    @Override
    public void setUserInfo(PersonalBean userInfo) {
        // The profile is only cached here; nothing on this screen draws it.
        CacheConfig.getInst().saveUserInfo(userInfo);
    }

    /**
     * Null until setHomeUserData runs; the batch handler checks it before use.
     */
    private HomeUserBean mHomeUserBean;

    @Override
    public void setHomeUserData(HomeUserBean homeUserData) {
        // Stored so that the batch handler can redraw the same data later.
        mHomeUserBean = homeUserData;
        recyclerview.setRefreshing(false);
        // Both lists are read without a null check, so this callback expects the presenter to
        // supply them.
        int totalBrandSize = homeUserData.getSamebrand().size();
        int totalFriendSize = homeUserData.getSamebranduser().size();
        if (brandIndex == totalBrandSize) {
            brandIndex = 0;
        }
        if (friendIndex == totalFriendSize) {
            friendIndex = 0;
        }
        homeHeadView1.setHomeFirstData(homeUserData);
        // The user data answer ends the post-tab scroll behaviour that switchPosition turns on.
        switchPosition = false;
    }

    @Override
    public void setHomeButtomData(List<BrandCircleResponseBean> homeButtomData) {
        // A "daren1" request is always followed by a second "daren2" request for the same type,
        // starting at the current offset with a limit of 20; the first response is not shown,
        // only the second reaches the list.
        if (brandCircleRequestBean.getColnum().equals("daren1")) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("daren2");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else {
            // From the first shown response on, load-more stays enabled.
            recyclerview.setLoadMoreEnabled(true);
            // A refresh replaces the list even when the response is empty, while a load-more
            // response is appended only when it has items.
            if (isRefresh) {
                recyclerview.setRefreshing(false);
                mHomeAdapter1.refreshList(homeButtomData);
                recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            } else if (homeButtomData.size() > 0) {
                recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mHomeAdapter1.addAll(homeButtomData);
            }
            //判断itemView的高度是否超过了recycerview,没有超过则让footview占满剩下的高度，使加载更多不显示
            int itemCount = mHomeAdapter1.getItemCount();
            // Rows in a two-column grid, rounding up: 5 items give 1 + 2 = 3 rows, and 4 items
            // give 0 + 2 = 2.
            int lineNum = (itemCount % 2) + (itemCount / 2);
            int totalHeight = mHomeAdapter1.getItemHeight() * lineNum;
            setContentHeight();
            int itemHieght = mHomeAdapter1.getItemHeight();
            // For example, with item height 200, 3 rows (600) and a content height of 1500, the
            // footer gets 900 px and the error layout is hidden. The itemHieght > 0 check keeps
            // unmeasured items from always stretching the footer.
            if (totalHeight < setContentHeight() && itemHieght > 0) {
                footView.setVisibility(View.VISIBLE);
                error_layout.setVisibility(View.GONE);
                footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, setContentHeight() - totalHeight));
            } else {
                footView.setVisibility(View.GONE);
            }
            // isScreen is a one-shot flag set by the filter popup and cleared once the list has
            // scrolled. switchPosition is not cleared here.
            if (isScreen) {
                isScreen = false;
                recyclerview.scrollToPosition(2);
            }
            if (switchPosition) {
                recyclerview.scrollToPosition(2);
            }
        }
    }

    @Override
    public void noData() {
        // While loading more, an empty answer only marks the footer as the end. On a refresh it
        // either continues the daren chain from offset 0 or empties the list and shows the error
        // footer.
        if (isRefresh) {
            LogUtil.showLog("msg---没有找到数据:");
            recyclerview.setRefreshing(false);
            if (brandCircleRequestBean.getColnum().equals("daren1")) {
                brandCircleRequestBean = new BrandCircleRequestBean();
                brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
                brandCircleRequestBean.setColnum("daren2");
                brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
                brandCircleRequestBean.setIsbroker("0");
                brandCircleRequestBean.setStart(0);
                brandCircleRequestBean.setLimit(20);
                mPresenter.getHomeData(brandCircleRequestBean);
            } else {
                // Filtered requests set isScreen, which chooses the filter-specific empty text and
                // scrolls to position 2.
                if (isScreen) {
                    isScreen = false;
                    error_tv.setText("亲的品味真的好高，小的满足不了啊");
                    recyclerview.scrollToPosition(2);
                } else {
                    error_tv.setText("这里除了空白,什么都没有！");
                }
                mHomeAdapter1.clear();
                error_layout.setVisibility(View.VISIBLE);
                footView.setVisibility(View.VISIBLE);
                getContentHeight();
                // The error footer takes the full content height from getContentHeight, so only
                // the message shows under the header.
                footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContentHeight()));

            }
        } else {
            recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * The hot group is only cached here and not drawn. Its success starts the chain Hot, Friends,
     * Tastes, ForYou, in which each success requests the next group.
     */
    @Override
    public void setCustomizationHot(List<BrandDzBean> customizationHot) {
        CacheConfig.getInst().cacheHomeDz1(customizationHot);
        mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
        // isHot becomes true on data and on no-data alike, while the other three flags turn false
        // on no-data.
        isHot = true;
        setCheckOk();

    }

    @Override
    public void setCustomizationHotNoData() {
        isHot = true;
        setCheckOk();
    }

    @Override
    public void setCustomizationFriends(List<BrandDzBean> customizationFriends) {
        // Each response replaces the list contents; onRefresh also gives them new empty lists so
        // a reload does not stack on old entries.
        brandDzBeen1.clear();
        brandDzBeen1.addAll(customizationFriends);
        CacheConfig.getInst().cacheHomeDz2(customizationFriends);
        homeHeadView1.setBrandDz1(brandDzBeen1, "你的朋友们最喜欢");
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
        isFriends = true;
        setCheckOk();
    }

    @Override
    public void setCustomizationFriendsNoData() {
        // With no friends data, the first slot falls back to the cached hot list under the
        // popular-brands title.
        List<BrandDzBean> dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
        homeHeadView1.setBrandDz1(dzBeanList1, "当下最流行的品牌");
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
        isFriends = false;
        // Caching null makes the empty check in setBrandDz and in the batch handler fail, so the
        // next cache pass fetches friends again.
        CacheConfig.getInst().cacheHomeDz2(null);
        setCheckOk();
    }

    @Override
    public void setCustomizationTastes(List<BrandDzBean> customizationTastes) {
        brandDzBeen2.clear();
        brandDzBeen2.addAll(customizationTastes);
        CacheConfig.getInst().cacheHomeDz3(customizationTastes);
        homeHeadView1.setBrandDz2(brandDzBeen2);
        mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
        isTastes = true;
        setCheckOk();
    }

    @Override
    public void setCustomizationTastesNoData() {
        // No-data here does not request the for-you group, so the chain stops at tastes.
        isTastes = false;
        CacheConfig.getInst().cacheHomeDz3(null);
        setCheckOk();
    }

    @Override
    public void setCustomizationForYou(List<BrandDzBean> customizationForYou) {
        brandDzBeen3.clear();
        brandDzBeen3.addAll(customizationForYou);
        CacheConfig.getInst().cacheHomeDz4(customizationForYou);
        homeHeadView1.setBrandDz3(brandDzBeen3);
        // A "finishHomePage" string goes out on the default EventBus when the chain's last group
        // answers, with data or without.
        EventBus.getDefault().post("finishHomePage");
        isForYou = true;
        setCheckOk();
    }

    @Override
    public void setCustomizationForYouNoData() {
        // With no for-you data, the third slot reuses the cached tastes list, which may itself be
        // null.
        List<BrandDzBean> dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
        homeHeadView1.setBrandDz3(dzBeanList2);
        EventBus.getDefault().post("finishHomePage");
        isForYou = false;
        setCheckOk();
    }

    @Override
    public void setMessage(List<BrandMessage> message) {
        // The second argument tells the header whether the list is empty: false with messages,
        // true with null.
        homeHeadView1.setMessage(message, false);
    }

    @Override
    public void setMessageNoData() {
        homeHeadView1.setMessage(null, true);
    }

    /**
     * Scales Math.random() in [0, 1) by the size and truncates, so a size of 4 and a draw of 0.6
     * give 2. An empty list gives 0.
     */
    public int getRandom(List<BrandDzBean> brandDzBeen) {
        return (int) (Math.random() * brandDzBeen.size());
    }

    /**
     * Raised by one on each pull-to-refresh and wrapped to 0 when they equal the matching list
     * size.
     */
    int friendIndex = 0;
    int brandIndex = 0;


    /**
     * The cache flag is read as a string, and null counts as "0". "1" fetches all four groups, and
     * any other value draws each cached group or fetches the ones that are null or empty.
     */
    private void setBrandDz() {
        String isRefresh = "0";
        if (CacheConfig.getInst().getIsRefresh() != null) {
            isRefresh = CacheConfig.getInst().getIsRefresh();
        }
        if (isRefresh.equals("1")) {
            mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
            mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
        } else {
            List<BrandDzBean> dzBeanList = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz1();
            if (dzBeanList != null && dzBeanList.size() > 0) {
                homeHeadView1.setBrandDz1(dzBeanList, "当下最流行的品牌");
            } else {
                mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());
            }

            // Friends is drawn into the same first slot as hot, so when both are cached, friends
            // replaces hot.
            List<BrandDzBean> dzBeanList1 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz2();
            if (dzBeanList1 != null && dzBeanList1.size() > 0) {
                homeHeadView1.setBrandDz1(dzBeanList1, "你的朋友们最喜欢");
            } else {
                mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
            }

            List<BrandDzBean> dzBeanList2 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz3();
            if (dzBeanList2 != null && dzBeanList2.size() > 0) {
                homeHeadView1.setBrandDz2(dzBeanList2);
            } else {
                mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
            }
            List<BrandDzBean> dzBeanList3 = (List<BrandDzBean>) CacheConfig.getInst().getHomeDz4();
            if (dzBeanList3 != null && dzBeanList3.size() > 0) {
                homeHeadView1.setBrandDz3(dzBeanList3);
            } else {
                mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
            }
        }


    }

    /**
     * Completion flags for the four recommendation requests, set by their success and no-data
     * callbacks.
     */
    private boolean isHot;
    private boolean isFriends;
    private boolean isTastes;
    private boolean isForYou;

    /**
     * The cache flag goes back to "0" only when every flag is true. Because the no-data callbacks
     * for friends, tastes and for-you set false, that needs data from all three of those groups.
     */
    private void setCheckOk() {
        if (isHot && isFriends && isTastes && isForYou) {
            CacheConfig.getInst().setIsRefresh("0");
        }
    }

    /**
     * True while the title bar shows the search icon instead of the filter text. Tabs 2 to 4 and
     * the scroll listener set it.
     */
    private boolean isShowSearch;

    /**
     * Each call builds a new request, discarding any changes the filter callback made to the old
     * one, and reapplies the stored filter fields for tab 1.
     */
    private void getData(int start, int limit) {
        if (tabFlag == 1) {
            // For the fans tab the title shows filter text unless the header is still in view,
            // which the scroll listener signals through isShowSearch.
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
            if (isAll) {
                brandCircleRequestBean.setPosition(null);
                brandCircleRequestBean.setLongitude(null);
                brandCircleRequestBean.setLatitude(null);
            }
            // Whatever the isAll block set, the position is finally decided by isPosition and the
            // coordinates by isNearby.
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
            // Class and series ids come from the last popup choice and stay null until one is
            // made.
            brandCircleRequestBean.setBrandclass_id(class_id);
            brandCircleRequestBean.setSeries_id(selectSeries_id);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 2) {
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
            mPresenter.getHomeData(brandCircleRequestBean);

        } else if (tabFlag == 3) {
            isShowSearch = true;
            mTitleBar.getRightTv().setVisibility(View.GONE);
            mTitleBar.getIv_right().setVisibility(View.VISIBLE);
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            // "daren1" sets off the second request described in setHomeButtomData and noData.
            brandCircleRequestBean.setColnum("daren1");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 4) {
            isShowSearch = true;
            mTitleBar.getRightTv().setVisibility(View.GONE);
            mTitleBar.getIv_right().setVisibility(View.VISIBLE);
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("all");
            // The event tab sends no type and asks for broker content with isbroker "1".
            brandCircleRequestBean.setType(null);
            brandCircleRequestBean.setIsbroker("1");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);

        } else if (tabFlag == 5) {

        }
    }

    int rvHeight;

    /**
     * Screen height minus the title bar, twice the tab_view height and the status bar. measure()
     * only fills measured sizes, while getHeight() returns the size from the last layout.
     */
    private int getContentHeight() {
        int screenHeight = ScreensUitls.getScreenHeight(mContext);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(width, height);
        tab_view.measure(width, height);
        return screenHeight - mTitleBar.getHeight() - tab_view.getHeight() * 2 - StatusBarUtil.getStatusBarHeight(mContext);
    }

    /**
     * Despite its name it only returns a value: screen height minus the tab_view height, plus the
     * title bar height twice, minus 90. For example, 1920 - 120 + 150 + 150 - 90 = 2010.
     */
    public int setContentHeight() {
        int screenHeight = ScreensUitls.getScreenHeight(mContext);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(width, height);
        tab_view.measure(width, height);
        int topViewHeight = mTitleBar.getHeight();
        int rvHeight = screenHeight - getTabViewHeight() + topViewHeight + topViewHeight - 90;

        return rvHeight;
    }

    /**
     * Returns tab_view's laid-out height; the measure call does not change what getHeight()
     * reports.
     */
    public int getTabViewHeight() {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tab_view.measure(width, height);
        return tab_view.getHeight();
    }


    /**
     * Reloads the banners and the recommendation groups and resets paging. The feed itself is not
     * re-requested here; setBannerList stops the spinner.
     */
    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        mPresenter.getHomeBannerList();
        setBrandDz();
        // New lists are assigned after setBrandDz, so asynchronous group responses fill these new
        // instances.
        brandDzBeen1 = new ArrayList<>();
        brandDzBeen2 = new ArrayList<>();
        brandDzBeen3 = new ArrayList<>();
        friendIndex++;
        brandIndex++;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        switchPosition = false;
        // The offset grows by a fixed 20 per load, so the third page starts at 40, whatever limit
        // is.
        start += 20;
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getData(start, limit);
    }

    /**
     * Resets paging to a refresh and hands the index to the header view.
     */
    private void statusTab(int index) {
        start = 0;
        isRefresh = true;
        homeHeadView1.setSpecialViewStatus(index);
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    private void measureRvHeight(BaseRecyclerview rv) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rv.measure(width, height1);
        int shar_rvHeight = rv.getMeasuredHeight();
        if (setContentHeight() < shar_rvHeight) {
            rv.setLayoutParams(new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (setContentHeight() + shar_rvHeight)));
        } else {
            rv.setLayoutParams(new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Opens the full-list page for the current tab; the fans page also gets its title string and
     * the index.
     */
    private void onClickMoreStartActivity(int index) {
        if (index == 1) {
            Bundle bundle = new Bundle();
            String title_name = getString(R.string.fans_guanggao);
            bundle.putString("title_name", title_name);
            bundle.putInt("index", index);
            startActivity(HomeTabActivity.class, bundle);
        } else if (index == 2) {
            //测评
            startActivity(HomeEvaluationActivity.class);
        } else if (index == 3) {
            //品牌达人
            startActivity(HomeMasterActivity.class);
        } else if (index == 4) {
            //经纪人
            startActivity(new Intent(mContext, AgentActivity.class));
        } else if (index == 5) {
            startActivity(new Intent(mContext, BrandMessageActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check keeps the fragment from being registered more
        // than once. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onRefreshListEvent(EventMessage msg) {
        // Any other message is ignored. A refresh message reloads the first page of the current
        // tab.
        if (EventMessage.MSG_REFRESH.equals(msg.msg)) {
            start = 0;
            isRefresh = true;
            getData(start, limit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
        // The same list object that the presenter delivered is stored and then changed by the
        // insert below.
        this.brandClassifyItemBeen = datas;
        LogUtil.showLog("msg--品牌分类");
        BrandClassifyItemBean classifyItemBean = new BrandClassifyItemBean();
        classifyItemBean.setName("全部");
        // The "all" entry is put first, before the popup is built from the list.
        datas.add(0, classifyItemBean);
        // A new popup replaces the old one on each classification response.
        mHomePopupView = new HomePopupView(mContext, datas, false, true);
        mHomePopupView.setOnPopupWindowItemClick(onPopupWindowItemClick);
    }

    @Override
    public void setBrandMsgList(List<BrandMessage> message) {

    }

    /**
     * Toggles the filter popup under the title bar, and does nothing until the classification list
     * has arrived.
     */
    private void canclePopupWindow1() {
        if (mHomePopupView == null) {
            return;
        }
        if (mHomePopupView.isShowing()) {
            mHomePopupView.outPopupWindow();
        } else {
            mHomePopupView.showAsDropDown(mTitleBar);
        }

    }

    HomePopupView.onPopupWindowItemClick onPopupWindowItemClick = new HomePopupView.onPopupWindowItemClick() {

        //筛选条件选择后按新条件重新加载列表
        @Override
        public void setOnItemClcik(BrandClassifyItemBean classifyItemBean, ScreenClassifyBean screenClassifyBean, boolean isAll, boolean isPosition, boolean isNearby) {
            // Stored so that later getData calls for tab 1 reuse the same filters.
            HomeFragment1.this.isAll = isAll;
            HomeFragment1.this.isPosition = isPosition;
            HomeFragment1.this.isNearby = isNearby;
            // The request built last is changed in place, so the filter applies to whatever colnum
            // and type it already carries.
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
            // Picking "all" clears the series; both branches take the class id from the chosen
            // item.
            if (selestStr.equals("全部")) {
                selectSeries_id = null;
                class_id = classifyItemBean.get_id();
            } else {
                if (screenClassifyBean != null) {
                    selectSeries_id = screenClassifyBean.get_id();
                } else {
                    selectSeries_id = null;
                }
                class_id = classifyItemBean.get_id();
            }
            brandCircleRequestBean.setBrandclass_id(class_id);
            brandCircleRequestBean.setSeries_id(selectSeries_id);
            // A refresh from offset 0 replaces the list, and isScreen chooses the scroll and
            // empty-text behaviour for the answer.
            isRefresh = true;
            start = 0;
            brandCircleRequestBean.setStart(start);
            isScreen = true;
            canclePopupWindow1();
            mPresenter.getHomeData(brandCircleRequestBean);
        }
    };

    /**
     * Filter switches from the popup; getData for tab 1 reads them.
     */
    boolean isAll;
    private String class_id;

    boolean isPosition;
    boolean isNearby;
    String selestStr = null;
    private String selectSeries_id = null;
    /**
     * Set by the filter callback and cleared by the next response or empty answer.
     */
    boolean isScreen;

    private void checkPermission() {
        // Only coarse location is checked, with request code 1.
        int hasLocationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            setLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request from checkPermission and leads to setLocation.
        if (requestCode == 1) {
            LogUtil.showLog("msg---确定权限");
            setLocation();
        } else {
            checkPermission();
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
            super.onScrolled(mRecyclerView, dx, dy);
            // recyclerview is reassigned to the view that scrolled, which is the one this listener
            // was added to.
            recyclerview = (IRecyclerView) mRecyclerView;
            View head = recyclerview.getHeadView();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
            int position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            int itemHeight = firstVisiableChildView.getHeight();
            // Approximate scroll offset: position times the first visible child's height, minus
            // its top. At position 3 with a 400 px child and top -100, that is 1300.
            int scrolly = (position) * itemHeight - firstVisiableChildView.getTop();
            int headHeight = 0;
            // Header height counts only at position 1. For example, with a 1200 px header, top
            // -300, tab 120 and title 150, scolly is 300, below 1200 - 120 - 150 = 930, so
            // tab_view stays hidden.
            if (position == 1) {
                headHeight = head.getHeight();
            }
            int TabViewHeight = getTabViewHeight();
            int scolly = scrolly - headHeight;
            if (scolly < headHeight - TabViewHeight - mTitleBar.getHeight()) {
                tab_view.setVisibility(View.GONE);
                btn_more.setVisibility(View.GONE);
                if (tabFlag == 1) {
                    mTitleBar.getIv_right().setVisibility(View.VISIBLE);
                    mTitleBar.getRightTv().setVisibility(View.GONE);
                    isShowSearch = true;
                }
            } else {
                // 加载中或已到底时不显示悬停的tab
                if (recyclerview.getmStatus() == 1 || recyclerview.getmStatus() == 2) {
                    tab_view.setVisibility(View.GONE);
                    btn_more.setVisibility(View.GONE);
                } else {
                    tab_view.setVisibility(View.VISIBLE);
                    btn_more.setVisibility(View.VISIBLE);
                    if (tabFlag == 1) {
                        isShowSearch = false;
                        mTitleBar.setRightTv("筛选");
                        mTitleBar.setRightTvDrawable(R.mipmap.shaixuan_tjmsr);
                        mTitleBar.setRightTvColor(getResources().getColor(R.color.c000000));
                        mTitleBar.getRightTv().setVisibility(View.VISIBLE);
                        mTitleBar.getIv_right().setVisibility(View.GONE);
                        // Each scroll event in this state sets the filter click listener again; it
                        // toggles the popup.
                        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                canclePopupWindow1();
                            }
                        });
                    }
                }
            }


            // Fade zone is the title bar's bottom plus 20 px.
            int llHeight = mTitleBar.getBottom() + 20;
            if (scolly <= 0) {
                mTitleBar.setLeftTvColor(getResources().getColor(R.color.white));
                mTitleBar.setRightButtonImage(R.mipmap.sousuo_sy);
                mTitleBar.hideTitleBackgroud();
                mTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scolly > 0 && scolly <= llHeight) {
                // Alpha grows linearly; with scolly 85 and llHeight 170, alpha is 127.
                float scale = (float) scolly / llHeight;
                float alpha = (255 * scale);
                mTitleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                mTitleBar.hideTitleBackgroud();
            } else {
                // Past the fade zone the opaque title style is applied only while the search icon
                // is showing.
                if (isShowSearch) {
                    mTitleBar.setLeftTvColor(getResources().getColor(R.color.c000000));
                    mTitleBar.setTitleBackground(R.mipmap.title_bg);
                    mTitleBar.setRightButtonImage(R.mipmap.fangdajing);
                    mTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        }
    };
    private AMapLocationUtil mapLocationUtil;
    /**
     * Null until the first successful location fix; the tab 1 filters send them as the request's
     * position and coordinates.
     */
    private String cityStr, mlat, mlong;

    /**
     * A fix with error code 0 stores the city and the coordinates as strings, shows the city and
     * caches both. A nonzero code shows a failure text, and either way stopLocation follows. For a
     * null location only a toast is shown, and stopLocation is not called.
     */
    private void setLocation() {
        mapLocationUtil = new AMapLocationUtil(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    location.getLocationDetail();
                    if (location.getErrorCode() == 0) {
                        //解析定位结果
                        cityStr = location.getCity();
                        mlat = "" + location.getLatitude();
                        mlong = "" + location.getLongitude();
                        mTitleBar.setHideLeftIv();
                        mTitleBar.setLeftTv(location.getCity());
                        CacheConfig.getInst().setCityName(cityStr);
                        CacheConfig.getInst().saveLongitude(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                    } else {
                        mTitleBar.setLeftTv("定位失败");
                    }
                    mapLocationUtil.stopLocation();
                } else {
                    ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                }
            }
        });
    }
}
