/*
 * Hosts the main tabs as four fragments that are added once and then hidden or shown, so each tab
 * keeps its state while another is on screen. The fragments are found again by tag after the
 * activity is recreated. Tab taps go to showTab, the publish button opens a dialog, a "logout"
 * string on EventBus closes the screen, and new intents are passed to the brand circle tab.
 */
package com.ixvovel.mobile.main.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.VideoSelectorActivity;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.activity.PublishActivity;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.fragment.BrandClassifyFragment;
import com.ixvovel.mobile.main.fragment.MyFragment1;
import com.ixvovel.mobile.main.fragment.NerHomeFragment;
import com.ixvovel.mobile.view.PublishDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the tabs home, brand circle, brand classify and me, and the publish "+" menu
 * (1 evaluating post, 2 record video, 3 album; the post screen opens under the picker so that it
 * receives the picked media).
 */
public class MainActivity extends BaseActivity {
    /**
     * Indexed like mFragments, so tab i always shows fragment i.
     */
    private TextView[] mTabs;
    private Fragment[] mFragments;
    /**
     * -1 means no tab has been shown yet, which showTab treats as first show.
     */
    private int mIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mTabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_circle),
                (TextView) findViewById(R.id.tab_classify), (TextView) findViewById(R.id.tab_my)};
        mFragments = new Fragment[]{new NerHomeFragment(), new BrandCircleFragment(), new BrandClassifyFragment(),
                new MyFragment1()};
        // After a restore the system has already re-added the old fragments, so they are reused by
        // tag instead of adding a second copy of each.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
    }

    @Override
    public void initEvents() {
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tab_publish).setOnClickListener(this);
        // Registered here and unregistered in onDestroy; the two must stay paired or the bus keeps
        // a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObject() {
        // Home is tab 0; showTab returns early only if that tab is already the current one.
        showTab(0);
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.tab_publish) {
            PublishDialog2 dialog = new PublishDialog2(this);
            dialog.onPublishDilaogClickLisenter(new PublishDialog2.onPublishDilaogClickLisenter() {
                @Override
                public void dialogCancleClick(int type) {
                    startActivity(PublishActivity.class);
                    if (type == 2) {
                        startActivity(VideoSelectorActivity.class);
                    } else if (type == 3) {
                        startActivity(ImageSelectorActivity.class);
                    }
                }
            });
            dialog.show();
            return;
        }
        // Taps that hit no tab do nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the current tab again does nothing.
        if (index == mIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mIndex >= 0) {
            ft.hide(mFragments[mIndex]);
            mTabs[mIndex].setSelected(false);
        } else {
            // On the first show after a restore, restored fragments may all be visible, so every
            // added fragment except the target is hidden.
            for (Fragment f : mFragments) {
                if (f != mFragments[index] && f.isAdded()) {
                    ft.hide(f);
                }
            }
        }
        if (mFragments[index].isAdded()) {
            ft.show(mFragments[index]);
        } else {
            // The "tab" + index tag is what initView looks up after a restore, so the two must
            // stay the same.
            ft.add(R.id.main_container, mFragments[index], "tab" + index);
        }
        // Lets a tab change after the state was saved go through instead of throwing; that change
        // may be lost on restore.
        ft.commitAllowingStateLoss();
        // The selected state drives the tab's highlight; the previous tab was cleared above.
        mTabs[index].setSelected(true);
        mIndex = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo share results come back through a new intent to this activity. The brand circle
        // tab shared the post, so it passes them to its Weibo handler.
        ((BrandCircleFragment) mFragments[1]).onNewIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Any other string posted on the bus is ignored here.
        if ("logout".equals(s)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
