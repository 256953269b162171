/*
 * Builds a swipeable first-run guide by creating one GuideFragment for each drawable in mImages
 * and handing the fragment list to a fragment adapter on the ViewPager.
 */
package com.ixvovel.mobile.main.guide;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.selredex.lcommon.viewpager.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: one GuideFragment page per image; the last page enters the app.
 */
public class GuideActivity extends BaseActivity {
    private ViewPager mViewPager;
    /**
     * The page count equals this array's length, so adding or removing a drawable adds or removes
     * a page.
     */
    private int[] mImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3, R.drawable.guide_page_4};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.guide_viewpager);
    }

    @Override
    public void initObject() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mImages.length; i++) {
            GuideFragment fragment = new GuideFragment();
            // Each fragment receives its own index together with the whole image array, not just
            // one drawable.
            fragment.setBannerImage(i, mImages);
            fragments.add(fragment);
        }
        // Relies on initView having assigned mViewPager before this runs; otherwise this line
        // throws a NullPointerException.
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, null));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }
}
