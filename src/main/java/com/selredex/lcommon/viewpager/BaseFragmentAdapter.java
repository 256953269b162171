/*
 * Serves pages from a fixed list of fragments by position, and the page count is the size of that
 * list. Titles are optional: a null title list, or a position past the end of it, gives an empty
 * title.
 */
package com.selredex.lcommon.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with one tab title each.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept as the references passed in; if a list changes after construction, the
     * pager only sees it once notifyDataSetChanged is called.
     */
    private List<Fragment> fragmentList;
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null || position >= mTitles.size() ? "" : mTitles.get(position);
    }
}
