/*
 * Fills and drives a home screen header found inside a given root view: a banner pager with dot
 * indicators, recommendation cards for one brand and one user, a rotating friend-activity ticker,
 * a two-column grid of brand items and a row of four tabs. The constructor only looks up views and
 * wires the tab buttons, so the data setters setHeadData, setHomeFirstData, setBrandDz and
 * setMessage must be called afterwards, each on its own and possibly again on refresh. Card clicks
 * store the chosen id in CacheConfig and then launch activities, often as a two-activity stack.
 * Tab choices go to onHeadViewTabClickLisenter and are mirrored by underline visibility. Handlers
 * are created on the constructing thread and in setHomeFirstData, so both belong on a thread with
 * a Looper, normally the main thread.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeHeadView {

    /**
     * Used to start activities without FLAG_ACTIVITY_NEW_TASK, which the platform requires of
     * non-Activity contexts, so an Activity context fits here.
     */
    private Context mContext;
    private View rootView;
    private ViewPager home_top_viewpager;
    private TextView banner_title;
    private LinearLayout viewGroup;
    private LinearLayout btn_brand;
    private SimpleDraweeView barnd_image;
    private TextView categroy_name;
    private LinearLayout btn_user;
    private SimpleDraweeView user_head;
    private TextView tv_name;
    private LinearLayout integral_view;
    private TextView tv_integral;
    private TextView tv_ranking;
    private LinearLayout btn_institute;
    private RecyclerView brand_dz_rv;
    private ViewSwitcher mViewSwitcher;
    private LinearLayout tab_view;
    private LinearLayout btn_brand_dz;
    /**
     * Ticker source set by setMessage and read on every mHandler tick; it must be non-empty when a
     * tick runs, since index 0 is read after wrap-around.
     */
    List<BrandMessage> brandMessages;
    private View event_line;
    private View evaluation_line;
    private View red_net_line;
    private View fans_view_line;
    private LinearLayout btn_event;
    private LinearLayout btn_evaluation;
    private LinearLayout btn_red_net;
    private LinearLayout btn_fans;
    /**
     * Both are recreated on each setMessage call because a cancelled Timer, or a TimerTask that
     * was already scheduled, cannot be scheduled again.
     */
    TimerTask mTimerTask;
    Timer mTimer;
    /**
     * Created in setHomeFirstData and used only to delay re-picking the brand and user cards after
     * a click.
     */
    private Handler mHandler1;
    private Handler mHandler2;
    /**
     * Self-reposting banner advance step built by autoScroll.
     */
    private Runnable runnable;
    private boolean isDragging;//用于记录是否正在滑动
    /**
     * Kept across setBrandDz calls so the same instance can be removed before it is added, which
     * keeps spacing from stacking.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    public HomeHeadView(Context context, View rootView) {
        this.mContext = context;
        this.rootView = rootView;
        initView();
    }

    /**
     * Only finds views and wires the four tab buttons; tab_view is forced visible, and no
     * underline is chosen until setSpecialViewStatus runs.
     */
    private void initView() {
        home_top_viewpager = (ViewPager) rootView.findViewById(R.id.home_top_viewpager);
        banner_title = (TextView) rootView.findViewById(R.id.banner_title);
        viewGroup = (LinearLayout) rootView.findViewById(R.id.viewGroup);
        btn_brand = (LinearLayout) rootView.findViewById(R.id.btn_brand);
        barnd_image = (SimpleDraweeView) rootView.findViewById(R.id.barnd_image);
        categroy_name = (TextView) rootView.findViewById(R.id.categroy_name);
        btn_user = (LinearLayout) rootView.findViewById(R.id.btn_user);
        user_head = (SimpleDraweeView) rootView.findViewById(R.id.user_head);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        integral_view = (LinearLayout) rootView.findViewById(R.id.integral_view);
        tv_integral = (TextView) rootView.findViewById(R.id.tv_integral);
        tv_ranking = (TextView) rootView.findViewById(R.id.tv_ranking);
        btn_institute = (LinearLayout) rootView.findViewById(R.id.btn_institute);
        brand_dz_rv = (RecyclerView) rootView.findViewById(R.id.brand_dz_rv);
        btn_brand_dz = (LinearLayout) rootView.findViewById(R.id.btn_brand_dz);
        mViewSwitcher = (ViewSwitcher) rootView.findViewById(R.id.viewSwitcher);
        tab_view = (LinearLayout) rootView.findViewById(R.id.tab_view);
        tab_view.setVisibility(View.VISIBLE);

        fans_view_line = rootView.findViewById(R.id.fans_line);
        red_net_line = rootView.findViewById(R.id.red_net_line);
        evaluation_line = rootView.findViewById(R.id.evaluation_line);
        event_line = rootView.findViewById(R.id.event_line);

        btn_red_net = (LinearLayout) rootView.findViewById(R.id.btn_red_net);
        btn_evaluation = (LinearLayout) rootView.findViewById(R.id.btn_evaluation);
        btn_event = (LinearLayout) rootView.findViewById(R.id.btn_event);
        btn_fans = (LinearLayout) rootView.findViewById(R.id.btn_fans);

        btn_red_net.setOnClickListener(onClickListener);
        btn_evaluation.setOnClickListener(onClickListener);
        btn_event.setOnClickListener(onClickListener);
        btn_fans.setOnClickListener(onClickListener);
    }

    /**
     * bannerList must hold at least one entry, because initViewPager reads element 0 for the
     * title. The indicator array is sized to the list, filled in initViewPager, and then shared
     * with the page listener.
     */
    public void setHeadData(List<BannerBean> bannerList, FragmentManager fm) {
        LogUtil.showLog("msg--->baner-->" + bannerList.toString());
        ImageView[] imageView = new ImageView[bannerList.size()];
        initViewPager(fm, home_top_viewpager, viewGroup, banner_title, bannerList, imageView);
    }

    private void initViewPager(FragmentManager fm, ViewPager viewPager, LinearLayout viewGroup, final TextView banner_title, final List<BannerBean> homeBanners, final ImageView[] imageView) {
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(fm, homeBanners);
        // Clears old indicators so a repeated call with new banners does not append a second row
        // of dots.
        viewGroup.removeAllViews();
        for (int i = 0; i < homeBanners.size(); i++) {
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            margin.setMargins(Dp2Px.Dp2Px(mContext, 12), 0, 0, 0);
            ImageView iv = new ImageView(mContext);
            // These 10x10 params are replaced by margin when the view is added with addView(view,
            // margin), so each dot takes its background's own size with a 12dp left gap.
            iv.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            imageView[i] = iv;
            // Dot 0 starts selected to match setCurrentItem(0) below; every other dot uses the
            // unselected image.
            if (i == 0) {
                imageView[i].setBackgroundResource(R.mipmap.qipai_cli_sy);
            } else {
                imageView[i].setBackgroundResource(R.mipmap.qipao_nor_sy);
            }
            viewGroup.addView(imageView[i], margin);
        }

        banner_title.setText(homeBanners.get(0).getName());

        viewPager.setAdapter(homeBannerAdapter);
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps a pager position beyond the list back onto a banner: with 3
                // banners, position 7 gives index 1. The loop then sets that banner's title, marks
                // its dot and resets every other dot.
                int pos = position % homeBanners.size();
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
                // isDragging is read by the autoScroll runnable, so auto-advance pauses only while
                // the user is dragging the page; settling counts as not dragging.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE://闲置状态
                        isDragging = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING://拖拽中
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING://恢复中
                        isDragging = false;//设置正在拖拽页面为false
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Advances the pager by one page every 5000 ms after a first 5000 ms delay, skipping the step
     * while isDragging is true. The runnable re-posts itself on each run, so it keeps going until
     * it is removed from the view's queue.
     */
    private void autoScroll(final ViewPager viewPager) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isDragging){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                }
                viewPager.postDelayed(this,5000);
            }
        };
        viewPager.postDelayed(runnable,5000);
    }

    /**
     * Receives the tab index, 1 to 4, passed by setSpecialViewStatus.
     */
    public interface onHeadViewTabClickLisenter {
        void onClick(int index);
    }

    /**
     * Indices of the brand and user now shown in the cards. Click handlers read them so the saved
     * id matches what was displayed, and the delayed runnables replace them.
     */
    private int friendIndex = 0;
    private int brandIndex = 0;

    /**
     * Both recommendation lists must be non-empty: for an empty list the random pickers return 0
     * and get(0) then throws. The listeners capture homeUserBean, so a later call replaces them
     * with listeners bound to the new bean.
     */
    public void setHomeFirstData(final HomeUserBean homeUserBean) {
        mHandler1 = new Handler();
        mHandler2 = new Handler();
        friendIndex = getSamebrandUser(homeUserBean.getSamebranduser());
        brandIndex = getSamebrandBeen(homeUserBean.getSamebrand());
        // Loads the logo at 54x54 for the random brand picked above; the same brandIndex feeds the
        // text on the next line, so image and name always match.
        ContentUtils.loadImage(mContext, barnd_image, Uri.parse("http://media.example/" + homeUserBean.getSamebrand().get(brandIndex).getLogo()), 54, 54);
        categroy_name.setText("我知道你喜欢" + homeUserBean.getSamebrand().get(brandIndex).getName() + ",快进来看看他们都发生了什么");
        tv_name.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(friendIndex).getNickname() + "的品味");
        user_head.setImageURI(Uri.parse("http://media.example/" + homeUserBean.getSamebranduser().get(friendIndex).getPortrait_url()));
        tv_integral.setText(homeUserBean.getGrading() + "");
        tv_ranking.setText("您在好友圈中排行" + homeUserBean.getOrder());

        btn_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ToolActivity.class));
            }
        });

        btn_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown brand's id goes to CacheConfig rather than into the intent; only the
                // two false flags travel in the bundle.
                CacheConfig.getInst().saveBrandId(homeUserBean.getSamebrand().get(brandIndex).getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // One second later, while the opened page covers this screen, a new random brand
                // is picked, so the card may differ on return; with a single brand it stays the
                // same.
                mHandler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        brandIndex = getSamebrandBeen(homeUserBean.getSamebrand());
                        categroy_name.setText("我知道你喜欢" + homeUserBean.getSamebrand().get(brandIndex).getName() + ",快进来看看他们都发生了什么");
                        barnd_image.setImageURI(Uri.parse("http://media.example/" + homeUserBean.getSamebrand().get(brandIndex).getLogo()));
                    }
                }, 1000);
            }
        });

        btn_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheConfig.getInst().saveUserAccount(homeUserBean.getSamebranduser().get(friendIndex).getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                Intent intent1 = new Intent(mContext, HomeRecommUserActivity.class);
                Bundle bundle = new Bundle();
                // The cast requires the list returned by getSamebranduser to implement
                // Serializable at runtime, or a ClassCastException is thrown.
                bundle.putSerializable("userInfoList", (Serializable) homeUserBean.getSamebranduser());
                intent1.putExtras(bundle);

                // startActivities puts the last intent on top, so PersonalInfoActivity opens for
                // the saved account, and going back leads to HomeRecommUserActivity with the full
                // user list.
                Intent[] intents = new Intent[]{intent1, intent};
                mContext.startActivities(intents);
                // Same one-second refresh as the brand card, here re-picking the recommended user.
                mHandler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        friendIndex = getSamebrandUser(homeUserBean.getSamebranduser());
                        tv_name.setText("我觉得您可能会喜欢" + homeUserBean.getSamebranduser().get(friendIndex).getNickname() + "的品味");
                        user_head.setImageURI(Uri.parse("http://media.example/" + homeUserBean.getSamebranduser().get(friendIndex).getPortrait_url()));
                    }
                }, 1000);
            }
        });

        integral_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, IntegralGrowthActivity.class));
            }
        });
    }

    public void setBrandDz(final List<BrandDzBean> brandDzBeen) {

        // A new adapter, layout manager and item listener are installed on every call; an empty
        // list just shows an empty grid.
        HomeBrandDzAdapter mHomeBrandDzAdapter = new HomeBrandDzAdapter(mContext, R.layout.home_branddz_list_item, brandDzBeen);
        if (mGridSpacingItemDecoration == null){
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(2,Dp2Px.Dp2Px(mContext,8),true);
        }
        brand_dz_rv.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        // Removing before adding keeps exactly one spacing decoration; without it, each repeated
        // call would apply the 8dp offsets of the two-column grid once more.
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
            public void onItemClick(ViewGroup parent, View v, Object o, final int position) {
                // Each item's first brand supplies the id saved to CacheConfig; an item with an
                // empty brand list would throw here.
                CacheConfig.getInst().saveBrandId(brandDzBeen.get(position).getBrand().get(0).getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);

                Bundle bundle1 = new Bundle();
                // The grid position is passed as AppConstant.TAB_INDEX to
                // BrandCustomizationActivity, which stays below IxvoVelActivity because the last
                // intent given to startActivities ends up on top.
                bundle1.putInt(AppConstant.TAB_INDEX, position);
                Intent intent1 = new Intent(mContext, BrandCustomizationActivity.class);
                intent1.putExtras(bundle1);
                Intent[] intents = new Intent[]{intent1, intent};
                mContext.startActivities(intents);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    /**
     * Order matters: setTimer creates fresh timer objects, setViewSwitch rebuilds the two ticker
     * views, and then the first tick runs after 1000 ms and repeats every 5000 ms. messagePosition
     * is not reset, so a new list continues from the old position and wraps to 0 if that lies past
     * its end.
     */
    public void setMessage(List<BrandMessage> msg) {
        this.brandMessages = msg;
        setTimer();
        setViewSwitch(mViewSwitcher);
        mTimer.schedule(mTimerTask, 1000, 5000);
    }

    /**
     * Cancels any previous timer and task first, so a second setMessage call does not leave an old
     * ticker running alongside the new one.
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
                // The TimerTask runs on the Timer's background thread; sending message 0 moves the
                // view update onto mHandler's thread, where views may be touched.
                mHandler.sendEmptyMessage(0);
            }
        };
    }

    /**
     * Index of the next message to show; it grows by one per tick and wraps to 0 in handleMessage.
     */
    int messagePosition = 0;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The wrap check comes before the read: with 3 messages the ticks show 0, 1, 2, and
            // then 3 resets to 0.
            if (messagePosition >= brandMessages.size()) {
                messagePosition = 0;
            }
            BrandMessage message = brandMessages.get(messagePosition);
            // getNextView returns the hidden child, so it is filled before showNext swaps it in
            // with the slide animations.
            TextView messageOne = (TextView) mViewSwitcher.getNextView().findViewById(R.id.message_content_one);
            SimpleDraweeView iv = (SimpleDraweeView) mViewSwitcher.getNextView().findViewById(R.id.message_iv);
            ContentUtils.loadImage(mContext, iv, Uri.parse("http://media.example/" + message.getLogo()), 30, 30);
            // The display name comes from ContentUtils.setNikeName, given both nickname and remark
            // name; StringUtil.style receives the full text, the prefix and the color to apply to
            // it.
            String name = ContentUtils.setNikeName(message.getNickname(), message.getRemarksname());
            SpannableStringBuilder builder = StringUtil.style("【好友动态】" + name + message.getDescribe(), "【好友动态】",
                    mContext.getResources().getColor(R.color.cea2533));
            messageOne.setText(builder);
            mViewSwitcher.showNext();
            messagePosition++;
        }
    };


    private void setViewSwitch(ViewSwitcher viewSwitch) {
        // A ViewSwitcher holds at most two children and setFactory adds two, so the old views are
        // removed first to let setMessage be called more than once.
        viewSwitch.removeAllViews();
        viewSwitch.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                return LayoutInflater.from(mContext).inflate(R.layout.home_message_list_item, null);
            }
        });
        // The incoming view slides up from 170 px below and the outgoing one moves 170 px up, both
        // over 600 ms; fillAfter keeps each at its end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 170, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(600);
        TranslateAnimation animationBottom = new TranslateAnimation(0,0, 0,-170);
        animationBottom.setFillAfter(true);
        animationBottom.setDuration(600);
        viewSwitch.setInAnimation(translateAnimation);//from X,TO X,from Y,To Y
        viewSwitch.setOutAnimation(animationBottom);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Clicks change nothing unless a listener is set. The mapping is fans 1, evaluation 2,
            // red net 3 and event 4, matching the cases in setSpecialViewStatus.
            if (onHeadViewTabClickLisenter != null) {
                if (view == btn_fans) {
                    setSpecialViewStatus(1);
                } else if (view == btn_evaluation) {
                    setSpecialViewStatus(2);
                } else if (view == btn_event) {
                    setSpecialViewStatus(4);
                } else if (view == btn_red_net) {
                    setSpecialViewStatus(3);
                }
            }
        }
    };

    /**
     * Public so callers can select a tab without a click. It notifies any set listener first, even
     * for a value outside 1 to 4, and then shows only the chosen tab's underline; other values
     * leave the lines as they were.
     */
    public void setSpecialViewStatus(int index) {
        if (onHeadViewTabClickLisenter != null) {
            onHeadViewTabClickLisenter.onClick(index);
        }
        switch (index) {
            case 1:
                fans_view_line.setVisibility(View.VISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 2:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.VISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 3:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.VISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.INVISIBLE);
                break;
            case 4:
                fans_view_line.setVisibility(View.INVISIBLE);
                red_net_line.setVisibility(View.INVISIBLE);
                evaluation_line.setVisibility(View.INVISIBLE);
                event_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Null until setOnHeadViewTabClickLisenter is called; tab button clicks are ignored while it
     * is null.
     */
    private onHeadViewTabClickLisenter onHeadViewTabClickLisenter;

    public void setOnHeadViewTabClickLisenter(HomeHeadView.onHeadViewTabClickLisenter onHeadViewTabClickLisenter) {
        this.onHeadViewTabClickLisenter = onHeadViewTabClickLisenter;
    }

    /**
     * Returns a uniform random index in [0, size): with 5 items and a random value of 0.73, 3.65
     * truncates to 3. An empty list gives 0, which is not a valid index.
     */
    public int getSamebrandBeen(List<HomeUserBean.SamebrandBean> samebrandBeen) {
        return (int) (Math.random() * samebrandBeen.size());
    }

    /**
     * Same picker for the user list; a single user always yields 0.
     */
    public int getSamebrandUser(List<HomeUserBean.SamebranduserBean> samebranduserBeanList) {
        return (int) (Math.random() * samebranduserBeanList.size());
    }
}
