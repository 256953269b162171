/*
 * Shows a user's profile page: a header with avatar, badges, age, region, follow and praise state
 * and an optional expert-channel grid, above a paged list of that user's brand circle posts.
 * Actions go to the PersonalPresenter, which calls back through the PersonalContract.View methods;
 * setUserInfo fills the header and then reloads the first page of posts. The posts query uses
 * shared state: start, isRefresh and the three filter ids set from the filter popup. Praise,
 * follow, remarks and blacklist changes each call getUserInfo again, so the header is redrawn from
 * the server's answer rather than changed locally. Sharing goes through ShareUtils to WeChat, QQ,
 * QZone or Weibo, with isShareInfo marking whether the profile or a list item is being shared.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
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
import com.ixvovel.mobile.main.user.adapter.PersonalInfoAdapter;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StatusBarUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile screen for the account held in CacheConfig's getUserAccount, viewed by getAccount; it is
 * its own refresh and load-more listener for the IRecyclerView.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalPresenter, PersonalModel>
        implements PersonalContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Header layout added to the list; every header view used below is looked up inside it, not in
     * the activity layout.
     */
    private View headView;
    private ImageView iv_praise,iv_follow;
    private TextView tv_follow;
    private LinearLayout btn_praise,btn_follow,buttom_view,ll_pwxz,ll_tdpw,btn_liaotian,ll_pwz,ll_rzpp,user_head_view;
    private IRecyclerView rv;
    private SimpleDraweeView user_head,auth_logo;
    private TextView tv_user_name;
    private PersonalInfoAdapter mPersonalInfoAdapter;
    private BrandCircleAdapter mBrandCircleAdapter;
    /**
     * Backing list given to BrandCircleAdapter at construction; setNoData passes this same list
     * back to replaceAll.
     */
    private List<BrandCircleResponseBean> brandCircleBeans=new ArrayList<>();
    /**
     * Last profile received in setUserInfo; null until then, which is why setFollow, setPraise and
     * showSettingDialog return early on null.
     */
    private PersonalBean mPersonalBean;
    private RemarksDialog dialog;
    /**
     * isBlackFriend follows blacklist changes made from this screen; isShareInfo is true while the
     * profile itself is shared and false for a list item, so share callbacks report ShareH5Success
     * only for item shares.
     */
    private boolean isBlackFriend,isShareInfo;
    /**
     * Filter values from the category popup; null means no filter and is passed to getUserArticle
     * as is.
     */
    private String brand_id=null;
    private String brandclass_id = null;
    private String series=null;
    /**
     * Set by praise() so that the next header redraw showing ispraise 1 plays the pop animation
     * once, then cleared.
     */
    private boolean isPraiseClick=false;
    AnimationSet aSet;
    ScaleAnimation sa;
    public SocialSDKUtil mSocialSDKUtil;
    /**
     * Open state of the expert-channel grid; each tap on ll_ppzj flips it and swaps the arrow
     * icon.
     */
    boolean isShow;
    private LinearLayout ll_ppzj;
    private PersonalBrandExpertAdapter mAdapter;
    /**
     * Starts empty; the list actually shown is replaced in setUserBaseInfo with one parsed from
     * the profile.
     */
    private List<PersonalBean.ExpertchannelBean> expertchannelBeen=new ArrayList<>();
    private RelativeLayout share_ll;
    private ShareUtils shareUtils;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Builds the praise pop: scale from 0 to 1.4 times about the view's centre over 500 ms;
     * AnimationSet(false) lets the scale keep its own interpolator.
     */
    private void initAnimation(){
        aSet = new AnimationSet(false);
        sa = new ScaleAnimation(0f, 1.4f, 0f, 1.4f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        aSet.addAnimation(sa);
    }
    /**
     * Registers for EventBus here so wxShareCallback can receive events; onDestroy unregisters.
     */
    @Override
    public int getLayoutId() {
        setStatusBar(false);
        EventBus.getDefault().register(this);
        return R.layout.activity_personal_info;
    }

    /**
     * Sets up the status bar, title bar, list and bottom buttons; initEvents uses the buttons
     * found here, so this must run first.
     */
    @Override
    public void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this,R.color.titlebar);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleLineHide();
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setBackground(R.color.titlebar);
        mTitleBar.setTitleColor(R.color.white);
        mTitleBar.setLeftButtonImage(R.mipmap.fanhui_grzy);
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        rv= (IRecyclerView) findViewById(R.id.rcycler_user);
        // Inflated with a null parent, then attached as a list header; setHeaderView wires the
        // expert grid inside it before it is added.
        headView= LayoutInflater.from(mContext).inflate(R.layout.personal_header,null);
        share_ll= (RelativeLayout) findViewById(R.id.share_ll);
        share_ll.setVisibility(View.GONE);
        setHeaderView(headView);
        rv.addHeaderView(headView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(manager);
        mSocialSDKUtil=new SocialSDKUtil(this);
        btn_praise= (LinearLayout) findViewById(R.id.btn_praise);
        btn_follow= (LinearLayout) findViewById(R.id.btn_follow);
        btn_liaotian= (LinearLayout) findViewById(R.id.btn_liaotian);
        buttom_view= (LinearLayout) findViewById(R.id.buttom_view);
        iv_follow = (ImageView) findViewById(R.id.iv_follow);
        iv_praise = (ImageView) findViewById(R.id.iv_praise);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        // When the two cached accounts are equal, the bottom praise, follow and chat bar is hidden
        // and the settings and filter buttons are never added to the title bar.
        if(CacheConfig.getInst().getUserAccount().equals(CacheConfig.getInst().getAccount())){
            buttom_view.setVisibility(View.GONE);
        }else {
            buttom_view.setVisibility(View.VISIBLE);
            // Settings dialog for blacklist, remarks and sharing; it does nothing until
            // mPersonalBean has loaded.
            mTitleBar.setIvMore(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSettingDialog();
                }
            });
            // Filter button; showPop stays a no-op until getCategroy's response has built the
            // popup.
            mTitleBar.setTvScan(R.mipmap.shaixuan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPop();
                }
            }, false);
        }
        initAnimation();
        // Starts the category fetch that builds the filter popup; its failure callbacks are empty,
        // so the filter button then never opens anything.
        getCategroy();
    }
    /**
     * Sets up the four-column expert grid in the header; it starts with an empty list and is
     * filled by setUserBaseInfo when the user is shown as an expert.
     */
    private void setHeaderView(View v) {
        mAdapter = new PersonalBrandExpertAdapter(mContext,R.layout.personal_brand_list_item,expertchannelBeen);
        final RecyclerView rv= (RecyclerView) v.findViewById(R.id.brand_zhuanjia_rv);
        rv.setLayoutManager(new GridLayoutManager(mContext,4));
        // Four columns with 15 dp spacing converted to pixels; the true flag is passed on to
        // CommGridItemDecoration.
        rv.addItemDecoration(new CommGridItemDecoration(4, Dp2Px.Dp2Px(mContext,15),true));
        rv.setAdapter(mAdapter);
        final ImageView arrow= (ImageView) v.findViewById(R.id.arrow);
        ll_ppzj= (LinearLayout) v.findViewById(R.id.ll_ppzj);
        // Toggles the grid open and closed; the arrow image follows isShow.
        ll_ppzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow =!isShow;
                if(isShow){
                    arrow.setImageResource(R.mipmap.shangla_grzy);
                    rv.setVisibility(View.VISIBLE);
                }else {
                    arrow.setImageResource(R.mipmap.xiala_grzy);
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Routes the three bottom buttons to onClickEvent through the activity and turns on
     * pull-to-refresh and load-more for the list.
     */
    @Override
    public void initEvents() {
        btn_praise.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        btn_liaotian.setOnClickListener(this);
        rv.setRefreshEnabled(true);
        rv.setLoadMoreEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
    }

    /**
     * Handles clicks by comparing view identity; header views such as user_head are assigned only
     * in setUserBaseInfo, so their branches match only after the first profile arrives.
     */
    @Override
    public void onClickEvent(View v) {
        if(v==btn_praise){
            setPraise();
        }else if(v==btn_follow){
            setFollow();
        }else if(v==ll_pwxz){
            // isMy false makes UserBrandListActivity open in its not-own-profile mode.
            Bundle bundle=new Bundle();
            bundle.putBoolean("isMy",false);
            startActivity(UserBrandListActivity.class,bundle);
        }else if(v==ll_tdpw){
            startActivity(TastingPortraitsActivity.class);
        }else if(v==btn_liaotian){
            MessageActivity.start(mContext,CacheConfig.getInst().getUserAccount(),null,null);
        }else if(v==ll_pwz){
            startActivity(UserTastePraiseListActivity.class);
        }else if(v==user_head){
            showBigImage();
        }
    }

    /**
     * setMVP must run before getUserInfo because the request goes through mPresenter; the posts
     * adapter and the remarks dialog are created here as well.
     */
    @Override
    public void initObject() {
        setMVP();
        getUserInfo();
        setUserDynamic();
        dialog=new RemarksDialog(mContext);
    }

    /**
     * Receives a page of posts; on a refresh it replaces the list and hides the footer, on
     * load-more it appends only a non-empty page.
     */
    @Override
    public void setPersonalData(List<BrandCircleResponseBean> brandCircleBeans) {
        // Shows the share overlay container that setNoData hides when a refresh returns nothing.
        share_ll.setVisibility(View.VISIBLE);
        if(isRefresh){
            rv.setRefreshing(false);
            mBrandCircleAdapter.replaceAll(brandCircleBeans);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }else {
            if(brandCircleBeans.size()>0){
                rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addAll(brandCircleBeans);
            }
        }

    }
    /**
     * Stores the profile, redraws the header and then requests posts from offset 0, so each
     * profile reload also reloads the first page with the current filters.
     */
    @Override
    public void setUserInfo(PersonalBean userInfo) {
        mPersonalBean=userInfo;
        setUserBaseInfo(userInfo);
        start=0;
        isRefresh=true;
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
    }

    /**
     * Called after praise, follow or their cancel calls succeed; the profile is fetched again
     * instead of changing the header locally.
     */
    @Override
    public void setReturnOK() {
        getUserInfo();
    }

    /**
     * After renaming, reloads the profile for the new display name and posts a BRAND_CIRCLE
     * refresh event so other screens update the name too.
     */
    @Override
    public void setRemarksNameOK() {
        getUserInfo();
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE,EventMessage.MSG_REFRESH,null));
    }

    /**
     * type 1 records the user as blacklisted; any other type reloads posts at the current offset
     * and filters, and both paths reload the profile.
     */
    @Override
    public void setAddBlackOK(int type) {
        if(type==1){
            isBlackFriend=true;
        }else {
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
        }
        getUserInfo();
    }

    /**
     * Reverses setAddBlackOK; for types other than 1 it reloads the first 20 posts with every
     * filter null, ignoring the current filter choice.
     */
    @Override
    public void setDelBlackOk(int type) {
        if(type==1){
            isBlackFriend=false;
        }else {
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),null,null,null,"0","20");
        }
        getUserInfo();
    }

    @Override
    public void setError() {

    }

    /**
     * Redraws all rows from the adapter's current data, without a new request.
     */
    @Override
    public void refreshList(boolean isNet) {
        mBrandCircleAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the header views and fills them from userInfo, then wires the expert grid, the
     * certified-brand row and the scroll effect; it runs on every profile response.
     */
    private void setUserBaseInfo(final PersonalBean userInfo) {

        user_head = (SimpleDraweeView) headView.findViewById(R.id.btn_user_head);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        ImageView iv_koubei_icon= (ImageView) headView.findViewById(R.id.iv_koubei_icon);
        ImageView iv_pinpai_icon= (ImageView) headView.findViewById(R.id.iv_pinpai_icon);
        ImageView iv_renzheng_icon= (ImageView) headView.findViewById(R.id.iv_renzheng_icon);
        TextView user_age= (TextView) headView.findViewById(R.id.user_age);
        TextView user_area= (TextView) headView.findViewById(R.id.user_address);
        TextView user_hangye= (TextView) headView.findViewById(R.id.user_hangye);
        TextView user_zhiye= (TextView) headView.findViewById(R.id.user_zhiye);
        TextView praise_him_num= (TextView) headView.findViewById(R.id.praise_him_num);
        TextView tv_fans= (TextView) headView.findViewById(R.id.tv_fans);
        TextView tv_rzpp_info= (TextView) headView.findViewById(R.id.tv_rzpp_info);
        auth_logo= (SimpleDraweeView) headView.findViewById(R.id.auth_logo);
        ll_pwxz= (LinearLayout) headView.findViewById(R.id.ll_pwxz);
        ll_tdpw= (LinearLayout) headView.findViewById(R.id.ll_tdpw);
        ll_pwz= (LinearLayout) headView.findViewById(R.id.ll_pwz);
        ll_rzpp= (LinearLayout) headView.findViewById(R.id.ll_rzpp);
        user_head_view= (LinearLayout) headView.findViewById(R.id.user_head_view);
        // These clicks go to onClickEvent; ll_rzpp's is replaced further down by its own listener.
        ll_pwxz.setOnClickListener(this);
        ll_tdpw.setOnClickListener(this);
        ll_pwz.setOnClickListener(this);
        ll_rzpp.setOnClickListener(this);
        user_head.setOnClickListener(this);
        // The portrait path from the profile is appended to a fixed image host to form the URI
        // Fresco loads.
        user_head.setImageURI(Uri.parse("http://images.example/"+userInfo.getPortrait_url()));
        // ContentUtils.setNikeName picks between the nickname and the remarks name.
        tv_user_name.setText(ContentUtils.setNikeName(userInfo.getNickname(),userInfo.getRemarksname()));
        // Sex 0 gets the nv_grzy icon and any other value nan_grzy, drawn to the right of the
        // name.
        int sexImg = userInfo.getSex()==0?R.mipmap.nv_grzy:R.mipmap.nan_grzy;
        tv_user_name.setCompoundDrawables(null, null, StringUtil.getDrawable(mContext,sexImg), null);
        // Each of the three badges shows its cli image when its flag is 1 and its nor image
        // otherwise.
        if(userInfo.getIsbroker()==1){
            iv_koubei_icon.setImageResource(R.mipmap.koubeijingjiren_sy_cli);
        }else {
            iv_koubei_icon.setImageResource(R.mipmap.koubeijingjiren_sy_nor);
        }
        if (userInfo.getIsexpert()==1){
            iv_pinpai_icon.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);
        }else {
            iv_pinpai_icon.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);
        }
        if(userInfo.getIsauth()==1){
            iv_renzheng_icon.setImageResource(R.mipmap.renzhengyonghu_sy_cli);
        }else {
            iv_renzheng_icon.setImageResource(R.mipmap.renzhengyonghu_sy_nor);
        }
        // Age is shown only when birthdaydisplay is 1: a real birthday gives a computed age in
        // years, an empty one falls back to the age-level label from OptionalUtils.
        if(userInfo.getBirthdaydisplay()==1){
            user_age.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(userInfo.getBirthday())&&!userInfo.getBirthday().equals("")){
                user_age.setText(DateTimeUtils.getAgeByBirth(userInfo.getBirthday())+"岁/");
            }else {
                user_age.setText(OptionalUtils.setAgeLevel(userInfo.getAgelevel())+"/");
            }
        }else {
            user_age.setVisibility(View.GONE);
        }
        // Praise and fans counts are turned into strings and passed through isNullToZero before
        // display.
        praise_him_num.setText(StringUtil.isNullToZero(""+userInfo.getPraise()));
        tv_fans.setText(StringUtil.isNullToZero(""+userInfo.getFans()));
        // Province id "0" shows the country name; otherwise a null city shows the province alone,
        // equal province and city show it once, and different ones are joined with no separator.
        if(userInfo.getRegion().getProvince_id().equals("0")){
            user_area.setText(userInfo.getRegion().getCountry_name());
        }else {
            if(userInfo.getRegion().getCity_name()==null){
                user_area.setText(userInfo.getRegion().getProvince_name());
            }else {
                if(userInfo.getRegion().getProvince_name().equals(userInfo.getRegion().getCity_name())){
                    user_area.setText(userInfo.getRegion().getProvince_name());
                }else {
                    user_area.setText(userInfo.getRegion().getProvince_name()+userInfo.getRegion().getCity_name());
                }

            }

        }
        // An empty industry hides only the industry view; the job view is set only in the
        // non-empty branch, so it keeps its layout text otherwise.
        if(userInfo.getAuthindustry().equals("")){
            user_hangye.setVisibility(View.GONE);
        }else {
            user_hangye.setText("/"+userInfo.getAuthindustry());
            user_zhiye.setText("/"+userInfo.getAuthjob());
        }
        // isfollow 1 and 2 both use the followed icon and title-bar colour but different labels; 0
        // uses the plain icon in black; any other value leaves the views as they were.
        if(userInfo.getIsfollow()==1){
            iv_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_follow.setText("已关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }else if(userInfo.getIsfollow()==0){
            iv_follow.setImageResource(R.mipmap.guanzhu_grzy);
            tv_follow.setText("关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.c000000));
        }else if(userInfo.getIsfollow()==2){
            iv_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
            tv_follow.setText("互相关注");
            tv_follow.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }
        // The pop animation runs only when this redraw follows a tap that called praise(); later
        // refreshes show the liked icon without animating.
        if(userInfo.getIspraise()==1){
            iv_praise.setImageResource(R.mipmap.good_grzy_cli);
            if(isPraiseClick){
                iv_praise.startAnimation(aSet);
                isPraiseClick=false;
            }

        }else {
            iv_praise.setImageResource(R.mipmap.good_grzy_nor);
        }
        // The certified-brand row appears only when isauth is not 0 and then shows the brand logo
        // and name.
        if(userInfo.getIsauth()==0){
            ll_rzpp.setVisibility(View.GONE);
        }else {
            ll_rzpp.setVisibility(View.VISIBLE);
            auth_logo.setImageURI(Uri.parse("http://images.example/"+userInfo.getAuthbrandlogo()));
            tv_rzpp_info.setText(userInfo.getAuthbrandname());
        }
        // The expert grid is hidden unless the user is an expert and the guide cost does not
        // exceed the expert balance; e.g. cost "5" and balance "3" hide it, "3" and "3" show it.
        // Both strings must parse as integers or Integer.valueOf throws.
        if(userInfo.getIsexpert()==0 || Integer.valueOf(userInfo.getGuide_Cost())>Integer.valueOf(userInfo.getExpert_balance())){
            ll_ppzj.setVisibility(View.GONE);
        }else {
            ll_ppzj.setVisibility(View.VISIBLE);
            // The channel list is rebuilt by turning the profile's expertchannel value into a
            // string and parsing it back into beans.
            String body=mPersonalBean.getExpertchannel().toString();
            List<PersonalBean.ExpertchannelBean>expertchannelBeen=PersonalBean.ExpertchannelBean.arrayExpertchannelBeanFromData(body);
            mAdapter.replaceAll(expertchannelBeen);
            mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                    PersonalBean.ExpertchannelBean expertchannelBean= (PersonalBean.ExpertchannelBean) o;
                    // Logs the guide visit with the channel type and URL through the presenter
                    // before opening the URL in WebViewActivity.
                    mPresenter.GuideLog(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),mPersonalBean.getExpertbrand(),expertchannelBean.getType()+"",expertchannelBean.getUrl());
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
        }
        // Replaces the onClickEvent listener set above; it saves the certified brand id in
        // CacheConfig, where IxvoVelActivity is opened with both flags false.
        ll_rzpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheConfig.getInst().saveBrandId(userInfo.getAuthbrand());
                Bundle bundle=new Bundle();
                bundle.putBoolean("is3c",false);
                bundle.putBoolean("isChildBrand",false);
                Intent intent = new Intent(mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Added only after user_head, user_head_view and tv_user_name have been assigned above,
        // since the scroll listener resizes and reads them.
        setRvScorll();
    }

    /**
     * Creates the posts adapter with the shared share tools and the QQ listener, then wires its
     * item and button callbacks to the presenter.
     */
    private void setUserDynamic() {
        shareUtils = new ShareUtils(this);
        mBrandCircleAdapter = new BrandCircleAdapter(mContext,R.layout.brand_circle_list_item,brandCircleBeans,true);
        // Replaces the layout manager set in initView; the scroll listener casts to
        // LinearLayoutManager, so any replacement must keep that type.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBrandCircleAdapter.setmSocialSDKUtil(mSocialSDKUtil);
        mBrandCircleAdapter.setShareUtils(shareUtils);
        // The adapter reports QQ share results to iUiListener, which then sends ShareH5Success for
        // the item.
        mBrandCircleAdapter.setBaseUiListener(iUiListener);
        mBrandCircleAdapter.setShareView(share_ll);
        rv.setAdapter(mBrandCircleAdapter);
        // The cached coordinates are copied once here; later changes to the cache do not reach the
        // adapter.
        mBrandCircleAdapter.latitude=CacheConfig.getInst().getLatitude();
        mBrandCircleAdapter.longitude=CacheConfig.getInst().getLongitude();
        mBrandCircleAdapter.setOnItemButtomClickListener(new BrandCircleAdapter.OnItemButtomClickListener() {
            @Override
            public void itemShare(String share_id, int type,String longitude,String latitude) {
                // Clears isShareInfo so share callbacks treat this as an item share and report it
                // through ShareH5Success.
                isShareInfo=false;
                mPresenter.setBrandCircleShare(share_id,type,longitude,latitude);
            }

            @Override
            public void itemPraise(String praise_id, String type,String longitude,String latitude) {
                mPresenter.setBrandCirclePraise(praise_id,type,longitude,latitude);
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

            @Override
            public void itemDisLikeFriendAdd(String dislikeAccountId) {
                mPresenter.addBlack(dislikeAccountId);
            }

            @Override
            public void delArticle(String id) {

            }
        });
        // Opens the post detail, passing its id and the bean itself and saving the id in
        // CacheConfig as the current article.
        mBrandCircleAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                Bundle bundle = new Bundle();
                BrandCircleResponseBean bean= (BrandCircleResponseBean) o;
                bundle.putString("id",bean.get_id());
                bundle.putSerializable("bean",bean);
                CacheConfig.getInst().saveArticleId(bean.get_id());
                startActivity(BrandCircleInfoActivity.class,bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }
    /**
     * isfollow 1 or 2 cancels the follow and anything else follows; the header only changes once
     * setReturnOK reloads the profile.
     */
    private void setFollow() {
        if(mPersonalBean==null){
            return;
        }
        if(mPersonalBean.getIsfollow()==1 || mPersonalBean.getIsfollow()==2){
            cancleFollow();
        }else {
            follow();
        }
    }

    /**
     * Toggles praise from the last loaded ispraise value; a second tap before the reload arrives
     * sends the same request again.
     */
    private void setPraise() {
        if(mPersonalBean==null){
            return;
        }
        if(mPersonalBean.getIspraise()==1){
            canclePraise();
        }else {
            praise();
        }
    }
    /**
     * The flag is set after the request is sent; it is read only when the profile reload redraws
     * the header.
     */
    private void praise() {
        mPresenter.userPraise(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount());
        isPraiseClick=true;
    }
    private void canclePraise() {
        mPresenter.cancleUserPraise(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount());
    }

    /**
     * Fetches the profile for the viewed account as seen by the logged-in account; the answer
     * arrives in setUserInfo.
     */
    private void getUserInfo() {
        mPresenter.getUserInfo(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount());
    }
    private void cancleFollow() {
        mPresenter.cancleFollowFriend(CacheConfig.getInst().getUserAccount());

    }

    private void follow() {
        mPresenter.followFriend(CacheConfig.getInst().getUserAccount());
    }

    /**
     * Saves the current isfollow in CacheConfig before the dialog is built, so the dialog can read
     * it.
     */
    private void showSettingDialog() {
        if(mPersonalBean==null){
            return;
        }
        CacheConfig.getInst().setFriend(mPersonalBean.getIsfollow());
        // This local dialog hides the RemarksDialog field of the same name inside this method.
        final PersonalInfoSetDIalog dialog=new PersonalInfoSetDIalog(mContext,isBlackFriend);
        dialog.show();
        dialog.setOnPersonalSettingLisenter(new PersonalInfoSetDIalog.OnPersonalSettingLisenter() {
            @Override
            public void addBlack() {
                addBlacks();
                dialog.dismiss();
            }

            @Override
            public void setRemarks() {
                dialog.dismiss();
                setRemarksName(mPersonalBean.getRemarksname());
            }

            // Sends the profile as an in-app chat message: UserFriendsActivity receives a
            // UserMsgBean with the avatar, nickname and fixed text, plus msgType 2 and sendType 1.
            @Override
            public void setShareUser() {
                Bundle bundle=new Bundle();
                UserMsgBean userMsgBean=new UserMsgBean();
                userMsgBean.setUserId(CacheConfig.getInst().getUserAccount());
                userMsgBean.setUserHead(mPersonalBean.getPortrait_url());
                userMsgBean.setUserContent("快来围观和你品味相投的他吧~");
                userMsgBean.setUserName(mPersonalBean.getNickname());
                bundle.putSerializable("userMsgBean",userMsgBean);
                bundle.putInt("msgType",2);
                bundle.putInt("sendType",1);
                startActivity(UserFriendsActivity.class,bundle);
                dialog.dismiss();
            }

            // Marks a profile share before the platform box opens, so share callbacks skip
            // ShareH5Success.
            @Override
            public void setShareH5ToUser() {
                isShareInfo=true;
                showShareBox();
            }
        });

    }

    /**
     * Server-side blacklist calls, made only after the NIM client change succeeds in addBlacks.
     */
    private void addBlackList() {
        mPresenter.addBlack(CacheConfig.getInst().getUserAccount());
    }
    private void delBlackList() {
        mPresenter.delBlack(CacheConfig.getInst().getUserAccount());
    }

    /**
     * Toggles the blacklist from isBlackFriend: first in the NIM friend service, then on this
     * app's server through the presenter; isBlackFriend itself changes only when setAddBlackOK or
     * setDelBlackOk returns type 1.
     */
    private void addBlacks(){
        if (isBlackFriend){
            NIMClient.getService(FriendService.class).removeFromBlackList(CacheConfig.getInst().getUserAccount()).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    delBlackList();
                    ToastUtils.show(mContext,"移除黑名单成功", Toast.LENGTH_LONG);
                }

                @Override
                public void onFailed(int code) {
                    // NIM failure code 408 shows the network-unavailable string; any other code is
                    // shown raw.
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
        }else {
            NIMClient.getService(FriendService.class).addToBlackList(CacheConfig.getInst().getUserAccount()).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    addBlackList();
                    ToastUtils.show(mContext,"加入黑名单成功", Toast.LENGTH_LONG);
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
     * Remarks can be set only for a user being followed (isfollow not 0); the dialog is prefilled
     * with the current remarks name.
     */
    private void setRemarksName(String remarksname) {
        if(mPersonalBean.getIsfollow()==0){
            ToastUtils.show(mContext,"你还未关注该用户哦~", Toast.LENGTH_LONG);
        }else {
            dialog.setHintName(remarksname);
            dialog.show();
            dialog.onDialogListener(new RemarksDialog.setOnDialogListener() {
                @Override
                public void onClickEnter(String inputStr) {
                    dialog.dismiss();
                    // The logged-in account comes first and the viewed account second here, the
                    // reverse of most calls in this class.
                    mPresenter.editRemarks(CacheConfig.getInst().getAccount(),CacheConfig.getInst().getUserAccount(),inputStr);
                }

                @Override
                public void onClickCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Opens the avatar full screen as a one-image album at position 0, with ALBUM_INTENT_FROM set
     * to 2.
     */
    private void showBigImage() {
        List<Image> mPortrait=new ArrayList<>();
        mPortrait.add(new Image("http://images.example/"+mPersonalBean.getPortrait_url(),null,0L,null));
        Intent mIntent = new Intent(mContext, ShowImageActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) mPortrait);
        mBundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY, 0);
        mBundle.putInt(AppConstant.ALBUM_INTENT_FROM,2);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }
    /**
     * Full avatar sizes in pixels, set in setRvScorll: 74 dp for the outer user_head_view and 70
     * dp for the inner user_head.
     */
    int height=0;
    int height1=0;
    int wight=0;
    int wight1=0;
    int scolly=0;
    // Shrinks the avatar as the header scrolls away and shows the name in the title bar once it is gone
    private void setRvScorll() {
        // Sizes are converted once per call using the current screen density.
        height = Dp2Px.Dp2Px(mContext,74);
        wight = Dp2Px.Dp2Px(mContext,74);
        height1 = Dp2Px.Dp2Px(mContext,70);
        wight1 = Dp2Px.Dp2Px(mContext,70);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll offset estimate: first visible position times that row's height minus the
                // row's top; e.g. position 0 with top -120 gives 120.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                int scollyDistance=(position) * itemHeight - firstVisiableChildView.getTop();
                // Offset measured from the end of the header, so it stays at or below 0 while the
                // header fills the top and the avatar keeps full size.
                int scorllY=scollyDistance-headView.getHeight();
                // The title shows the name once the offset passes the name's bottom edge plus 200
                // px.
                int bottom=tv_user_name.getBottom()+200;
                scolly+=dy;
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) user_head_view.getLayoutParams();
                LinearLayout.LayoutParams params1= (LinearLayout.LayoutParams) user_head.getLayoutParams();
                // Integer division truncates the percentage before scaling: with 70 dp at 140 px
                // and an offset of 37, 3700 / 140 = 26, giving 0.74 and a 103 px avatar.
                float sHeight1 = 1f-(scorllY*100/height1)*0.01f;
                float sHeight = 1f-(scorllY*100/height)*0.01f;
                if(scorllY<=0){
                    params1.height=height1;
                    params1.width=wight1;
                    params.height=height;
                    params.width=wight;
                }else if(scorllY>0 && scorllY<height){
                    params1.height=(int)(height1*sHeight1);
                    params1.width=(int)(height1*sHeight1);

                    params.height=(int)(height*sHeight);
                    params.width=(int)(height*sHeight);
                }else {
                    params1.height=0;
                    params1.width=0;
                    params.height=0;
                    params.width=0;
                }
                user_head.setLayoutParams(params1);
                user_head_view.setLayoutParams(params);
                // mPersonalBean is set before this listener is added, so the name lookup has data.
                if(scorllY>bottom){
                    mTitleBar.setTitle(ContentUtils.setNikeName(mPersonalBean.getNickname(),mPersonalBean.getRemarksname()));
                }else {
                    mTitleBar.setTitle("");
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads the profile and also asks for the first page of posts with the
     * current filters.
     */
    @Override
    public void onRefresh() {
        start=0;
        isRefresh=true;
        getUserInfo();
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
    }

    /**
     * Moves the offset forward by 20 for each load-more, shows the loading footer and requests the
     * next page; setPersonalData or setNoData sets the footer afterwards.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh=false;
        start=start+20;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
    }
    /**
     * Platform codes sent to the server: "1" WeChat, "2" the weChatFriend option, "3" QQ, "4"
     * QZone, "5" Weibo; shareUser maps the same codes to ShareUtils calls.
     */
    private void showShareBox() {
        SharBoxDialog sharBoxDialog=new SharBoxDialog(this,false);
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
     * Asks the server for a profile share link (type "8") for the chosen platform, then shares it
     * with the nickname as title, fixed text and the avatar as image.
     */
    private void shareUser(final String platform) {
        Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms.shareH5("8", CacheConfig.getInst().getUserAccount(), null, null, platform))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext,ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        String title=mPersonalBean.getNickname();
                        String content=" 快来围观"+mPersonalBean.getNickname()+" 的品味喜好，他喜欢什么你知道吗？";
                        String title_pic="http://images.example/"+mPersonalBean.getPortrait_url();
                        LogUtil.showLog("msg--ShareBean："+"-"+mShareBean.toString());
                        // The two WeChat options pass title and content to ShareWX in opposite
                        // order, and both set BrandCircleFragment.PWQ to 1 first.
                        if(platform.equals("1")){
                            BrandCircleFragment.PWQ=1;
                            shareUtils.ShareWX(mContext,5,1,mShareBean.getUrl(),content,title,title_pic);
                        }else if(platform.equals("2")){
                            BrandCircleFragment.PWQ=1;
                            shareUtils.ShareWX(mContext,5,2,mShareBean.getUrl(),title,content,title_pic);
                        }else if(platform.equals("3")){
                            // QQ and QZone differ only in the first argument; results arrive at
                            // iUiListener through onActivityResult.
                            shareUtils.shareQQ1(1,title,mShareBean.getUrl(),content,title_pic,title_pic,iUiListener);
                        }else if(platform.equals("4")){
                            shareUtils.shareQQ1(2,title,mShareBean.getUrl(),content,title_pic,title_pic,iUiListener);
                        }else if(platform.equals("5")){
                            // Weibo results arrive through onNewIntent and wbShareCallback, not
                            // iUiListener.
                            shareUtils.shareWeiBo(mShareBean.getUrl(),content,title_pic);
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
     * QQ share result handler used by both profile and item shares; it always shows a toast and
     * reports to the presenter only for item shares.
     */
    IUiListener iUiListener=new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext,"分享成功", Toast.LENGTH_LONG);
            if(!isShareInfo){
                // The share ids come from the adapter's record of the last item shared.
                mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),mBrandCircleAdapter.getSharId(),mBrandCircleAdapter.getShareCallbackId(),CacheConfig.getInst().getLongitude(),CacheConfig.getInst().getLatitude());
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show(mContext,"分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext,"取消分享", Toast.LENGTH_LONG);
        }
    };

    /**
     * Weibo counterpart of iUiListener, driven from onNewIntent.
     */
    WbShareCallback wbShareCallback= new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {
            ToastUtils.show(mContext,"分享成功", Toast.LENGTH_LONG);
            if(!isShareInfo){
                mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),mBrandCircleAdapter.getSharId(),mBrandCircleAdapter.getShareCallbackId(),CacheConfig.getInst().getLongitude(),CacheConfig.getInst().getLatitude());
            }

        }

        @Override
        public void onWbShareCancel() {
            ToastUtils.show(mContext,"取消分享", Toast.LENGTH_LONG);
        }

        @Override
        public void onWbShareFail() {
            ToastUtils.show(mContext,"分享失败", Toast.LENGTH_LONG);
        }
    };

    /**
     * Only the QQ share request code is passed to the Tencent SDK; other results are not handled
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SocialSDKUtil.QQ_SHAR_COMPLETE_RESULT) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqSharListener());
        }
    }

    /**
     * Weibo delivers share results by a new intent to this activity, which is passed to the Sina
     * handler.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareUtils.getSinaShareHandler().doResultIntent(intent, wbShareCallback);
    }
    /**
     * EventBus handler for String events; only "WX-SHARE" triggers the item-share report, as
     * WeChat results arrive by event rather than a callback here.
     */
    @Subscribe
    public void wxShareCallback(String str){
        if(str.equals("WX-SHARE")){
            LogUtil.showLog("msg---品味圈列表收到通知");
            if(!isShareInfo){
                mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(),mBrandCircleAdapter.getSharId(),mBrandCircleAdapter.getShareCallbackId(),CacheConfig.getInst().getLongitude(),CacheConfig.getInst().getLatitude());
            }
        }
    }

    @Override
    public void shareCallbackOk() {
        // Resets the adapter's pending refresh position, then reloads from the first page to show
        // updated share counts.
        mBrandCircleAdapter.refreshPosition=-1;
        start=0;
        isRefresh=true;
        mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
    }

    @Override
    public void setShare(ShareBean share) {

    }

    /**
     * An empty refresh clears the list and hides the share overlay; an empty load-more shows the
     * end footer.
     */
    @Override
    public void setNoData() {
        if(isRefresh){
            mBrandCircleAdapter.replaceAll(brandCircleBeans);
            rv.setRefreshing(false);
            share_ll.setVisibility(View.GONE);
        }else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setInviteUser(InviteUserBean mInviteUser) {

    }

    /**
     * Matches the register in getLayoutId so EventBus keeps no reference after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built by getCategroy's response; null until then.
     */
    private UserInfoPopView mUserInfoPopView;

    /**
     * Toggles the filter popup below the title bar; does nothing before the categories load.
     */
    private void showPop() {
        if (mUserInfoPopView!=null){
            if (mUserInfoPopView.isShowing()) {
                mUserInfoPopView.outPopupWindow();
            } else {
                mUserInfoPopView.showAsDropDown(mTitleBar);
            }
        }
    }

    /**
     * A filter choice replaces all three filter values and reloads posts from offset 0.
     */
    UserInfoPopView.onPopupWindowItemClick onPopupWindowItemClick = new UserInfoPopView.onPopupWindowItemClick() {
        @Override
        public void setOnItemClcik(String str_brand_id,String str_branclass_id,String str_series) {
            brandclass_id=str_branclass_id;
            brand_id=str_brand_id;
            series=str_series;
            start=0;
            isRefresh=true;
            mPresenter.getUserArticle(CacheConfig.getInst().getUserAccount(),CacheConfig.getInst().getAccount(),brand_id,brandclass_id,series,""+start,""+limit);
        }
    };
    /**
     * Loads top-level brand categories (parent "0") without a token and builds the filter popup
     * from them.
     */
    private void getCategroy(){
        Api.getDefault()
                .getApi(HttpParms.getBrandClass("0"))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext,false,new TypeToken<ArrayList<BrandClassifyItemBean>>(){}.getType(),false) {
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
}
