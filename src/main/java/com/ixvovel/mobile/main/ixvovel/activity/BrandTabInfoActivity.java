/*
 * Shows a brand's content in tabbed fragments and lets the user filter it by scope and by series,
 * through two dropdown popups under the title bar. initObject builds one BrandTabInfoFragment per
 * tab from ContentUtils.getTab, and the BrandInfo and flags from the launch Intent set each
 * fragment's arguments. Later choices do not rebuild the fragments. The scope popup posts the new
 * index string and the series popup posts an EventMsgPop on the default EventBus, so only
 * subscribers see the change. The public fields index and series always hold the latest choice.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandMorePopAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandTabInfoFragment;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMsgPop;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandTabInfoActivity extends BaseActivity {
    private ViewPager mViewPager; // viewpager
    private TabLayout tabs; // tab
    private BaseFragmentAdapter mFrgamentAdapter;
    private String title_name;
    private boolean isBrand;
    /**
     * Empty means no series was preselected; after a popup pick it holds the chosen id, which is
     * "0" for the 全部 row.
     */
    public String series = "";
    /**
     * window is the scope popup and window1 the series popup; both are built in initObject, and
     * the title-bar handlers that show them only run on a later click.
     */
    PopupWindow window;
    PopupWindow window1;
    private OnPopwindowCliclLisenter onPopwindowCliclLisenter;
    //以下是3个标签的值，1：全部，2：同城，3：附近人
    public String index = "1";
    private String position = null;
    private String longitude = null;
    private String latitude = null;
    private BaseRecyclerview rv;
    private BrandInfo brandBean;

    @Override
    public int getLayoutId() {
        // The field is only overwritten when the Intent actually carries a BrandInfo.
        BrandInfo brandBean= (BrandInfo) getIntent().getSerializableExtra(AppConstant.BRAND_INFO);
        if (brandBean!=null){
            this.brandBean=brandBean;
        }
        return R.layout.activity_tabinfo;
    }

    @Override
    public void initView() {
        // getString returns null for a missing key, and TextUtils.isEmpty below treats null like
        // an empty string.
        Bundle b = getIntent().getExtras();
        if (b!=null){
            title_name = b.getString("title_name");
            isBrand = b.getBoolean(AppConstant.IS_BRAND);
            series = b.getString("series");
        }
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setTitle(title_name);
        mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandTabInfoActivity.this.finish();
            }
        });
        // Finds the display name of the preselected series by comparing against each series'
        // getId; if several match, the last one wins, and if none matches title_right stays null.
        // Example: series "5" shows the name of the series whose id is "5".
        String title_right = null;
        if (!TextUtils.isEmpty(series)){
            for (int i = 0; i < brandBean.getSeries().size(); i++) {
                if (!TextUtils.isEmpty(series)){
                    if (series.equals(brandBean.getSeries().get(i).getId())){
                        title_right = brandBean.getSeries().get(i).getName();
                    }
                }
            }
            mTitleBar.setRightTv(title_right);
        }else {
            mTitleBar.setRightTv("全部");
        }
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the right text toggles the series popup.
                canclePopSeriesPopwindow();
            }
        });
        tabs = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTitleBar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title toggles the scope popup.
                canclePopupWindow();
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {

        // Both popups are built before the tabs; showPopSeries reads brandBean, which getLayoutId
        // set.
        showPopwindow();
        showPopSeries();
        List<BrandTable> brandTables = ContentUtils.getTab();
        List<String> tabNames = new ArrayList<>();
        List<Fragment> mTabFragments = new ArrayList<>();
        // Tab names and fragments are added in the same order, so tab i shows fragment i.
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }
        mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),
                mTabFragments, tabNames);
        mViewPager.setAdapter(mFrgamentAdapter);
        // The TabLayout takes its tab titles from tabNames through the adapter.
        tabs.setupWithViewPager(mViewPager);
    }

    /**
     * The series and IS_BRAND values are copied into the arguments at creation; later series
     * changes reach the fragment only through the EventBus post.
     */
    private BrandTabInfoFragment createListFragments(BrandTable brandTables) {
        BrandTabInfoFragment fragment = new BrandTabInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TabType", brandTables.getTablesType());
        bundle.putString("TabId", brandTables.getTabId());
        bundle.putBoolean(AppConstant.IS_BRAND, isBrand);
        bundle.putString("series", series);
        bundle.putString("brandclass_id", brandBean.getBrandclass_id());
        fragment.setArguments(bundle);
        return fragment;
    }




    /**
     * Copies name, logo and each series' name and brandclass_id into a BrandBean; the brand id
     * comes from CacheConfig, not from the BrandInfo.
     */
    private BrandBean brandInfoToBrandBean(BrandInfo brandBean){
        BrandBean mB=new BrandBean();
        mB.setName(brandBean.getName());
        List<BrandBean.SeriesBean>mSeriesBeanList=new ArrayList<>();
        for (int i=0;i<brandBean.getSeries().size();i++){
            BrandBean.SeriesBean seriesBean=new BrandBean.SeriesBean();
            seriesBean.setName(brandBean.getSeries().get(i).getName());
            seriesBean.setBrandclass_id(brandBean.getSeries().get(i).getBrandclass_id());
            mSeriesBeanList.add(seriesBean);
        }
        mB.setSeries(mSeriesBeanList);
        mB.setBrand_id(CacheConfig.getInst().getBrandId());
        mB.setLogo(brandBean.getLogo_img_url());
        return mB;
    }

    /**
     * Builds the scope popup. Each of its three buttons sets index, posts it on the EventBus,
     * retitles the bar and closes the popup.
     */
    public void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popWindow = inflater.inflate(R.layout.brand_tab_info_popwindow,
                null);
        // 创建一个PopuWidow对象
        window = new PopupWindow(popWindow, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // A focusable popup with a background and outside touch enabled closes when the user taps
        // outside it.
        window.setFocusable(true);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);

        // 刷新状态
        window.update();

        TextView btn_all = (TextView) popWindow.findViewById(R.id.btn_all);
        TextView btn_all_city = (TextView) popWindow.findViewById(R.id.btn_all_city);
        TextView btn_fujin = (TextView) popWindow.findViewById(R.id.btn_fujin);
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = "1";
                // Posted as a plain String, so subscribers registered for String events receive
                // "1", "2" or "3".
                EventBus.getDefault().post(index);
                mTitleBar.setTitle("品牌WOMP");
                window.dismiss();
            }
        });

        btn_all_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = "2";
                EventBus.getDefault().post(index);
                mTitleBar.setTitle("同城");
                window.dismiss();
            }
        });

        btn_fujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = "3";
                EventBus.getDefault().post(index);
                mTitleBar.setTitle("附近的人");
                window.dismiss();
            }
        });
    }

    public void setOnPopwindowCliclLisenter(OnPopwindowCliclLisenter l) {
        onPopwindowCliclLisenter = l;
    }

    /**
     * Toggles the scope popup and swaps the title arrow to match; when shown, it drops 20 pixels
     * below the title view.
     */
    private void canclePopupWindow() {
        LogUtil.showLog("msg---window_show:" + window.isShowing());
        if (window.isShowing()) {
            mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
            window.dismiss();
        } else {
            window.showAsDropDown(mTitleBar.getTitleView(), 0, 20);
            mTitleBar.setTitleTvDrawable(R.mipmap.shangla_pwq);
        }
    }

    public interface OnPopwindowCliclLisenter {
        void setOnSelect(int position, int type);
    }

    /**
     * Toggles the series popup under the right text without changing any icon.
     */
    private void canclePopSeriesPopwindow() {
        if (window1.isShowing()) {
            window1.dismiss();
        } else {
            window1.showAsDropDown(mTitleBar.getRightTv(), 0, 0);
        }
    }

    private void showPopSeries() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popWindow = inflater.inflate(R.layout.popwindow_list,
                null);
        // 创建一个PopuWidow对象
        window1 = new PopupWindow(popWindow, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色
        window1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        window1.setFocusable(true);
        // 设置允许在外点击消失
        window1.setOutsideTouchable(true);

        // 刷新状态
        window1.update();
        RecyclerView rv = (RecyclerView) popWindow.findViewById(R.id.rv);
        // A synthetic 全部 entry with id "0" stands for every series.
        BrandInfo.SeriesBean seriesBean=new BrandInfo.SeriesBean("全部","0");
        seriesBean.setId("0");
        List<BrandInfo.SeriesBean> seriesBeans=brandBean.getSeries();
        // Inserted at index 0 of the list getSeries returns; the adapter shows that same list, so
        // the 全部 row comes first.
        seriesBeans.add(0,seriesBean);
        BrandMorePopAdapter brandMorePopAdapter = new BrandMorePopAdapter(mContext, R.layout
                .brand_more_pop_list_item,seriesBeans);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(brandMorePopAdapter);
        brandMorePopAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandInfo.SeriesBean seriesBean= (BrandInfo.SeriesBean) o;
                // Picking the 全部 row sets series to "0", not to the empty string used when nothing
                // was preselected.
                series=seriesBean.getId();
                EventMsgPop eventMsgPop=new EventMsgPop();
                eventMsgPop.setSeries(series);
                // Open fragments learn of the new series only through this event; their arguments
                // keep the old value.
                EventBus.getDefault().post(eventMsgPop);
                mTitleBar.getRightTv().setText(seriesBean.getName());
                window1.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Back first closes an open scope popup and restores the down arrow; only a back press
        // with that popup closed finishes the screen.
        if (window.isShowing()) {
            mTitleBar.setTitleTvDrawable(R.mipmap.xiala_pwq);
            window.dismiss();
        } else {
            finish();
        }
    }
}
