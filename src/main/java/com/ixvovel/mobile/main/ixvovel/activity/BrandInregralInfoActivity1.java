/*
 * Shows points details as tabs over a ViewPager, with one tab per entry from
 * ContentUtils.getIntegralInfo. For each entry, initObject adds its tab name and a new details
 * fragment whose "TabType" argument holds that entry's type, so tab names and fragments stay in
 * the same order. Both lists go to the fragment adapter, and the TabLayout is then bound to the
 * pager.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandIntegralInfo1Fragment;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益详情
 */
public class BrandInregralInfoActivity1 extends BaseActivity {
    private TabLayout tabs;
    private ViewPager mViewPager;
    private BaseFragmentAdapter mFrgamentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabinfo;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // Hides the title bar's divider line, so the title sits directly above the tab strip.
        mTitleBar.setTitleLineHide();
        mTitleBar.setTitle("积分详情");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabs = (TabLayout) findViewById(R.id.tabs);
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
        List<BrandTable> brandTables = ContentUtils.getIntegralInfo();
        List<String> tabNames =  new ArrayList<>();
        List<Fragment> mTabFragments =  new ArrayList<>();
        // Names and fragments are added in the same pass, so tab i always pairs with fragment i;
        // an empty list gives a pager with no tabs.
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));
        }
        mFrgamentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragments, tabNames);
        mViewPager.setAdapter(mFrgamentAdapter);
        // Binding is done after the adapter is set, so the TabLayout builds its tabs from the
        // pages already there.
        tabs.setupWithViewPager(mViewPager);
    }

    private BrandIntegralInfo1Fragment createListFragments(BrandTable brandTables) {
        BrandIntegralInfo1Fragment mBrandIntegralInfoFragment = new BrandIntegralInfo1Fragment();
        Bundle bundle = new Bundle();
        // The fragment reads its tab's type from this "TabType" argument.
        bundle.putString("TabType", brandTables.getTablesType());
        mBrandIntegralInfoFragment.setArguments(bundle);
        return mBrandIntegralInfoFragment;
    }


}
