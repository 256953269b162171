/*
 * Shows a titled screen with two swipeable tabs: a recommendation-code page and a
 * recommended-brands page. initView looks up the title bar, pager and tab strip. initObject then
 * builds the two fragments, hands them to the inner adapter and links the tab strip to the pager,
 * so initView has to run before initObject. The title bar's left button closes the screen.
 */
package com.ixvovel.mobile.main.user.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.user.fragment.RecommedBrandFragment;
import com.ixvovel.mobile.main.user.fragment.RecommedCodeFragment;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/*
推荐商家
 */
public class TuijianSjActivtiy  extends BaseActivity{

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private RecommedBrandFragment mRecommedBrandFragment;
    private RecommedCodeFragment mRecommedCodeFragment;

    /**
     * Page list shared with the adapter. Its order sets tab order, so index 0 is the code page and
     * index 1 is the brand page, matching the adapter's title array.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_tuijianshangjia;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("推荐品牌");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }


    @Override
    public void initObject() {
        mRecommedBrandFragment = new RecommedBrandFragment();
        mRecommedCodeFragment = new RecommedCodeFragment();
        // The code fragment goes in first so it lines up with title[0], and the brand fragment
        // with title[1].
        mFragments.add(mRecommedCodeFragment);
        mFragments.add(mRecommedBrandFragment);

        FragmentManager fm = getSupportFragmentManager();
        mViewPager.setAdapter(new TabFragmentAdapter(fm));
        // setupWithViewPager creates one tab per adapter page and labels each tab with
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * An inner class, so it reads the outer mFragments directly. The page count comes from that
     * list, but labels come from a fixed two-entry array, so any new page needs a matching title
     * or getPageTitle fails for index 2.
     */
    class TabFragmentAdapter extends FragmentPagerAdapter{

        private String[] title = {"我的推荐码","我推荐的品牌"};

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
