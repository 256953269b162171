/*
 * Shows the user's questions and answers as tabs, with one MyQuestionFragment per tab definition
 * from ContentUtils.getQuestionTab, paged by a ViewPager tied to a TabLayout. Each fragment learns
 * which tab it serves through its TabType argument.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.fragment.MyQuestionFragment;
import com.ixvovel.mobile.main.home.bean.BrandTable;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.view.TitleBar;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends BaseActivity {

    private TabLayout tabs;
    private ViewPager mViewPager;
    private BaseFragmentAdapter baseFragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_quetion;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("我的问答");
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (TabLayout) findViewById(R.id.tabs);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Names and fragments are added in the same loop, so index i in both lists is the same
        // tab; an empty tab list gives a pager with no pages.
        List<BrandTable> brandTables = ContentUtils.getQuestionTab();
        List<String> tabNames = new ArrayList<>();
        List<Fragment> mTabFragments = new ArrayList<>();
        for (int i = 0; i < brandTables.size(); i++) {
            tabNames.add(brandTables.get(i).getTabName());
            mTabFragments.add(createListFragments(brandTables.get(i)));

        }

        // tabNames goes to the adapter together with the fragments, and setupWithViewPager then
        // builds one tab per adapter page.
        baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTabFragments, tabNames);
        mViewPager.setAdapter(baseFragmentAdapter);
        tabs.setupWithViewPager(mViewPager);
    }

    /**
     * Each fragment gets a fresh bundle holding only its tab's type string under TabType.
     */
    private MyQuestionFragment createListFragments(BrandTable brandTables) {
        MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TabType", brandTables.getTablesType());
        myQuestionFragment.setArguments(bundle);
        return myQuestionFragment;
    }

}
