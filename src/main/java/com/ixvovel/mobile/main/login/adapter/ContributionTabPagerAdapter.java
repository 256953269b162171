package com.ixvovel.mobile.main.login.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvovel.mobile.main.login.fragment.ContributionTabFragment;

/**
 * The two tabs of the contribution detail screen; each title also picks the list its page loads.
 */
public class ContributionTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count follows this array, so adding a title adds a page.
     */
    private final String[] mTitles = {"本月详情", "分成历史"};

    public ContributionTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is built from the title text itself.
        return ContributionTabFragment.getInstance(mTitles[position]);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
