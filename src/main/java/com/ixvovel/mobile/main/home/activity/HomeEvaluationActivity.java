/*
 * Builds the evaluation screen: a title bar with a back button, and a TabLayout over a ViewPager
 * with one HomeEvaluationFragment per entry of ContentUtils.getHomeTab(). Each fragment receives
 * its tab's type and id, plus the isBrand flag, through its arguments bundle.
 */
package com.ixvovel.mobile.main.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.main.home.fragment.HomeEvaluationFragment;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeEvaluationActivity extends BaseActivity {

    private BaseFragmentAdapter mFrgamentAdapter;
    private TabLayout tabs;
    private ViewPager mViewPager;
    private boolean isBrand;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabinfo;
    }

    @Override
    public void initView() {
        mTitleBar = ((TitleBar) findViewById(R.id.title_bar));
        mTitleBar.setTitle("测评专家");
        mTitleBar.setTitleLineHide();
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabs = ((TabLayout) findViewById(R.id.tabs));
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        List<BrandTable> brandTables = ContentUtils.getHomeTab();
        List<String> tabNames = new ArrayList<>();//标题
        List<Fragment> mTabFragments = new ArrayList<>();//fragment集合
        // Names and fragments are appended in the same order, so tabNames.get(i) labels
        // mTabFragments.get(i); an empty tab list yields a pager with no pages.
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }
        mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragments, tabNames);
        mViewPager.setAdapter(mFrgamentAdapter);
        // setupWithViewPager builds the tab strip from the pager's adapter, so it follows
        // setAdapter.
        tabs.setupWithViewPager(mViewPager);
    }

    /**
     * create different listFragments
     */
    private HomeEvaluationFragment createListFragments(BrandTable brandTables) {
        HomeEvaluationFragment fragment = new HomeEvaluationFragment();
        // The framework keeps fragment arguments, so these values are still there if the fragment
        // is recreated. isBrand is not assigned anywhere in this class, so it carries false.
        Bundle bundle = new Bundle();
        bundle.putString("TabType", brandTables.getTablesType());
        bundle.putString("TabId", brandTables.getTabId());
        bundle.putBoolean(AppConstant.IS_BRAND, isBrand);
        fragment.setArguments(bundle);
        return fragment;
    }

}
