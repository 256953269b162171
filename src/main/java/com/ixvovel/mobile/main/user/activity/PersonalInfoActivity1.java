/*
 * Shows one user's profile page: header details, follow, praise and badge state, a paged list of
 * that user's posts, and an optional grid of expert links. Every request goes to the presenter
 * with the account from CacheConfig.getUserAccount as its target. Results come back through the
 * PersonalContract.View callbacks, which redraw the header or fill the list. mPersonalBean holds
 * the last loaded profile, and the praise, follow, settings, share and image actions read from it.
 * The list filter (brand_id, brandclass_id, series) and the paging fields start and isRefresh are
 * shared by load-more, the filter popup, the share callback and the blacklist callbacks.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ShowImageActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.activity.MessageActivity;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.home.activity.WebViewActivity;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.adapter.PersonalBrandExpertAdapter;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.contract.PersonalContract;
import com.ixvovel.mobile.main.user.model.PersonalModel;
import com.ixvovel.mobile.main.user.presenter.PersonalPresenter;
import com.ixvovel.mobile.main.user.view.PersonalInfoSetDIalog;
import com.ixvovel.mobile.main.user.view.RemarksDialog;
import com.ixvovel.mobile.main.user.view.UserInfoPopView;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.MyToolbar;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户详情
 */

public class PersonalInfoActivity1 extends BaseActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View {
    private View buttonBar;
    private AppBarLayout mAppBarLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyToolbar toolbar;
    /**
     * Toolbar fade offset, clamped to the range 0 to h inside the AppBarLayout listener, then used
     * to compute the background alpha.
     */
    private int mScrollY = 0;
    private TextView title;
    private CircleImageView user_head;
    private TextView user_name;
    private ImageView parallax;
    private BrandCircleAdapter mBrandCircleAdapter;
    private List<BrandCircleResponseBean> brandCircleBeans = new ArrayList<>();
    private List<PersonalBean.ExpertchannelBean> expertchannelBeen = new ArrayList<>();
    private LinearLayout btn_praise;
    private LinearLayout btn_follow;
    private LinearLayout btn_liaotian;
    private LinearLayout ll_pwxz;
    private LinearLayout ll_pwz;
    private LinearLayout ll_tdpw;
    private ImageView user_sex;
    private TextView user_yxl;
    private TextView user_fans;
    private ImageView iv_koubei_icon;
    private ImageView iv_pinpai_icon;
    private ImageView iv_renzheng_icon;
    private TextView user_age;
    private TextView user_sign;
    private TextView user_lbs;
    private ImageView iv_follow;
    private ImageView iv_praise;
    private TextView tv_follow;
    private LinearLayout ll_rzpp;
    private SimpleDraweeView auth_logo;
    private TextView tv_rzpp_info;
    private LinearLayout ll_ppzj;
    /**
     * The list filter, sent with every getUserArticle call. Null means no filter. The filter popup
     * sets all three at once.
     */
    private String brand_id = null;
    private String brandclass_id = null;
    private String series = null;
    private EmptyLayout mEmpeyLayout;
    /**
     * Set to true by praise(). setUserInfo clears it only once a reload reports the user as
     * praised.
     */
    private boolean isPraiseClick = false;//是否是点击了点赞
    /**
     * Null until the first setUserInfo. Handlers that read it before then either return early or
     * depend on it having loaded.
     */
    private PersonalBean mPersonalBean;//用户信息
    private RemarksDialog dialog;
    private RelativeLayout share_ll;
    private PersonalBrandExpertAdapter mAdapter;

    /**
     * Builds the expert-link grid over expertchannelBeen and makes the ll_ppzj header toggle it.
     * The grid has 4 columns with 15dp spacing. The adapter is replaced with server data in
     * setUserInfo. setOnClickListener replaces any earlier listener on ll_ppzj, so this listener
     * and the one set in initEvents override each other depending on which runs last.
     */
    private void setZj() {
            mAdapter = new PersonalBrandExpertAdapter(mContext, R.layout.personal_brand_list_item, expertchannelBeen);
            RecyclerView rv = findViewById(R.id.brand_zhuanjia_rv);
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv.addItemDecoration(new CommGridItemDecoration(4, Dp2Px.Dp2Px(mContext, 15), true));
            rv.setAdapter(mAdapter);

            ImageView arrow = findViewById(R.id.arrow);
            ll_ppzj = findViewById(R.id.ll_ppzj);
            ll_ppzj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // isShow starts false, so the first tap shows the grid and swaps the arrow icon.
                // The next tap hides it again with GONE.
                isShow = !isShow;
                if (isShow) {
                    arrow.setImageResource(R.mipmap.shangla_grzy);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    arrow.setImageResource(R.mipmap.xiala_grzy);
                    rv.setVisibility(View.GONE);
                }

                }
            });
         }
    /**
     * Starts false. It changes only in setAddBlackOK and setDelBlackOk when type is 1. It decides
     * whether addBlacks removes the user from the blacklist or adds them.
     */
    private boolean isBlackFriend;//是否是黑名单好友
    boolean isShow;
    public SocialSDKUtil mSocialSDKUtil;//分享工具类
    private ShareUtils shareUtils;

    /**
     * Opens the album viewer on the current portrait alone: a one-item list, position 0, with
     * source code 2. It reads mPersonalBean, which setUserInfo fills.
     */
    private void showBigImage() {
        List<Image> images = new ArrayList<>();
        images.add(new Image("http://media-host.example/" + mPersonalBean.getPortrait_url(), null, 0, null));
        Intent intent = new Intent(mContext, ShowImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) images);
        bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY,0);
        bundle.putInt(AppConstant.ALBUM_INTENT_FROM, 2);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Resets any earlier bar settings for this activity, then sets a white navigation bar
        // after the base setup.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info1;
    }

    @Override
    public void initView() {
        buttonBar = findViewById(R.id.buttonBarLayout);
        mAppBarLayout = findViewById(R.id.appbar);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so new data arrives only from load-more or from code that sets
        // isRefresh and reloads.
        refreshLayout.setEnableRefresh(false);
        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        user_head = findViewById(R.id.user_head);
        user_name = findViewById(R.id.user_name);
        parallax = findViewById(R.id.parallax);
        btn_praise = findViewById(R.id.btn_praise);
        btn_follow = findViewById(R.id.btn_follow);
        btn_liaotian = findViewById(R.id.btn_liaotian);
        ll_pwxz = findViewById(R.id.ll_pwxz);
        ll_tdpw = findViewById(R.id.ll_tdpw);
        user_sex = findViewById(R.id.user_sex);
        user_yxl = findViewById(R.id.user_yxl);
        user_fans = findViewById(R.id.user_fans);
        iv_koubei_icon = findViewById(R.id.iv_koubei_icon);
        iv_pinpai_icon = findViewById(R.id.iv_pinpai_icon);
        iv_renzheng_icon = findViewById(R.id.iv_renzheng_icon);
        user_age = findViewById(R.id.user_age);
        user_sign = findViewById(R.id.user_sign);
        user_lbs = findViewById(R.id.user_lbs);
        iv_follow = findViewById(R.id.iv_follow);
        iv_praise = findViewById(R.id.iv_praise);
        tv_follow = findViewById(R.id.tv_follow);
        ll_rzpp = findViewById(R.id.ll_rzpp);
        auth_logo = findViewById(R.id.auth_logo);
        tv_rzpp_info = findViewById(R.id.tv_rzpp_info);
        ll_ppzj = findViewById(R.id.ll_ppzj);
        title = findViewById(R.id.title);
        mEmpeyLayout = findViewById(R.id.mEmpeyLayout);
        // The three toolbar actions are: back closes the page, the right icon opens the settings
        // and blacklist dialog, and the right text toggles the filter popup.
        toolbar.setBackLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setRightLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });

        toolbar.setTvRightLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // Lets the list's nested scrolling drive the AppBarLayout collapse, which is what the
        // offset listener below reacts to.
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void initEvents() {

        // All of these views route taps to onClickEvent, which tells them apart by comparing
        // references.
        btn_praise.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        btn_liaotian.setOnClickListener(this);
        ll_pwxz.setOnClickListener(this);
        ll_tdpw.setOnClickListener(this);
        user_head.setOnClickListener(this);
        ll_rzpp.setOnClickListener(this);
        ll_ppzj.setOnClickListener(this);
        user_fans.setOnClickListener(this);
        user_yxl.setOnClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // State for this listener only. lastScrollY is the previous offset, h is the fade
            // distance, and color is the bar color with its alpha byte masked off so an alpha can
            // be ORed in.
            int lastScrollY = 0;
            int h = 0;
            int color = ContextCompat.getColor(mContext, R.color.cea2533) & 0xffffff;

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //verticalOffset：竖直方向偏离值，展开时为0
                h = (int) (mAppBarLayout.getTotalScrollRange() / 1.05f);

                int scrollY = Math.abs(verticalOffset);

                // Three cases. Fully expanded gives a transparent bar with no title. Fully
                // collapsed gives a solid bar with a white title. Anything in between fades the
                // bar in proportion to the offset.
                if (verticalOffset == 0){
                    toolbar.setTitleHV(false);
                    toolbar.setBackgroundColor(0x0);
                    invalidateOptionsMenu();
                }else if (scrollY >= appBarLayout.getTotalScrollRange()){//滑到底部以后
                    toolbar.setTitleHV(true);
                    title.setTextColor(mContext.getResources().getColor(R.color.white));
                    toolbar.setBackgroundColor(mContext.getResources().getColor(R.color.cea2533));
                }else {
                    // Fading runs only while the previous offset was below h. When the offset
                    // stops changing past that point, only the title is turned on.
                    if (lastScrollY < h) {
                        scrollY = Math.min(h, scrollY);
                        LogUtil.showLog("msg----scrollY:" + scrollY);
                        // With h = 200 and scrollY = 100, the alpha is 100 * 255 / 200 = 127. The
                        // shift binds after the arithmetic, so 127 << 24 is ORed with the masked
                        // color, giving about half opacity.
                        mScrollY = scrollY > h ? h : scrollY;
                        //按滑动距离计算背景透明度
                        toolbar.setBackgroundColor((mScrollY * 255 / h << 24) | color);
                    }else if (lastScrollY == scrollY){
                        toolbar.setTitleHV(true);
                        title.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    lastScrollY = scrollY;
                }
            }
        });

        // Each load-more moves start forward by 20 and appends to the list, because isRefresh is
        // false. setPersonalData or setNoData then ends the loading spinner.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                start += 20;
                mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
            }
        });


    }

    @Override
    public void onClickEvent(View v) {
        // The ll_ppzj branch is empty. The expert panel is toggled by the listener set in setZj.
        if (v == btn_praise) {
            setPraise();
        } else if (v == btn_follow) {
            setFollow();
        } else if (v == btn_liaotian) {
            MessageActivity.start(mContext, CacheConfig.getInst().getUserAccount(), null, null);
        } else if (v == ll_pwxz) {
            // "isMy" set to false tells UserBrandActivity it is showing someone else's brands.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMy", false);
            startActivity(UserBrandActivity.class, bundle);
        } else if (v == ll_tdpw) {
            startActivity(TastingPortraitsActivity.class);
        } else if (v == user_head) {
            showBigImage();
        } else if (v == ll_rzpp) {
            // The brand id is passed through CacheConfig instead of the Intent, so IxvoVelActivity
            // gets it from the cache.
            CacheConfig.getInst().saveBrandId(mPersonalBean.getAuthbrand());
            Bundle bundle = new Bundle();
            bundle.putBoolean("is3c",false);
            bundle.putBoolean("isChildBrand",false);
            Intent intent = new Intent(mContext, IxvoVelActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (v == ll_ppzj) {

        }else if (v == user_yxl){
            startActivity(UserTastePraiseListActivity.class);
        }
    }

    @Override
    public void initObject() {
        // shareUtils and mSocialSDKUtil must exist before setUserDynamic, because that method
        // hands them to the list adapter.
        shareUtils = new ShareUtils(this);
        mSocialSDKUtil = new SocialSDKUtil(this);
        dialog = new RemarksDialog(mContext);
        ImmersionBar.setTitleBar(this, toolbar);
        // Fetches the filter categories in the background. The popup used by showPop exists only
        // after this request succeeds.
        getCategroy();//查询刷选器
        setMVP();
        getUserInfo();
        setUserDynamic();
        setZj();

        // setUserDynamic and setZj must have built mBrandCircleAdapter and mAdapter before results
        // arrive, because setPersonalData and setUserInfo use them without null checks.
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }

    private void getUserInfo() {
        mPresenter.getUserInfo(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount());
    }

    /**
     * Follow states 1 (following) and 2 (mutual) both lead to unfollow. State 0, or any other
     * value, sends a follow. A tap before the profile loads is ignored.
     */
    private void setFollow() {
        if (mPersonalBean == null) {
            return;
        }
        if (mPersonalBean.getIsfollow() == 1 || mPersonalBean.getIsfollow()==2) {
            cancleFollow();
        } else {
            follow();
        }
    }

    private void setPraise() {
        // Only 1 counts as praised; any other value sends a praise. A tap before the first
        // setUserInfo does nothing.
        if (mPersonalBean == null) {
            return;
        }
        if (mPersonalBean.getIspraise() == 1) {//1为已点赞，取消点赞
            canclePraise();
        } else {//未点赞，点赞
            praise();
        }
    }

    /**
     * The flag is set after the request is sent. It is only read and cleared when a later
     * setUserInfo reports the praise.
     */
    private void praise() {
        mPresenter.userPraise(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount());//点赞
        isPraiseClick = true;
    }

    private void canclePraise() {
        mPresenter.cancleUserPraise(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount());//取消点赞
    }

    private void cancleFollow() {
        mPresenter.cancleFollowFriend(CacheConfig.getInst().getUserAccount());//取消关注
    }

    private void follow() {
        mPresenter.followFriend(CacheConfig.getInst().getUserAccount());//关注
    }

    /**
     * isRefresh decides between replacing and appending. On a refresh the whole list is replaced,
     * even when the page is empty. On load-more, an empty page adds nothing, but the spinner is
     * still stopped.
     */
    @Override//分页
    public void setPersonalData(List<BrandCircleResponseBean> brandCircleBeans) {
        // Hides the empty or error overlay whenever any page arrives, including an empty refresh
        // page.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {
            mBrandCircleAdapter.replaceAll(brandCircleBeans);
        } else {
            if (brandCircleBeans.size() > 0) {
                mBrandCircleAdapter.addAll(brandCircleBeans);
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setUserInfo(PersonalBean userInfo) {
        // Stored first so the click handlers see the new profile. Every later field is redrawn
        // from this same object, so calling this again after an action refreshes the whole header.
        mPersonalBean = userInfo;

        // The portrait goes to the same view twice, through setImageURI and then through Glide.
        // Both paths build the same address from getPortrait_url.
        user_head.setImageURI(Uri.parse("http://media-host.example/" + userInfo.getPortrait_url()));//头像
        user_name.setText(ContentUtils.setNikeName(userInfo.getNickname(), userInfo.getRemarksname()));//昵称
        String userPic = "http://media-host.example/" + userInfo.getPortrait_url();//头像
        Glide.with(mContext).load(userPic).into(user_head);
        Glide.with(mContext).load("http://media-host.example/" + userInfo.getCover_url()).placeholder(R.drawable.def_bg).into(parallax);//背景
        // Sex 0 shows one icon. Any other value shows the other.
        user_sex.setImageResource(userInfo.getSex() == 0 ? R.mipmap.nv_grzy : R.mipmap.nan_grzy);//性别
        user_yxl.setText("    品味赞:" + StringUtil.getLikeCount(userInfo.getPraise()));//品味赞
        user_fans.setText("粉丝：" + StringUtil.getLikeCount(userInfo.getFans()));//粉丝
        user_sign.setText(userInfo.getSign());//个性签名
        // Each of the three badges shows its active icon only when its flag is exactly 1.
        if (userInfo.getIsbroker() == 1) {
            iv_koubei_icon.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        } else {
            iv_koubei_icon.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (userInfo.getIsexpert() == 1) {
            iv_pinpai_icon.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        } else {
            iv_pinpai_icon.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if (userInfo.getIsauth() == 1) {
            iv_renzheng_icon.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        } else {
            iv_renzheng_icon.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
        // The age is shown only when birthdaydisplay is 1. In that case it is computed from the
        // birthday string, or taken from the age-level code when the birthday is empty.
        if (userInfo.getBirthdaydisplay() == 1) {
            user_age.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userInfo.getBirthday()) && !userInfo.getBirthday().equals("")) {
                user_age.setText(DateTimeUtils.getAgeByBirth(userInfo.getBirthday()) + "岁");
            } else {
                user_age.setText(OptionalUtils.setAgeLevel(userInfo.getAgelevel()));
            }
        } else {
            user_age.setVisibility(View.GONE);
        }

        // The location text depends on the region. Province id "0" shows the country name. A null
        // city shows only the province. A province equal to its city shows it once. Otherwise the
        // two are joined with no separator, so province "A" and city "B" give "AB".
        if (userInfo.getRegion().getProvince_id().equals("0")) {//海外
            user_lbs.setText(userInfo.getRegion().getCountry_name());
        } else if (userInfo.getRegion().getCity_name() == null) {//国内
            user_lbs.setText(userInfo.getRegion().getProvince_name());
        } else {
            if (userInfo.getRegion().getProvince_name().equals(userInfo.getRegion().getCity_name())) {
                user_lbs.setText(userInfo.getRegion().getProvince_name());
            } else {
                user_lbs.setText(userInfo.getRegion().getProvince_name() + userInfo.getRegion().getCity_name());
            }
        }

        // Follow states 0, 1 and 2 each set icon, label and color. Any other value leaves the
        // previous look in place.
        if (userInfo.getIsfollow() == 1) {// 其中0为未关注，1为已关注，2为互相关注
            iv_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_follow.setText("已关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        } else if (userInfo.getIsfollow() == 0) {
            iv_follow.setImageResource(R.mipmap.guanzhu_grzy);
            tv_follow.setText("关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.c000000));
        } else if (userInfo.getIsfollow() == 2) {
            iv_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_follow.setText("互相关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }

        if (userInfo.getIspraise() == 1) {//点赞

            iv_praise.setImageResource(R.mipmap.good_grzy_cli);

            if (isPraiseClick) {
                isPraiseClick = false;
            }
        } else {//未点赞
            iv_praise.setImageResource(R.mipmap.good_grzy_nor);
        }

        // The certified-brand row appears for any isauth value other than 0, and shows that
        // brand's logo and name.
        if (userInfo.getIsauth() == 0) {
            ll_rzpp.setVisibility(View.GONE);
        } else {
            ll_rzpp.setVisibility(View.VISIBLE);
            auth_logo.setImageURI(Uri.parse("http://media-host.example/" + userInfo.getAuthbrandlogo()));
            tv_rzpp_info.setText(userInfo.getAuthbrandname());
        }

        // Both strings are parsed as integers before comparing. For example, cost "5" and balance
        // "10" show the panel, while cost "12" and balance "10" hide it. The user must also have a
        // nonzero isexpert.
        if ((userInfo.getIsexpert() != 0) && Integer.valueOf(userInfo.getGuide_Cost()) <= Integer.valueOf(userInfo.getExpert_balance())) {
            ll_ppzj.setVisibility(View.VISIBLE);
            // The expert channels are re-parsed from their toString form into a fresh list. This
            // local list shadows the field of the same name and replaces the grid adapter's
            // contents.
            String body= mPersonalBean.getExpertchannel().toString();
            List<PersonalBean.ExpertchannelBean> expertchannelBeen = PersonalBean.ExpertchannelBean.arrayExpertchannelBeanFromData(body);
            mAdapter.replaceAll(expertchannelBeen);
            // The item listener is set again on every profile load. Each tap logs the guide click
            // through GuideLog, then opens the channel URL in WebViewActivity.
            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    PersonalBean.ExpertchannelBean expertchannelBean = (PersonalBean.ExpertchannelBean) o;
                    mPresenter.GuideLog(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), mPersonalBean.getExpertbrand(), expertchannelBean.getType() + "" ,expertchannelBean.getUrl());
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", expertchannelBean.getUrl());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });

        } else {
            ll_ppzj.setVisibility(View.GONE);
        }
    }

    /**
     * A generic success callback that only reloads the profile, so follow, praise and similar
     * changes show up through setUserInfo.
     */
    @Override
    public void setReturnOK() {
        getUserInfo();
    }

    //修改用户备注名称回调
    @Override
    public void setRemarksNameOK() {
        getUserInfo();
        //刷新品味圈信息
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_REFRESH, null));
    }

    //用户添加黑名单请求回调
    @Override
    public void setAddBlackOK(int type) {
        // Type 1 only updates the local flag. Any other type re-requests the current page with the
        // current filter. The profile is reloaded in every case.
        if (type == 1) {
            isBlackFriend = true;
        } else {
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
        }
        getUserInfo();
    }

    //用户移除黑名单请求回调
    @Override
    public void setDelBlackOk(int type) {
        if (type == 1) {
            isBlackFriend = false;
        } else {
            // Unlike setAddBlackOK, this asks for the first 20 items with no filter. It leaves
            // brand_id, start and isRefresh as they were.
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), null, null, null, "0", "20");
        }
        getUserInfo();
    }

    @Override
    public void setError() {
    }

    @Override
    public void refreshList(boolean isNet) {
        // Redraws the existing items in place. No new data is fetched.
        mBrandCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void shareCallbackOk() {
        // Resets the adapter's refreshPosition, then reloads from the first page with the current
        // filter, replacing the list.
        mBrandCircleAdapter.refreshPosition = -1;
        start = 0;
        isRefresh = true;
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
    }

    @Override
    public void setShare(ShareBean share) {
    }

    @Override
    public void setNoData() {
        // The same isRefresh flag that setPersonalData uses. An empty refresh shows the no-data
        // overlay, while an empty load-more shows a toast and stops the spinner.
        if (isRefresh) {
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            ToastUtils.show(mContext, "没有更多数据了", Toast.LENGTH_LONG);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setInviteUser(InviteUserBean mInviteUser) {

    }

    /**
     * Builds the feed adapter over brandCircleBeans. It wires the share tools, the QQ listener and
     * the location read from CacheConfig at setup time. Row actions go to the presenter, and row
     * taps open the post detail.
     */
    private void setUserDynamic() {
        mBrandCircleAdapter = new BrandCircleAdapter(mContext, R.layout.brand_circle_list_item, brandCircleBeans, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBrandCircleAdapter.setmSocialSDKUtil(mSocialSDKUtil);
        mBrandCircleAdapter.setShareUtils(shareUtils);
        mBrandCircleAdapter.setBaseUiListener(iUiListener);
        mBrandCircleAdapter.setShareView(share_ll);
        recyclerView.setAdapter(mBrandCircleAdapter);
        mBrandCircleAdapter.latitude = CacheConfig.getInst().getLatitude();
        mBrandCircleAdapter.longitude = CacheConfig.getInst().getLongitude();
        mBrandCircleAdapter.setOnItemButtomClickListener(new BrandCircleAdapter.OnItemButtomClickListener() {
            @Override
            public void itemShare(String sharId, int type, String longitude, String latitude) {
                isShareInfo = false;
                mPresenter.setBrandCircleShare(sharId, type, longitude, latitude);
            }

            @Override
            public void itemPraise(String praiseId, String type, String longitude, String latitude) {
                mPresenter.setBrandCirclePraise(praiseId, type, longitude, latitude);
            }

            @Override
            public void itemFollowFriend(String account_id) {

            }

            @Override
            public void itemCancelFollowFriend(String account_id) {

            }

            @Override
            public void itemDisLikeBrandAdd(String brand_id) {
                mPresenter.setDislikeBrandAdd(brand_id);
            }

            // Blacklisting a post's author uses the same presenter call as addBlackList, and its
            // result also lands in setAddBlackOK.
            @Override
            public void itemDisLikeFriendAdd(String account_id) {
                mPresenter.addBlack(account_id);
            }

            @Override
            public void delArticle(String id) {

            }
        });

        mBrandCircleAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                Bundle bundle = new Bundle();
                // The post id goes both into the bundle and into CacheConfig before
                // BrandCircleInfoActivity opens.
                BrandCircleResponseBean bean = (BrandCircleResponseBean) o;
                bundle.putString("id", bean.get_id());
                bundle.putSerializable("bean", bean);
                CacheConfig.getInst().saveArticleId(bean.get_id());
                startActivity(BrandCircleInfoActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * 设置或添加黑名单
     */
    private void showSettingDialog() {
        // Stores the follow state in the cache. PersonalInfoSetDIalog reads mPersonalBean-derived
        // state, so a tap before user info has loaded does nothing.
        if (mPersonalBean == null) {
            return;
        }
        CacheConfig.getInst().setFriend(mPersonalBean.getIsfollow());
        // The dialog gets isBlackFriend so it can offer either removing from or adding to the
        // blacklist.
        PersonalInfoSetDIalog dialogview = new PersonalInfoSetDIalog(mContext, isBlackFriend);
        dialogview.show();
        dialogview.setOnPersonalSettingLisenter(new PersonalInfoSetDIalog.OnPersonalSettingLisenter() {
            @Override
            public void addBlack() {
                addBlacks();
                dialogview.dismiss();
            }

            @Override
            public void setRemarks() {
                dialogview.dismiss();
                // The dialog is dismissed before the remark editor opens. The current remark name
                // is used as the hint.
                setRemarksName(mPersonalBean.getRemarksname());
            }

            @Override
            public void setShareUser() {
                // Sends a profile card to a friend. UserFriendsActivity gets a UserMsgBean built
                // from the loaded profile, with msgType 2 and sendType 1.
                Bundle bundle = new Bundle();
                UserMsgBean userMsgBean = new UserMsgBean();
                userMsgBean.setUserId(CacheConfig.getInst().getUserAccount());//用户id
                userMsgBean.setUserHead(mPersonalBean.getPortrait_url());//用户头像
                userMsgBean.setUserContent("快来围观和你品味相投的他吧~");//用户内容
                userMsgBean.setUserName(mPersonalBean.getNickname());
                bundle.putSerializable("userMsgBean", userMsgBean);
                bundle.putInt("msgType", 2);
                bundle.putInt("sendType", 1);
                startActivity(UserFriendsActivity.class, bundle);
                dialogview.dismiss();
            }

            @Override
            public void setShareH5ToUser() {
                // Setting isShareInfo before the share box opens marks this as a profile share, so
                // the QQ and Weibo callbacks skip the post-share report.
                isShareInfo = true;
                //选择分享方式
                showShareBox();
            }
        });
    }

    private void addBlackList() {
        mPresenter.addBlack(CacheConfig.getInst().getUserAccount());
    }

    private void delBlackList() {
        mPresenter.delBlack(CacheConfig.getInst().getUserAccount());
    }

    //添加或删除黑名单数据
    private void addBlacks() {
        // The IM SDK blacklist is updated first. The server-side delBlack or addBlack call runs
        // only after the SDK reports success, and that call's callback then updates isBlackFriend.
        if (isBlackFriend) {
            NIMClient.getService(FriendService.class).removeFromBlackList(CacheConfig.getInst().getUserAccount()).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    delBlackList();
                    ToastUtils.show(mContext, "移除黑名单成功", Toast.LENGTH_LONG);
                }

                @Override
                public void onFailed(int code) {
                    // Code 408 shows the network-unavailable message. Any other failure code is
                    // shown raw. Exceptions are ignored, so neither list changes.
                    if (code == 408) {
                        Toast.makeText(mContext, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "on failed：" + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        } else {
            NIMClient.getService(FriendService.class).addToBlackList(CacheConfig.getInst().getUserAccount()).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    addBlackList();
                    ToastUtils.show(mContext, "加入黑名单成功", Toast.LENGTH_LONG);
                }

                @Override
                public void onFailed(int code) {
                    if (code == 408) {
                        Toast.makeText(mContext, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "on failed：" + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    /**
     * 设置备注名称
     */
    private void setRemarksName(String name) {
        // Only users with a follow state other than 0 can be given a remark name. For others a
        // toast is shown and the dialog never opens.
        if (mPersonalBean.getIsfollow() == 0) {
            ToastUtils.show(mContext, "你还未关注该用户哦~", Toast.LENGTH_LONG);
        } else {
            dialog.setHintName(name);
            dialog.show();
            dialog.onDialogListener(new RemarksDialog.setOnDialogListener() {
                @Override
                public void onClickEnter(String inputStr) {
                    dialog.dismiss();
                    // The dialog is closed before the request. setRemarksNameOK handles the result
                    // by reloading the profile and posting the refresh event.
                    mPresenter.editRemarks(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getUserAccount(), inputStr);
                }

                @Override
                public void onClickCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Maps each button to the platform code that shareUser expects: WeChat friend "1", WeChat
     * moments "2", QQ "3", Qzone "4", Weibo "5".
     */
    private void showShareBox() {
        SharBoxDialog sharBoxDialog = new SharBoxDialog(this, false);
        sharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                shareUser("1");
            }

            @Override
            public void qq(View v) {
                shareUser("3");
            }

            @Override
            public void weiBo(View v) {
                shareUser("5");
            }

            @Override
            public void weChatFriend(View v) {
                shareUser("2");
            }

            @Override
            public void qZone(View v) {
                shareUser("4");
            }
        });
        sharBoxDialog.show();
    }

    /**
     * 分享H5到第三方平台
     */
    private void shareUser(String platform) {
        // Asks the server for a share link of type "8" for this user and platform, then passes the
        // returned URL to the platform's SDK with a title, text and portrait built from
        // mPersonalBean. Failure and no-data responses are ignored.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.shareH5("8", CacheConfig.getInst().getUserAccount(), null, null,platform)).compose(RxSchedulers.<ShareBean>io_main()).subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {

            @Override
            protected void _onNext(ShareBean mShareBean) {
                String title = mPersonalBean.getNickname();
                String content = " 快来围观" + mPersonalBean.getNickname() + " 的品味喜好，他喜欢什么你知道吗？";
                String title_pic = "http://media-host.example/" + mPersonalBean.getPortrait_url();
                LogUtil.showLog("msg--ShareBean：-" + mShareBean.toString());
                if (platform.equals("1")) {//微信好友
                    // BrandCircleFragment.PWQ is a static flag set only for the two WeChat paths,
                    // so it stays set after this page closes. The two ShareWX calls pass title and
                    // content in opposite argument positions, and ShareUtils decides what each
                    // position means.
                    BrandCircleFragment.PWQ = 1;
                    shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                } else if (platform.equals("2")) {//微信朋友圈
                    BrandCircleFragment.PWQ = 1;
                    shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), title, content, title_pic);
                } else if (platform.equals("3")) {//QQ好友
                    // The QQ and Qzone shares use iUiListener, so their results go through the
                    // isShareInfo check below.
                    shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, title_pic, title_pic,iUiListener);
                } else if (platform.equals("4")) {//QQ空间
                    shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, title_pic, title_pic,iUiListener);
                } else if (platform.equals("5")) {//微博
                    shareUtils.shareWeiBo(mShareBean.getUrl(), content, title_pic);
                }
            }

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

    /**
     * 第三方平台分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ share request code is forwarded, to the Tencent SDK with mSocialSDKUtil's QQ
        // listener. Other results are not handled here.
        if (requestCode == SocialSDKUtil.QQ_SHAR_COMPLETE_RESULT) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqSharListener());
        }
    }

    /**
     * QQ
     */
    private boolean isShareInfo;
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            // The report uses the share id and callback id that the feed adapter holds for the
            // most recently shared post.
            if (!isShareInfo) {
                mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mBrandCircleAdapter.getSharId(), mBrandCircleAdapter.getShareCallbackId(), CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());//分享成功
            }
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

    /**
     * 微博分享回调
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {

        @Override
        public void onWbShareSuccess() {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            if (!isShareInfo) {
                mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mBrandCircleAdapter.getSharId(), mBrandCircleAdapter.getShareCallbackId(), CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());//分享成功
            }
        }

        @Override
        public void onWbShareCancel() {
            ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
        }

        @Override
        public void onWbShareFail() {
            ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
        }
    };
    private UserInfoPopView mUserInfoPopView;

    /**
     * Does nothing until getCategroy has built the popup. After that, each tap alternates between
     * showing it under the toolbar and closing it.
     */
    private void showPop() {
        if (mUserInfoPopView != null) {
            if (mUserInfoPopView.isShowing()) {
                mUserInfoPopView.outPopupWindow();
            } else {
                mUserInfoPopView.showAsDropDown(toolbar);
            }
        }
    }

    /**
     * Choosing a filter stores all three ids and resets to the first page with isRefresh true, so
     * the reply replaces the list.
     */
    UserInfoPopView.onPopupWindowItemClick onPopupWindowItemClick = new UserInfoPopView.onPopupWindowItemClick() {
        @Override
        public void setOnItemClcik(String str_brand_id, String str_branclass_id, String str_series) {
            brandclass_id = str_branclass_id;
            brand_id = str_brand_id;
            series = str_series;
            start = 0;
            isRefresh = true;
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(), CacheConfig.getInst().getAccount(), brand_id, brandclass_id, series, start + "", limit + "");
        }
    };

    //筛选分类
    private void getCategroy() {
        // On success this creates the filter popup and attaches onPopupWindowItemClick. When the
        // request fails or returns nothing, mUserInfoPopView stays null and the filter button does
        // nothing.
        Api.getDefault().getApi(HttpParms.getBrandClass("0"))
                .compose(RxSchedulers.<List<BrandClassifyItemBean>>io_main())
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemBean>>() {
                }.getType(), false) {

                    @Override
                    protected void _onNext(List<BrandClassifyItemBean> brandClassifyItemBeans) {
                        mUserInfoPopView = new UserInfoPopView(mContext, brandClassifyItemBeans);
                        mUserInfoPopView.setOnPopupWindowItemClick(onPopupWindowItemClick);
                    }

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

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus after the base class teardown.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
