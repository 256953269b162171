/*
 * Hosts a two-tab pager of point and influence fragments and lets the user share a generated
 * report. initView looks up the views and builds the share helper and dialog; initObject fills the
 * fragment list that the pager adapter reads, and it needs mViewPager and mTabLayout already set.
 * It also builds one share title from the cached user's nickname. A String posted on the EventBus
 * sets a second title and reveals the title bar's right button. Tapping that button asks the
 * presenter for a share link, getShareUrl stores it and opens the dialog, and each dialog item
 * passes the link and a title to ShareUtils.
 */
package com.ixvovel.mobile.main.home.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.home.bean.HomeIntegralBean;
import com.ixvovel.mobile.main.home.contract.IntegralContart;
import com.ixvovel.mobile.main.home.fragment.MyEffectFragment;
import com.ixvovel.mobile.main.home.fragment.MyIntegralGrowthFragment;
import com.ixvovel.mobile.main.home.model.IntegralModel;
import com.ixvovel.mobile.main.home.presenter.IntegralPresenter;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyIntegralActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements IntegralContart.View {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The list order fixes tab positions: index 0 is the growth fragment and index 1 the effect
     * fragment. The adapter's getItem and getCount read this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private MyIntegralGrowthFragment myIntegralGrowthFragment;
    private MyEffectFragment myEffectFragment;


    private PersonalBean personalBean;

    /**
     * The WeChat, QQ and Weibo callbacks use shareTitle. The moments-style and QZone callbacks use
     * sharewxFriendTitle.
     */
    private String shareTitle;
    private String sharewxFriendTitle;

    private ShareUtils shareUtils;
    private SharBoxDialog mSharBoxDialog;

    /**
     * It stays null until getShareUrl runs, which happens before the dialog is shown.
     */
    String shareUrl;

    @Override
    public int getLayoutId() {
        // Registering here pairs with unregister in onDestroy, so onEvent can receive posts while
        // the activity exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("积分收益");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        shareUtils = new ShareUtils(this);
        mSharBoxDialog = new SharBoxDialog(mContext, false);
    }

    @Override
    public void initEvents() {
        mSharBoxDialog.setShareItemClickListener(shareItemClickListener);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the effect tab. The button appears there only after onEvent has
                // set isShowRight; any other tab hides it again.
                if (position == 1 && isShowRight) {
                    mTitleBar.getRightTv().setVisibility(View.VISIBLE);
                    mTitleBar.setRightTv("生成报告");
                    mTitleBar.setRightButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The presenter's answer comes back through getShareUrl, which opens
                            // the share dialog.
                            mPresenter.setShare("1", CacheConfig.getInst().getAccount());
                        }
                    });
                } else {
                    mTitleBar.getRightTv().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        myIntegralGrowthFragment = new MyIntegralGrowthFragment();
        myEffectFragment = new MyEffectFragment();
        mFragments.add(myIntegralGrowthFragment);
        mFragments.add(myEffectFragment);
        FragmentManager fm = getSupportFragmentManager();
        mViewPager.setAdapter(new TabFragmentAdapter(fm));
        // The tab labels come from the adapter's getPageTitle, so tab count and titles follow
        // mFragments and the title array.
        mTabLayout.setupWithViewPager(mViewPager);
        personalBean = (PersonalBean) CacheConfig.getInst().getUserInfo();
        // This title is built once here, so later changes to the cached nickname do not reach it.
        shareTitle = "@" + personalBean.getNickname() + "在乐享上生成了个人品牌影响力报告，听说他的影响力比明星都大！";

    }

    @Override
    public void setIntrgralData(HomeIntegralBean intrgralData) {

        // Adds up the count of every level entry. For example, levels with counts 2 and 3 give 5
        // brands in the title below.
        int brandCount = 0;
        for (int j = 0; j < intrgralData.getLevel().size(); j++) {
            brandCount += intrgralData.getLevel().get(j).getCount();
        }
        // A later onEvent call replaces this text with the posted string.
        sharewxFriendTitle = "@" + personalBean.getNickname() + " 在乐享上生成了个人品牌影响力报告，他已经累计为" + brandCount + "个品牌形成了" + intrgralData.getCumulativeGuides() + "次品牌传播...";

    }

    @Override
    public void getShareUrl(String s) {
        // The link is stored before show so that whichever share item is tapped reads the current
        // link.
        shareUrl = s;
        mSharBoxDialog.show();
    }

    /**
     * It is false until the first String event arrives. It gates the right button when the user
     * returns to tab 1.
     */
    boolean isShowRight = false;

    @Subscribe
    public void onEvent(String s) {
        // Any String posted on the default bus lands here. It enables the report button and
        // becomes the title for moments and QZone shares.
        isShowRight = true;
        sharewxFriendTitle = s;
        mTitleBar.getRightTv().setVisibility(View.VISIBLE);
        mTitleBar.setRightTv("生成报告");
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setShare("1", CacheConfig.getInst().getAccount());
            }
        });
        LogUtil.showLog("msg----shareWxFriendTitle:" + sharewxFriendTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    class TabFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by page position, so this array must match the order and size of
         * mFragments.
         */
        private String[] title = new String[]{"可兑换积分", "个人影响力分析"};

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

    int i = 0;

    SharBoxDialog.ShareItemClickListener shareItemClickListener = new SharBoxDialog.ShareItemClickListener() {

        @Override
        public void weChat(View v) {
            // This differs from weChatFriend only in passing 1 instead of 2 as the third argument
            // and in using shareTitle.
            shareUtils.ShareWX(MyIntegralActivity.this, 5, 1, shareUrl, "乐享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", shareTitle, "http://admin.example/" + personalBean.getPortrait_url());

        }

        @Override
        public void qq(View v) {

            // The leading 1 here and the 2 in qZone are the only argument differences between the
            // two QQ calls, apart from the title.
            shareUtils.shareQQ(1, shareTitle, shareUrl, "乐享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", null, "http://admin.example/" + personalBean.getPortrait_url());

        }

        @Override
        public void weiBo(View v) {

            // Weibo receives just the link, the title and the portrait address; no description
            // text is passed.
            shareUtils.shareWeiBo(shareUrl, shareTitle, "http://admin.example/" + personalBean.getPortrait_url());

        }

        @Override
        public void weChatFriend(View v) {

            shareUtils.ShareWX(MyIntegralActivity.this, 5, 2, shareUrl, "乐享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", sharewxFriendTitle, "http://admin.example/" + personalBean.getPortrait_url());


        }

        @Override
        public void qZone(View v) {

            shareUtils.shareQQ(2, sharewxFriendTitle, shareUrl, "乐享帮助用户的社交内容变现，量化口碑传播和转化效果，体现每个用户的品牌影响力|用口碑创造价值！", null, "http://admin.example/" + personalBean.getPortrait_url());


        }
    };
}
