/*
 * Shows gallery images full screen in a swipeable pager with a "current/total" counter, starting
 * at the image the caller chose. getLayoutId reads the image list and start index from the intent
 * extras before the layout is built, and initView and initObject rely on that list already being
 * set. Swiping updates the counter through the page listener, and a tap on an image closes the
 * screen.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.adapter.AlbumShowPhotoAdapter;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandGrallyPhotoAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

/**
 * 品牌图库PagerView
 */

public class BrandGrallyPagerActivity extends BaseActivity {

    private TextView tv_number;
    private ViewPager photo_viewpager;
    private List<IxvoVelGallery> mIxvoVelGalleryList;
    /**
     * now_position is the start index from the intent; curPostion follows the page the user is on.
     */
    private int curPostion, now_position;

    @Override
    public int getLayoutId() {
        // Full-screen flags are set here, before the layout id is returned, so the window is full
        // screen when the content view is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both values are read only when extras exist; with no extras the list stays null and
            // the counter in initView cannot be built.
            mIxvoVelGalleryList = (List<IxvoVelGallery>) bundle.getSerializable(AppConstant.ALBUM_INTENT_LIST_KEY);
            now_position = bundle.getInt(AppConstant.ALBUM_INTENT_POSTION_KEY);
            curPostion = now_position;
        }
        return R.layout.activity_show_image;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setVisibility(View.GONE);
        tv_number = (TextView) findViewById(R.id.tv_number);
        // The counter is 1-based: start index 2 in a list of 5 shows "3/5".
        tv_number.setText(now_position + 1 + "/" + mIxvoVelGalleryList.size());
        photo_viewpager = (ViewPager) findViewById(R.id.photo_viewpager);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        BrandGrallyPhotoAdapter photoAdapter = new BrandGrallyPhotoAdapter(mContext);
        photoAdapter.setImages(mIxvoVelGalleryList);
        photo_viewpager.setAdapter(photoAdapter);
        photo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int postion) {
                // Same 1-based counter: swiping to index 0 of 5 shows "1/5".
                tv_number.setText(postion + 1 + "/" + mIxvoVelGalleryList.size());
                curPostion = postion;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set after the listener is attached, so jumping to a non-zero start index also fires
        // onPageSelected and sets the counter again.
        photo_viewpager.setCurrentItem(now_position);
        photoAdapter.setOnImageOnclickLisenter(new AlbumShowPhotoAdapter.onImageOnclickLisenter() {
            @Override
            public void onClick() {
                finish();
            }

            @Override
            public void onLongClick(int postion) {
            }
        });
    }
}
