/*
 * Shows one brand's detail page inside a RecyclerView whose single header, inflated from one
 * layout, holds the brand card, intro tabs, fan-circle strip, rotating Q&A and activity tickers,
 * and the expert list. The brand id and account come from CacheConfig. The presenter loads the
 * brand, and setBrandInfo fills the header and fires the follow-up list requests, whose callbacks
 * either fill a section or hide it through noData. Follow, dislike and collect callbacks and
 * EventBus refresh posts call getIxvoVelInfo again, so the header is refilled from each new
 * BrandInfo. Two Timer and Handler pairs drive the ViewSwitcher tickers, and onDestroy stops both.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.decoration.FansDecoration;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.im.activity.UserFriendsActivity;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleImageActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandAreaAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.IxvoVelExpertAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandMsgAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.FragmentIxvoVelAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.HorenInterAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.QAItemBrandAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.ScrollHorenFansAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract1;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandDiversionFragment;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandIntroduceFragment;
import com.ixvovel.mobile.main.ixvovel.fragment.BrandTagFragment;
import com.ixvovel.mobile.main.ixvovel.model.IxvoVelModel1;
import com.ixvovel.mobile.main.ixvovel.presenter.IxvoVelPersenter1;
import com.ixvovel.mobile.main.ixvovel.view.DlApplyDialog1;
import com.ixvovel.mobile.main.ixvovel.view.RightDialog;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.AgentJoinOkDialog;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.WrapContentHeightViewPager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.DateTimeUtils;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Implements the view side of IxvoVelContract1; mPresenter, mContext and the startActivity(Class,
 * ...) helpers used below are not declared here, so they come from BaseActivity or above it.
 */
public class IxvoVelActivity extends BaseActivity<IxvoVelPersenter1, IxvoVelModel1> implements IxvoVelContract1.View {

    private BaseRecyclerview rv_ixvovel;
    //顶部
    private AppCompatRatingBar brand_conment_point;
    private TextView country_name,brand_creat_time,creat_user_name,creat_time;
    private ImageButton btn_back,btn_share;
    private TextView title_name, flag_1;
    private SimpleDraweeView country_img,creater_user_head;

    /**
     * Starts true and stays true when the activity has no extras at all, but with extras that lack
     * the "is3c" key Bundle.getBoolean returns false, so the brand is then treated as non-3C.
     */
    private boolean is3C = true;
    private boolean isChildBrand = false;
    private boolean isShow = false;
    private boolean isGuide;
    private boolean isShowFriend;
    private List<BrandFriend> friendsData;

    //粉丝圈
    private ScrollHorenFansAdapter fansAdapter;

    private LinearLayout ll_fans, btn_fans_more;
    private RecyclerView recyclerView1, recyclerView2, recyclerView3;
    /**
     * Shared by the horizontal fan and expert lists; each list removes it before adding it, so
     * running an init method again cannot attach it twice.
     */
    private FansDecoration fansDecoration;
    /**
     * Two-column spacing of 8 dp, created in initRecycler before the list setup code that attaches
     * it runs.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    private LinearLayout layout_zf, ll_zf, layout_pc, ll_pc, brand_user, btn_brand_data;
    private CardView brand_creat_user;
    private RecyclerView recyclerView4;

    //自频
    private ScrollHorenFansAdapter masterAdapter, cepingAdapter;
    private LinearLayout layout_qa, ll_qa,ll_area_activity;

    //品牌专家
    private LinearLayout layout_zj, ll_zj;
    private IxvoVelExpertAdapter ixvoVelExpertAdapter;
    private ViewSwitcher viewSwitcher;
    /**
     * Initial empty backing list handed to IxvoVelExpertAdapter; later expert data goes through
     * the adapter's replaceAll instead of this field.
     */
    private List<BrandExpert> brandExperts = new ArrayList<>();

    private List<BrandQaBean> brandQaBeen = new ArrayList<>();

    //品牌活动
    private TextView tv_renwu, tv_quanyi;
    private TextView tv_text;
    private ViewSwitcher viewSwitcher1;
    private LinearLayout ll_huodong,height_ll;
    private List<BrandAreaActive> brandAreaActives = new ArrayList<>();

    //品牌信息
    private LinearLayout brand_introduce, ll_more;
    public WrapContentHeightViewPager viewPager;
    public TabLayout tabLayout;
    //品牌介绍
    private TextView english_name;
    private TextView chinese_name;
    private TextView tv_fans_num;
    private SimpleDraweeView brand_logo;
    private TextView btn_friend, btn_user, tv_friend_tip, btn_join,btn_uninterested,btn_shouchang;

    /**
     * Last brand delivered by setBrandInfo; null until the first load completes, which is why the
     * follow, dislike, collect and share paths check it before acting.
     */
    private BrandInfo mBrandInfo;

    private ShareUtils shareUtils;

    private BrandMsgAdapter mBrandMsgAdapter;

    private RecyclerView rv_msg;
    private LinearLayout ll_msg;

    //品牌动态
    private BrandAreaAdapter brandAreaAdapter;
    private RecyclerView brand_activity_rv;

    //品牌类别
    private RecyclerView brand_type_rv;
    private LinearLayout layout_type,layout_msg;

    //品牌提问
    private QAItemBrandAdapter qaItemAdapter;
    private LinearLayout layout_dl;
    private SimpleDraweeView iv_daoliu;
    private RecyclerView rv_wenda;

    /**
     * Header view inflated once in initRecycler; every header field is looked up inside it, and
     * the scroll listener subtracts its height from the list's scroll distance.
     */
    private  View  inflate;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setData() {

    }


    /**
     * Builds the main list and its header. The decorations are created first because initFans and
     * initExpert attach them. Every init method must finish its lookups before addHeaderView. The
     * main adapter starts with an empty list, so what the page shows is the header.
     */
    @Override
    public void initRecycler() {
        fansDecoration = new FansDecoration(this);
        mGridSpacingItemDecoration = new GridSpacingItemDecoration(2,
                Dp2Px.Dp2Px(mContext, 8), true);
        rv_ixvovel.setLayoutManager(new LinearLayoutManager(this));
        rv_ixvovel.setAdapter(new HorenInterAdapter(mContext,new ArrayList<>()));
        // Inflated with a null parent, so the header's root layout params are not resolved against
        // the list at this point.
        inflate = LayoutInflater.from(this).inflate(R.layout.ixvovel, null);
        // The listener reads inflate and chinese_name only when the list scrolls, by which time
        // both have been assigned.
        setRvScorll();
        initInterview(inflate);
        initFans(inflate);
        initQA(inflate);
        initExpert(inflate);
        initGuide(inflate);
        initAreaActivity(inflate);
        rv_ixvovel.addHeaderView(inflate);
    }

    /**
     * Besides returning the layout, caches the two guide ids from the extras; they are read only
     * when the diversion fragment is built in setBrandInfo(int).
     */
    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            putaccount_id = bundle.getString("putaccount_id");
            brandarticle_id = bundle.getString("brandarticle_id");
        }
        return R.layout.activity_ixvovel;
    }

    private EmptyLayout emptyLayout;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; onEvents and setRemarksName receive the
        // posts while the activity is alive.
        EventBus.getDefault().register(this);
        setMVP();
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_share = (ImageButton) findViewById(R.id.btn_share);
        title_name = findViewById(R.id.title_name);
        flag_1 = findViewById(R.id.flag_1);
        rv_ixvovel = (BaseRecyclerview) findViewById(R.id.rv_ixvovel);
        brand_creat_user = (CardView) findViewById(R.id.brand_creat_user);
        country_img = (SimpleDraweeView) findViewById(R.id.country_img);
        country_name = (TextView) findViewById(R.id.country_name);
        brand_conment_point = (AppCompatRatingBar) findViewById(R.id.brand_conment_point);
        brand_creat_time = (TextView) findViewById(R.id.brand_creat_time);
        btn_brand_data = (LinearLayout) findViewById(R.id.btn_brand_data);

        creat_user_name = (TextView) findViewById(R.id.creat_user_name);
        creat_time = (TextView) findViewById(R.id.creat_time);
        creater_user_head = (SimpleDraweeView) findViewById(R.id.creater_user_head);

        emptyLayout = findViewById(R.id.mEmpeyLayout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These flags drive is3cBrand and the info request in initObject, so they must be set
            // before initObject runs.
            is3C = bundle.getBoolean("is3c");
            isChildBrand = bundle.getBoolean("isChildBrand");
        }

    }

    /**
     * Dereferences header views such as ll_qa, btn_friend and btn_join, which are assigned only
     * when initRecycler runs from initObject, so this must be called after initObject.
     */
    @Override
    public void initEvents() {
        btn_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        ll_qa.setOnClickListener(this);
        btn_friend.setOnClickListener(this);
        btn_user.setOnClickListener(this);
        tv_renwu.setOnClickListener(this);
        tv_quanyi.setOnClickListener(this);
        btn_fans_more.setOnClickListener(this);


        ll_zj.setOnClickListener(this);
        ll_huodong.setOnClickListener(this);
        btn_join.setOnClickListener(this);
        btn_uninterested.setOnClickListener(this);
        btn_brand_data.setOnClickListener(this);
        layout_dl.setOnClickListener(this);
        // This listener is replaced inside setBrandInfo when the brand has a creator image, so
        // after such a load a tap on the head opens the creator profile instead of reaching
        // onClickEvent.
        creater_user_head.setOnClickListener(this);
        btn_shouchang.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view with the stored fields. Each branch either opens
     * another screen or starts a presenter call whose success callback reloads the brand.
     */
    @Override
    public void onClickEvent(View v) {
        if (v == btn_friend) {
            //条转到好友页面
            startActivity(new Intent(mContext, BrandFriendsActivity.class));
            // The new-friend tip is hidden as soon as the friends page is opened; setFriendsData
            // or a brand reload can show it again.
            tv_friend_tip.setVisibility(View.GONE);
        } else if (v == btn_user) {
            //跳转到品牌用户页面
            startActivity(new Intent(mContext, BrandUserActivity.class));
        } else if (v == tv_renwu) {
            startActivity(BrandCommentActivity.class);
        } else if (v == tv_quanyi) {
            //跳转到品牌权益
            Bundle bundle = new Bundle();
            // Passes the whole current BrandInfo as a Serializable extra; before the first load
            // this is null.
            bundle.putSerializable("mBrandInfo", mBrandInfo);
            startActivity(BrandProfitActivity1.class, bundle);
        } else if (v == btn_fans_more) {
            //跳转到更多
            intentMoreAct("品牌HUB", true, BrandTabInfoActivity.class);
        } else if (v == ll_qa) {
            //跳转到品牌问答
            startActivity(BrandQaActivity.class);
        } else if (v == ll_zj) {
            //跳转到品牌专家
            startActivity(BrandExpertActivity.class, null);
        } else if (v == ll_more) {
        } else if (v == ll_huodong) {
            startActivity(BrandAreaActivity.class, null);
        } else if (v == btn_join) {
            //成为粉丝
            followBrand();
        } else if (v == btn_uninterested) {
            //不感兴趣
            addDisLike();
        } else if (v == btn_brand_data) {
        } else if (v == layout_dl) {
            isAuth();
        } else if (v == btn_shouchang) {
            // Needs mBrandInfo loaded; a tap before the first setBrandInfo does nothing.
            if (mBrandInfo == null) {
                return;
            }
            // Collection state is the string "1". Toggling calls the opposite presenter method,
            // and both success callbacks reload the brand, which refreshes the button label.
            if (mBrandInfo.getIscollect().equals("1")) {
                mPresenter.cancleCollectBrand(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
            } else {
                mPresenter.addCollectBrand(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
            }
        } else if (v == ll_msg) {
            startActivity(BrandMessageActivity.class);
        } else if (v == btn_back) {
            finish();
        }else if(v == btn_share){
            setBrandMsg();
        }
    }


    /**
     * Order matters: initRecycler creates the header views that is3cBrand toggles. The loading
     * overlay is shown in both cases, but the brand info request is sent here only when is3C is
     * false.
     */
    @Override
    public void initObject() {
        initRecycler();
        is3cBrand();
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        if (!is3C) {
            mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
        }
        shareUtils = new ShareUtils(this);
    }


    /**
     * Binds the brand-card and intro-tab views from the header. The tab colors set here apply to
     * tabs that setupWithViewPager creates later as well.
     */
    private void initInterview(View inflate) {
        tv_friend_tip = (TextView) inflate.findViewById(R.id.tv_friend_tip);
        btn_friend = (TextView) inflate.findViewById(R.id.btn_friend);
        btn_user = (TextView) inflate.findViewById(R.id.btn_user);
        btn_join = (TextView) inflate.findViewById(R.id.btn_join);
        btn_shouchang = (TextView) inflate.findViewById(R.id.btn_shouchang);
        tv_renwu = (TextView) inflate.findViewById(R.id.tv_renwu);
        tv_quanyi = (TextView) inflate.findViewById(R.id.tv_quanyi);
        brand_user = (LinearLayout) inflate.findViewById(R.id.brand_user);
        brand_introduce = (LinearLayout) inflate.findViewById(R.id.brand_introduce);
        ll_pc = (LinearLayout) inflate.findViewById(R.id.ll_pc);
        tv_text = (TextView) inflate.findViewById(R.id.tv_text);
        ll_huodong = (LinearLayout) inflate.findViewById(R.id.ll_huodong);
        ll_area_activity = (LinearLayout) inflate.findViewById(R.id.ll_area_activity);

        tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        viewPager=(WrapContentHeightViewPager)inflate.findViewById(R.id.viewPager_brand);
        english_name = (TextView) inflate.findViewById(R.id.english_name);
        chinese_name = (TextView) inflate.findViewById(R.id.tv_name);
        tv_fans_num = (TextView) inflate.findViewById(R.id.tv_fans_num);
        brand_logo = (SimpleDraweeView) inflate.findViewById(R.id.brand_logo);
        btn_uninterested = (TextView) inflate.findViewById(R.id.btn_uninterested);
        height_ll = (LinearLayout) inflate.findViewById(R.id.height_ll);
        rl_quanyi = (RelativeLayout) inflate.findViewById(R.id.rl_quanyi);

        tabLayout.setSelectedTabIndicatorColor(
                getResources().getColor(R.color.titlebar));
        tabLayout.setTabTextColors(getResources().getColor(R.color.c0E050A),
                getResources().getColor(R.color.titlebar));
    }

    /**
     * Called with each loaded brand. It fires the dependent list requests, caches the info, then
     * fills the header. Follow, dislike and collect callbacks call getIxvoVelInfo again, so this
     * runs again after each such action.
     */
    @Override
    public void setBrandInfo(BrandInfo brandInfo) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mBrandInfo = brandInfo;
        // The fan-circle request passes both the first series' class id and the brand's own class
        // id, so it needs getSeries() to hold at least one entry.
        mPresenter.getBrandArticle(AppConstant.BRAND_FANS,
                CacheConfig.getInst().getAccount(),
                CacheConfig.getInst().getBrandId(),
                "", "1", "0", "8",
                CacheConfig.getInst().isAbrAOd(),
                mBrandInfo.getSeries().get(0).getBrandclass_id(), mBrandInfo.getBrandclass_id());
        mPresenter.brandQuestionList(CacheConfig.getInst().getBrandId(),
                CacheConfig.getInst().getAccount(),
                "all",
                "0", "5");
        mPresenter.getBrandExpertList(CacheConfig.getInst().getAccount(),
                CacheConfig.getInst().getBrandId(),
                null, null, null, null, null, "0", "6");
        mPresenter.getbrandAreaActiveList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "0", "5");
        CacheConfig.getInst().saveBrandInfo(mBrandInfo);
        if (brandInfo.getBrandclass_id() != null) {
            CacheConfig.getInst().saveBrandClassId(brandInfo.getBrandclass_id());
        }
        // Cooperation flag 1 shows the flag_1 badge, which the new-user guide also uses as its
        // first anchor.
        if (mBrandInfo.getIscooperate() == 1) {
            flag_1.setVisibility(View.VISIBLE);
        } else {
            flag_1.setVisibility(View.GONE);
        }
        // An empty name hides its view instead of showing a blank line; the English name below
        // follows the same rule.
        if (!"".equals(brandInfo.getName())) {
            chinese_name.setText(brandInfo.getName());
            chinese_name.setVisibility(View.VISIBLE);
        } else {
            chinese_name.setVisibility(View.GONE);
        }
        if (!"".equals(brandInfo.getEnglishname())) {
            english_name.setText(brandInfo.getEnglishname());
            english_name.setVisibility(View.VISIBLE);
        } else {
            english_name.setVisibility(View.GONE);
        }
        //品牌介绍
        tv_fans_num.setText("粉丝数量：" + brandInfo.getFans());
        // Relative image paths are joined to one fixed media host prefix. The same prefix is used
        // for the country image, creator head, ticker heads and the shared logo.
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://media.example/" + brandInfo.getLogo_img_url()), 105, 105);
        // Fan state 1 switches the button to its cancel label; followBrand reads the same field to
        // choose between cancelling and opening the tag picker.
        if (brandInfo.getIsfans() == 1) {
            btn_join.setText("取消关注");
        } else {
            btn_join.setText("成为粉丝");
        }
        // Dislike state 1 swaps the text, background and color to the removal style; addDisLike
        // reads the same field to pick the presenter call.
        if (brandInfo.getIsdislike() == 1) {
            btn_uninterested.setText("解除黑名单");
            btn_uninterested.setBackgroundResource(R.drawable.uninterested_bg1);
            btn_uninterested.setTextColor(getResources().getColor(R.color.c0E050A));
        } else {
            btn_uninterested.setText("不感兴趣");
            btn_uninterested.setBackgroundResource(R.drawable.uninterested_bg);
            btn_uninterested.setTextColor(getResources().getColor(R.color.c7ffffff));
        }
        country_img.setImageURI(Uri.parse("http://media.example/" + brandInfo.getCountryimage()));
        country_name.setText(brandInfo.getCountryname());
        brand_conment_point.setRating(Float.valueOf(brandInfo.getScore()));
        brand_creat_time.setText(DateTimeUtils.dateToStr5(brandInfo.getCreater_time()));


        // With a creator image, the head opens that creator's profile by first saving the creator
        // id as the user account. Without one, the launcher icon is shown and the head keeps the
        // listener from initEvents.
        if (brandInfo.getCreaterimg() != null && !brandInfo.getCreaterimg().equals("")) {
            creater_user_head.setImageURI(Uri.parse("http://media.example/" + brandInfo.getCreaterimg()));
            creater_user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CacheConfig.getInst().saveUserAccount(mBrandInfo.getCreater_id());
                    startActivity(PersonalInfoActivity1.class);
                }
            });
        } else {
            creater_user_head.setImageResource(R.mipmap.ic_launcher);
        }
        if (brandInfo.getCreatername() != null && !brandInfo.getCreatername().equals("")) {
            creat_user_name.setText(brandInfo.getCreatername());
        } else {
            creat_user_name.setText("系统创建");
        }

        // Any isfriend value above zero shows the new-friend tip, and zero hides it.
        if (Integer.valueOf(brandInfo.getIsfriend()) > 0) {
            tv_friend_tip.setVisibility(View.VISIBLE);
        } else {
            tv_friend_tip.setVisibility(View.GONE);
        }
        if (brandInfo.getIscollect().equals("1")) {
            btn_shouchang.setText("取消收藏");
        } else {
            btn_shouchang.setText("我喜欢");
        }
        // Rebuilds the intro tabs; the guide flag decides whether a third tab is added and which
        // guide steps run.
        setBrandInfo(brandInfo.getIsguide());

    }


    /**
     * Shows the fan strip again, because is3cBrand or an earlier noData(2) may have hidden it,
     * then swaps in the new list.
     */
    @Override
    public void setFansArtcile(List<BrandCircleResponseBean> fansArtcile) {
        ll_fans.setVisibility(View.VISIBLE);
        fansAdapter.replaceAll(fansArtcile);

    }

    @Override
    public void setBrandCeping(List<BrandCircleResponseBean> brandCeping) {
    }


    @Override
    public void setBrandMaster(List<BrandCircleResponseBean> brandMaster) {
    }


    private RelativeLayout rl_quanyi;
    /**
     * Builds a fresh fragment adapter on each brand load: intro and tags always, plus the
     * diversion page at index 2 when isguide is 1. setNewGuides depends on this, since only its
     * isguide==1 branch asks for getTabView(2).
     */
    private void setBrandInfo(int isguide) {
        List<Fragment> list = new ArrayList<Fragment>();
        BrandIntroduceFragment brandIntroduceFragment = new BrandIntroduceFragment();

        Bundle bundle = new Bundle();
        bundle.putString("intor", mBrandInfo.getIntro());
        brandIntroduceFragment.setArguments(bundle);

        BrandTagFragment  brandTagFragment=new BrandTagFragment();
        Bundle bundle1=new Bundle();
        bundle1.putSerializable("BrandTags", (Serializable) mBrandInfo.getTags());
        brandTagFragment.setArguments(bundle1);

        list.add(brandIntroduceFragment);
        list.add(brandTagFragment);
        if (isguide==1) {
            BrandDiversionFragment mBrandDiversionFragment = new BrandDiversionFragment();
            Bundle bundle2 = new Bundle();
            // The guide ids were read from the launch extras in getLayoutId; they are null when
            // the activity was started without them.
            bundle2.putString("putaccount_id", putaccount_id);
            bundle2.putString("brandarticle_id", brandarticle_id);
            bundle2.putSerializable("brandGuide", (Serializable) mBrandInfo.getGuide());
            mBrandDiversionFragment.setArguments(bundle2);
            list.add(mBrandDiversionFragment);
        }
        FragmentIxvoVelAdapter adapter=new FragmentIxvoVelAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the tab count is 2 or 3.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The guide runs only while the cached guide flag is false; setNewGuides calls
        // saveNewGuide as soon as the guide is shown.
        if(!CacheConfig.getInst().getNewGuideIxvoVel()){
            setNewGuides(isguide);
        }
    }

    //粉丝圈
    private void initFans(View inflate) {
        ll_fans = (LinearLayout) inflate.findViewById(R.id.ll_fans);
        btn_fans_more = (LinearLayout) inflate.findViewById(R.id.btn_fans_more);
        recyclerView1 = (RecyclerView) inflate.findViewById(R.id.rv_fans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.removeItemDecoration(fansDecoration);
        recyclerView1.addItemDecoration(fansDecoration);
        // Uses the item_fans_scroll layout; its data arrives through replaceAll in setFansArtcile.
        fansAdapter = new ScrollHorenFansAdapter(mContext, R.layout.item_fans_scroll);
        recyclerView1.setAdapter(fansAdapter);

        fansAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                // A type 1 post whose first attachment has file type "1" opens the video screen,
                // and every other post opens the image screen. Each path saves the article id in
                // CacheConfig before starting. A type 1 post needs at least one attachment.
                if (brandArticleBean.getType() == 1) {
                    if (brandArticleBean.getAttachment().get(0).getFile_type().equals("1")) {
                        LogUtil.showLog("msg---->是视频");
                        Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circleVideo", brandArticleBean);
                        // HttpProxyCacheServer turns the remote file URL into a local proxy URL,
                        // so playback goes through its disk cache; the video screen receives that
                        // proxy URL as urlPath.
                        HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                        String proxyUrl = proxy.getProxyUrl("http://media.example/" +
                                brandArticleBean.getAttachment().get(0).getFile_url());
                        bundle.putString("urlPath", proxyUrl);
                        bundle.putString("id", brandArticleBean.get_id());
                        intent.putExtras(bundle);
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
                } else {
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
                return false;
            }
        });


    }

    //跳转到品牌更多
    private void intentMoreAct(String titleName, boolean isBrand, Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppConstant.IS_BRAND, isBrand);
        bundle.putSerializable(AppConstant.BRAND_INFO, mBrandInfo);
        bundle.putString("title_name", titleName);
        startActivity(clazz, bundle);
    }

    //种草机
    private void initBrand(View inflate) {
        layout_zf = (LinearLayout) inflate.findViewById(R.id.layout_zf);
        ll_zf = (LinearLayout) inflate.findViewById(R.id.ll_zf);
        recyclerView2 = (RecyclerView) inflate.findViewById(R.id.rv_fans1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView2.removeItemDecoration(mGridSpacingItemDecoration);
        recyclerView2.addItemDecoration(mGridSpacingItemDecoration);
        recyclerView2.setLayoutManager(gridLayoutManager);
        masterAdapter = new ScrollHorenFansAdapter(mContext, R.layout.item_ceping_scroll);
        recyclerView2.setAdapter(masterAdapter);
        masterAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                startActivity(BrandNetRedInfoActivity.class);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    //优质评测
    private void initEvalu(View inflate) {
        layout_pc = (LinearLayout) inflate.findViewById(R.id.layout_pc);
        recyclerView3 = (RecyclerView) inflate.findViewById(R.id.rv_fans2);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        recyclerView3.removeItemDecoration(mGridSpacingItemDecoration);
        recyclerView3.addItemDecoration(mGridSpacingItemDecoration);
        recyclerView3.setLayoutManager(gridLayoutManager1);
        cepingAdapter = new ScrollHorenFansAdapter(mContext, R.layout.item_ceping_scroll);
        recyclerView3.setAdapter(cepingAdapter);
        cepingAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandCircleResponseBean brandArticleBean = (BrandCircleResponseBean) o;
                Intent intent = new Intent(mContext, BrandCircleImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("circleVideo", brandArticleBean);
                bundle.putString("id", brandArticleBean.get_id());
                intent.putExtras(bundle);
                CacheConfig.getInst().saveArticleId(brandArticleBean.get_id());
                mContext.startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    //品牌问答
    private void initQA(View inflate) {
        layout_qa = (LinearLayout) inflate.findViewById(R.id.layout_qa);
        ll_qa = (LinearLayout) inflate.findViewById(R.id.ll_qa);
        viewSwitcher1 = (ViewSwitcher) inflate.findViewById(R.id.viewSwitcher1);


    }


    //品牌专家
    private void initExpert(View inflate) {
        layout_zj = (LinearLayout) inflate.findViewById(R.id.layout_zj);
        ll_zj = (LinearLayout) inflate.findViewById(R.id.ll_zj);
        recyclerView4 = (RecyclerView) inflate.findViewById(R.id.rv_fans3);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView4.setLayoutManager(linearLayoutManager2);
        recyclerView4.removeItemDecoration(fansDecoration);
        recyclerView4.addItemDecoration(fansDecoration);

        ixvoVelExpertAdapter = new IxvoVelExpertAdapter(mContext,
                R.layout.brand_expert_list_item, brandExperts);
        recyclerView4.setAdapter(ixvoVelExpertAdapter);

        ixvoVelExpertAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                startActExpert((BrandExpert) o);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    //品牌动态
    private void initAreaActivity(View inflate) {
        // Activity ticker switcher; setViewSwitch gives it children and animations when the
        // activity list arrives.
        viewSwitcher = (ViewSwitcher) inflate.findViewById(R.id.viewSwitcher);
    }

    private void initBrandMsg(View inflate) {

    }

    //品牌引导
    private void initGuide(View inflate) {
        // layout_dl opens the guide application dialog through isAuth.
        layout_dl = (LinearLayout) inflate.findViewById(R.id.layout_dl);
        iv_daoliu = (SimpleDraweeView) inflate.findViewById(R.id.iv_daoliu);

    }

    //根据品牌类型，隐藏相应模块

    private void is3cBrand() {
        if (is3C) {
            //3c品牌
            btn_join.setVisibility(View.GONE);
            brand_user.setVisibility(View.GONE);
            brand_introduce.setVisibility(View.VISIBLE);
            ll_fans.setVisibility(View.GONE);
            layout_qa.setVisibility(View.GONE);
            layout_zj.setVisibility(View.GONE);
            layout_dl.setVisibility(View.GONE);
            ll_area_activity.setVisibility(View.GONE);
            brand_creat_user.setVisibility(View.GONE);

        } else {
            if (isChildBrand) {
                brand_introduce.setVisibility(View.GONE);
            } else {
                brand_introduce.setVisibility(View.VISIBLE);
            }
            btn_join.setVisibility(View.VISIBLE);
            brand_user.setVisibility(View.VISIBLE);
            ll_area_activity.setVisibility(View.VISIBLE);
            ll_fans.setVisibility(View.VISIBLE);
            layout_qa.setVisibility(View.VISIBLE);
            layout_zj.setVisibility(View.VISIBLE);
            layout_dl.setVisibility(View.VISIBLE);
            brand_creat_user.setVisibility(View.VISIBLE);
        }

    }

    private void initBrandClass() {
    }


    //关注品牌
    private void followBrand() {
        if (mBrandInfo == null) {
            return;
        }
        if (mBrandInfo.getIsfans() == 1) {
            mPresenter.cancleFollowBrand(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId());
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            bundle.putString(AppConstant.BRAND_ID, CacheConfig.getInst().getBrandId());
            startActivityForResult(BrandTag2Activity.class, bundle, 100);
        }
    }

    /**
     * Toggles the blacklist: state 1 removes the brand from it and any other value adds it. Both
     * success callbacks reload the brand.
     */
    private void addDisLike() {
        if (mBrandInfo == null) {
            return;
        }
        if (mBrandInfo.getIsdislike() == 1) {
            mPresenter.delDislikeBrand(CacheConfig.getInst().getBrandId());
        } else {
            mPresenter.dislikeBrandAdd(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount());
        }
    }

    @Override
    public void setFollowBrandOk() {
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void setDisLikeBrandAdd() {
        ToastUtils.show(mContext, "加入黑名单成功", Toast.LENGTH_LONG);
        // Adding to the blacklist shows a toast before the reload; delBrandDisLikeOK reloads
        // without one.
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void setBrandQaList(List<BrandQaBean> brandQaList) {
        layout_qa.setVisibility(View.VISIBLE);
        setBrandQa(brandQaList);
    }

    @Override
    public void setBrandAreaActiveList(List<BrandAreaActive> brandAreaActiveList) {
        ll_area_activity.setVisibility(View.VISIBLE);
        setActivityMessage(brandAreaActiveList);
    }

    @Override
    public void setBrandAreaActiveErrorOK() {
        ToastUtils.show(mContext, "纠错成功，等待审核...", Toast.LENGTH_LONG);
    }

    @Override
    public void getBrandExpertList(List<BrandExpert> brandExperts) {
        LogUtil.showLog("msg--品牌专家:" + brandExperts.toString());
        layout_zj.setVisibility(View.VISIBLE);
        ixvoVelExpertAdapter.replaceAll(brandExperts);
    }

    @Override
    public void noData(int type) {
        switch (type) {
            case 1:
                ll_area_activity.setVisibility(View.GONE);
                break;
            case 2:
                ll_fans.setVisibility(View.GONE);
                break;
            case 3:
                layout_zf.setVisibility(View.GONE);
                break;
            case 4:
                layout_pc.setVisibility(View.GONE);
                break;
            case 5:
                layout_qa.setVisibility(View.GONE);
                break;
            case 6:
                layout_zj.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void delBrandDisLikeOK() {
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void setFriendsData(List<BrandFriend> friendsData) {

        // The tip ends visible if any friend has isnew "1", because the loop stops at the first
        // such entry; otherwise each pass hides it. For flags [0, 1, 0] the tip is hidden, then
        // shown, and the loop stops. An empty list leaves the tip as it was.
        for (BrandFriend bf : friendsData) {
            if (bf.getIsnew().equals("1")) {
                tv_friend_tip.setVisibility(View.VISIBLE);
                break;
            } else {
                tv_friend_tip.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setError() {
        // Replaces the loading overlay with the network-error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void addCollectBrandOK() {
        // Reloads the brand so the collect label switches to its cancel text.
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());

    }

    @Override
    public void cancleCollectBrandOK() {
        mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void getGuideApply() {
        // Success toast for the request sent from the isAuth dialog.
        ToastUtils.show(mContext, "提交成功", Toast.LENGTH_LONG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler1.removeCallbacksAndMessages(null);
    }

    /**
     * Receives plain String posts on the posting thread, which is EventBus's default mode; only
     * REFRESH_BRAND triggers a reload.
     */
    @Subscribe
    public void onEvents(String msg) {
        if (msg.equals(AppConstant.REFRESH_BRAND)) {
            mPresenter.getIxvoVelInfo(CacheConfig.getInst().getBrandId());
        }
    }

    /**
     * Guide ids from the launch extras, set in getLayoutId and forwarded to
     * BrandDiversionFragment.
     */
    String putaccount_id = null;
    String brandarticle_id = null;


    /**
     * For a MSG_REFRESH message coded BRAND_CIRCLE, refreshes only the fan-circle strip by
     * repeating the request from setBrandInfo. It needs mBrandInfo from an earlier load for the
     * series and class ids.
     */
    @Subscribe
    public void setRemarksName(EventMessage msg) {

        if (EventMessage.MSG_REFRESH.equals(msg.msg)) {
            if (EventMessage.BRAND_CIRCLE == msg.code) {
                mPresenter.getBrandArticle(AppConstant.BRAND_FANS,
                        CacheConfig.getInst().getAccount(),
                        CacheConfig.getInst().getBrandId(),
                        "", "1", "0", "8",
                        CacheConfig.getInst().isAbrAOd(),
                        mBrandInfo.getSeries().get(0).getBrandclass_id(), mBrandInfo.getBrandclass_id());
            }
        }
    }


    /**
     * 底部动画
     */
    Timer mTimer;
    /**
     * mTimer and mTimerTask drive the activity ticker, and mTimer1 and mTimerTask1 drive the QA
     * ticker. Each Timer thread only posts an empty message, and the view work runs in the
     * matching Handler.
     */
    TimerTask mTimerTask;

    Timer mTimer1;
    TimerTask mTimerTask1;
    List<BrandAreaActive> brandAreaActiveList;
    /**
     * Index of the next activity to show. It is not reset when a new list arrives, only when it
     * reaches the list size.
     */
    int messagePosition = 0;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main looper and handleMessage runs on the UI thread, where the switcher may be
     * changed. Each message shows one item: with three items the positions go 0, 1, 2, then the
     * check at 3 wraps back to 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (messagePosition == brandAreaActiveList.size()) {
                messagePosition = 0;
            }
            final BrandAreaActive brandAreaActive = brandAreaActiveList.get(messagePosition);
            // getNextView is the hidden child. It is filled first and then slid in by showNext, so
            // the visible item never changes in place.
            TextView messageOne = viewSwitcher.getNextView().findViewById(R.id.area_title);
            SimpleDraweeView user_head = viewSwitcher.getNextView().findViewById(R.id.user_head);
            TextView user_name = viewSwitcher.getNextView().findViewById(R.id.user_name);
            messageOne.setText(brandAreaActive.getTitle());
            user_head.setImageURI(Uri.parse("http://media.example/" + brandAreaActive.getPortrait_url()));
            user_name.setText(ContentUtils.setNikeName(brandAreaActive.getNickname(),brandAreaActive.getRemarksname()));
            messageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            viewSwitcher.showNext();
            messagePosition++;
        }
    };


    /**
     * A fresh task is built, the switcher is reset with its factory and animations, then
     * scheduling starts the first tick after 1000 ms and repeats it every 5000 ms.
     */
    public void setActivityMessage(List<BrandAreaActive> brandAreaActiveList) {
        this.brandAreaActiveList = brandAreaActiveList;
        setTimer();
        setViewSwitch(viewSwitcher);
        mTimer.schedule(mTimerTask, 1000, 5000);
    }

    /**
     * Makes a new Timer and cancels the previous task before replacing it, so the old task stops
     * posting to mHandler.
     */
    private void setTimer() {
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
    }


    /**
     * removeAllViews comes first because setFactory inflates the switcher's two children and a
     * ViewSwitcher refuses a third, so a second call after a reload would fail without it.
     */
    private void setViewSwitch(ViewSwitcher viewSwitch) {
        //获取动画对象
        viewSwitch.removeAllViews();
        viewSwitch.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // Each child uses the area list item layout; handleMessage looks up area_title,
                // user_head and user_name inside it.
                return LayoutInflater.from(mContext).inflate(R.layout.beand_home_area_list_item, null);
            }
        });
        // The incoming view slides up from 220 px below into place over 600 ms, while the outgoing
        // one moves from rest to 220 px above; fillAfter holds each at its end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 220, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(600);

        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, 0, -220);
        animationBottom.setFillAfter(true);
        animationBottom.setDuration(600);


        viewSwitch.setInAnimation(translateAnimation);
        viewSwitch.setOutAnimation(animationBottom);

    }

    List<BrandQaBean> brandQaList;
    /**
     * Index of the next question, wrapped the same way as messagePosition.
     */
    int messagePosition1 = 0;
    /**
     * Same rotation as mHandler, applied to the QA list: the question text is set and both answer
     * views are hidden. A tap on the question opens BrandQaInfoActivity with that question's id,
     * captured through the final local.
     */
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (messagePosition1 == brandQaList.size()) {
                messagePosition1 = 0;
            }
            final BrandQaBean brandQaBean = brandQaList.get(messagePosition1);
            TextView tv_question = viewSwitcher1.getNextView().findViewById(R.id.tv_question);
            TextView tv_answer = viewSwitcher1.getNextView().findViewById(R.id.tv_answer);
            ImageView iv_answer = viewSwitcher1.getNextView().findViewById(R.id.iv_answer);

            tv_question.setText(brandQaBean.getQuestion());
            tv_answer.setVisibility(View.GONE);
            iv_answer.setVisibility(View.GONE);
            tv_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brandquestion_id", brandQaBean.get_id());
                    startActivity(BrandQaInfoActivity.class, bundle);
                }
            });
            viewSwitcher1.showNext();
            messagePosition1++;
        }
    };

    /**
     * Same sequence as setActivityMessage, with the same 1000 ms delay and 5000 ms period.
     */
    public void setBrandQa(List<BrandQaBean> brandQaList) {
        this.brandQaList = brandQaList;
        setTimerQa();
        setViewSwitchQa(viewSwitcher1);
        mTimer1.schedule(mTimerTask1, 1000, 5000);
    }

    /**
     * Mirrors setTimer for the QA ticker, cancelling the old task so only the new one posts to
     * mHandler1.
     */
    private void setTimerQa() {
        mTimer1 = new Timer();
        if (mTimerTask1 != null) {
            mTimerTask1.cancel();
        }
        mTimerTask1 = new TimerTask() {
            @Override
            public void run() {
                mHandler1.sendEmptyMessage(0);
            }
        };
    }

    private void setViewSwitchQa(ViewSwitcher viewSwitch) {
        //获取动画对象
        viewSwitch.removeAllViews();
        viewSwitch.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // Children use the ixvovel_qa layout, which holds the question, answer text and
                // answer image views that mHandler1 fills.
                return LayoutInflater.from(mContext).inflate(R.layout.ixvovel_qa, null);
            }
        });
        // QA items travel 170 px instead of 220, with the same 600 ms duration and end-state fill.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 170, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(600);

        TranslateAnimation animationBottom = new TranslateAnimation(0, 0, 0, -170);
        animationBottom.setFillAfter(true);
        animationBottom.setDuration(600);
        viewSwitch.setInAnimation(translateAnimation);
        viewSwitch.setOutAnimation(animationBottom);

    }


    /**
     * Share button handler. RightDialog item 1 sends the brand as an in-app message through
     * UserFriendsActivity, and any other item opens the external share dialog.
     */
    private void setBrandMsg() {
        final RightDialog rightDialog = new RightDialog(mContext);
        rightDialog.setViewItemClickListener(new RightDialog.ViewItemClickListener() {
            @Override
            public void itemOnClick(int i) {
                if(i==1){
                    if (mBrandInfo == null) {
                        return;
                    }
                    Bundle bundle=new Bundle();
                    // The message bean carries the brand id, logo path, name and a generated text
                    // that includes the name; msgType and sendType are both 1.
                    BrandMsgBean brandMsgBean=new BrandMsgBean();
                    brandMsgBean.setBrandId(CacheConfig.getInst().getBrandId());
                    brandMsgBean.setBrandLogo(mBrandInfo.getLogo_img_url());
                    brandMsgBean.setBrandContent("我知道你喜欢"+mBrandInfo.getName()+"，快进来看看他们都发生了什么");
                    brandMsgBean.setBrandName(mBrandInfo.getName());

                    bundle.putSerializable("brandMsgBean",brandMsgBean);
                    bundle.putInt("msgType",1);
                    bundle.putInt("sendType",1);
                    startActivity(UserFriendsActivity.class,bundle);

                }else {
                    showShareDialog();
                }

            }
        });
        rightDialog.show();
    }


    /**
     * 分享
     */

    private void showShareDialog() {
        // Each dialog button maps to a platform code for shareBrand: weChat 1, weChatFriend 2, qq
        // 3, qZone 4, weiBo 5.
        SharBoxDialog sharBoxDialog = new SharBoxDialog(mContext, false);
        sharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                shareBrand("1");
            }

            @Override
            public void qq(View v) {
                shareBrand("3");
            }

            @Override
            public void weiBo(View v) {
                shareBrand("5");
            }

            @Override
            public void weChatFriend(View v) {
                shareBrand("2");
            }

            @Override
            public void qZone(View v) {
                shareBrand("4");
            }
        });
        sharBoxDialog.show();
    }

    /**
     * Toast feedback for complete, error and cancel outcomes, passed into shareQQ1 for codes 3 and
     * 4.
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

    /**
     * 申请品牌引导
     */

    private void isAuth() {
        // Confirming calls GuideApply with the account and closes the dialog; cancelling only
        // closes it. The success toast comes from getGuideApply.
        final DlApplyDialog1 dialog1 = new DlApplyDialog1(mContext);
        dialog1.onDialogListener(new AgentJoinOkDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                mPresenter.GuideApply(CacheConfig.getInst().getAccount());
                dialog1.dismiss();
            }

            @Override
            public void onClickCancel() {
                dialog1.dismiss();
            }
        });
        dialog1.show();

    }

    /**
     * startActivities stacks the intents in array order, so the profile opens on top of the expert
     * list and going back from it lands on the list. The expert's id is saved as the user account
     * first.
     */
    private void startActExpert(BrandExpert brandExpert) {
        CacheConfig.getInst().saveUserAccount(brandExpert.getAccount_id());
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        Intent intent1 = new Intent(mContext, BrandExpertActivity.class);
        Intent[] intents = {intent1, intent};
        mContext.startActivities(intents);
    }

    /**
     * Puts the brand name in the title bar once the name view has scrolled past. The offset is
     * getScollYDistance minus the header height: with 900 and 600 the offset is 300, and if
     * chinese_name's bottom is 250 the title shows the name; at 250 or less it is cleared.
     */
    private void setRvScorll() {
        rv_ixvovel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scorllY = rv_ixvovel.getScollYDistance() - inflate.getHeight();

                if (scorllY>chinese_name.getBottom()) {
                    title_name.setText(mBrandInfo.getName());
                } else {
                    title_name.setText("");

                }
            }
        });
    }

    private void hideNewTips() {
        CacheConfig.getInst().setShowFriend(true);
    }

    //按平台获取分享链接并分享品牌
    private void shareBrand(final String platform) {
        // Fetches a share link for the brand and platform code, then hands it to ShareUtils. The
        // title is the name, or the English name when the name is empty; the content is the intro
        // and the picture is the logo under the media prefix.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.shareBrandToH5("7", CacheConfig.getInst().getBrandId(), platform))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        // Nothing is shared when no brand has been loaded yet.
                        if (mBrandInfo == null) {
                            return;
                        }
                        String title;
                        if (TextUtils.isEmpty(mBrandInfo.getName())) {
                            title = mBrandInfo.getEnglishname();
                        } else {
                            title = mBrandInfo.getName();
                        }
                        String content = mBrandInfo.getIntro();
                        String title_pic = "http://media.example/" + mBrandInfo.getLogo_img_url();
                        LogUtil.showLog("msg--ShareBean：-" + mShareBean.toString());
                        // Codes 1 and 2 set BrandCircleFragment.PWQ to 1 and call ShareWX with 1
                        // or 2 as its third argument. Codes 3 and 4 call shareQQ1 with 1 or 2 and
                        // getBaseUiListener. Code 5 calls shareWeiBo.
                        if (platform.equals("1")) {
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                        } else if (platform.equals("2")) {
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), title, content, title_pic);
                        } else if (platform.equals("3")) {
                            shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        } else if (platform.equals("4")) {
                            shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, title_pic, title_pic, getBaseUiListener);
                        } else if (platform.equals("5")) {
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

    private HighLight mHightLight;
    /**
     * Builds a step-by-step highlight overlay: autoRemove(false) and enableNext keep it up between
     * steps, and each click advances with next(). Highlights are added in onLayouted because
     * anchor positions are only known after layout.
     */
    private void setNewGuides(final int isguide) {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        if(isguide==1){
                            mHightLight.addHighLight(R.id.flag_1, R.layout.hz_brand_guied, new OnBottomPosCallback(25.0f), new RectLightShape())
                                    .addHighLight(R.id.height_ll, R.layout.hz_brand_guied1, new HighLight.OnPosCallback() {
                                        @Override
                                        public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                            // Places the tip 25 px under the anchor: with a top of
                                            // 300 and a height of 120, the top margin is 445.
                                            marginInfo.topMargin = rectF.top + rectF.height() + 25;
                                        }
                                    }, new RectLightShape())
                                    .addHighLight(R.id.rl_quanyi, R.layout.hz_brand_guied_shouyi, new OnBottomPosCallback(25.0f), new RectLightShape())
                                    .addHighLight(getTabView(2), R.layout.hz_brand_guied_qudao, new OnBottomPosCallback(25.0f), new RectLightShape());
                        }else {
                            mHightLight.addHighLight(R.id.flag_1, R.layout.hz_brand_guied, new OnBottomPosCallback(25.0f), new RectLightShape())
                                    .addHighLight(R.id.height_ll, R.layout.hz_brand_guied1, new HighLight.OnPosCallback() {
                                        @Override
                                        public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                            // Without the guide tab, the second tip also gets a 25
                                            // px left margin, with the same 25 px gap below the
                                            // anchor.
                                            marginInfo.leftMargin =  25f;
                                            marginInfo.topMargin = rectF.top + rectF.height() + 25f;
                                        }
                                    }, new RectLightShape())
                                    .addHighLight(R.id.rl_quanyi, R.layout.hz_brand_guied_shouyi, new OnBottomPosCallback(25.0f), new RectLightShape());
                        }


                        // The guide is recorded as soon as it is shown, not when the last step is
                        // reached.
                        mHightLight.show();
                            CacheConfig.getInst().saveNewGuide();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });

    }

    /**
     * Reads the "view" field of TabLayout.Tab by reflection to get the tab's view as an
     * anchor for the guide highlight. If the field is not found, field stays null and
     * setAccessible throws. If index is out of range, tabAt is null and field.get throws.
     */
    public View getTabView(int index) {
        View view = null;
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        LogUtil.showLog("msg---tab:"+tabLayout.getTabCount());
        Field field = null;//成员变量
        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        try {
            Object siv =  field.get(tabAt);
            view = (View) siv;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

}
