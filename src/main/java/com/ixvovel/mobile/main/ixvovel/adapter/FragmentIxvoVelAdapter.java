/*
 * Feeds a view pager with fragments the caller supplies, in list order. The first three pages are
 * labelled from a fixed title table.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a brand's info tabs: introduction, tags and, when the brand has them, diversion entries.
 */
public class FragmentIxvoVelAdapter extends FragmentPagerAdapter {
    /**
     * Titles are looked up by page position. A page past the third gets an empty title, and a list
     * of two pages never uses the third title.
     */
    private static final String[] TITLES = {"简介", "标签", "渠道"};
    private List<Fragment> mFragments;

    public FragmentIxvoVelAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held, not copied, so the caller and the pager share it.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : "";
    }
}
