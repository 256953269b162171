package com.ixvovel.mobile.main.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.fragment.HomeBannerFragment;

import java.util.List;

/**
 * Banner pager that acts as if it loops endlessly by reporting many pages and wrapping the index.
 */
public class HomeBannerAdapter extends FragmentPagerAdapter {

    private List<BannerBean> homeBanners;
    // Each adapter gets its own item ids, so a reload does not reattach the old banner fragments.
    private static long sGeneration;
    private final long idOffset;

    public HomeBannerAdapter(FragmentManager fm, List<BannerBean> homeBanners) {
        super(fm);
        this.homeBanners = homeBanners;
        this.idOffset = ++sGeneration * 10000;
    }

    @Override
    public long getItemId(int position) {
        return idOffset + position;
    }

    @Override
    public Fragment getItem(int i) {

       HomeBannerFragment homeBannerFragment = new HomeBannerFragment();
        // Wraps the page index onto the banners. With 3 banners, page 7 shows banner 1. An empty
        // list reports no pages, so this is not reached then.
        homeBannerFragment.setBannerImage(homeBanners,i%homeBanners.size());
        return homeBannerFragment;
    }


    @Override
    public int getCount() {
        // A large fixed count lets the user swipe for a long time before reaching either end.
        return homeBanners.isEmpty() ? 0 : 10000;
    }
}
