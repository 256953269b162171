/*
 * Shows one brand's home page. The page has a header of brand details and badges, an image
 * carousel that turns on its own, and a two-column staggered list of brand articles with
 * pull-to-refresh and load-more paging. getLayoutId reads series and ids from the launch extras,
 * and initObject then asks the presenter for the gallery and the brand info. The presenter answers
 * through the view callbacks. setBrandInfo makes the first article request, because that request
 * reads the brand class id. The collapsing app bar drives the toolbar fade and icon colours, a
 * Handler posts carousel steps until onDestroy, and EventBus follow events reset paging and reload
 * the page.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandArticleRequest;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleImageActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.PublishActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandArticleAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.IxvoVelBannerAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollow;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract;
import com.ixvovel.mobile.main.ixvovel.model.IxvoVelModel;
import com.ixvovel.mobile.main.ixvovel.presenter.IxvoVelPersenter;
import com.ixvovel.mobile.main.ixvovel.view.DlApplyDialog1;
import com.ixvovel.mobile.main.ixvovel.view.RightDialog;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.home.adapter.SpacesItemDecoration;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.activity.MyVoucherActivity;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ScrollUtils;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.view.AgentJoinOkDialog;
import com.ixvovel.mobile.view.BrandSjDilaog;
import com.ixvovel.mobile.view.CustomExamplHeader;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.FirstFollowBrandDialog;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌版个人主页
 */
public class IxvoVel1Activity extends BaseActivity<IxvoVelPersenter, IxvoVelModel> implements IxvoVelContract.View {

    /**
     * Gets the brand_home menu inflated into it directly. Its navigation icon is swapped between
     * white and dark variants as the header folds.
     */
    private Toolbar toolbar;

    private ViewPager viewPager;
    private SimpleDraweeView brand_logo;
    private SimpleDraweeView iv_brand_country;
    private TextView brand_c_name;
    private TextView brand_e_name;
    private TextView tv_brand_country;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout ll_nodata;
    private AppBarLayout mAppBarLayout;

    //头部
    private TextView brand_fans;
    /**
     * Brand intro text. It is clamped to two lines or fully expanded by tapping it, following
     * isShowDes.
     */
    private TextView brand_des;
    private TextView btn_user;
    private TextView btn_more;
    private ImageView tv_cooperate;
    private ImageView icon_brand_voucher;
    private ImageView brand_level;
    private ImageView icon_brand_sj;
    private TextView flag_2;
    private TextView flag_3;
    private TextView flag_4;
    private TextView tv_fansintegral;
    private TextView tv_womp_count;
    private TextView tv_revenue_describe;
    private TextView tv_friend_tip;
    private TextView tv_notice_tip;
    private RelativeLayout rl_friend;
    private RelativeLayout rl_tags;
    private RelativeLayout rl_notice;

    //loading
    private View def_bg;
    private TextView bottom_tips;

    //favBar
    private View buttonBar;
    private TextView brand_profit;
    private ImageView icon_brand_glod;
    private TextView tv_ship;
    private ImageView btn_publish;
    private TextView btn_follow;
    /**
     * True while the user drags the carousel pager. The auto-rotate runnable skips its step while
     * this is set, so it does not fight a swipe in progress.
     */
    private boolean isDragging;
    private TextView title;

    /**
     * True once the app bar is fully collapsed. onPrepareOptionsMenu reads it to choose the
     * more-icon, so it must be updated before invalidateOptionsMenu is called.
     */
    private boolean isToolbarFold;
    private IxvoVelBannerAdapter ixvoVelBannerAdapter;


    private FirstFollowBrandDialog mDialog;
    private BrandArticleAdapter mBrandArticleAdapter;
    private SpacesItemDecoration mSpacesItemDecoration;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private boolean isShowDes;//简介是否展开
    private EmptyLayout emptyLayout;

    /**
     * Clamped scroll distance used for the header fade; it stays within 0..fadeRange.
     */
    private int mScrollY = 0;
    /**
     * Backing list given to the article adapter when it is created. The adapter's replaceAll and
     * addAll change what the grid shows.
     */
    private List<BrandCircleResponseBean> mBrandCircleResponseBeans = new ArrayList<>();
    /**
     * Optional ids from the launch extras, null when the activity starts without extras.
     * brandarticle_id goes to the voucher page, and both ids go to the guide dialog.
     */
    String putaccount_id = null;
    String brandarticle_id = null;
    /**
     * Series filter from the extras. It is sent with every article request and handed to the WOMP
     * tab page.
     */
    private String series;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The screen starts expanded, with a white navigation bar and default status bar. The
        // offset listener switches to dark status-bar text once the header folds.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).init();
    }

    @Override
    public int getLayoutId() {
        // Registered here, before the layout is inflated, so BrandFollow events are received for
        // the whole lifetime. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Extras are optional. Without them, series and both ids stay null and are passed on as
        // null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            series = bundle.getString("series");
            putaccount_id = bundle.getString("putaccount_id");
            brandarticle_id = bundle.getString("brandarticle_id");
        }
        return R.layout.activity_ixvovel2;
    }

    @Override
    public void initView() {

        mAppBarLayout = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        // Inflating straight into the toolbar makes the items reachable through the listener
        // below. Only action_more does anything, and every item click is reported as consumed.
        toolbar.inflateMenu(R.menu.brand_home);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_more) {
                    showPow();
                }
                return true;
            }
        });
        viewPager = findViewById(R.id.mViewpager);

        buttonBar = findViewById(R.id.buttonBarLayout);
        recyclerView = findViewById(R.id.recyclerView);

        brand_logo = findViewById(R.id.brand_logo);//品牌头像
        iv_brand_country = findViewById(R.id.iv_brand_country);//国家图标
        brand_c_name = findViewById(R.id.brand_c_name);
        brand_e_name = findViewById(R.id.brand_e_name);
        tv_brand_country = findViewById(R.id.tv_brand_country);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new CustomExamplHeader(mContext));

        tv_cooperate = findViewById(R.id.tv_cooperate);
        icon_brand_voucher = findViewById(R.id.icon_brand_voucher);
        brand_level = findViewById(R.id.brand_level);
        flag_2 = findViewById(R.id.flag_2);
        flag_3 = findViewById(R.id.flag_3);
        flag_4 = findViewById(R.id.flag_4);
        tv_fansintegral = findViewById(R.id.tv_fansintegral);
        tv_womp_count = findViewById(R.id.tv_womp_count);
        tv_revenue_describe = findViewById(R.id.tv_revenue_describe);
        icon_brand_sj = findViewById(R.id.icon_brand_sj);
        brand_fans = findViewById(R.id.brand_fans);
        brand_des = findViewById(R.id.brand_des);

        rl_friend = findViewById(R.id.rl_friend);

        btn_user = findViewById(R.id.btn_user);
        rl_tags = findViewById(R.id.rl_tags);
        rl_notice = findViewById(R.id.rl_notice);
        tv_friend_tip = findViewById(R.id.tv_friend_tip);
        ll_nodata = findViewById(R.id.ll_nodata);
        def_bg = findViewById(R.id.def_bg);

        bottom_tips = findViewById(R.id.bottom_tips);
        brand_profit = findViewById(R.id.brand_profit);
        btn_more = findViewById(R.id.btn_more);
        icon_brand_glod = findViewById(R.id.icon_brand_glod);
        btn_publish = findViewById(R.id.btn_publish);
        btn_follow = findViewById(R.id.btn_follow);
        title = findViewById(R.id.title);
        tv_notice_tip = findViewById(R.id.tv_notice_t);
        tv_ship = findViewById(R.id.tv_ship);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initEvents() {
        brand_des.setOnClickListener(this);
        rl_friend.setOnClickListener(this);
        btn_user.setOnClickListener(this);
        rl_tags.setOnClickListener(this);
        rl_notice.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        icon_brand_glod.setOnClickListener(this);
        icon_brand_voucher.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        tv_ship.setOnClickListener(this);
        icon_brand_sj.setOnClickListener(this);

        // verticalOffset is 0 when the header is fully expanded and minus the total scroll range
        // when it is fully collapsed. The three branches handle expanded, collapsed and
        // in-between.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // These fields live inside this listener instance and keep their values between offset
            // callbacks.
            int fadeRange = 0;
            int lastScrollY = 0;   // 上一次滚动的距离
            // The colour resource's RGB with the alpha byte cleared, so a computed alpha can be
            // ORed into the top byte.
            int color = ContextCompat.getColor(mContext, R.color.white) & 0x00ffffff;

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fade ends a little before full collapse. With a total range of 420 px,
                // fadeRange is 420 / 1.05 = 400.
                fadeRange = (int) (mAppBarLayout.getTotalScrollRange() / 1.05f);
                int scrollY = Math.abs(verticalOffset);   // 本次滚动的距离
                // Fully expanded: the overlay bar is hidden, the toolbar is transparent, and the
                // icon and title turn white over the header image.
                if (verticalOffset == 0) {
                    isToolbarFold = false;
                    buttonBar.setAlpha(0);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    toolbar.setNavigationIcon(R.mipmap.fanhui_grzy);
                    title.setTextColor(mContext.getResources().getColor(R.color.white));

                    ImmersionBar.with(IxvoVel1Activity.this).reset().navigationBarColor(R.color.white).init();
                    // Makes onPrepareOptionsMenu run again so the more-icon matches the new fold
                    // state.
                    invalidateOptionsMenu();
                } else if (scrollY >= appBarLayout.getTotalScrollRange()) {
                    isToolbarFold = true;
                    toolbar.setNavigationIcon(R.mipmap.fanhui1);
                    title.setTextColor(mContext.getResources().getColor(R.color.black));
                    toolbar.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    ImmersionBar.with(IxvoVel1Activity.this).reset().statusBarDarkFont(true, 0.2f)
                            .navigationBarColor(R.color.white)
                            .init();
                    invalidateOptionsMenu();
                } else {
                    // The fade is recomputed only while the previous distance is below fadeRange.
                    // For example, with fadeRange 400 and scrollY 200, the bar alpha is 0.5 and
                    // the toolbar alpha byte is 255*200/400 = 127 over the cleared RGB.
                    if (lastScrollY < fadeRange) {
                        scrollY = Math.min(fadeRange, scrollY);// 最大滚动距离有限制
                        LogUtil.showLog("msg----scrollY:" + scrollY);
                        mScrollY = scrollY > fadeRange ? fadeRange : scrollY;

                        buttonBar.setAlpha(1f * mScrollY / fadeRange);
                        toolbar.setBackgroundColor(((255 * mScrollY / fadeRange) << 24) | color);
                    } else if (lastScrollY == scrollY) {
                        toolbar.setNavigationIcon(R.mipmap.fanhui1);
                        title.setTextColor(mContext.getResources().getColor(R.color.black));
                        invalidateOptionsMenu();
                    }
                    // Updated only in the in-between state, so reaching either end keeps the last
                    // partial distance for the next comparison.
                    lastScrollY = scrollY;
                }
            }
        });

        // Waits 2 s, then asks for the next page by moving the offset forward 20 items. isRefresh
        // false makes setFansArtcile append and finish the load-more indicator.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        start += 20;
                        getFansArtcile();
                    }
                }, 2000);
            }
        });
        // Waits 1 s, then restarts paging at offset 0 with isRefresh true, so the results replace
        // the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        start = 0;
                        getFansArtcile();
                    }
                }, 1000);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the dragging state counts as user interaction. Idle and settling both let
                // the carousel continue.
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
                }
            }
        });

        // 开始轮播
        mHandler.removeCallbacks(runnableForViewPager);
        // Any pending step is removed just before this, so repeated calls never schedule two
        // loops. The first automatic move happens TIME ms later.
        mHandler.postDelayed(runnableForViewPager, TIME);
    }

    /**
     * Dispatches on the identity of the clicked view. Most branches read mBrandInfo, so they rely
     * on setBrandInfo having run before the click.
     */
    @Override
    public void onClickEvent(View v) {
        if (v == brand_des) {
            // Toggles the intro between the two-line clamp and unlimited lines.
            isShowDes = !isShowDes;
            if (isShowDes) {
                brand_des.setMaxLines(Integer.MAX_VALUE);
            } else {
                brand_des.setMaxLines(2);
            }
        } else if (v == rl_friend) {
            startActivity(new Intent(mContext, BrandFriendsActivity.class));
            // The friend hint is hidden once the friends page has been opened.
            tv_friend_tip.setVisibility(View.GONE);
        } else if (v == btn_user) {
            startActivity(new Intent(mContext, BrandUserActivity.class));
        } else if (v == icon_brand_voucher) {
            // The voucher page receives the brand id, the logo path and the optional article id
            // from the extras.
            Bundle bundle = new Bundle();
            bundle.putString("brandid", mBrandInfo.getBrand_id());
            bundle.putString("brandLogo", mBrandInfo.getLogo_img_url());
            bundle.putString("aid", brandarticle_id);
            startActivity(BrandVoucherActivity.class, bundle);
        } else if (v == rl_tags) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BrandTags", (Serializable) mBrandInfo.getTags());
            startActivity(BrandTagsActivity.class, bundle);
        } else if (v == rl_notice) {
            // The notice hint is cleared as soon as the notice page is opened.
            tv_notice_tip.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString(AppConstant.BRAND_ID, mBrandInfo.getBrand_id());
            startActivity(BrandNoticeActivity.class, bundle);
        } else if (v == btn_more) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConstant.IS_BRAND, true);
            bundle.putSerializable(AppConstant.BRAND_INFO, mBrandInfo);
            bundle.putString("title_name", "品牌WOMP");
            bundle.putString("series", series);
            startActivity(BrandTabInfoActivity.class, bundle);
        } else if (v == icon_brand_glod || v == tv_ship) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mBrandInfo", mBrandInfo);
            startActivity(BrandProfitActivity1.class, bundle);
        } else if (v == btn_publish) {
            // The publish page receives a BrandBean built by brandInfoToBrandBean, so it gets the
            // brand's series list as well as its name and logo.
            Intent intent = new Intent(mContext, PublishActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("isHome", 2);
            bundle.putSerializable(AppConstant.BRAND_INFO, brandInfoToBrandBean(mBrandInfo));
            intent.putExtras(bundle);
            startActivity(PublishActivity.class, bundle);
        } else if (v == btn_follow) {
            // Opens the follow page for this brand with from set to 0.
            Bundle bundle = new Bundle();
            bundle.putString(AppConstant.BRAND_ID, mBrandInfo.getBrand_id());
            bundle.putInt("from", 0);
            startActivity(BrandFollowActivity.class, bundle);
        } else if (v == viewPager) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("brandGrally", (Serializable) mIxvoVelGalleries);
            startActivity(BrandGrallyActivity.class, bundle);
        } else if (v == icon_brand_sj) {
            // The guide dialog gets both extras ids and the brand's guide data, so it also assumes
            // brand info has loaded.
            BrandSjDilaog brandSjDilaog = new BrandSjDilaog(mContext, putaccount_id, brandarticle_id, mBrandInfo.getGuide());
            brandSjDilaog.show();
        }

    }

    @Override
    public void initObject() {
        // Pads the toolbar under the status bar before any content arrives.
        ImmersionBar.setTitleBar(this, toolbar);
        // Called before the presenter requests that follow, which go through mPresenter.
        setMVP();
        //请求轮播图
        getBrandGallery();
        //请求页面数据
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
        //初始化瀑布流品牌文章列表
        initFans();
        //创建关注品牌dialog
        mDialog = new FirstFollowBrandDialog(mContext);
        // Created once here and used by shareBrand for every platform.
        shareUtils = new ShareUtils(this);
    }

    /**
     * Presenter callback with the brand details. It caches them, stores them in mBrandInfo, fills
     * every header view and ends by requesting articles, so each info reload also reloads the
     * list.
     */
    @Override
    public void setBrandInfo(BrandInfo brandInfo) {
        CacheConfig.getInst().saveBrandInfo(brandInfo);
        mBrandInfo = brandInfo;
        //品牌头像
        brand_logo.setImageURI(Uri.parse("http://cdn.example/" + brandInfo.getLogo_img_url()));
        // Logo and country image paths are relative and get a fixed host prefix before loading.
        iv_brand_country.setImageURI(Uri.parse("http://cdn.example/" + brandInfo.getCountryimage()));
        tv_brand_country.setText(brandInfo.getCountryname());
        //品牌中文名
        if (!"".equals(brandInfo.getName())) {
            // Compared only against the empty string, so a null name still takes the visible
            // branch.
            brand_c_name.setText(brandInfo.getName());
            brand_c_name.setVisibility(View.VISIBLE);
        } else {
            brand_c_name.setVisibility(View.GONE);
        }
        //品牌英文名
        if (!"".equals(brandInfo.getEnglishname())) {
            // The English name gets the custom font from StringUtils before its text is set.
            StringUtils.setFonts(mContext, brand_e_name);
            brand_e_name.setText(brandInfo.getEnglishname());
            brand_e_name.setVisibility(View.VISIBLE);
        } else {
            brand_e_name.setVisibility(View.GONE);
        }
        //标题
        if ("".equals(brandInfo.getName())) {
            // The title falls back to the English name when the Chinese name is empty.
            title.setText(brandInfo.getEnglishname());
        } else {
            title.setText(brandInfo.getName());
        }

        // isfans 1 shows the followed label; any other value shows the follow label.
        btn_follow.setText(brandInfo.getIsfans() == 1 ? "已关注" : "关注");
        brand_des.setText(brandInfo.getIntro());//品牌简介
        // Counts are formatted by StringUtil.getLikeCount before the suffix is appended.
        tv_womp_count.setText(StringUtil.getLikeCount(Integer.valueOf(brandInfo.getWomps())) + "次渥谱");
        brand_fans.setText(StringUtil.getLikeCount(Integer.valueOf(brandInfo.getFans())) + "粉丝");
        tv_cooperate.setVisibility(brandInfo.getIscooperate() == 1 ? View.VISIBLE : View.GONE);//是否合作商
        icon_brand_voucher.setVisibility(brandInfo.getIscoupon() == 1 ? View.VISIBLE : View.INVISIBLE); //是否有代金券
        icon_brand_sj.setVisibility(brandInfo.getIsguide() == 1 ? View.VISIBLE : View.INVISIBLE);   //是否有导购代
        // The bottom tip shows only when the brand offers neither a voucher nor a guide.
        bottom_tips.setVisibility(brandInfo.getIscoupon() == 0 && brandInfo.getIsguide() == 0 ? View.VISIBLE : View.GONE);
        tv_notice_tip.setVisibility(brandInfo.getAnnouncement() == 1 ? View.VISIBLE : View.GONE);//公告
        flag_2.setVisibility(brandInfo.getIsexchangemoney() == 1 ? View.VISIBLE : View.GONE);
        flag_3.setVisibility(brandInfo.getIsexchangevoucher() == 1 ? View.VISIBLE : View.GONE);
        flag_4.setVisibility(brandInfo.getIsProfit() == 1 ? View.VISIBLE : View.GONE);

        // When none of the three exchange flags is set, the profit line says earnings are not open
        // and the tv_ship link replaces the points count. Otherwise the points value is shown in
        // the custom font.
        if (brandInfo.getIsexchangevoucher() == 0 && brandInfo.getIsexchangemoney() == 0 && brandInfo.getIsProfit() == 0) {
            brand_profit.setText("该品牌暂未开放收益");
            tv_fansintegral.setVisibility(View.GONE);
            tv_ship.setVisibility(View.VISIBLE);
        } else {
            tv_ship.setVisibility(View.GONE);
            brand_profit.setText("该品牌可兑换积分:");
            StringUtils.setFonts(mContext, tv_fansintegral);
            tv_fansintegral.setText(brandInfo.getFansIntegral());
            tv_fansintegral.setVisibility(View.VISIBLE);
        }

        // The revenue description is shown after a separator only when it is non-empty, and hidden
        // for null or empty.
        if (!TextUtils.isEmpty(brandInfo.getRevenueDescribe())) {
            tv_revenue_describe.setVisibility(View.VISIBLE);
            tv_revenue_describe.setText(" | " + brandInfo.getRevenueDescribe());
        } else {
            tv_revenue_describe.setVisibility(View.GONE);
        }


        // Fan levels 1, 2 and 3 each pick one badge image. Any other level leaves the badge as it
        // was.
        if (brandInfo.getFansLevel() == 1) {
            brand_level.setImageResource(R.mipmap.yin_pphy);
        } else if (brandInfo.getFansLevel() == 2) {
            brand_level.setImageResource(R.mipmap.jin_pphy);
        } else if (brandInfo.getFansLevel() == 3) {
            brand_level.setImageResource(R.mipmap.bojin_pphy);
        }

        // The friend hint is shown for any positive isfriend count. The article request that
        // follows here needs mBrandInfo, which was assigned at the top of this method.
        tv_friend_tip.setVisibility(brandInfo.getIsfriend() > 0 ? View.VISIBLE : View.GONE);

        //刷新数据
        getFansArtcile();
    }

    //获取品牌轮播图
    private void getBrandGallery() {
        // Always asks for the first 5 gallery images from offset 0; the carousel has no paging.
        BrandGallery mBrandGallery = new BrandGallery();
        mBrandGallery.setAccount_id(CacheConfig.getInst().getAccount());
        mBrandGallery.setBrand_id(CacheConfig.getInst().getBrandId());
        mBrandGallery.setStart("0");
        mBrandGallery.setLimit("5");
        mPresenter.getBrandGallery(mBrandGallery);
    }

    //获取品牌文章数据
    private void getFansArtcile() {
        // Built fresh on every call from the current start and limit, so callers set start and
        // isRefresh first. It reads mBrandInfo, so it must not run before setBrandInfo.
        BrandArticleRequest request = new BrandArticleRequest();
        request.setType(AppConstant.BRAND_FANS);
        request.setAccount_id(CacheConfig.getInst().getAccount());
        request.setBrand_id(CacheConfig.getInst().getBrandId());
        request.setArticle("");
        request.setIsall("1");
        request.setStart("" + start);
        request.setLimit("" + limit);
        request.setIsabroad(CacheConfig.getInst().isAbrAOd());
        request.setSeries(series);
        // The brand class id comes from the loaded brand info, not from CacheConfig like the brand
        // id.
        request.setBrandclass_id(mBrandInfo.getBrandclass_id());
        mPresenter.getBrandArticle(request);
    }

    @Override
    public void setFansArtcile(List<BrandCircleResponseBean> fansArtcile) {
        // Any returned page hides the no-data view. isRefresh then decides between replacing and
        // appending and which indicator to finish.
        ll_nodata.setVisibility(View.GONE);
        if (isRefresh) {
            mBrandArticleAdapter.replaceAll(fansArtcile);
            refreshLayout.finishRefresh();
        } else {
            mBrandArticleAdapter.addAll(fansArtcile);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void noFansData(int type) {
        // Type 2 only hides the gallery background. Any other type is an empty article page: the
        // no-data view on refresh or a toast on load-more, each finishing its indicator so it
        // stops spinning.
        if (type == 2) {
            def_bg.setVisibility(View.GONE);
        } else {
            if (isRefresh) {
                ll_nodata.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
            } else {
                ToastUtils.show(mContext, "没有更多数据了", Toast.LENGTH_LONG);
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setBrandGallery(List<IxvoVelGallery> mIxvoVelGalleries) {
        // mCount is set before the pages are built, so the next carousel step wraps over the new
        // count. An empty list leaves mCount 0 and the runnable idle.
        this.mIxvoVelGalleries = mIxvoVelGalleries;
        mCount = mIxvoVelGalleries.size();
        // The gallery background is made visible once images arrive; noFansData with type 2 hides
        // it again.
        def_bg.setVisibility(View.VISIBLE);
        setVierPager(mIxvoVelGalleries);
    }

    @Override
    public void getGuideApply() {
        ToastUtils.show(mContext, "提交成功", Toast.LENGTH_LONG);
    }

    @Override
    public void delBrandDisLikeOK() {
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void setDisLikeBrandAdd() {
        ToastUtils.show(mContext, "该品牌已加入品牌黑名单，您可以从个人中心的品牌黑名单中查看和解除", Toast.LENGTH_LONG);
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    /**
     * Page views for the carousel adapter. setVierPager appends one view for each gallery item it
     * receives.
     */
    private List<SimpleDraweeView> draweeViews = new ArrayList<>();

    private void setVierPager(List<IxvoVelGallery> mIxvoVelGalleries) {
        for (int i = 0; i < mIxvoVelGalleries.size(); i++) {
            SimpleDraweeView mImageView = new SimpleDraweeView(this);
            // Each page loads its image from the prefixed host, and a tap opens the gallery page
            // with the whole image list.
            mImageView.setImageURI(Uri.parse("http://cdn.example/" + mIxvoVelGalleries.get(i).getImg()));
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("brandGrally", (Serializable) mIxvoVelGalleries);
                    startActivity(BrandGrallyActivity.class, bundle);
                }
            });
            draweeViews.add(mImageView);
        }

        // The adapter is built over draweeViews after all pages are added.
        ixvoVelBannerAdapter = new IxvoVelBannerAdapter(mContext, draweeViews);
        viewPager.setAdapter(ixvoVelBannerAdapter);
        ScrollUtils.setViewPagerScrollSpeed(viewPager, 2000);

    }

    /**
     * Sets up the two-column article grid with a 5 dp spacing decoration and an adapter over
     * mBrandCircleResponseBeans, and routes item taps to the matching detail page.
     */
    private void initFans() {
        // The decoration is created only once. Removing it before adding keeps a single instance
        // on the list if this runs again.
        if (mSpacesItemDecoration == null)
            mSpacesItemDecoration = new SpacesItemDecoration(Dp2Px.Dp2Px(mContext, 5));
        // Vertical two-span staggered layout with gap handling set to none.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // Item change animations are turned off for the grid.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.removeItemDecoration(mSpacesItemDecoration);
        recyclerView.addItemDecoration(mSpacesItemDecoration);

        // The adapter shares mBrandCircleResponseBeans and renders each row with
        // new_home_list_item.
        mBrandArticleAdapter = new BrandArticleAdapter(mContext, R.layout.new_home_list_item, mBrandCircleResponseBeans);
        recyclerView.setAdapter(mBrandArticleAdapter);
        mBrandArticleAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // Type 1 items whose first attachment has file_type "1" open the video page. Other
                // type 1 items and all other types open the image page. Type 1 items must have at
                // least one attachment, because get(0) is read.
                final BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                if (brandArticleBean.getType() == 1) {
                    if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {  //视频
                        LogUtil.showLog("msg---->是视频");
                        Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        //开启缓存
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://cdn.example/" + brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath", proxyUrl);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        // Every branch stores the opened article's id in CacheConfig before
                        // starting the detail page.
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, BrandCircleImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
                        CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                        mContext.startActivity(intent);
                    }
                } else {  //图片
                    Intent intent = new Intent(mContext, BrandCircleImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circleVideo", brandArticleBean);
                    bundle.putString("id", brandArticleBean.get_id());
                    intent.putExtras(bundle);
                    CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Long presses are not consumed.
                return false;
            }
        });

    }

    /**
     * Converts BrandInfo into the BrandBean the publish page takes. It copies the name and logo
     * and takes the brand id from CacheConfig instead of from the argument. getSeries() must be
     * non-null; an empty series list yields an empty list.
     */
    private BrandBean brandInfoToBrandBean(BrandInfo brandBean) {
        BrandBean bean = new BrandBean();
        bean.setName(brandBean.getName());
        List<BrandBean.SeriesBean> mSeriesBeanList = new ArrayList<>();
        // One SeriesBean per series entry, copying its name and class id and putting the entry's
        // series value into the image field.
        for (int i = 0; i < brandBean.getSeries().size(); i++) {
            BrandBean.SeriesBean seriesBean = new BrandBean.SeriesBean();
            seriesBean.setName(brandBean.getSeries().get(i).getName());
            seriesBean.setBrandclass_id(brandBean.getSeries().get(i).getBrandclass_id());
            seriesBean.setImg(brandBean.getSeries().get(i).getSeries());
            mSeriesBeanList.add(seriesBean);
        }

        bean.setSeries(mSeriesBeanList);
        bean.setBrand_id(CacheConfig.getInst().getBrandId());
        bean.setLogo(brandBean.getLogo_img_url());
        return bean;
    }

    /**
     * Handles BrandFollow events posted on EventBus. It resets paging to a refresh from offset 0
     * and reloads brand info, and setBrandInfo then reloads the articles with those settings.
     */
    @Subscribe
    public void onEvents(final BrandFollow mBrandFollow) {
        isRefresh = true;
        start = 0;
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
        // Only events with show 1 are handed to the follow dialog. The dialog's voucher action
        // opens MyVoucherActivity for this brand.
        if (mBrandFollow.getShow() == 1) {
            mDialog.setFollowDialig(mBrandFollow);
            mDialog.setmFollowDialogLisenter(new FirstFollowBrandDialog.FollowDialogLisenter() {
                @Override
                public void toBrandVoucher() {
                    Bundle bundle = new Bundle();
                    bundle.putString("brandid", mBrandInfo.getBrand_id());
                    bundle.putString("brandLogo", mBrandInfo.getLogo_img_url());
                    startActivity(MyVoucherActivity.class, bundle);
                }
            });
        }
    }


    /**
     * Number of carousel pages, 0 until the gallery arrives.
     */
    int mCount;//轮播图个数
    List<IxvoVelGallery> mIxvoVelGalleries;
    /**
     * Null until the first setBrandInfo. showPow checks for that; the click handlers and
     * shareBrand assume it is set.
     */
    BrandInfo mBrandInfo;
    private ShareUtils shareUtils;

    /**
     * Removing the callback ends the carousel loop, which would otherwise keep reposting itself
     * and holding the activity. Unregistering pairs with the register in getLayoutId.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnableForViewPager);
        EventBus.getDefault().unregister(this);
    }

    //实现自动轮播
    Handler mHandler = new Handler();
    /**
     * Grows by one on each step that is not paused; only its remainder modulo mCount chooses the
     * page.
     */
    int itemPosition;
    /**
     * Delay between carousel steps, in milliseconds.
     */
    int TIME = 3000;
    /**
     * Runs on the thread of the Handler created as the activity is constructed. Example: with 5
     * images and itemPosition rising from 6 to 7, the pager moves to page 7 % 5 = 2.
     */
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            if (!isDragging) {
                itemPosition++;
                // This check avoids a modulo by zero before the gallery arrives or when it is
                // empty.
                if (mCount > 0) {
                    viewPager.setCurrentItem(itemPosition % mCount);
                }
            }
            // Reposts even when paused or empty, so the loop keeps running until onDestroy removes
            // it.
            mHandler.postDelayed(this, TIME);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.brand_home, menu);
        // The menu is also inflated into the toolbar in initView; this path serves the
        // options-menu callbacks.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs after each invalidateOptionsMenu from the offset listener and picks the icon from
     * isToolbarFold: icon_more_b when folded, icon_more_w when expanded.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem save = menu.findItem(R.id.action_settings);
        LogUtil.showLog("save: 动态更新toolbar");
        if (isToolbarFold) {
            save.setIcon(R.mipmap.icon_more_b);
        } else {
            save.setIcon(R.mipmap.icon_more_w);
        }
        return true;
    }


    //显示右侧弹出框
    private void showPow() {
        // Does nothing until brand info has loaded, since the dialog and its actions read it. Item
        // codes: 1 sends the brand to a friend as a message, 2 opens sharing, 3 opens brand
        // comments, 4 confirms a guide application, 5 toggles the blacklist.
        if (mBrandInfo == null) {
            return;
        }
        final RightDialog rightDialog = new RightDialog(mContext);
        rightDialog.setViewItemClickListener(new RightDialog.ViewItemClickListener() {
            @Override
            public void itemOnClick(int i) {
                if (i == 1) {
                    Bundle bundle = new Bundle();
                    BrandMsgBean brandMsgBean = new BrandMsgBean();
                    brandMsgBean.setBrandId(CacheConfig.getInst().getBrandId());
                    brandMsgBean.setBrandLogo(mBrandInfo.getLogo_img_url());
                    brandMsgBean.setBrandContent("我知道你喜欢" + mBrandInfo.getName() + "，快进来看看他们都发生了什么");
                    brandMsgBean.setBrandName(mBrandInfo.getName());
                    bundle.putSerializable("brandMsgBean", brandMsgBean);
                    // msgType and sendType are both 1 for this brand card message.
                    bundle.putInt("msgType", 1);
                    bundle.putInt("sendType", 1);
                    startActivity(UserFriendsActivity.class, bundle);
                } else if (i == 2) {
                    showShareDialog();
                } else if (i == 3) {
                    startActivity(BrandCommentActivity.class);
                } else if (i == 4) {
                    final DlApplyDialog1 dialog1 = new DlApplyDialog1(mContext);
                    dialog1.onDialogListener(new AgentJoinOkDialog.setOnDialogListener() {
                        @Override
                        public void onClickEnter() {
                            // On confirm, the presenter submits the application for the current
                            // account, and getGuideApply then shows the success toast.
                            mPresenter.GuideApply(CacheConfig.getInst().getAccount());
                            dialog1.dismiss();
                        }

                        @Override
                        public void onClickCancel() {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                } else if (i == 5) {//添加品牌黑名单
                    // Acts as a toggle, driven by the current isdislike flag.
                    addDisLike();
                }
            }
        });
        // The dialog receives the brand info, so it can reflect the brand's current state.
        rightDialog.showDilaog(mBrandInfo);
    }

    /**
     * A brand that is already blacklisted (isdislike 1) is removed at once without confirmation.
     * Adding one needs the confirmation dialog. Either presenter result reloads brand info so the
     * flag is current for the next toggle.
     */
    private void addDisLike() {
        if (mBrandInfo.getIsdislike() == 1) {
            mPresenter.delDislikeBrand(CacheConfig.getInst().getBrandId());
        } else {
            CommentDelConfirmDialog mCommentDelConfirmDialog = new CommentDelConfirmDialog(mContext);
            mCommentDelConfirmDialog.setTv_title("温馨提示");
            mCommentDelConfirmDialog.bindData(7);
            mCommentDelConfirmDialog.show();
            mCommentDelConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                @Override
                public void delNow() {
                    // On confirm, the brand and account are sent to the presenter.
                    // setDisLikeBrandAdd then shows the notice and reloads the info.
                    mPresenter.dislikeBrandAdd(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount());
                }

                @Override
                public void cancle() {

                }
            });
        }

    }

    private void showShareDialog() {
        // Each share button maps to a platform code for shareBrand: weChat 1, weChatFriend 2, qq
        // 3, qZone 4, weiBo 5.
        SharBoxDialog sharBoxDialog = new SharBoxDialog(mContext,false);
        sharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View view) {
                shareBrand("1");
            }

            @Override
            public void qq(View view) {
                shareBrand("3");
            }

            @Override
            public void weiBo(View view) {
                shareBrand("5");
            }

            @Override
            public void weChatFriend(View view) {
                shareBrand("2");
            }

            @Override
            public void qZone(View view) {
                shareBrand("4");
            }
        });
        sharBoxDialog.show();
    }

    /**
     * Result listener used only by the QQ and QZone shares. It toasts success, failure or cancel.
     */
    IUiListener getBaseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
        }
    };

    //分享品牌
    private void shareBrand(final String platform) {
        // Fetches a share link for this brand, sending share type 7, the brand id and the platform
        // code. On the main thread it then builds the title from the name (or the English name
        // when empty), the content from the intro and the picture from the prefixed logo, and
        // passes them to the matching sharer.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.shareBrandToH5("7", CacheConfig.getInst().getBrandId(), platform))
                .compose(RxSchedulers.<ShareBean>io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        String title;
                        if (TextUtils.isEmpty(mBrandInfo.getName())) {
                            title = mBrandInfo.getEnglishname();
                        } else {
                            title = mBrandInfo.getName();
                        }
                        // These values are read when the response arrives, so they reflect the
                        // brand info current at that moment.
                        String content = mBrandInfo.getIntro();
                        String title_pic = "http://cdn.example/" + mBrandInfo.getLogo_img_url();
                        LogUtil.showLog("msg--ShareBean：-" + mShareBean.toString());
                        //微信
                        if (platform.equals("1")) {
                            // Both WeChat codes set the static BrandCircleFragment.PWQ flag to 1
                            // before sharing, while the QQ and Weibo paths leave it as it is.
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                        }
                        //微信朋友圈
                        else if (platform.equals("2")) {
                            // Code 2 calls ShareWX with 2 as its third argument, where code 1
                            // passes 1.
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), title, content, title_pic);
                        }
                        //qq
                        else if (platform.equals("3")) {
                            // Codes 3 and 4 both go through shareQQ1, with 1 or 2 as its first
                            // argument and getBaseUiListener for the result.
                            shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        }
                        //qzone
                        else if (platform.equals("4")) {
                            shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        } else if (platform.equals("5")) {//新浪
                            // The Weibo share takes only the link, the intro and the picture,
                            // without a title.
                            shareUtils.shareWeiBo(mShareBean.getUrl(), content, title_pic);
                        }
                    }


                    // The no-data, error and no-code responses start no share and show no message.
                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }
}
