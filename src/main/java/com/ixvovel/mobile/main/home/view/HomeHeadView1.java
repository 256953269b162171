/*
 * Fills the home screen header with data and wires its clicks. The constructor looks up every
 * header view once; separate setters then fill each section as its data arrives: a banner pager
 * with indicator dots and a five-second auto-advance, recommended user and brand cards, points and
 * ranking, a two-column grid, three single-brand cards, a rolling message ticker and a tab strip.
 * Random picks are list indices stored in fields that click handlers read later, so each setter
 * must run before its views can be clicked usefully. Several clicks start two activities in one
 * startActivities call so that the first sits beneath the second in the back stack, and the user
 * and brand cards pick a new entry one second after a click.
 */
package com.ixvovel.mobile.main.home.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.activity.HomeRecommUserActivity;
import com.ixvovel.mobile.main.home.activity.IntegralGrowthActivity;
import com.ixvovel.mobile.main.home.adapter.HomeBannerAdapter;
import com.ixvovel.mobile.main.home.adapter.HomeBrandDzAdapter;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.institute.activity.ToolActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页头部视图，完成界面数据的填充
 */
public class HomeHeadView1 {

    private ViewPager home_top_viewpager;  //轮播图viewpager
    private TextView banner_title;  //banner标题
    private LinearLayout viewGroup;   //气泡布局

    private LinearLayout btn_brand; //推荐品牌
    private LinearLayout brand_view;
    private SimpleDraweeView iv_recommend_brand; //推荐品牌的logo
    private TextView tv_recommend_brand;

    private LinearLayout btn_user; //推荐用户
    private SimpleDraweeView iv_recommend_user;
    private TextView tv_recommend_user;

    private  TextView frist_title;

    private RelativeLayout integral_view;//积分视图
    private TextView tv_integral;
    private TextView tv_ranking;

    private RelativeLayout btn_institute;//研究院工具入口

    private LinearLayout btn_brand1;

    private LinearLayout btn_brand2;
    private LinearLayout btn_brand3;

    private LinearLayout message_view;

    private SimpleDraweeView brand_logo1;
    private SimpleDraweeView brand_logo2;
    private SimpleDraweeView brand_logo3;

    private TextView brand_name1;
    private TextView brand_name2;
    private TextView brand_name3;

    private TextView btn_huan;
    private TextView btn_more;

    /**
     * Written only by the pager's scroll-state listener and read by the auto-scroll runnable,
     * which skips its advance while this is true so it never fights a finger drag.
     */
    private boolean isDragging;

    private LinearLayout btn_red_net;//红网

    private LinearLayout btn_evaluation;//评测

    private LinearLayout btn_event; //活动

    private LinearLayout btn_fans;//粉丝

    private LinearLayout btn_brand_msg; //品牌动态

    private LinearLayout btn_brand_dz;//品牌定制
    private RecyclerView brand_dz_rv;
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    private LinearLayout tab_view;//标签导航视图
    private View fans_view_line;
    private View red_net_line;
    private View evaluation_line;
    private View event_line;
    private View msg_line;

    private ViewSwitcher mViewSwitcher;
    private onHeadViewTabClickLisenter onHeadViewTabClickLisenter;

    /**
     * Index into getSamebranduser() of the user currently shown on the recommended-user card; the
     * btn_user click reads it, and the delayed repick after that click overwrites it.
     */
    private int friendIndex=0;

    /**
     * Index into the list returned by getFollowBrand for the brand currently shown on the
     * recommended-brand card; the btn_brand click reads it, and the delayed repick rewrites it.
     */
    private int brandIndex=0;


    private onBatchClickListener onBatchClickListener;

    /**
     * Stays null until autoScroll first runs; setHeadData treats non-null as "loop already
     * started" so repeated banner data never starts a second five-second loop.
     */
    private Runnable runnable; //广告轮播任务


    private Context mContext;
    private View rootView;
    /**
     * Both handlers are created by setHomeFirstData and only used by the brand and user card
     * clicks to schedule their one-second repicks.
     */
    private android.os.Handler mHandler1;
    private android.os.Handler mHandler2;

    /**
     * rootView must contain every id looked up in initView; the lookups run here so all fields are
     * filled before any setter is called.
     */
    public HomeHeadView1(Context mContext, View rootView) {
        this.mContext = mContext;
        this.rootView = rootView;
        initView();
    }

    private void initView() {
        // Each cast throws ClassCastException if the layout uses a different view type for that
        // id, and a missing id leaves the field null, which fails at the first call on it, for
        // tab_view and the tab buttons already inside this method.
        home_top_viewpager = (ViewPager) rootView.findViewById(R.id.home_top_viewpager);
        banner_title = (TextView) rootView.findViewById(R.id.banner_title);
        viewGroup = (LinearLayout) rootView.findViewById(R.id.viewGroup);

        btn_brand = (LinearLayout) rootView.findViewById(R.id.btn_brand);
        brand_view = (LinearLayout) rootView.findViewById(R.id.brand_view);
        iv_recommend_brand = (SimpleDraweeView) rootView.findViewById(R.id.iv_recommend_brand);
        tv_recommend_brand = (TextView) rootView.findViewById(R.id.tv_recommend_brand);

        btn_user = (LinearLayout) rootView.findViewById(R.id.btn_user);
        iv_recommend_user = (SimpleDraweeView) rootView.findViewById(R.id.iv_recommend_user);
        tv_recommend_user = (TextView) rootView.findViewById(R.id.tv_recommend_user);

        frist_title= (TextView) rootView.findViewById(R.id.frist_title);

        integral_view = (RelativeLayout) rootView.findViewById(R.id.integral_view);

        tv_integral = (TextView) rootView.findViewById(R.id.tv_integral);
        tv_ranking = (TextView) rootView.findViewById(R.id.tv_ranking);

        btn_institute = (RelativeLayout) rootView.findViewById(R.id.btn_institute);

        btn_brand1 = (LinearLayout) rootView.findViewById(R.id.btn_brand1);

        btn_brand2 = (LinearLayout) rootView.findViewById(R.id.btn_brand2);

        btn_brand3 = (LinearLayout) rootView.findViewById(R.id.btn_brand3);

        message_view = (LinearLayout) rootView.findViewById(R.id.message_view);

        brand_dz_rv = (RecyclerView) rootView.findViewById(R.id.brand_dz_rv);
        btn_brand_dz = (LinearLayout) rootView.findViewById(R.id.btn_brand_dz);

        brand_logo1 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo1);
        brand_logo2 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo2);
        brand_logo3 = (SimpleDraweeView) rootView.findViewById(R.id.brand_logo3);

        brand_name1 = (TextView) rootView.findViewById(R.id.brand_name1);
        brand_name2 = (TextView) rootView.findViewById(R.id.brand_name2);
        brand_name3 = (TextView) rootView.findViewById(R.id.brand_name3);

        btn_huan = (TextView) rootView.findViewById(R.id.btn_huan);
        btn_more = (TextView) rootView.findViewById(R.id.btn_more);

        mViewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.viewSwitcher);

        tab_view = (LinearLayout) rootView.findViewById(R.id.tab_view);

        // The tab strip is forced visible whatever the layout declares.
        tab_view.setVisibility(View.VISIBLE);

        fans_view_line = rootView.findViewById(R.id.fans_line);
        red_net_line = rootView.findViewById(R.id.red_net_line);
        evaluation_line = rootView.findViewById(R.id.evaluation_line);
        event_line = rootView.findViewById(R.id.event_line);
        msg_line = rootView.findViewById(R.id.msg_line);

        btn_red_net = (LinearLayout) rootView.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout) rootView.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout) rootView.findViewById(R.id.btn_event);
        btn_fans = (LinearLayout) rootView.findViewById(R.id.btn_fans);
        btn_brand_msg = (LinearLayout) rootView.findViewById(R.id.btn_brand_msg);

        // All five tab buttons share one listener, which tells them apart by comparing the clicked
        // view against these fields by reference.
        btn_red_net.setOnClickListener(onTabCliclListener);
        btn_evaluation.setOnClickListener(onTabCliclListener);
        btn_event.setOnClickListener(onTabCliclListener);
        btn_fans.setOnClickListener(onTabCliclListener);
        btn_brand_msg.setOnClickListener(onTabCliclListener);
    }


    public void setHeadData(List<BannerBean> bannerList, FragmentManager fm) {
        // One dot ImageView per banner; the array is captured by the page listener, so its length
        // must match the list handed to the adapter.
        ImageView[] imageView = new ImageView[(bannerList.size())];
        // Clears the dots of any earlier call so they do not pile up when banner data is set
        // again.
        viewGroup.removeAllViews();
        // bannerList needs at least one entry, because initViewPager reads element 0 for the first
        // title.
        initViewPager(fm, home_top_viewpager, viewGroup, banner_title, bannerList, imageView);
        // Only the first call starts the auto-scroll loop; later calls reuse the running runnable,
        // which always advances whatever adapter the pager holds.
        if (runnable == null) {
            autoScroll();
        }
    }

    private void initViewPager(FragmentManager fm, ViewPager viewPager, LinearLayout viewGroup, final TextView banner_title,
                               final List<BannerBean> homeBanners, final ImageView[] imageView) {
        // A new adapter is built per call, so setting data again replaces every banner page.
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(fm, homeBanners);
        //添加小点点
        for (int i = 0; i < homeBanners.size(); i++) {
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot gets a 12dp left margin; Dp2Px converts dp to pixels for the current screen
            // density.
            margin.setMargins(Dp2Px.Dp2Px(mContext, 12), 0, 0, 0);
            ImageView iv = new ImageView(mContext);
            ViewGroup.LayoutParams view1 = new ViewGroup.LayoutParams(10, 10);
            iv.setLayoutParams(view1);
            imageView[i] = iv;
            // The first dot starts in the selected style to match setCurrentItem(0) below; all
            // others start in the normal style.
            if (i == 0) {
                imageView[i].setBackgroundResource(R.mipmap.qipai_cli_sy);
            } else {
                imageView[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
            }
            viewGroup.addView(imageView[i], margin);
        }
        // Throws IndexOutOfBoundsException on an empty list.
        banner_title.setText(homeBanners.get(0).getName());
        viewPager.setAdapter(homeBannerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces any page position to a banner index, so the dots and title stay in range
                // even if the adapter reports more pages than banners; with 3 banners, page 7
                // gives 7 % 3 = 1.
                int pos = position % homeBanners.size();
                // Highlights exactly one dot and resets all the others, so the previous selection
                // needs no separate tracking.
                for (int i = 0; i < homeBanners.size(); i++) {
                    if (pos == i) {
                        banner_title.setText(homeBanners.get(pos).getName());
                        imageView[pos].setBackgroundResource(R.mipmap.qipai_cli_sy);
                    } else {
                        imageView[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a user drag sets the flag; settling after release and idle both clear it,
                // so auto-advance resumes as soon as the finger lifts.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        isDragging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isDragging = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Advances the pager by one page every 5000 ms using the pager's own message queue, so the
     * runnable runs on the UI thread.
     */
    private void autoScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // While the user is dragging, the advance is skipped but the runnable still
                // reschedules itself below, so the loop never stops.
                if (!isDragging) {
                    home_top_viewpager.setCurrentItem(home_top_viewpager.getCurrentItem() + 1);
                }
                // Reposting this runnable from inside run keeps the loop going with a steady
                // five-second gap after each tick.
                home_top_viewpager.postDelayed(this, 5000);
            }
        };
        home_top_viewpager.postDelayed(runnable, 5000);
    }

    /**
     * 赋值用户相关数据基本信息
     *
     * @param homeUserBean
     */
    public void setHomeFirstData(final HomeUserBean homeUserBean) {
        // Fresh handlers are made per call and bind to the calling thread's looper, so this must
        // be called on a thread with a looper, normally the main thread.
        mHandler1=new android.os.Handler();
        mHandler2=new android.os.Handler();
        // The user card is filled only when there is at least one user; otherwise it keeps its
        // layout defaults and the btn_user click returns early.
        if (homeUserBean.getSamebranduser().size() > 0) {
            friendIndex = getSamebrandUser(homeUserBean.getSamebranduser());
            tv_recommend_user.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(friendIndex).getNickname() + "的品味");
            iv_recommend_user.setImageURI(Uri.parse("http://static.example/" + homeUserBean.getSamebranduser().get(friendIndex).getPortrait_url()));
        }
        // getFollowBrand prefers followed brands and falls back to the unfollowed ones; this final
        // list is what the btn_brand click reads.
        final List<HomeUserBean.SamebrandBean> samebrandBeen = getFollowBrand(homeUserBean.getSamebrand());
        if (samebrandBeen.size() > 0) {
            brandIndex = getSamebrandBeen(samebrandBeen);
            // The brand logo is requested at 72 by 72 through ContentUtils.loadImage.
            ContentUtils.loadImage(mContext, iv_recommend_brand, Uri.parse("http://static.example/" + samebrandBeen.get(brandIndex).getLogo()), 72, 72);
            tv_recommend_brand.setText("快来看看你喜欢的" + samebrandBeen.get(brandIndex).getName() + "最近发生了什么");
        }
        // A null grading shows "0"; any other value is shown through string concatenation.
        if (homeUserBean.getGrading()==null){
            tv_integral.setText("0");
        }else {
            tv_integral.setText(homeUserBean.getGrading() + "");
        }
        tv_ranking.setText("好友圈中排行" + homeUserBean.getOrder());

        btn_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // startActivity on a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
               // which no intent here sets, so mContext is expected to be an Activity.
               mContext.startActivity(new Intent(mContext, ToolActivity.class));
            }
        });

        btn_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty brand list would make get(brandIndex) throw, so the click does nothing.
                if (samebrandBeen.size() == 0) {
                    return;
                }
                // The brand id of the card being shown is written to CacheConfig before the
                // activity starts; the bundle carries only the two false flags.
                CacheConfig.getInst().saveBrandId(samebrandBeen.get(brandIndex).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);

                Intent intent1 = new Intent(mContext, IxvoVelActivity.class);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
                // One second after launching, a new brand is picked and the card text is rewritten
                // with a different sentence from the initial one.
                mHandler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This local list shadows the captured one; both are built by the same
                        // filter from the same source list, so the new brandIndex also fits the
                        // captured list used by the next click.
                        List<HomeUserBean.SamebrandBean> samebrandBeen=getFollowBrand(homeUserBean.getSamebrand());
                        brandIndex = getSamebrandBeen(samebrandBeen);
                        tv_recommend_brand.setText("我知道你喜欢"+samebrandBeen.get(brandIndex).getName()+",快进来看看他们都发生了什么");
                        ContentUtils.loadImage(mContext, iv_recommend_brand, Uri.parse("http://static.example/" + samebrandBeen.get(brandIndex).getLogo()), 72, 72);
                    }
                },1*1000);
            }
        });


        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user list would make get(friendIndex) throw, so the click does nothing.
                if (homeUserBean.getSamebranduser().size()==0){
                    return;
                }
                // The account id of the user on the card is saved before the two activities start.
                CacheConfig.getInst().saveUserAccount(homeUserBean.getSamebranduser().get(friendIndex).getAccount_id());

                Intent mIntent = new Intent(mContext, PersonalInfoActivity.class);

                Intent mIntent1 = new Intent(mContext, HomeRecommUserActivity.class);
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if the list object returned by the bean is
                // not Serializable.
                bundle.putSerializable("userInfoList", (Serializable) homeUserBean.getSamebranduser());
                mIntent1.putExtras(bundle);

                // In startActivities the last intent ends up on top: PersonalInfoActivity is
                // shown, and back returns to HomeRecommUserActivity with the full user list.
                Intent[] intents = new Intent[2];
                intents[0] = mIntent1;
                intents[1] = mIntent;
                mContext.startActivities(intents);

                mHandler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Picks again among all users one second after the click; the same user
                        // can come up again, and with one user it always does.
                        friendIndex = getSamebrandUser(homeUserBean.getSamebranduser());
                        tv_recommend_user.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(friendIndex).getNickname() + "的品味");
                        iv_recommend_user.setImageURI(Uri.parse("http://static.example/" + homeUserBean.getSamebranduser().get(friendIndex).getPortrait_url()));
                    }
                },1*1000);

            }
        });

        integral_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the points screen without extras.
               mContext.startActivity(new Intent(mContext, IntegralGrowthActivity.class));
            }
        });

    }

    public void setBrandDz(final List<BrandDzBean> brandDzBeen) {
        // A new adapter per call replaces the grid contents; its click listener is attached below.
        HomeBrandDzAdapter mHomeBrandDzAdapter = new HomeBrandDzAdapter(mContext, R.layout.home_branddz_list_item, brandDzBeen);
        // The spacing decoration is created once and reused, so removing it before adding prevents
        // the spacing from stacking on repeated calls.
        if (mGridSpacingItemDecoration == null) {
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext, 8), true);
        }
        // Two vertical staggered columns, matching the two-column span given to the spacing
        // decoration.
        brand_dz_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        brand_dz_rv.removeItemDecoration(mGridSpacingItemDecoration);
        brand_dz_rv.addItemDecoration(mGridSpacingItemDecoration);
        brand_dz_rv.setAdapter(mHomeBrandDzAdapter);

        btn_brand_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, BrandCustomizationActivity.class));
            }
        });

        mHomeBrandDzAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Uses the first brand of the clicked item, so every item needs a non-empty brand
                // list or this throws.
                CacheConfig.getInst().saveBrandId(brandDzBeen.get(position).getBrand().get(0).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);

                Intent intent1 = new Intent(mContext, IxvoVelActivity.class);
                intent1.putExtras(bundle);

                Bundle bundle1 = new Bundle();
                // The grid position is passed as the tab index, so item n opens the customization
                // screen on tab n.
                bundle1.putInt(AppConstant.TAB_INDEX, position);

                Intent mIntent = new Intent(mContext, BrandCustomizationActivity.class);
                mIntent.putExtras(bundle1);

                // BrandCustomizationActivity goes first and lands beneath; the other activity
                // shows on top, and back reveals the customization screen.
                Intent [] intents=new Intent[2];
                intents[0]=mIntent;
                intents[1]=intent1;
                mContext.startActivities(intents);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    public void setOnBatchClickListener(onBatchClickListener onBatchClickListener){
        this.onBatchClickListener = onBatchClickListener;
    }

    /**
     * random1 is the index shown on the first brand card and read by its click; brandDzRadom1 only
     * carries the delayed repick before it is copied into random1.
     */
    int brandDzRadom1 = 0;
    int random1 = 0;

    public void setBrandDz1(final List<BrandDzBean> brandDzBeen1,String title) {
        // getDzRandom returns 0 for a null or empty list, so this is harmless before the null
        // check below.
        random1 = getDzRandom(brandDzBeen1);
        // The title is set even when the list is empty.
        frist_title.setText(title);
        if (brandDzBeen1 != null && brandDzBeen1.size() > 0) {
            // The card shows the logo and name of the first brand in the picked item, requested at
            // 82 by 82.
            ContentUtils.loadImage(mContext, brand_logo1, Uri.parse("http://static.example/" + brandDzBeen1.get(random1).getBrand().get(0).getBrandlogo()), 82, 82);
            brand_name1.setText(brandDzBeen1.get(random1).getBrand().get(0).getBrandname());
        }
        // The batch button only forwards to the listener registered through
        // setOnBatchClickListener and does nothing if none is set.
        btn_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBatchClickListener!=null){
                    onBatchClickListener.btnBatch();
                }
            }
        });
        btn_brand1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click when the list is null or empty, since random1 would index nothing.
                if (brandDzBeen1 != null && brandDzBeen1.size() > 0) {
                    CacheConfig.getInst().saveBrandId(brandDzBeen1.get(random1).getBrand().get(0).getBrand_id());

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is3c", false);
                    bundle.putBoolean("isChildBrand", false);

                    Intent intent1 = new Intent(mContext, IxvoVelActivity.class);
                    intent1.putExtras(bundle);

                    Bundle bundle1 = new Bundle();
                    // This card always opens the customization screen on tab 0, unlike the grid,
                    // which passes the clicked position.
                    bundle1.putInt(AppConstant.TAB_INDEX, 0);

                    Intent mIntent = new Intent(mContext, BrandCustomizationActivity.class);
                    mIntent.putExtras(bundle1);

                    Intent [] intents=new Intent[2];
                    intents[0]=mIntent;
                    intents[1]=intent1;
                    mContext.startActivities(intents);

                    // A new Handler bound to the clicking thread, the UI thread here, schedules
                    // the repick.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The new index is drawn independently, so it may equal the old one;
                            // with a single item it is always 0.
                            brandDzRadom1 = getDzRandom(brandDzBeen1);
                            ContentUtils.loadImage(mContext, brand_logo1, Uri.parse("http://static.example/" + brandDzBeen1.get(brandDzRadom1).getBrand().get(0).getBrandlogo()), 82, 82);
                            brand_name1.setText(brandDzBeen1.get(brandDzRadom1).getBrand().get(0).getBrandname());
                            // Copying the new index into random1 makes the next click open the
                            // brand now on screen.
                            random1 = brandDzRadom1;
                        }
                    },1*1000);
                }
            }
        });

        // Opens only the customization screen on tab 0, with no brand saved.
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt(AppConstant.TAB_INDEX, 0);
                Intent mIntent = new Intent(mContext, BrandCustomizationActivity.class);
                mIntent.putExtras(bundle);
                mContext.startActivity(mIntent);
            }
        });

    }

    int random2 = 0;
    int random3 = 0;

    /**
     * Same pattern as the first card, for the second card with its own index fields random2 and
     * brandDzRadom2.
     */
    public void setBrandDz2(final List<BrandDzBean> brandDzBeen2) {
        random2 = getDzRandom(brandDzBeen2);
        if (brandDzBeen2 != null && brandDzBeen2.size() > 0) {
            ContentUtils.loadImage(mContext, brand_logo2, Uri.parse("http://static.example/" + brandDzBeen2.get(random2).getBrand().get(0).getBrandlogo()), 82, 82);
            brand_name2.setText(brandDzBeen2.get(random2).getBrand().get(0).getBrandname());
        }
        btn_brand2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning here avoids indexing an empty or null list.
                if (brandDzBeen2 == null || brandDzBeen2.size() == 0) {
                    return;
                }
                CacheConfig.getInst().saveBrandId(brandDzBeen2.get(random2).getBrand().get(0).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);

                Intent intent1 = new Intent(mContext, IxvoVelActivity.class);
                intent1.putExtras(bundle);

                Bundle bundle1 = new Bundle();
                bundle1.putInt(AppConstant.TAB_INDEX, 0);

                Intent mIntent = new Intent(mContext, BrandCustomizationActivity.class);
                mIntent.putExtras(bundle1);

                Intent [] intents=new Intent[2];
                intents[0]=mIntent;
                intents[1]=intent1;
                mContext.startActivities(intents);

                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        brandDzRadom2 = getDzRandom(brandDzBeen2);
                        ContentUtils.loadImage(mContext, brand_logo2, Uri.parse("http://static.example/" + brandDzBeen2.get(brandDzRadom2).getBrand().get(0).getBrandlogo()), 82, 82);
                        brand_name2.setText(brandDzBeen2.get(brandDzRadom2).getBrand().get(0).getBrandname());
                        // Keeps the click target in step with the brand just displayed.
                        random2 = brandDzRadom2;
                    }
                },1*1000);
            }
        });

    }

    int brandDzRadom2 = 0;
    int brandDzRadom3 = 0;

    /**
     * Same pattern as the first card, for the third card with random3 and brandDzRadom3.
     */
    public void setBrandDz3(final List<BrandDzBean> brandDzBeen3) {
        random3 = getDzRandom(brandDzBeen3);
        if (brandDzBeen3 != null && brandDzBeen3.size() > 0) {
            ContentUtils.loadImage(mContext, brand_logo3, Uri.parse("http://static.example/" + brandDzBeen3.get(random3).getBrand().get(0).getBrandlogo()), 82, 82);
            brand_name3.setText(brandDzBeen3.get(random3).getBrand().get(0).getBrandname());
        }
        btn_brand3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning here avoids indexing an empty or null list.
                if (brandDzBeen3 == null || brandDzBeen3.size() == 0) {
                    return;
                }
                CacheConfig.getInst().saveBrandId(brandDzBeen3.get(random3).getBrand().get(0).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);

                Intent intent1 = new Intent(mContext, IxvoVelActivity.class);
                intent1.putExtras(bundle);

                Bundle bundle1 = new Bundle();
                bundle1.putInt(AppConstant.TAB_INDEX, 0);

                Intent mIntent = new Intent(mContext, BrandCustomizationActivity.class);
                mIntent.putExtras(bundle1);

                Intent [] intents=new Intent[2];
                intents[0]=mIntent;
                intents[1]=intent1;
                mContext.startActivities(intents);
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        brandDzRadom3 = getDzRandom(brandDzBeen3);
                        ContentUtils.loadImage(mContext, brand_logo3, Uri.parse("http://static.example/" + brandDzBeen3.get(brandDzRadom3).getBrand().get(0).getBrandlogo()), 82, 82);
                        brand_name3.setText(brandDzBeen3.get(brandDzRadom3).getBrand().get(0).getBrandname());
                        // Keeps the click target in step with the brand just displayed.
                        random3 = brandDzRadom3;
                    }
                },1*1000);
            }
        });

    }


    /**
     * Ticker state shared between setMessage, the Timer task and mHandler; messagePosition is the
     * next message to show and wraps to 0 past the end.
     */
    List<BrandMessage> brandMessages;
    Timer mTimer;
    TimerTask mTimerTask;
    int messagePosition = 0;

    /**
     * When there is data, any previous timer is replaced and the ticker starts one second later,
     * then advances every five seconds; when isNoData is true, only the message view is hidden.
     */
    public void setMessage(List<BrandMessage> brandMessages,boolean isNoData) {
        this.brandMessages = brandMessages;
        if (!isNoData) {
            // Must come before schedule: Timer.schedule throws IllegalStateException for a
            // cancelled timer or task, and setTimer makes new ones.
            setTimer();
            // Resets the switcher's children and animations before the first tick fills them.
            setViewSwitch(mViewSwitcher);
            mTimer.schedule(mTimerTask, 1000, 5000);
            message_view.setVisibility(View.VISIBLE);
        } else {
            message_view.setVisibility(View.GONE);
        }
    }

    /**
     * Created when the object is constructed, so it is bound to the constructing thread's looper;
     * the Timer thread only sends empty messages, and all view work runs here on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps before reading, which also covers a list replaced by a shorter one; with 3
            // messages, position 3 becomes 0.
            if (messagePosition >= brandMessages.size()) {
                messagePosition = 0;
            }
            BrandMessage msgBean = brandMessages.get(messagePosition);
            // Fills the hidden next view; showNext below then slides it in over the current one.
            TextView messageOne = (TextView) mViewSwitcher.getNextView().findViewById(R.id.message_content_one);
            SimpleDraweeView iv = (SimpleDraweeView) mViewSwitcher.getNextView().findViewById(R.id.message_iv);
            TextView message_content_two = (TextView) mViewSwitcher.getNextView().findViewById(R.id.message_content_two);
            iv.setImageURI(Uri.parse("http://static.example/" + msgBean.getPortrait_url()));
            message_content_two.setText(Utils.friendlyTimeFormat(msgBean.getCreatetime()));
            String name = ContentUtils.setNikeName(msgBean.getNickname(), msgBean.getRemarksname());
            StringUtil.style("【好友动态】" + name + msgBean.getDescribe(), "【好友动态】", mContext.getResources().getColor(R.color.cea2533));
            // The displayed line is the chosen name followed by the message description.
            messageOne.setText(name + msgBean.getDescribe());
            mViewSwitcher.showNext();
            // Incremented after showing; the wrap check at the top of the next tick keeps it in
            // range.
            messagePosition++;
        }
    };

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are cancelled and replaced
     * with new ones.
     */
    private void setTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and only posts to mHandler, because views
                // may only be touched on the UI thread.
                mHandler.sendEmptyMessage(0);
            }
        };
    }

    private void setViewSwitch(ViewSwitcher viewSwitch) {
        // setFactory adds two views through makeView, and a ViewSwitcher refuses a third child, so
        // the old children must be removed first on every call.
        viewSwitch.removeAllViews();
        viewSwitch.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(mContext).inflate(R.layout.home_message_list_item, null);
            }
        });
        // The incoming view slides from 170 pixels below to its place, and the outgoing one from
        // its place to 170 pixels above, each over 600 ms, giving an upward roll.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 170, 0);
        // fillAfter keeps each view at its end position after the animation.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(600);

        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, 0, -170);
        animationBottom.setFillAfter(true);
        animationBottom.setDuration(600);

        viewSwitch.setInAnimation(translateAnimation);
        viewSwitch.setOutAnimation(animationBottom);

    }

    View.OnClickListener onTabCliclListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks are ignored entirely until a tab listener is registered, underlines included.
            if (onHeadViewTabClickLisenter != null) {
                // Flag mapping: fans 1, evaluation 2, red net 3, event 4, brand message 5; the
                // check order differs from the numeric order.
                if (view == btn_fans) {
                    setSpecialViewStatus(1);
                } else if (view == btn_evaluation) {
                    setSpecialViewStatus(2);
                } else if (view == btn_event) {
                    setSpecialViewStatus(4);
                } else if (view == btn_red_net) {
                    setSpecialViewStatus(3);
                }else if (view==btn_brand_msg){
                    setSpecialViewStatus(5);
                }
            }
        }
    };

    //切换标签选中的下划线
    public void setSpecialViewStatus(int flag) {
        // The listener is notified before the underline changes, with the same flag received here.
        if (onHeadViewTabClickLisenter != null) {
            onHeadViewTabClickLisenter.onClick(flag);
        }
        // Exactly one underline is left visible per known flag; any other flag still reaches the
        // listener but leaves the underlines unchanged.
        switch (flag) {
            case 1: //粉丝
                fans_view_line.setVisibility(View.VISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                msg_line.setVisibility(View.INVISIBLE);
                break;
            case 2://评测

                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.VISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                msg_line.setVisibility(View.INVISIBLE);
                break;
            case 3: //红网

                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.VISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                msg_line.setVisibility(View.INVISIBLE);
                break;
            case 4: //活动
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.VISIBLE);
                msg_line.setVisibility(View.INVISIBLE);
                break;
            case 5: //品牌动态
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                msg_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The registered listener receives the flags 1 to 5 from both tab clicks and direct calls to
     * setSpecialViewStatus.
     */
    public void setOnHeadViewTabClickLisenter(HomeHeadView1.onHeadViewTabClickLisenter lisenter) {
        this.onHeadViewTabClickLisenter = lisenter;
    }

    /**
     * 为用户所关注的品牌做随机推荐
     *
     * @param samebrandBeens
     */
    public int getSamebrandBeen(List<HomeUserBean.SamebrandBean> samebrandBeens) {
        int random = 0;
        if (samebrandBeens != null && samebrandBeens.size() > 0) {
            // Math.random is in [0, 1), so the floored product stays in [0, size - 1]; for size 4,
            // 0.99 × 4 = 3.96 gives 3. A null or empty list returns 0, which is not a valid index.
            random = (int) (Math.random() * samebrandBeens.size());
        }
        return random;
    }


    /**
     * 对懂你的人做随机推荐
     *
     * @param samebranduserBeanList
     */
    public int getSamebrandUser(List<HomeUserBean.SamebranduserBean> samebranduserBeanList) {
        int random = 0;
        if (samebranduserBeanList != null && samebranduserBeanList.size() > 0) {
            // Same uniform pick as getSamebrandBeen; 0 comes back for null or empty input, and
            // setHomeFirstData only indexes with it when the list is non-empty.
            random = (int) (Math.random() * samebranduserBeanList.size());
        }
        return random;
    }

    /**
     * 用于品牌定制做随机
     *
     * @param brandDzBeen
     */
    public int getDzRandom(List<BrandDzBean> brandDzBeen) {
        int random = 0;
        if (brandDzBeen != null && brandDzBeen.size() > 0) {
            // Same uniform pick over brandDzBeen; 0 comes back for null or empty input, and each
            // card setter checks the list before indexing with it.
            random = (int) (Math.random() * brandDzBeen.size());
        }
        return random;
    }

    public interface onBatchClickListener {
        /**
         * Called by the batch button in setBrandDz1 so the owner can supply a new batch, for
         * example by calling setBrandDz1 again.
         */
        void btnBatch();
    }

    /**
     * 首页Tab点击监听
     */
    public interface onHeadViewTabClickLisenter {
        /**
         * flag is 1 fans, 2 evaluation, 3 red net, 4 event or 5 brand message.
         */
        void onClick(int flag);
    }

    private List<HomeUserBean.SamebrandBean> getFollowBrand(List<HomeUserBean.SamebrandBean> samebrandBeens){
        // Splits the brands by getIsFollow() == 1 while keeping their order; [A(1), B(0), C(1)]
        // gives [A, C], while [B(0), D(0)] gives [B, D] because nothing is followed. An empty list
        // gives an empty list, and a null list throws.
        List<HomeUserBean.SamebrandBean> followList=new ArrayList<>();
        List<HomeUserBean.SamebrandBean> noFollowList=new ArrayList<>();
        for(int i=0;i<samebrandBeens.size();i++){

            if(samebrandBeens.get(i).getIsFollow()==1){
                followList.add(samebrandBeens.get(i));
            }else {
                noFollowList.add(samebrandBeens.get(i));
            }

        }
        // Both partitions are logged through their toString output.
        LogUtil.showLog("msg---followList:"+followList.toString());
        LogUtil.showLog("msg---NofollowList:"+noFollowList.toString());

        // Callers index the returned list with a random index, so they check its size first
        // because it can be empty.
        return followList.size()>0?followList:noFollowList;
    }

}
