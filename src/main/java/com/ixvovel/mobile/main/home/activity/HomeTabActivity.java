/*
 * Shows a tabbed list of brand content with a filter popup under the title bar. initObject builds
 * one HomeTabFragment per entry of ContentUtils.getHomeTab(), each given the index extra as its
 * TabId, and starts an asynchronous fetch of brand categories. Only a successful fetch creates the
 * popup, with a 全部 entry placed first. The title bar's right text toggles the popup. Choosing an
 * entry builds a BrandCircleRequestBean with category, series and location filters, stores it in
 * the static field and posts it on the default EventBus; onDestroy clears that static bean.
 */
package com.ixvovel.mobile.main.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.main.home.fragment.HomeTabFragment;
import com.ixvovel.mobile.main.home.view.HomePopupView;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公共tabAty
 */

public class HomeTabActivity extends BaseActivity {
    private BaseFragmentAdapter mFrgamentAdapter;
    private TabLayout tabs;
    /**
     * Comes from the index extra; Bundle.getInt returns 0 when the key is absent, and every tab
     * fragment gets this same value as its TabId.
     */
    private int index;
    private ViewPager mViewPager;
    private boolean isBrand;
    private List<BrandClassifyItemBean> brandClassifyItemBeen;
    private HomePopupView mHomePopupView;
    /**
     * Current filter, shared statically through the getter and setter below; it is null until an
     * entry is chosen and again after onDestroy.
     */
    public static BrandCircleRequestBean brandCircleResponseBean;
    /**
     * Name of the last chosen popup entry; 全部 means no series filter.
     */
    private String selestStr = "全部";
    private BaseRecyclerview rv;
    private String title_name;
    private String class_id;
    /**
     * Series id of the chosen entry; null for 全部 or when no series was picked.
     */
    private String selectSeries_id = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabinfo;
    }

    @Override
    public void initView() {
        // Intent extras are optional; without them index stays 0 and title_name stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            title_name = b.getString("title_name");
            index = b.getInt("index");
        }


        mTitleBar = ((TitleBar) findViewById(R.id.title_bar));
        mTitleBar.setRightTv("筛选");
        mTitleBar.setRightTvDrawable(R.mipmap.shaixuan_tjmsr);
        mTitleBar.setRightTvColor(getResources().getColor(R.color.c000000));
        mTitleBar.setTitle("WOMP");
        mTitleBar.setTitleLineHide();
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //品牌详情
        if (isBrand) {
            mTitleBar.setRightButtonImage(R.mipmap.tianjia_fsgg);
            mTitleBar.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(mContext, "发布", Toast.LENGTH_LONG);
                }
            });

        }

        tabs = ((TabLayout) findViewById(R.id.tabs));
        mViewPager = ((ViewPager) findViewById(R.id.view_pager));


    }

    @Override
    public void initEvents() {
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup; until the category fetch succeeds there is no popup and the
                // tap does nothing.
                canclePopupWindow1();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // The fetch starts first but finishes later in its callback, so the popup may not exist
        // yet while the tabs below are built.
        getBrandCategroy();
        List<BrandTable> brandTables = ContentUtils.getHomeTab();
        List<String> tabNames = new ArrayList<>();//标题
        List<Fragment> mTabFragments = new ArrayList<>();//fragment集合
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }
        mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragments, tabNames);
        mViewPager.setAdapter(mFrgamentAdapter);
        tabs.setupWithViewPager(mViewPager);
    }

    /**
     * create different listFragments
     */
    private HomeTabFragment createListFragments(BrandTable brandTables) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TabType", brandTables.getTablesType());
        // TabId here is the int index from the intent, not the tab's own id, so every tab gets the
        // same value.
        bundle.putInt("TabId", index);
        bundle.putBoolean(AppConstant.IS_BRAND, false);
        fragment.setArguments(bundle);
        return fragment;
    }


    //创建筛选弹窗
    private void showPopWindow() {
        BrandClassifyItemBean item = new BrandClassifyItemBean();
        item.setName("全部");
        // The added 全部 entry goes to position 0 of the fetched list and carries only a name.
        brandClassifyItemBeen.add(0, item);

        mHomePopupView = new HomePopupView(mContext, brandClassifyItemBeen, false, true);

        mHomePopupView.setOnPopupWindowItemClick(onPopupWindowItemClick);

    }

    HomePopupView.onPopupWindowItemClick onPopupWindowItemClick = new HomePopupView.onPopupWindowItemClick() {
        @Override
        public void setOnItemClcik(BrandClassifyItemBean brandClassifyItemBean, ScreenClassifyBean classifyBean, boolean selistAll, boolean isPosition, boolean isNearby) {
            // A new bean is built for each choice, so no filter from an earlier choice carries
            // over.
            brandCircleResponseBean = new BrandCircleRequestBean();

            if (selistAll) {
                brandCircleResponseBean.setPosition(null);
                brandCircleResponseBean.setLongitude(null);
                brandCircleResponseBean.setLatitude(null);
            }

            // isPosition filters by the cached city name and isNearby by the cached longitude and
            // latitude; each field is null when its flag is off.
            if (isPosition) {
                brandCircleResponseBean.setPosition(CacheConfig.getInst().getCityName());
            } else {
                brandCircleResponseBean.setPosition(null);
            }

            if (isNearby) {
                brandCircleResponseBean.setLongitude(CacheConfig.getInst().getLongitude());
                brandCircleResponseBean.setLatitude(CacheConfig.getInst().getLatitude());
            } else {
                brandCircleResponseBean.setLongitude(null);
                brandCircleResponseBean.setLatitude(null);
            }
            //这里设置要筛选的按钮内容
            selestStr = brandClassifyItemBean.getName();

            // For 全部 the series is always cleared. Otherwise the series comes from classifyBean
            // when one was chosen; for example, a category with no series picked sends its class
            // id and a null series_id.
            if (selestStr.equals("全部")) {
                selectSeries_id = null;
                class_id = brandClassifyItemBean.get_id();
            } else {
                if (classifyBean != null) {
                    selectSeries_id = classifyBean.get_id();
                } else {
                    selectSeries_id = null;
                }
                class_id = brandClassifyItemBean.get_id();

            }
            brandCircleResponseBean.setBrandclass_id(class_id);
            brandCircleResponseBean.setSeries_id(selectSeries_id);

            // The bean is stored before it is posted, so a subscriber that calls
            // getBrandCircleResponseBean while handling the event sees the new filter.
            setBrandCircleResponseBean(brandCircleResponseBean);
            EventBus.getDefault().post(brandCircleResponseBean);
            // Called while the popup is open, this toggle hides it.
            canclePopupWindow1();

        }
    };

    /**
     * 显示或隐藏筛选弹窗
     */
    private void canclePopupWindow1() {
        // Null until getBrandCategroy succeeds.
        if (mHomePopupView == null) {
            return;
        }

        if (mHomePopupView.isShowing()) {
            mHomePopupView.outPopupWindow();
        } else {
            // Anchors the popup below the title bar.
            mHomePopupView.showAsDropDown(mTitleBar);
        }

    }


    private void getBrandCategroy() {
        // Requests brand categories with argument 0; the TypeToken gives the parser the target
        // type ArrayList<BrandClassifyItemBean>.
        Api.getDefault().getApi(HttpParms.getBrandClass("0"))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandClassifyItemBean> classifyItemBeen) {

                        brandClassifyItemBeen = classifyItemBeen;
                        showPopWindow();


                    }

                    // The no-data and error callbacks do nothing, so in those cases no popup is
                    // created and the filter button has no effect.
                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String msg) {

                    }

                    @Override
                    protected void _NoData(int _code) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static filter, so a getter call after this screen closes returns null instead
        // of the last choice.
        brandCircleResponseBean = null;
    }

    public static BrandCircleRequestBean getBrandCircleResponseBean() {
        return brandCircleResponseBean;
    }

    public static void setBrandCircleResponseBean(BrandCircleRequestBean brandCircleResponseBean) {
        HomeTabActivity.brandCircleResponseBean = brandCircleResponseBean;
    }
}
