/*
 * Shows a looping banner carousel inside a RecyclerView row: a ViewPager whose
 * FragmentPagerAdapter reports 10000 pages and maps each page back onto the banner list by modulo,
 * plus a row of dot indicators. The constructor starts a self-reposting 5-second auto-advance
 * loop. That loop skips a tick while the user drags, and is cleared and restarted as the pager
 * detaches from and reattaches to the window. setHomeBanner clears the dots and installs a fresh
 * adapter each time it is called. isDragging is written by the page-change listener and read by
 * the auto-scroll runnable, and both run on the UI thread.
 */
package com.ixvovel.mobile.main.home.viewHolder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.fragment.HomeBannerFragment;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ViewPager mViewPager;

    private FragmentManager fm;
    private LinearLayout viewGroup;
    /**
     * One dot per banner, with the same index as the banner; the array is rebuilt on every
     * setHomeBanner call.
     */
    private ImageView[] top_imageViews;
    private Runnable runnable;
    /**
     * Shared by all holders: the fragment manager outlives a holder, so a new holder must not
     * reuse the item ids (and so the cached fragments) of an earlier one.
     */
    private static int adapterGeneration;

    /**
     * True only between a DRAGGING and the next IDLE or SETTLING state, so the auto-advance tick
     * skips moving the page while a finger is on it.
     */
    private boolean isDragging;

    public BannerViewHolder(View v, Context context, FragmentManager fm) {
        super(v);
        this.context = context;
        this.fm = fm;
        mViewPager = (ViewPager) v.findViewById(R.id.home_top_viewpager);
        viewGroup = (LinearLayout) v.findViewById(R.id.viewGroup);
        autoScroll();
    }

    public void setHomeBanner(List<BannerBean> homeBanner) {
        // Dots from the previous list are removed first, otherwise each call would append another
        // full row.
        viewGroup.removeAllViews();
        initViewPager(homeBanner);
    }


    private void initViewPager(List<BannerBean> idbHomeBanners) {
        top_imageViews = new ImageView[idbHomeBanners.size()];
        TopViewPagerAdapter topViewPagerAdapter = new TopViewPagerAdapter(fm, idbHomeBanners);

        for (int i = 0; i < idbHomeBanners.size(); i++) {
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The gap is converted from dp, so spacing scales with screen density.
            margin.setMargins(Dp2Px.Dp2Px(context, 4.5f), 0, 0, 0);//设置每一个小圆点之间的间距
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            top_imageViews[i] = iv;
            // The first dot starts highlighted because the pager is set to item 0 just below, and
            // page 0 maps to banner 0.
            if (i == 0) {
                top_imageViews[i].setBackgroundResource(R.mipmap.qipai_cli_sy);
            } else {
                top_imageViews[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
            }

            viewGroup.addView(top_imageViews[i], margin);
        }
        mViewPager.setAdapter(topViewPagerAdapter);
        mViewPager.setCurrentItem(0);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page back to a banner, for example with 3 banners page 7 gives
                // 7 % 3 = 1, so only dot 1 is highlighted.
                int pos = position % idbHomeBanners.size();
                for (int i = 0; i < idbHomeBanners.size(); i++) {
                    if (pos == i) {
                        top_imageViews[pos]
                                .setBackgroundResource(R.mipmap.qipai_cli_sy);
                    } else {
                        top_imageViews[i]
                                .setBackgroundResource(R.mipmap.qipao_nor_sy);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE://什么都没做
                        isDragging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING://正在滑动
                        isDragging = true;
                        break;
                    // SETTLING also clears the flag, so auto-advance resumes once a fling is
                    // settling rather than waiting for full idle.
                    case ViewPager.SCROLL_STATE_SETTLING://滑动完毕
                        isDragging = false;
                        break;
                }
            }
        });

    }


    private void autoScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // A skipped tick still reposts itself, so the loop never stops because of a drag.
                if (!isDragging) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                // The runnable reposts itself each time, so one posted instance keeps a steady
                // 5-second cycle.
                mViewPager.postDelayed(this, 5000);
            }
        };
        mViewPager.postDelayed(runnable, 5000);
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Any pending tick is removed before posting, so reattaching never runs two loops
                // at once.
                mViewPager.removeCallbacks(runnable);
                mViewPager.postDelayed(runnable, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Ticks stop while the pager is off the window and restart from a full 5-second
                // delay on reattach.
                mViewPager.removeCallbacks(runnable);
            }
        });
    }


    //首页顶部广告Adapter
    class TopViewPagerAdapter extends FragmentPagerAdapter {

        private List<BannerBean> bannerBeen;
        /**
         * Base for item ids, so each adapter instance gets its own range of ids.
         */
        private final long idOffset;

        public TopViewPagerAdapter(FragmentManager fm, List<BannerBean> bannerBeen) {
            super(fm);
            this.bannerBeen = bannerBeen;
            // With 10000 pages, the first adapter uses ids 10000 to 19999 and the second uses
            // 20000 to 29999. FragmentPagerAdapter tags its fragments by item id, so a new list
            // never picks up fragments cached for an older one.
            this.idOffset = (long) (++adapterGeneration) * getCount();
        }

        @Override
        public long getItemId(int position) {
            return idOffset + position;
        }

        @Override
        public Fragment getItem(int position) {
            HomeBannerFragment homeBannerFragment = new HomeBannerFragment();
            // The virtual position is folded onto the list, so page 10 of 4 banners shows banner
            // 2.
            homeBannerFragment.setBannerImage(bannerBeen, position % bannerBeen.size());
            return homeBannerFragment;
        }

        @Override
        public int getCount() {
            // A large fixed count lets the pager keep moving forward, giving the look of an
            // endless loop.
            return 10000;
        }

    }

}
