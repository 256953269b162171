/*
 * Drives a home screen that builds a RecyclerView from fixed row positions, each filled by a
 * chained presenter callback. The banner callback fills row 0 and requests the first column. The
 * user-data callback fills row 1 and requests hot picks. Four pick callbacks then build row 2, and
 * the last one fetches a paged, tab-filtered list into row 4. The inherited start, limit and
 * isRefresh fields are shared by refresh, load-more and tab switches to decide whether a page
 * replaces or extends that list. A floating copy of the tabs appears over the list once row 4 has
 * scrolled to the top.
 */
package com.ixvovel.mobile.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixvovel.mobile.main.home.adapter.HomeAdapter2;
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
import com.selredex.lcommon.recyclerview.listener.OnLoadMoreListener;
import com.selredex.lcommon.recyclerview.listener.OnRefreshListener;
import com.selredex.lcommon.recyclerview.view.LoadMoreFooterView;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：首页
 */
public class HomeFragment2 extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Floating copy of the tab strip drawn above the list; it is also measured for its natural
     * height in setContentHeight and getTabViewHeight.
     */
    private LinearLayout tab_view;
    private BaseRecyclerview recyclerview;
    private TextView btn_more;
    private LinearLayout btn_fans, btn_evaluation, btn_event, btn_red_net;
    private View fans_view_line, evaluation_line, event_line, red_net_line;
    /**
     * Rows handed to the adapter by position: 0 banners, 1 user data, 2 the four random picks, 4
     * the paged bottom list; callbacks insert or replace at these fixed indexes.
     */
    private List<HomeDataBean> mHomeDataList;
    private HomeDataBean mHomeData;
    /**
     * One random item from each of the hot, friends, tastes and for-you results is appended here,
     * so row 2 reaches four entries per load; onRefresh swaps in a new list so picks do not pile
     * up across refreshes.
     */
    private List<BrandDzBean> brandDzBeen = new ArrayList<>();
    private HomeAdapter2 mAdapter;
    private BrandCircleRequestBean brandCircleRequestBean;
    /**
     * Every page fetched for the current tab, in order; cleared when a refresh page arrives and
     * extended by each load-more page.
     */
    List<BrandCircleResponseBean> brandCircleResponseBeen = new ArrayList<>();
    /**
     * Selected bottom tab, 1 fans, 2 evaluation, 3 red net, 4 event; getData and the more button
     * branch on it, and any other value makes getData send nothing.
     */
    private int tabFlag = 1;
    int friendIndex = 0;
    int brandIndex = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initObject() {
        mHomeDataList = new ArrayList<>();
        setMVP();
        // The adapter takes the content height, which measures mTitleBar and tab_view, so initView
        // must already have assigned them.
        mAdapter = new HomeAdapter2(getActivity(), mHomeDataList, getChildFragmentManager(), setContentHeight());
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(mAdapter);
        // These two requests start the row chain; every later row is requested from the callback
        // of the row before it.
        mPresenter.getHomeBannerList();
        mPresenter.getUserInfo();
    }

    @Override
    protected void initView(View v) {
        mTitleBar = ((TitleBar) v.findViewById(R.id.title_bar));
        mTitleBar.setTitleBackground(R.mipmap.title_bg);
        mTitleBar.setLeftButtonImage(R.mipmap.saoyisao);
        mTitleBar.setRightButtonImage(R.mipmap.fangdajing);
        tab_view = ((LinearLayout) v.findViewById(R.id.tab_view));
        // Starts hidden; only the scroll listener shows it, when the bottom list row reaches the
        // top.
        tab_view.setVisibility(View.GONE);
        recyclerview = (BaseRecyclerview) v.findViewById(R.id.home_rv);
        btn_more = (TextView) v.findViewById(R.id.btn_more);
        fans_view_line = v.findViewById(R.id.fans_line);
        red_net_line = v.findViewById(R.id.red_net_line);
        evaluation_line = v.findViewById(R.id.evaluation_line);
        event_line = v.findViewById(R.id.event_line);
        btn_red_net = (LinearLayout) v.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout) v.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout) v.findViewById(R.id.btn_event);
        btn_fans = (LinearLayout) v.findViewById(R.id.btn_fans);
        // A refresh page from setHomeButtomData switches load-more on, and noData after a refresh
        // switches it off.
        recyclerview.setRefreshEnabled(true);
        recyclerview.setOnRefreshListener(this);
        recyclerview.setOnLoadMoreListener(this);
    }

    @Override
    public void initEvents() {
        // The four floating tab buttons and the more button are all handled in OnClickEvents.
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


        // Recomputes on every scroll whether the floating strip should show, based on the row just
        // under it.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //获取tab_view下方位置的view
                View itemView = recyclerView.findChildViewUnder(tab_view.getMeasuredWidth() / 2, tab_view.getMeasuredHeight() + 1);

                // The probe point above is one pixel below the strip at its horizontal centre; a
                // miss or an untagged row leaves the strip unchanged, and the tag is read as an
                // int row position.
                if (itemView != null && itemView.getTag() != null) {
                    int itemViewPosition = (int) itemView.getTag();

                    //根据getTop()设置tab_view的平移和悬停效果
                    int dealty = itemView.getTop() - tab_view.getMeasuredHeight();
                    // Example: strip height 120 and row top 300 give dealty 180 and the strip
                    // stays hidden; once the top reaches 0 or less, say -10, the strip is pinned
                    // at translation 0 and shown with the more button.
                    if (itemViewPosition == 4) {
                        if (itemView.getTop() > 0) {
                            tab_view.setTranslationY(dealty);

                            tab_view.setVisibility(View.GONE);
                            btn_more.setVisibility(View.GONE);
                        } else {
                            tab_view.setTranslationY(0);


                            tab_view.setVisibility(View.VISIBLE);
                            btn_more.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // Any other row under the strip means the bottom list is not at the top,
                        // so the strip is reset and hidden.
                        tab_view.setTranslationY(0);

                        tab_view.setVisibility(View.GONE);
                        btn_more.setVisibility(View.GONE);

                    }


                }

            }
        });


        // The in-list tab layout reports its choice here, and the floating strip's underline is
        // moved to match so both tab sets show the same selection.
        mAdapter.setTabLayoutIndexLsenter(new HomeAdapter2.onTabLayoutIndexLisenter() {
            @Override
            public void setTabIndex(int flag) {
                tabFlag = flag;
                // Flag 3 underlines red_net_line and flag 4 event_line, the same mapping the
                // buttons use in OnClickEvents; an unknown flag leaves the underlines as they
                // were.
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
                        break;
                }

                // Like the sticky buttons below, this reloads the new tab from offset 0.
                start = 0;
                isRefresh = true;
                getData(start, limit);


            }
        });
    }

    /**
     * Floating buttons push the choice into the adapter's bottom holder, then switch tabFlag and
     * reload from offset 0; evaluation maps to 2, red net to 3 and event to 4, matching getData.
     */
    @Override
    public void OnClickEvents(View v) {
        if (v == btn_more) {
            // Opens the full-list screen for whichever tab is selected now.
            onClickMoreStartActivity(tabFlag);
        } else if (v == btn_fans) {
            mAdapter.getHomeBottomViewHolder().setSpecialViewStatus(1);
            tabFlag = 1;
            start = 0;
            isRefresh = true;
            getData(start, limit);

        } else if (v == btn_evaluation) {

            mAdapter.getHomeBottomViewHolder().setSpecialViewStatus(2);
            tabFlag = 2;
            start = 0;
            isRefresh = true;
            getData(start, limit);

        } else if (v == btn_event) {
            mAdapter.getHomeBottomViewHolder().setSpecialViewStatus(4);
            tabFlag = 4;
            start = 0;
            isRefresh = true;
            getData(start, limit);


        } else if (v == btn_red_net) {
            mAdapter.getHomeBottomViewHolder().setSpecialViewStatus(3);
            tabFlag = 3;
            start = 0;
            isRefresh = true;
            getData(start, limit);

        }
    }

    /**
     * Inserting at 0 puts banners first; the first-column request, keyed by the cached account,
     * carries the chain on.
     */
    @Override
    public void setBannerList(List<BannerBean> bannerList) {
        mHomeData = new HomeDataBean(0);
        mHomeData.setmHomeBanners(bannerList);
        mHomeData.setType(0);
        mHomeDataList.add(0, mHomeData);
        mAdapter.notifyDataSetChanged();
        mPresenter.getFirstColumn(CacheConfig.getInst().getAccount());


    }

    @Override
    public void setHomeData(List<HomeDataBean> brandArticleBeen) {

    }

    @Override
    public void setUserInfo(PersonalBean userInfo) {

    }

    /**
     * add at index 1 needs row 0 present, which setBannerList provides; the hot-picks request
     * follows.
     */
    @Override
    public void setHomeUserData(HomeUserBean homeUserData) {
        mHomeData = new HomeDataBean(1);
        mHomeData.setHomeUserBean(homeUserData);
        mHomeData.setType(1);
        mHomeDataList.add(1, mHomeData);
        mAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationHot(CacheConfig.getInst().getAccount());


    }

    /**
     * Creates row 2 with add; the later pick callbacks use set on index 2, so this one must run
     * first in each load.
     */
    @Override
    public void setCustomizationHot(List<BrandDzBean> customizationHot) {
        brandDzBeen.add(customizationHot.get(getRandom(customizationHot)));
        mHomeData = new HomeDataBean(2);
        mHomeData.setmBrandDzBeen(brandDzBeen);
        mHomeData.setType(2);
        mHomeDataList.add(2, mHomeData);
        mAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationFriends(CacheConfig.getInst().getAccount());


    }

    /**
     * The friends request is only sent from the data path above, so with no hot data the chain
     * stops here and the bottom list is not fetched from it.
     */
    @Override
    public void setCustomizationHotNoData() {

    }

    /**
     * Second pick: row 2 is replaced by a new bean wrapping the same growing list, then tastes are
     * requested.
     */
    @Override
    public void setCustomizationFriends(List<BrandDzBean> customizationFriends) {
        brandDzBeen.add(customizationFriends.get(getRandom(customizationFriends)));
        // 您关注的用户赞过
        mHomeData = new HomeDataBean(2);
        mHomeData.setmBrandDzBeen(brandDzBeen);
        mHomeData.setType(2);
        mHomeDataList.set(2, mHomeData);
        mAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationTastes(CacheConfig.getInst().getAccount());


    }

    @Override
    public void setCustomizationFriendsNoData() {

    }

    /**
     * Third pick, same replace-and-continue pattern, leading to the for-you request.
     */
    @Override
    public void setCustomizationTastes(List<BrandDzBean> customizationTastes) {
        brandDzBeen.add(customizationTastes.get(getRandom(customizationTastes)));
        //兴趣爱好
        mHomeData = new HomeDataBean(2);
        mHomeData.setmBrandDzBeen(brandDzBeen);
        mHomeData.setType(2);
        mHomeDataList.set(2, mHomeData);
        mAdapter.notifyDataSetChanged();
        mPresenter.getCustomizationForYou(CacheConfig.getInst().getAccount());


    }

    @Override
    public void setCustomizationTastesNoData() {

    }

    /**
     * Last link: stops the refresh spinner, adds the fourth pick, then setMessage fetches the
     * first bottom page at the current offset.
     */
    @Override
    public void setCustomizationForYou(List<BrandDzBean> customizationForYou) {

        recyclerview.setRefreshing(false);
        brandDzBeen.add(customizationForYou.get(getRandom(customizationForYou)));
        mHomeData = new HomeDataBean(2);
        mHomeData.setmBrandDzBeen(brandDzBeen);
        mHomeData.setType(2);
        mHomeDataList.set(2, mHomeData);
        mAdapter.notifyDataSetChanged();
        setMessage();

    }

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
     * Fetches the bottom list for the current tab from the current offset.
     */
    private void setMessage() {
        getData(start, limit);

    }

    /**
     * Example: after a tab switch start is 0, a refresh page replaces the list and sets start to
     * 20, and the next load-more asks from 20 and appends.
     */
    @Override
    public void setHomeButtomData(List<BrandCircleResponseBean> homeButtomData) {
        HomeDataBean homeDataBean1 = new HomeDataBean(4);

        // On a refresh, the page replaces the bottom list. On a load-more, it is appended. In both
        // cases the next offset moves on by 20.
        if (isRefresh) {
            start = start + 20;
            recyclerview.setOnLoadMoreEnabled(true);
            brandCircleResponseBeen.clear();
            brandCircleResponseBeen.addAll(homeButtomData);
            mAdapter.flag = -1;
        } else {
            start = start + 20;
            recyclerview.setLoadMoreStatus(LoadMoreFooterView.LoadMoreStatus.GONE);
            brandCircleResponseBeen.addAll(homeButtomData);
            mAdapter.flag = -1;
        }


        homeDataBean1.setBrandArticleBeen(brandCircleResponseBeen);
        homeDataBean1.setType(4);
        // Once the list has five rows, row 4 is replaced; otherwise it is inserted, which needs at
        // least four rows already present.
        if (mHomeDataList.size() == 5)
            mHomeDataList.set(4, homeDataBean1);
        else
            mHomeDataList.add(4, homeDataBean1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * After a refresh there is nothing to page, so the spinner stops and load-more is disabled;
     * after a load-more the footer shows END.
     */
    @Override
    public void noData() {
        if (isRefresh) {
            recyclerview.setRefreshing(false);
            recyclerview.setOnLoadMoreEnabled(false);
        } else {
            recyclerview.setLoadMoreStatus(LoadMoreFooterView.LoadMoreStatus.END);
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

    /**
     * Math.random is in [0, 1), so the index runs 0 to size-1; for size 5 and 0.93 it gives 4. An
     * empty list gives 0, which the callers' get would reject.
     */
    public int getRandom(List<BrandDzBean> brandDzBeen) {
        return (int) (Math.random() * brandDzBeen.size());
    }

    /**
     * Builds a new request each call: tabs 1 to 3 differ only in column name and type constant
     * with isbroker "0", tab 4 sends column "all", no type and isbroker "1". The page returns
     * through setHomeButtomData or noData.
     */
    private void getData(int start, int limit) {
        if (tabFlag == 1) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_FANS);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);

        } else if (tabFlag == 2) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("womp");
            brandCircleRequestBean.setType(AppConstant.BRAND_CEPING);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);
        } else if (tabFlag == 3) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("daren1");
            brandCircleRequestBean.setType(AppConstant.BRAND_MASTER);
            brandCircleRequestBean.setIsbroker("0");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);

        } else if (tabFlag == 4) {
            brandCircleRequestBean = new BrandCircleRequestBean();
            brandCircleRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
            brandCircleRequestBean.setColnum("all");
            brandCircleRequestBean.setType(null);
            brandCircleRequestBean.setIsbroker("1");
            brandCircleRequestBean.setStart(start);
            brandCircleRequestBean.setLimit(limit);
            mPresenter.getHomeData(brandCircleRequestBean);
        }

    }


    /**
     * Screen height minus title bar and strip heights, for example 1920 - (144 + 120) = 1656;
     * UNSPECIFIED specs give each view its natural size without waiting for layout.
     */
    public int setContentHeight() {
        //获取屏幕高
        int windowHeight = ScreensUitls.getScreenHeight(mContext);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //获取到titlebar的高度
        mTitleBar.measure(w, h);
        tab_view.measure(w, h);
        int titleBarHeight = mTitleBar.getMeasuredHeight();
        //计算内容区域的高度
        int contentHeight = windowHeight - (getTabViewHeight() + titleBarHeight);

        return contentHeight;
    }

    /**
     * Measures tab_view again with UNSPECIFIED specs and returns that natural height.
     */
    public int getTabViewHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tab_view.measure(w, h);
        return tab_view.getMeasuredHeight();
    }

    /**
     * Clears every row and restarts the whole chain from banners; start 0 and isRefresh true make
     * the first bottom page replace the old one.
     */
    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        mHomeDataList.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getHomeBannerList();
        mPresenter.getUserInfo();
        brandDzBeen = new ArrayList<>();
        friendIndex++;
        brandIndex++;
    }

    /**
     * Uses the offset advanced by the last setHomeButtomData; isRefresh false makes the new page
     * append.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        recyclerview.setLoadMoreStatus(LoadMoreFooterView.LoadMoreStatus.LOADING);
        getData(start, limit);

    }

    /**
     * Tabs 1 and 2 share HomeTabActivity, passing a title string and the index; 3 and 4 open their
     * own screens; other values open nothing.
     */
    private void onClickMoreStartActivity(int index) {
        switch (index) {
            case 1:
            case 2:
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
                break;
            case 3:
                startActivity(HomeMasterActivity.class);
                break;
            case 4:
                startActivity(new Intent(mContext, AgentActivity.class));
                break;
        }
    }

}
