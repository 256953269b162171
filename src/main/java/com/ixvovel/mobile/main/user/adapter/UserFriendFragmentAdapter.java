/*
 * Feeds a view pager with fragments added through addFragmentToAdapter, in the order they were
 * added. It titles their tabs from a fixed three-entry list, so the first fragment gets the first
 * title.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserFriendFragmentAdapter extends FragmentPagerAdapter {


    final int PAGE_COUNT = 3;
    //tab标签
    private String tabTitles[] = new String[]{"我的关注", "我的好友", "我的粉丝"};
    private List<Fragment> datas;

    private Context mContext;

    public UserFriendFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        datas = new ArrayList<Fragment>();
        mContext = context;
    }

    public void addFragmentToAdapter(Fragment fragment){
        datas.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so no more than three fragments may be added.
        return tabTitles[position];
    }
}
