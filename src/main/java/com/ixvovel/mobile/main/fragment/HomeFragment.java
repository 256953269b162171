/*
 * Builds the home screen's list from a chain of presenter requests, where most view callbacks add
 * or replace one row in homeData and then send the next request. Loading starts in initObject and
 * again on pull-to-refresh. Banners go to row 0, and their callback asks for the first column.
 * User data goes to row 1 and asks for the hot list, and the hot, friends, tastes and for-you
 * results each add one random pick to a shared list shown as row 2. After the for-you pick,
 * getData sends the bottom-list request, whose result is added as the last row.
 */
package com.ixvovel.mobile.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.agent.activity.AgentActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.activity.HomeMasterActivity;
import com.ixvovel.mobile.main.home.activity.HomeTabActivity;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.main.home.adapter.HomeAdapter;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeDataBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.contract.HomeContract;
import com.ixvovel.mobile.main.home.model.HomeModel;
import com.ixvovel.mobile.main.home.presenter.HomePresenter;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.listener.OnRefreshListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows 1 and 2 are inserted by position, so they only land in the right place if the callbacks
 * arrive in chain order, banner first.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, OnRefreshListener {

    private HomeAdapter mHomeAdapter;

    private LinearLayout tab_view;

    //更多
    private TextView btn_more;

    //列表
    private BaseRecyclerview recyclerview;

    //粉丝广告line
    private View fans_view_line;

    //测评line
    private View evaluation_line;

    //红人测line
    private View red_net_line;

    //活动line
    private View event_line;

    //选择器
    private LinearLayout btn_red_net, //红人测
            btn_evaluation,//测评
            btn_event,//活动
            btn_fans;//粉丝广告

    /**
     * Picks which bottom-list request getData builds and which screen the more button opens. It is
     * private and never reassigned in this class, so both always use 1.
     */
    private int tabFlag = 1;
    List<BannerBean> bannerList;
    /**
     * Holds the last bottom-list request. setHomeButtomData and noData read its column, so getData
     * must have set it before either runs, or they throw a NullPointerException.
     */
    BrandCircleRequestBean brandCircleRequestBean;
    /**
     * This is the adapter's own list. Index 0 holds the banner row, 1 the user row and 2 the pick
     * row, and bottom-list rows are added after them.
     */
    List<HomeDataBean> homeData = new ArrayList<>();
    /**
     * Collects one pick each from the hot, friends, tastes and for-you lists. onRefresh replaces
     * it with a new list instead of clearing it, so a row built before the refresh keeps the old
     * list.
     */
    List<BrandDzBean> brandDzBeen = new ArrayList<>();
    HomeUserBean homeUserBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initObject() {
        // recyclerview is assigned in initView, which must have run before this point or this line
        // throws a NullPointerException.
        recyclerview.setRefreshEnabled(true);
        recyclerview.setOnRefreshListener(this);
        setMVP();
        // These are two separate chains. The banner result leads on to the rest of the list, while
        // the user-info result is only saved to CacheConfig.
        mPresenter.getHomeBannerList();
        mPresenter.getUserInfo();
    }

    @Override
    protected void initView(View v) {
        mTitleBar = (TitleBar)v.findViewById(R.id.title_bar);
        mTitleBar.setTitleBackground(R.mipmap.title_bg);
        mTitleBar.setLeftButtonImage(R.mipmap.saoyisao);
        mTitleBar.setRightButtonImage(R.mipmap.fangdajing);
        tab_view = (LinearLayout)v.findViewById(R.id.tab_view);
        btn_more = (TextView)v.findViewById(R.id.btn_more);
        // The more button starts hidden, but OnClickEvents still handles it if it is shown later.
        btn_more.setVisibility(View.GONE);
        recyclerview = (BaseRecyclerview)v.findViewById(R.id.home_rv);
        fans_view_line = v.findViewById(R.id.fans_line);
        red_net_line = v.findViewById(R.id.red_net_line);
        evaluation_line = v.findViewById(R.id.evaluation_line);
        event_line = v.findViewById(R.id.event_line);
        btn_red_net = (LinearLayout)v.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout)v.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout)v.findViewById(R.id.btn_event);
        btn_fans = (LinearLayout)v.findViewById(R.id.btn_fans);

        mHomeAdapter = new HomeAdapter(mContext,homeData,getChildFragmentManager(),0);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // A new pool gives this list its own recycled views, not shared with any other
        // RecyclerView.
        recyclerview.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mHomeAdapter);
    }

    @Override
    public void initEvents() {
        // Each button gets the fragment itself as its listener, and OnClickEvents tells them apart
        // by comparing view references.
        btn_more.setOnClickListener(this);
        btn_fans.setOnClickListener(this);
        btn_evaluation.setOnClickListener(this);
        btn_event.setOnClickListener(this);
        btn_red_net.setOnClickListener(this);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void OnClickEvents(View v) {
        // The tab buttons send these status codes to the adapter: fans 1, evaluation 2, red_net 3,
        // event 4. A click on any other view does nothing.
        if (v == btn_more) {
            onClickMoreStartActivity(tabFlag);
        } else if (v == btn_fans) {
            mHomeAdapter.setSpecialViewStatus(1);
        } else if (v == btn_evaluation) {
            mHomeAdapter.setSpecialViewStatus(2);
        } else if (v == btn_event) {
            mHomeAdapter.setSpecialViewStatus(4);
        } else if (v == btn_red_net) {
            mHomeAdapter.setSpecialViewStatus(3);
        }
    }

    /**
     * homeData is cleared in place, so the adapter, which was built with this list, sees the rows
     * added to it afterwards.
     */
    @Override
    public void onRefresh() {
        // Only the banner request is sent again, and its callback restarts the rest of the chain.
        // User info is not fetched again.
        mPresenter.getHomeBannerList();
        // setHomeUserData later wraps these counters back to 0 once they reach the size of their
        // lists.
        friendIndex++;
        brandIndex++;
        brandDzBeen = new ArrayList<>();
        // Rows are removed before the responses arrive, so the banner added at index 0 starts the
        // list again from empty.
        homeData.clear();
        mHomeAdapter.notifyDataSetChanged();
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
        this.bannerList = bannerList;
        // Inserting at index 0 keeps the banner first even if other rows are already present.
        HomeDataBean bannerDataBean = new HomeDataBean(0);
        bannerDataBean.setmHomeBanners(bannerList);
        homeData.add(0, bannerDataBean);
        mHomeAdapter.notifyDataSetChanged();
        // The next request goes out only after the banner row exists. setHomeUserData inserts at
        // index 1, and List.add(1, ...) throws IndexOutOfBoundsException when the list is empty.
        mPresenter.getFirstColumn(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setHomeData(List<HomeDataBean> brandArticleBeen) {
    }

    @Override
    public void setUserInfo(PersonalBean userInfo) {
        // The profile is only cached here; no list row is made for it.
        CacheConfig.getInst().saveUserInfo(userInfo);
    }

    @Override
    public void setHomeUserData(HomeUserBean homeUserData) {
        homeUserBean = homeUserData;
        HomeDataBean userDataBean = new HomeDataBean(1);
        userDataBean.setHomeUserBean(homeUserBean);
        homeData.add(1, userDataBean);
        mHomeAdapter.notifyDataSetChanged();
        int totalBrandSize = homeUserData.getSamebrand().size();
        int totalFriendSize = homeUserData.getSamebranduser().size();
        // The counters reset only when they equal a size exactly. For example, brandIndex 3 with
        // three same-brand entries becomes 0, and friendIndex 2 with two same-brand users becomes
        // 0. Both getSamebrand and getSamebranduser must be non-null here.
        if (brandIndex == totalBrandSize) {
            brandIndex = 0;
        }

        if (friendIndex == totalFriendSize) {
            friendIndex = 0;
        }
        mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());
    }


    @Override
    public void setHomeButtomData(List<BrandCircleResponseBean> homeButtomData) {
        // A daren1 result is dropped and a second request for daren2 is sent instead. Only a
        // result for any other column stops the refresh spinner and adds a row at the end. So a
        // daren1 request leads to two calls here: the first sends daren2, and the second adds that
        // result as the last row.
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
        recyclerview.setRefreshing(false);
        HomeDataBean homeDataBean = new HomeDataBean(4);
        homeDataBean.setBrandArticleBeen(homeButtomData);
        homeData.add(homeDataBean);
        mHomeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noData() {
        // This repeats the daren1 branch of setHomeButtomData, so an empty daren1 answer still
        // leads to the daren2 request. For other columns nothing is done.
        if (brandCircleRequestBean.getColnum().equals("daren1")) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("daren2");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(0);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);
        }
    }

    @Override
    public void setCustomizationHot(List<BrandDzBean> customizationHot) {
        // customizationHot must not be empty. getRandom returns 0 for an empty list, and get(0)
        // would then throw.
        brandDzBeen.add(customizationHot.get(getRandom(customizationHot)));
        HomeDataBean dzDataBean = new HomeDataBean(2);
        dzDataBean.setmBrandDzBeen(brandDzBeen);
        // This step inserts the slot at index 2; friends, tastes and for-you insert it if it is
        // still missing, and replace it otherwise.
        homeData.add(2, dzDataBean);
        mHomeAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setCustomizationHotNoData() {
        // With no hot data no row is inserted here, and the chain moves on to friends.
        mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setCustomizationFriends(List<BrandDzBean> customizationFriends) {
        brandDzBeen.add(customizationFriends.get(getRandom(customizationFriends)));
        HomeDataBean dzDataBean = new HomeDataBean(2);
        dzDataBean.setmBrandDzBeen(brandDzBeen);
        // A size above 2 means a row already sits at index 2, so it is replaced; otherwise this
        // pick inserts it. For example, if the hot list had no data, homeData holds only the
        // banner and user rows (size 2), so the friends pick is added at index 2 and a later
        // tastes pick replaces it.
        if (homeData.size() > 2) {
            homeData.set(2, dzDataBean);
        } else {
            homeData.add(2, dzDataBean);
        }
        mHomeAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setCustomizationFriendsNoData() {
        // The tastes request is sent whether or not friends returned data, so one empty list does
        // not stop the chain.
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setCustomizationTastes(List<BrandDzBean> customizationTastes) {
        brandDzBeen.add(customizationTastes.get(getRandom(customizationTastes)));
        HomeDataBean dzDataBean = new HomeDataBean(2);
        dzDataBean.setmBrandDzBeen(brandDzBeen);
        if (homeData.size() > 2) {
            homeData.set(2, dzDataBean);
        } else {
            homeData.add(2, dzDataBean);
        }
        mHomeAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
    }

    @Override
    public void setCustomizationTastesNoData() {
        // Skipping the tastes pick still leads on to for-you, which sends the bottom-list request.
        mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());
    }


    /**
     * The last pick starts the bottom-list request; it inserts slot 2 when no earlier step made
     * it.
     */
    @Override
    public void setCustomizationForYou(List<BrandDzBean> customizationForYou) {
        brandDzBeen.add(customizationForYou.get(getRandom(customizationForYou)));
        HomeDataBean dzDataBean = new HomeDataBean(2);
        dzDataBean.setmBrandDzBeen(brandDzBeen);
        // No notifyDataSetChanged follows this change. The row is redrawn at the adapter's next
        // notify, such as the one after the bottom list arrives.
        if (homeData.size() > 2) {
            homeData.set(2, dzDataBean);
        } else {
            homeData.add(2, dzDataBean);
        }
        getData();
    }

    /**
     * With no for-you data the chain ends here. getData is not called, so no bottom-list request
     * is sent.
     */
    @Override
    public void setCustomizationForYouNoData() {
    }

    @Override
    public void setMessage(List<BrandMessage> message) {

    }

    @Override
    public void setMessageNoData() {

    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {

    }

    @Override
    public void setBrandMsgList(List<BrandMessage> message) {

    }

    /**
     * Indexes 1 and 2 open HomeTabActivity with a title string and the index in the bundle. Index
     * 3 opens HomeMasterActivity and 4 opens AgentActivity, both without extras. Any other value
     * opens nothing.
     */
    private void onClickMoreStartActivity(int index) {
        if (index == 1 || index == 2) {
            String title_name = null;
            Bundle bundle = new Bundle();
            if (index == 1) {
                title_name = getString(R.string.fans_guanggao);
            } else if (index == 2) {
                title_name = getString(R.string.evaluation);
            }
            bundle.putString("title_name", title_name);
            bundle.putInt("index", index);
            startActivity(HomeTabActivity.class, bundle);
        } else if (index == 3) {
            startActivity(HomeMasterActivity.class);
        } else if (index == 4) {
            startActivity(new Intent(mContext, AgentActivity.class));
        }
    }

    /**
     * onRefresh advances these counters, and setHomeUserData wraps them to 0.
     */
    int friendIndex = 0;
    int brandIndex = 0;
    //获取请求分类
    private void getData() {
        // Each branch builds a new request with start 0 and limit 20. The branches differ only in
        // column, type and isbroker; tab 4 uses column all, no type and isbroker 1. The request is
        // kept so that setHomeButtomData and noData can check its column.
        if (tabFlag == 1) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_FANS);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(0);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 2) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_CEPING);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(0);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 3) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("daren1");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(0);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 4) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("all");
            brandCircleRequestBean.setType(null);
            brandCircleRequestBean.setIsbroker("1");
            brandCircleRequestBean.setStart(0);
            brandCircleRequestBean.setLimit(20);
            mPresenter.getHomeData(brandCircleRequestBean);

        }
    }

    public int setContentHeight() {
        int screenHeight = ScreensUitls.getScreenHeight(mContext);
        // Both specs are UNSPECIFIED with size 0, so each view is measured at its natural size
        // with no parent limit.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(width, height);
        tab_view.measure(width, height);
        int topViewHeight =  mTitleBar.getMeasuredHeight();
        int tabViewHeight = tab_view.getMeasuredHeight();
        // For example, a screen height of 1920, a 144 title bar and a 120 tab view give 1920 -
        // (120 + 144 + 140) = 1516.
        return screenHeight - (tabViewHeight + topViewHeight + 140);

    }
    /**
     * Math.random() returns a value in [0, 1), so the cast truncates to 0..size-1. For example,
     * 0.97 with size 5 gives 4.85, which becomes 4. An empty list gives 0.
     */
    public  int getRandom(List<BrandDzBean> brandDzBeen){
        return (int) (Math.random()*brandDzBeen.size());
    }
}
