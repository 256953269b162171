/*
 * Shows the signed-in user's own profile page and links to the account's sub-screens. Profile data
 * is requested through the presenter, and setUserInfo fills the header, counters and badges. The
 * request runs again on every resume, on EventBus edit or withdrawal events, and after a new cover
 * image has been uploaded. A scroll listener fades the toolbar in as the header scrolls away. The
 * invite flow shows a share dialog, and can render an off-screen poster and save it once both its
 * avatar and QR images have loaded.
 */
package com.ixvovel.mobile.main.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageSelectorActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.UserCenterReqeust;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.SelectBean.SelectBean;
import com.ixvovel.mobile.main.login.activity.ContributionValueActivity1;
import com.ixvovel.mobile.main.login.activity.MyTeamActivity;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.activity.CashIncomeActivity;
import com.ixvovel.mobile.main.user.activity.FriendListActivity;
import com.ixvovel.mobile.main.user.activity.MyVoucherActivity;
import com.ixvovel.mobile.main.user.activity.SettingActivity;
import com.ixvovel.mobile.main.user.activity.TastingPortraitsActivity;
import com.ixvovel.mobile.main.user.activity.TuijianSjActivtiy;
import com.ixvovel.mobile.main.user.activity.UserBlacklistActivity;
import com.ixvovel.mobile.main.user.activity.UserBrandActivity;
import com.ixvovel.mobile.main.user.activity.UserBrandViewActivity;
import com.ixvovel.mobile.main.user.activity.UserDislikeActivity;
import com.ixvovel.mobile.main.user.activity.UserDynamicActivity;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;
import com.ixvovel.mobile.main.user.activity.UserSystemNotiActivity;
import com.ixvovel.mobile.main.user.activity.UserTastePraiseListActivity;
import com.ixvovel.mobile.main.user.activity.UserVoucherActivity;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.contract.UserCenterContract;
import com.ixvovel.mobile.main.user.model.UserCenterModel;
import com.ixvovel.mobile.main.user.presenter.UserCenterPresenter;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.GlideCircleTransform;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleUtils;
import com.ixvovel.mobile.utils.StringUtils;
import com.ixvovel.mobile.utils.UploadUtils;
import com.ixvovel.mobile.view.UserCenterDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends the shared fragment base with the user-centre presenter and model, and receives the
 * presenter's results through the contract's setUserInfo and setInviteUser callbacks.
 */
public class MyFragment1 extends BaseFragment<UserCenterPresenter, UserCenterModel> implements UserCenterContract.View {

    private TextView tv_title;
    private ImageView parallax;
    private View def_bg;
    /**
     * Resting vertical translation of the header image; it stays 0, so the image moves up by
     * exactly the clamped scroll distance.
     */
    private int mOffset = 0;
    private CircleImageView user_head;
    private Toolbar toolbar;
    private NestedScrollView scrollView;
    private View buttonBar;
    private TextView user_name, tv_like_pinpai_num, tv_dongtai, tv_guanzhu, tv_haoyou, tv_fensi,
            user_sign, user_age, user_lbs, user_yxl, user_paim, tv_like_brand_num, fans_tip, haoyou_tip;
    private LinearLayout ll_brand_select, ll_brand_hx, ll_user_income,
            ll_brand_gold, ll_brand_voucher, ll_brand_gxz, ll_my_team, ll_recommed_friend, ll_recommed_shangjia,
            ll_brand_black, ll_user_black, ll_review, ll_dynamic,
            ll_follow, ll_friend, ll_fans;
    /**
     * Scroll distance clamped to the fade range, which drives the toolbar alpha and the header
     * translation.
     */
    private int mScrollY = 0;
    private ImageView user_sex, iv_koubei_icon, iv_pinpai_icon, iv_renzheng_icon;
    private SharBoxDialog mDialog;
    private UserCenterDialog mUserCenterDialog;
    private ProgressBar progress_bar;
    /**
     * Avatar URL resolved in setUserInfo; it is also passed as the thumbnail image to every share
     * call in setInviteUser.
     */
    private String userPic;

    private ShareUtils shareUtils;
    /**
     * Invite poster view inflated with no parent; the handler lays it out by hand and captures it
     * as a bitmap.
     */
    View shareView;

    @Override
    protected int getLayoutResource() {
        // Registers with EventBus when the layout is requested; onDestroy unregisters it, so every
        // subscriber method below is live for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        return R.layout.fragment_my2;
    }

    @Override
    public void initObject() {
        // Lets ImmersionBar adjust the toolbar for the immersive status bar; the toolbar field
        // must already be bound at this point.
        ImmersionBar.setTitleBar(mActivity, toolbar);
        setMVP();
        mUserCenterDialog = new UserCenterDialog(mContext);
        mDialog = new SharBoxDialog(mContext, true);
        shareUtils = new ShareUtils(getActivity());
    }

    private void getUserInfo() {
        // Sends the cached account as both the target and the viewer, so the server returns the
        // user's own profile.
        UserCenterReqeust reqeust = new UserCenterReqeust();
        reqeust.setAccount_id(CacheConfig.getInst().getAccount());
        reqeust.setMyaccount_id(CacheConfig.getInst().getAccount());
        mPresenter.getUserInfo(reqeust);
    }

    @Override
    protected void initView(View v) {
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        user_head = (CircleImageView) v.findViewById(R.id.user_head);
        parallax = (ImageView) v.findViewById(R.id.parallax);
        buttonBar = v.findViewById(R.id.buttonBarLayout);
        scrollView = (NestedScrollView) v.findViewById(R.id.scrollView);
        user_name = v.findViewById(R.id.user_name);
        tv_like_pinpai_num = v.findViewById(R.id.tv_like_pinpai_num);
        tv_like_brand_num = v.findViewById(R.id.tv_like_brand_num);
        user_sign = v.findViewById(R.id.user_sign);
        haoyou_tip = v.findViewById(R.id.haoyou_tip);
        fans_tip = v.findViewById(R.id.fans_tip);
        tv_dongtai = v.findViewById(R.id.tv_dongtai);
        tv_guanzhu = v.findViewById(R.id.tv_guanzhu);
        tv_haoyou = v.findViewById(R.id.tv_haoyou);
        tv_fensi = v.findViewById(R.id.tv_fensi);
        tv_title = v.findViewById(R.id.title);
        user_yxl = v.findViewById(R.id.user_yxl);
        user_paim = v.findViewById(R.id.user_paim);
        def_bg = v.findViewById(R.id.def_bg);
        user_age = v.findViewById(R.id.user_age);
        user_lbs = v.findViewById(R.id.user_lbs);
        progress_bar = v.findViewById(R.id.progress_bar);
        user_sex = v.findViewById(R.id.user_sex);
        iv_koubei_icon = v.findViewById(R.id.iv_koubei_icon);
        iv_pinpai_icon = v.findViewById(R.id.iv_pinpai_icon);
        iv_renzheng_icon = v.findViewById(R.id.iv_renzheng_icon);

        ll_brand_select = v.findViewById(R.id.ll_brand_select);
        ll_brand_hx = v.findViewById(R.id.ll_brand_hx);
        ll_user_income = v.findViewById(R.id.ll_user_income);
        ll_brand_gold = v.findViewById(R.id.ll_brand_gold);
        ll_brand_voucher = v.findViewById(R.id.ll_brand_voucher);
        ll_brand_gxz = v.findViewById(R.id.ll_brand_gxz);
        ll_my_team = v.findViewById(R.id.ll_my_team);
        ll_recommed_friend = v.findViewById(R.id.ll_recommed_friend);
        ll_recommed_shangjia = v.findViewById(R.id.ll_recommed_shangjia);
        ll_brand_black = v.findViewById(R.id.ll_brand_black);
        ll_user_black = v.findViewById(R.id.ll_user_black);
        ll_review = v.findViewById(R.id.ll_review);
        ll_dynamic = v.findViewById(R.id.ll_dynamic);
        ll_follow = v.findViewById(R.id.ll_follow);
        ll_friend = v.findViewById(R.id.ll_friend);
        ll_fans = v.findViewById(R.id.ll_fans);
    }

    @Override
    public void initEvents() {
        // Each row forwards its clicks to this fragment, and OnClickEvents dispatches them by view
        // id.
        ll_brand_select.setOnClickListener(this);
        ll_brand_hx.setOnClickListener(this);
        ll_user_income.setOnClickListener(this);
        ll_brand_gold.setOnClickListener(this);
        ll_brand_voucher.setOnClickListener(this);
        ll_brand_gxz.setOnClickListener(this);
        ll_my_team.setOnClickListener(this);
        ll_recommed_friend.setOnClickListener(this);
        ll_recommed_shangjia.setOnClickListener(this);
        ll_brand_black.setOnClickListener(this);
        ll_user_black.setOnClickListener(this);
        ll_review.setOnClickListener(this);
        ll_dynamic.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        user_head.setOnClickListener(this);
        parallax.setOnClickListener(this);
        toolbar.inflateMenu(R.menu.center);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserSystemNotiActivity.class);
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Before opening settings, the hosting activity is pushed onto the shared
                // ActivityManager stack; the click is consumed for every menu item.
                if (item.getItemId() == R.id.action_settings) {
                    ActivityManager.getInstance().pushOneActivity(getActivity());
                    startActivity(SettingActivity.class);
                }
                return true;
            }
        });
        // Fades the title bar in and moves the header image as the page scrolls
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fade range of 140dp, converted to pixels once when the listener is created.
            int h = Dp2Px.dp2px(140);
            // Keeps only the RGB part of the theme colour, so a scroll-dependent alpha byte can be
            // OR-ed into the top eight bits.
            int color = ContextCompat.getColor(mContext, R.color.cea2533) & 0x00ffffff;
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int oldScrollY) {
                // Updates run only while the last recorded position is below h. Once it reaches h,
                // events are skipped and the raw position is recorded until a position below h has
                // been recorded.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    LogUtil.showLog("msg----scrollY:" + scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBar.setAlpha(1f * mScrollY / h);
                    // Example: with h = 420 px and scrollY = 210, the alpha is 255*210/420 = 127.
                    // The toolbar becomes about half-opaque, the button bar gets alpha 0.5, and
                    // the header shifts up 210 px.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });

        // Starts fully transparent, so the page opens with the header image showing through the
        // toolbar.
        buttonBar.setAlpha(0);
        toolbar.setBackgroundColor(0);

        mUserCenterDialog.setOnCheckInLisenter(new UserCenterDialog.OnCheckInLisenter() {
            @Override
            public void toPhoto(int i) {
                // Asks the image selector for one cropped picture. The selection comes back as a
                // List<Image> event handled by onEvent.
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2);
                bundle.putInt(AppConstant.MAX_SIZE_KEY, 1);
                bundle.putBoolean("isSetHead", true);
                bundle.putInt("crop", 1);
                startActivity(ImageSelectorActivity.class, bundle);
                // Called after startActivity, so the slide-in animation applies to the selector
                // that was just launched.
                getActivity().overridePendingTransition(R.anim.select_pic_anim_in, 0);
                mUserCenterDialog.dismiss();
            }
        });
    }

    @Override
    public void OnClickEvents(View v) {
        // Routes every click registered in initEvents. Most rows only open a screen; the invite
        // row goes through the presenter, and the header image opens the picture dialog.
        switch (v.getId()) {
            case R.id.parallax:
                mUserCenterDialog.show();
                break;
            case R.id.user_head:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_friend:
                // The "from" value tells FriendListActivity which list to show: 0 from the follow
                // row, 1 from friends, 2 from fans.
                startAct(1);
                break;
            case R.id.ll_fans:
                startAct(2);
                break;
            case R.id.ll_dynamic:
                startActivity(UserDynamicActivity.class);
                break;
            case R.id.ll_follow:
                startAct(0);
                break;
            case R.id.ll_brand_select:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMy", true);
                startActivity(UserBrandActivity.class, bundle);
                break;
            case R.id.ll_brand_hx:
                // Does nothing until a profile has loaded. The cached account, avatar and nickname
                // are then saved so TastingPortraitsActivity can read them.
                if (bean == null) {
                    break;
                }
                CacheConfig.getInst().saveUserAccount(CacheConfig.getInst().getAccount());
                CacheConfig.getInst().savaUserPic(bean.getPortrait_url());
                CacheConfig.getInst().saveUserName(bean.getNickname());
                startActivity(TastingPortraitsActivity.class);
                break;
            case R.id.ll_user_income:
                startActivity(CashIncomeActivity.class);
                break;
            case R.id.ll_brand_gold:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isSend", false);
                startActivity(UserVoucherActivity.class, bundle1);
                break;
            case R.id.ll_brand_voucher:
                startActivity(MyVoucherActivity.class);
                break;
            case R.id.ll_brand_gxz:
                startActivity(ContributionValueActivity1.class);
                break;
            case R.id.ll_my_team:
                startActivity(MyTeamActivity.class);
                break;
            case R.id.ll_recommed_friend:
                // The presenter answers with setInviteUser, which opens the share dialog.
                mPresenter.onInviteUser(CacheConfig.getInst().getAccount());
                break;
            case R.id.ll_recommed_shangjia:
                startActivity(TuijianSjActivtiy.class);
                break;
            case R.id.ll_brand_black:
                startActivity(UserBlacklistActivity.class);
                break;
            case R.id.ll_user_black:
                Bundle bundle4 = new Bundle();
                bundle4.putInt(AppConstant.USER_DISLIKE_FROM, AppConstant.USER_DISLIKE_FROM_USER);
                startActivity(UserDislikeActivity.class, bundle4);
                break;
            case R.id.ll_review:
                startActivity(UserBrandViewActivity.class);
                break;
            default:
                break;

        }
    }

    private void startAct(int i) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt("from", i);
        startActivity(FriendListActivity.class, bundle2);
    }


    /**
     * Most recent profile from the server; it stays null until the first setUserInfo call.
     */
    PersonalBean bean;

    @Override
    public void setUserInfo(PersonalBean userInfo) {
        bean = userInfo;
        progress_bar.setVisibility(View.GONE);
        // Portrait paths that already contain "http" are used as they are. Otherwise the server
        // base address is prefixed, so "head/1.jpg" becomes the base plus "head/1.jpg". The cover
        // path is always prefixed.
        if (userInfo.getPortrait_url().contains("http")) {
            userPic = userInfo.getPortrait_url();
        } else {
            userPic = "http://admin.brand-app.example/" + userInfo.getPortrait_url();
        }
        Glide.with(mContext).load(userPic).into(user_head);
        Glide.with(mContext).load("http://admin.brand-app.example/" + userInfo.getCover_url()).placeholder(R.drawable.def_bg).into(parallax);
        StringUtils.setFonts(mContext, user_name);
        StringUtils.setFonts(mContext, tv_title);
        user_name.setText(userInfo.getNickname());
        tv_title.setText(userInfo.getNickname());
        // Sex value 1 picks the first icon; any other value picks the second.
        user_sex.setImageResource(userInfo.getSex() == 1 ? R.mipmap.nan_grzy : R.mipmap.nv_grzy);
        if (userInfo.getSign() == null) {
            user_sign.setVisibility(View.GONE);
        } else {
            user_sign.setVisibility(View.VISIBLE);
        }
        // Shows the label whose value equals the user's age level. With no match the previous text
        // stays; if several match, the last one wins.
        List<SelectBean> mSelectBeans = OptionalUtils.ageLevel();
        for (int i = 0; i < mSelectBeans.size(); i++) {
            if (userInfo.getAgelevel().equals(mSelectBeans.get(i).getValue())) {
                user_age.setText(mSelectBeans.get(i).getKey());
            }
        }
        // Province id "0" shows the country. A null city shows the province alone, a city equal to
        // the province shows the name once, and otherwise province and city are joined without a
        // separator.
        if (userInfo.getRegion().getProvince_id().equals("0")) {
            user_lbs.setText(userInfo.getRegion().getCountry_name());
        } else {
            if (userInfo.getRegion().getCity_name() == null) {
                user_lbs.setText(userInfo.getRegion().getProvince_name());
            } else {
                if (userInfo.getRegion().getProvince_name().equals(userInfo.getRegion().getCity_name())) {
                    user_lbs.setText(userInfo.getRegion().getProvince_name());
                } else {
                    user_lbs.setText(userInfo.getRegion().getProvince_name() + userInfo.getRegion().getCity_name());
                }
            }
        }
        user_sign.setText(userInfo.getSign());
        tv_like_pinpai_num.setText("品味赞：" + userInfo.getPraise());
        // The listener is set again on every refresh. It caches the account so the praise list
        // screen opens for this user.
        tv_like_pinpai_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheConfig.getInst().saveUserAccount(CacheConfig.getInst().getAccount());
                startActivity(UserTastePraiseListActivity.class);
            }
        });
        // Parses the womps value as an integer and formats it with StringUtil.getLikeCount before
        // it is joined into the summary line.
        user_yxl.setText("已累计为" + userInfo.getBrands() + "品牌   渥谱" + StringUtil.getLikeCount(Integer.valueOf(userInfo.getWomps())) + "次");
        user_paim.setText("个人影响力:" + userInfo.getEffect() + "   |   " + "好友圈排名:" + userInfo.getRiends_ranking());
        tv_like_brand_num.setText("品牌数：" + userInfo.getFollowbrand());
        // Each of the three badges shows its inactive image when the flag is 0 and its active
        // image for any other value.
        iv_koubei_icon.setBackgroundResource(userInfo.getIsbroker() == 0 ? R.mipmap.koubeijingjiren_sy_nor : R.mipmap.koubeijingjiren_sy_cli);
        iv_pinpai_icon.setBackgroundResource(userInfo.getIsexpert() == 0 ? R.mipmap.pinpaizhuanjiarenzheng_sy_nor : R.mipmap.pinpaijingjiren_sy_cli);
        iv_renzheng_icon.setBackgroundResource(userInfo.getIsauth() == 0 ? R.mipmap.renzhengyonghu_sy_nor : R.mipmap.renzhengyonghu_sy_cli);
        tv_dongtai.setText("" + userInfo.getAllarticle());
        tv_guanzhu.setText("" + userInfo.getFollowfriend());

        // A negative friend count is shown as 0.
        if (userInfo.getFriend() < 0) {
            tv_haoyou.setText("0");
        } else {
            tv_haoyou.setText("" + userInfo.getFriend());
        }

        tv_fensi.setText("" + userInfo.getFans());
        // The fans and friends badges appear only when there is at least one new item.
        if (userInfo.getNewfans() > 0) {
            fans_tip.setVisibility(View.VISIBLE);
        } else {
            fans_tip.setVisibility(View.GONE);
        }
        if (userInfo.getNewfriends() > 0) {
            haoyou_tip.setVisibility(View.VISIBLE);
        } else {
            haoyou_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setInviteUser(final InviteUserBean mInviteUser) {
        // A fresh poster view is inflated on each invite. Its name and description are set now,
        // and its images are loaded only if the user asks for an image.
        shareView = LayoutInflater.from(mContext).inflate(R.layout.activity_inviteuser, null);
        final ImageView user_head = shareView.findViewById(R.id.user_head);
        final ImageView qr_code = shareView.findViewById(R.id.qr_code);
        final TextView user_name = shareView.findViewById(R.id.user_name);
        final TextView user_dis = shareView.findViewById(R.id.tv_invite_dis);
        StringUtils.setFonts(mContext, user_name);
        user_dis.setText(mInviteUser.getDescribe());
        user_name.setText(mInviteUser.getNickname());
        mDialog.show();
        // Choosing "image" renders the poster. Choosing "link" shares the H5 invite link with the
        // same arguments as weChatFriend.
        mDialog.setonImageOrLinkClicklistener(new SharBoxDialog.onImageOrLinkClicklistener() {
            @Override
            public void onCrearImage() {
                saveImage(mInviteUser, user_head, qr_code);
            }

            @Override
            public void onCreatLink() {
                shareUtils.ShareWX(mContext, 5, 2, mInviteUser.getUrlH5(), mInviteUser.getDescribe(), mInviteUser.getDescribe(), userPic);
            }
        });

        mDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                // The two ShareWX calls differ only in their third argument (1 here, 2 for
                // weChatFriend) and in the title text.
                shareUtils.ShareWX(mContext, 5, 1, mInviteUser.getUrlH5(), mInviteUser.getDescribe(), "WOMP渥谱", userPic);
            }

            @Override
            public void qq(View v) {
                // Both QQ-based shares report their outcome through getBaseUiListener, which shows
                // a toast.
                shareUtils.shareQQ1(1, mInviteUser.getDescribe(), mInviteUser.getUrlH5(), mInviteUser.getDescribe(), userPic, userPic, getBaseUiListener);
            }

            @Override
            public void weiBo(View v) {
                shareUtils.shareWeiBo(mInviteUser.getUrlH5(), mInviteUser.getDescribe(), userPic);
            }

            @Override
            public void weChatFriend(View v) {
                shareUtils.ShareWX(mContext, 5, 2, mInviteUser.getUrlH5(), mInviteUser.getDescribe(), mInviteUser.getDescribe(), userPic);
            }


            @Override
            public void qZone(View v) {
                shareUtils.shareQQ1(2, "WOMP渥谱", mInviteUser.getUrlH5(), mInviteUser.getDescribe(), userPic, userPic, getBaseUiListener);
            }
        });

    }

    private void saveImage(final InviteUserBean mInviteUser, final ImageView user_head, final ImageView qr_code) {
        // Chained loading: the circle-cropped avatar loads first, and only its ready callback
        // starts the QR-code load. The poster is captured only after both images are set.
        Glide.with(mContext).load(Uri.parse("http://admin.brand-app.example/" + mInviteUser.getPortrait_url())).
                transform(new GlideCircleTransform(mContext))
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri uri, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, Uri uri, Target<GlideDrawable> target, boolean b, boolean b1) {
                        // Set by hand in the callback as well, so the drawable is in place before
                        // the nested QR request starts.
                        user_head.setImageDrawable(glideDrawable);
                        Glide.with(mContext).load(Uri.parse(mInviteUser.getUrlQrcode())).listener(new RequestListener<Uri, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, Uri uri, Target<GlideDrawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, Uri uri, Target<GlideDrawable> target, boolean b, boolean b1) {
                                qr_code.setImageDrawable(glideDrawable);
                                // Signals the handler to capture the poster. Only arrival matters;
                                // the message code 1 is not read.
                                handler.sendEmptyMessage(1);
                                return false;
                            }
                        })
                                .into(qr_code);
                        return false;
                    }
                })
                .into(user_head);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. The capture therefore runs there, after both Glide callbacks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The poster view was never attached to a window, so it is measured and laid out at
            // full screen size before it is drawn to a bitmap.
            SimpleUtils.layoutView(shareView, ScreensUitls.getScreenWidth(mContext), ScreensUitls.getScreenHeight(mContext));
            Bitmap bit = SimpleUtils.getCacheBitmapFromView(shareView);
            // Saves the bitmap to the gallery under the name "userInvter", then shows a
            // confirmation toast.
            ImageUtils.saveImageToGallery(getActivity(), "userInvter", bit);
            ToastUtils.show(mContext, "海报生成成功，请至相册查看", Toast.LENGTH_LONG);
        }
    };

    /**
     * Hides the spinner and requests the profile again; the result arrives in setUserInfo.
     */
    private void onRefresh() {
        progress_bar.setVisibility(View.GONE);
        getUserInfo();
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread. It refreshes only for a
     * successful user-info-edit message.
     */
    @Subscribe
    public void userInfoEditEvent(EventMessage msg) {
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg)) {
            if (msg.code == EventMessage.USER_INFO_EDIT) {
                onRefresh();
            }
        }
    }

    /**
     * Any String posted on EventBus reaches this method; only "Withdrawals" triggers a refresh.
     */
    @Subscribe
    public void refreshMoney(String s) {
        if (s.equals("Withdrawals")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    UploadUtils upload;

    /**
     * Receives the picture chosen in the selector opened by toPhoto. The local file is shown in
     * the header right away, before the upload finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<Image> images) {
        if (images != null) {
            Glide.with(mContext).load(Uri.parse("file://" + images.get(0).getPath())).into(parallax);
        }
        if (images != null) {
            // Uploads under the "headpic" category. The resulting string from the upload listener
            // is passed to editInfo to update the profile.
            upload = new UploadUtils("headpic", mContext);
            upload.upload(images);
            upload.setOnUploadListener(new UploadUtils.OnUploadListener() {
                @Override
                public void progress(long bytesWritten, long contentLength) {

                }

                @Override
                public void onUploadListener(String o) {
                    LogUtil.showLog("msg----uploadImage:" + o);
                    editInfo(o);
                }

                @Override
                public void onError(String s) {

                }
            });
        }
    }

    private void editInfo(String pic) {
        // Builds the profile-edit parameters around the uploaded picture and sends them with the
        // cached token. The work runs on the IO scheduler and results arrive on the main thread.
        Map<String, String> map = HttpParms.editInfo(pic);
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<String>(mContext, false, String.class) {
                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // A success with no data triggers a new profile request, so the server's
                        // cover replaces the local preview. The other callbacks leave the page as
                        // it is.
                        getUserInfo();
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
     * Shared result listener for the qq and qZone shares; it shows a toast for success, failure or
     * cancel.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so changes made in any screen opened from here
        // appear when the user returns.
        onRefresh();
    }
}
