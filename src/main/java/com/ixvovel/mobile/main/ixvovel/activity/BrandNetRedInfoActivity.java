/*
 * Shows one article page: a scrolling header that holds the article HTML in a WebView, author
 * badges, praise and follow controls, a short comment list, an expert strip and two brand grids,
 * followed by a share flow. Loading is a chain of presenter callbacks. getNetRedInfo leads to
 * setRedNetInfo, which requests comments and experts. The comment callbacks request the "friends"
 * brands, and the friends callbacks request the "likes" brands. brandArticleBean is the shared
 * state: it stays null until the first setRedNetInfo, and each later reload (after praise or
 * follow) replaces it and runs the whole chain again.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.decoration.FansDecoration;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleDetailCommentAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandZfRecommendInfoAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandZfZjAdapter;
import com.ixvovel.mobile.main.ixvovel.adapter.HorenInterAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.FriendsOrLikesBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandMasterContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandMasterModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandMasterPresenter;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网品红-详情
 */

public class BrandNetRedInfoActivity extends BaseActivity<BrandMasterPresenter,BrandMasterModel>implements BrandMasterContract.View {

    /**
     * Outer list whose only visible content is the header view built in initObject; its own
     * adapter is created with an empty list, so the header carries the page.
     */
    private BaseRecyclerview rv;

    private WebView mWebView;
    private TextView title;
    private TextView read_num;
    private TextView tv_praise;
    private ImageButton btn_follow;
    private TextView net_red_name;
    private TextView comment_tv;
    private TextView btn_more;
    private SimpleDraweeView net_red_head;
    private TextView btn_add_comment;

    private BrandCircleDetailCommentAdapter mCommentAdapter;
    /**
     * Backing list handed to mCommentAdapter when it is built; updates go through the adapter's
     * replaceAll.
     */
    private List<BrandCircleCommentListResponseBean>listResponseBeen=new ArrayList<>();
    /**
     * Comment request built once by setCommentData and reused unchanged by setRedNetInfo and
     * onCommentEvent, so every refresh asks for the same first page.
     */
    private BrandCircleCommentListRequestBean listRequestBean;
    private EmptyLayout mEmpeyLayout;
    private SharBoxDialog mSharBoxDialog;
    private BrandZfRecommendInfoAdapter mFriendAdapter;
    private BrandZfRecommendInfoAdapter mLikesAdapter;
    /**
     * The same list object is passed to both mFriendAdapter and mLikesAdapter when they are
     * constructed.
     */
    private List<FriendsOrLikesBean> friendsOrLikesBeen = new ArrayList<>();
    private LinearLayout coment_view;
    private LinearLayout ll_friend;
    private LinearLayout ll_likes;
    private LinearLayout ll_zhuanjia;

    private ImageView iv_agent;
    private ImageView iv_brand_zj;
    private ImageView iv_renzheng;
    /**
     * Null until the first setRedNetInfo; the share button checks it, and the follow, praise and
     * comment handlers read it.
     */
    private BrandCircleResponseBean brandArticleBean;

    private BrandZfZjAdapter brandZfZjAdapter;
    private List<BrandExpert>brandExperts=new ArrayList<>();
    private LinearLayout ll_more;
    private String shareId;
    /**
     * Platform code chosen in the share dialog, from "1" to "5"; getShareUrl receives it and
     * matches it again to pick the share call.
     */
    private String platform;
    private ShareUtils shareUtils;
    private SocialSDKUtil mSocialSDKUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_zf;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("专访内容");
        mTitleBar.setRightButtonImage(R.mipmap.dingbufenxiang_xq);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share dialog is only shown once article data is present, so the dialog
                // callbacks below can dereference brandArticleBean.
                if (brandArticleBean == null) return;
                mSharBoxDialog.show();
            }
        });

        rv = (BaseRecyclerview) findViewById(R.id.rv_brand_zf);
        btn_add_comment = (TextView) findViewById(R.id.btn_add_comment);
        mEmpeyLayout = (EmptyLayout)findViewById(R.id.mEmpeyLayout);

        mSocialSDKUtil = new SocialSDKUtil(this);
        // The share dialog is built here, but its item listener is attached in initEvents.
        mSharBoxDialog = new SharBoxDialog(mContext, true);
    }

    @Override
    public void initEvents() {
        // btn_follow and btn_more live in the header inflated during initObject, so these calls
        // need initObject to have run before initEvents.
        btn_follow.setOnClickListener(this);
        btn_add_comment.setOnClickListener(this);
        btn_more.setOnClickListener(this);

        // Each dialog item stores its platform code and requests a share link for the current
        // article; the result is handled in getShareUrl.
        mSharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                platform = "1";
                getShareUrl(brandArticleBean.get_id(), platform, brandArticleBean);

            }

            @Override
            public void qq(View v) {
                platform = "3";
                getShareUrl(brandArticleBean.get_id(), platform, brandArticleBean);

            }

            @Override
            public void weiBo(View v) {
                platform = "5";
                getShareUrl(brandArticleBean.get_id(), platform, brandArticleBean);

            }

            @Override
            public void weChatFriend(View v) {
                platform = "2";
                getShareUrl(brandArticleBean.get_id(), platform, brandArticleBean);
            }

            @Override
            public void qZone(View v) {
                platform = "4";
                getShareUrl(brandArticleBean.get_id(), platform, brandArticleBean);

            }
        });

    }

    @Override
    public void onClickEvent(View v) {
        // Receives the views registered with this activity as listener in initEvents. Adding a
        // comment is ignored until the article has loaded.
        if (v == btn_follow) {
            setFollow();
        } else if (v == btn_add_comment && brandArticleBean != null) {//添加评论
            // The comment screen receives type 0 and the article id under the key "comment".
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("comment", brandArticleBean.get_id());
            startActivity(BrandCircleAddCommentActivity.class, bundle);

        } else if (v == btn_more) {//更多
            startActivity(BrandMasterMoreCommentActivity.class);

        }
    }

    @Override
    public void initObject() {
        // setMVP must come first because mPresenter is used at the end of this method.
        setMVP();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new HorenInterAdapter(mContext, new ArrayList<>()));

        // All page content is inflated into one header view, and each init method fills its fields
        // from it. The view is then attached with addHeaderView, so the header scrolls as a single
        // unit.
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_net_red_info, null);
        initWebView(v);
        initCommentRv(v);
        initBrandZjRv(v);
        initFriendRv(v);
        initRecommendRv(v);

        rv.addHeaderView(v);
        // Builds listRequestBean before any presenter callback can use it; setRedNetInfo sends it
        // once the article arrives.
        setCommentData();

        // Loading overlay stays until the WebView reports onPageFinished in setRedNetInfo.
        mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);

        // Starts the load chain with the article id kept in CacheConfig; the same id is used for
        // every later reload.
        mPresenter.getNetRedInfo(CacheConfig.getInst().getAriticleId());
        shareUtils = new ShareUtils(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus throws if an
        // already-registered subscriber registers again, hence the check; onDestroy does the
        // matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Binds the article, author and badge views from the header and wires the expert "more" row
     * and the praise toggle.
     */
    private void initWebView(View v) {
        mWebView = (WebView) v.findViewById(R.id.web_view);
        title = (TextView) v.findViewById(R.id.title);
        read_num = (TextView) v.findViewById(R.id.read_num);
        tv_praise = (TextView) v.findViewById(R.id.tv_praise);
        btn_follow = (ImageButton) v.findViewById(R.id.btn_follow);

        net_red_name = (TextView) v.findViewById(R.id.net_red_name);
        comment_tv = (TextView) v.findViewById(R.id.tv);
        btn_more = (TextView) v.findViewById(R.id.btn_more);

        net_red_head = (SimpleDraweeView) v.findViewById(R.id.net_red_head);

        mWebView.getSettings().setJavaScriptEnabled(true);

        iv_agent = (ImageView) v.findViewById(R.id.iv_agent);
        iv_brand_zj = (ImageView) v.findViewById(R.id.iv_brand_zj);
        iv_renzheng = (ImageView) v.findViewById(R.id.iv_renzheng);
        ll_more = (LinearLayout) v.findViewById(R.id.ll_more);
        // The whole "more" row opens the expert list.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrandExpertActivity.class);
            }
        });

        tv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise toggles on the loaded state: ispraise 0 sends "1", any other value sends
                // "2", each with the cached longitude and latitude. The result arrives in
                // setPraise, which reloads the article.
                if (brandArticleBean.getIspraise() == 0) {
                    mPresenter.brandCirclePraise(brandArticleBean.get_id(), "1", CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());
                } else {
                    mPresenter.brandCirclePraise(brandArticleBean.get_id(), "2", CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());

                }
            }
        });
    }

    private void initCommentRv(View v) {
        // Local RecyclerView for the short comment list; coment_view is the section wrapper that
        // the comment callbacks show or hide.
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.comment_rv);
        coment_view = (LinearLayout) v.findViewById(R.id.coment_view);
        mCommentAdapter = new BrandCircleDetailCommentAdapter(mContext, R.layout.brand_crcle_detail_comment_item, listResponseBeen);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mCommentAdapter);
    }

    private void initBrandZjRv(View v) {
        ll_zhuanjia = (LinearLayout) v.findViewById(R.id.ll_zhuanjia);
        RecyclerView brand_zj_rv = (RecyclerView) v.findViewById(R.id.brand_zj_rv);
        FansDecoration fansDecoration = new FansDecoration(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brand_zj_rv.setLayoutManager(linearLayoutManager);
        brand_zj_rv.removeItemDecoration(fansDecoration);
        brand_zj_rv.addItemDecoration(fansDecoration);
        brandZfZjAdapter = new BrandZfZjAdapter(mContext, R.layout.brand_zf_zj_list_item, brandExperts);
        brand_zj_rv.setAdapter(brandZfZjAdapter);

    }

    private void initFriendRv(View v) {
        // Three columns with an 18dp gap, matching the three-span staggered grid below.
        GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext, 18), true);
        ll_friend = (LinearLayout) v.findViewById(R.id.ll_friend);
        RecyclerView friend_rv = (RecyclerView) v.findViewById(R.id.friend_rv);
        // Friends and likes grids use the same item layout and adapter class, differing only in
        // their section views and in which callback fills them.
        mFriendAdapter = new BrandZfRecommendInfoAdapter(mContext, R.layout.friend_brand_list_item, friendsOrLikesBeen);
        friend_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        friend_rv.removeItemDecoration(mGridSpacingItemDecoration);
        friend_rv.addItemDecoration(mGridSpacingItemDecoration);
        friend_rv.setAdapter(mFriendAdapter);
    }

    private void initRecommendRv(View v) {
        GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext, 18), true);
        ll_likes = (LinearLayout) v.findViewById(R.id.ll_likes);
        RecyclerView friend_rv = (RecyclerView) v.findViewById(R.id.recommend_rv);
        // Same setup as initFriendRv, bound to recommend_rv and the likes section.
        mLikesAdapter = new BrandZfRecommendInfoAdapter(mContext, R.layout.friend_brand_list_item, friendsOrLikesBeen);
        friend_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        friend_rv.removeItemDecoration(mGridSpacingItemDecoration);
        friend_rv.addItemDecoration(mGridSpacingItemDecoration);
        friend_rv.setAdapter(mLikesAdapter);

    }

    @Override
    public void setRedNetInfo(BrandCircleResponseBean redNetInfo) {
      // Replaces the stored article on every call, including reloads after follow or praise, so
      // the handlers always act on the latest server state.
      this.brandArticleBean=redNetInfo;
        title.setText(redNetInfo.getTitle());
        read_num.setText("阅读量：" + redNetInfo.getRead());
        tv_praise.setText(redNetInfo.getLikes() + "");
        // Article body goes through ContentUtils.jsopuHtml and is loaded as UTF-8 HTML with no
        // base URL.
        mWebView.loadDataWithBaseURL(null, ContentUtils.jsopuHtml(redNetInfo.getContent()), "text/html", "utf-8", null);

        // A new client is set on each call; its onPageFinished is the only place the loading
        // overlay is hidden.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                super.onPageFinished(view, url);

            }
        });

        // Portrait path from the article is appended to a fixed image host prefix.
        net_red_head.setImageURI(Uri.parse("http://img-admin.example/" + redNetInfo.getPortrait_url()));
        net_red_name.setText(redNetInfo.getNickname());
        comment_tv.setText("用户评论" + redNetInfo.getComments());

        // Each badge shows its active icon only when its flag equals 1; any other value shows the
        // inactive icon.
        if (redNetInfo.getIsbroker() == 1) {//是否经纪人
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_cli);

        } else {
            iv_agent.setImageResource(R.mipmap.koubeijingjiren_sy_nor);

        }
        if (redNetInfo.getIsexpert() == 1) {//是否是品牌专家
            iv_brand_zj.setImageResource(R.mipmap.pinpaijingjiren_sy_cli);

        } else {
            iv_brand_zj.setImageResource(R.mipmap.pinpaizhuanjiarenzheng_sy_nor);

        }

        if (redNetInfo.getIsauth() == 1) {//是否是认证用户
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_cli);

        } else {
            iv_renzheng.setImageResource(R.mipmap.renzhengyonghu_sy_nor);

        }

        // Follow icon uses isfollow 0 as not followed; setFollow reads the same flag to choose
        // between follow and cancel.
        if (redNetInfo.getIsfollow() == 0) {//关注状态
            btn_follow.setImageResource(R.mipmap.guanzhu_grzy);
        } else {
            btn_follow.setImageResource(R.mipmap.yiguanzhu_grzy);
        }

        // Praise drawable reflects ispraise 1 as praised, matching the toggle in initWebView.
        if (brandArticleBean.getIspraise() == 1) {
            tv_praise.setCompoundDrawables(StringUtil.getDrawable(mContext, R.mipmap.dianzan_xuanzhong), null, null, null);
        } else {
            tv_praise.setCompoundDrawables(StringUtil.getDrawable(mContext, R.mipmap.dianzan_pwq), null, null, null);
        }

        // Comment request starts the comments-then-friends-then-likes chain.
        mPresenter.getBrandCircleCommentList(listRequestBean);//评论

        // Expert strip request uses the cached account and brand id, with "0" and "6" as its last
        // two arguments.
        mPresenter.getExpestList(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), null, null, null, null, null, "0", "6");


    }

    @Override
    public void setBrandCircleCommenAlltList(BrandCircleCommentList list) {

        // Friend-comment section is hidden when friendcomment is exactly the string "0"; any other
        // value shows it.
        if (list.getFriendcomment().equals("0")) {//好友评论无
            coment_view.setVisibility(View.GONE);
        } else {
            coment_view.setVisibility(View.VISIBLE);
        }
        // Comments replace the adapter content, and the adapter is given the article id it belongs
        // to.
        mCommentAdapter.replaceAll(list.getComment());
        mCommentAdapter.setB_id(brandArticleBean.get_id());

        // Next link of the chain: request three "friends" brands starting at "0".
        mPresenter.getSameBrandByUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "friends", "0", "3");

    }

    @Override
    public void setFriendsBrand(List<FriendsOrLikesBean> friendsBrand) {
        // Section becomes visible only when data arrives; setFriendsBrandNoData hides it.
        ll_friend.setVisibility(View.VISIBLE);
        mFriendAdapter.replaceAll(friendsBrand);

        // The listener is reattached on each refresh and captures this call's list, so a tap maps
        // its position into the latest results.
        mFriendAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                startAct(friendsBrand.get(position).getBrand_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // Requests the "likes" brands, the last link of the chain. setFriendsBrandNoData sends the
        // same request, so likes load whether or not friends exist.
        mPresenter.getSameBrandByUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "likes", "0", "6");


    }

    @Override
    public void setLikesBrand(List<FriendsOrLikesBean> likesBrand) {
        ll_likes.setVisibility(View.VISIBLE);
        // Likes data replaces the grid content; its taps open brand pages through startAct.
        mLikesAdapter.replaceAll(likesBrand);

        mLikesAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                startAct(likesBrand.get(position).getBrand_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setFriendsBrandNoData() {
        // Hides the friends grid but still continues the chain to the likes request.
        ll_friend.setVisibility(View.GONE);
        // Same arguments as the likes request in setFriendsBrand: "likes", "0", "6".
        mPresenter.getSameBrandByUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "likes", "0", "6");

    }

    @Override
    public void setLikesBrandNoData() {
        ll_likes.setVisibility(View.GONE);
    }

    @Override
    public void setFollowOk() {
        // Flag is set on the current bean at once. The reload then replaces the bean and redraws
        // the follow icon from server data.
        brandArticleBean.setIsfollow(1);
        mPresenter.getNetRedInfo(CacheConfig.getInst().getAriticleId());
    }

    @Override
    public void cancleFollowOK() {
        // Reload is sent before the flag is cleared. The callback runs later, so the local flag is
        // 0 until setRedNetInfo swaps in the new bean.
        mPresenter.getNetRedInfo(CacheConfig.getInst().getAriticleId());
        brandArticleBean.setIsfollow(0);
    }

    @Override
    public void setExpertData(List<BrandExpert> expertData) {

        // Expert section appears only when expert data arrives.
        ll_zhuanjia.setVisibility(View.VISIBLE);
        brandZfZjAdapter.replaceAll(expertData);

    }

    @Override
    public void setCommentNoData() {
        // With no comments the section is hidden, but the friends request is still sent so the
        // rest of the chain runs.
        coment_view.setVisibility(View.GONE);
        mPresenter.getSameBrandByUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), "friends", "0", "3");

    }

    @Override
    public void setExpertNoData() {
        ll_zhuanjia.setVisibility(View.GONE);
    }

    @Override
    public void setPraise() {
        // After praise, the whole article is fetched again. That resets the count and icon, and
        // also resends the comment, expert and brand requests.
        mPresenter.getNetRedInfo(CacheConfig.getInst().getAriticleId());

    }

    @Override
    public void shareCallbackOk() {

    }

    private void setFollow() {
        // isfollow 0 follows the author's account; any other value cancels. Results come back in
        // setFollowOk or cancleFollowOK.
        if (brandArticleBean.getIsfollow() == 0) {
            mPresenter.followFriend(brandArticleBean.getAccount_id());
        } else {
            mPresenter.cancleFriend(brandArticleBean.getAccount_id());
        }
    }

    private void setCommentData() {
        // Request for the cached account and article with start 0, limit 3 and type 0, so only the
        // first three comments are shown.
        listRequestBean = new BrandCircleCommentListRequestBean();
        listRequestBean.setAccount_id(CacheConfig.getInst().getAccount());
        listRequestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
        listRequestBean.setStart(0);
        listRequestBean.setLimit(3);
        listRequestBean.setType(0);
    }

    @Subscribe
    public void onCommentEvent(EventMessage msg) {
        // Only a success message with the brand-circle comment code refreshes the list, for
        // example after a comment is posted from BrandCircleAddCommentActivity.
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg) && EventMessage.BRAND_CIRCLE_COMMENT == msg.code) {
            mPresenter.getBrandCircleCommentList(listRequestBean);
        }
    }


    /**
     * 设置品牌id并跳转该品牌主页
     */

    private void startAct(String barndId) {

        // The brand id is stored globally before launching, so IxvoVelActivity and later
        // requests on this page read the new brand.
        CacheConfig.getInst().saveBrandId(barndId);
        // Target page receives is3c and isChildBrand both as false.
        Bundle bundle=new Bundle();
        bundle.putBoolean("is3c",false);
        bundle.putBoolean("isChildBrand",false);
        Intent intent = new Intent(mContext, IxvoVelActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    /**
     * 获取分享链接
     */
    private void getShareUrl(String brandarticle_id, final String platform, final BrandCircleResponseBean mBean) {
        // Asks the server for a share link, passing the cached token, account, article id and
        // platform code; the response is delivered on the main thread through
        // RxSchedulers.io_main.
        Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.shareH5("5", CacheConfig.getInst().getAccount(), null, brandarticle_id, platform)).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
            @Override
            protected void _onNext(ShareBean mShareBean) {
                // shareId is stored from the response; nothing else in this class reads it.
                shareId = mShareBean.getId();
                String title = "";
                String content = "";
                // Share title and text depend on article type. Type 1 uses the label "品牌WOMP" with
                // the article content, and types 2 and 3 use their label with the article title.
                // Any other type leaves both empty, so, for example, type 2 on platform "3" shares
                // "测评专家" with the title.
                if (mBean.getType() == 1) {
                    title = "品牌WOMP";
                    content = mBean.getContent();
                } else if (mBean.getType() == 2) {
                    title = "测评专家";
                    content = mBean.getTitle();
                } else if (mBean.getType() == 3) {
                    title = "品牌达人";
                    content = mBean.getTitle();
                }
                // The two ShareWX calls differ in the mode argument (1 or 2) and in the order of
                // title and content.
                if (platform.equals("1")) {
                    shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, "http://img-admin.example/" + mBean.getTitle_pic());
                } else if (platform.equals("2")) {
                    shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), title, content, "http://img-admin.example/" + mBean.getTitle_pic());
                } else if (platform.equals("3")) {
                    // The two shareQQ1 calls differ only in the first argument (1 or 2); the cover
                    // URL is passed twice, and iUiListener receives the outcome.
                    shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, "http://img-admin.example/" + mBean.getTitle_pic(), "http://img-admin.example/" + mBean.getTitle_pic(), iUiListener);
                } else if (platform.equals("4")) {
                    shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, "http://img-admin.example/" + mBean.getTitle_pic(), "http://img-admin.example/" + mBean.getTitle_pic(), iUiListener);
                } else if (platform.equals("5")) {
                    shareUtils.shareWeiBo(mShareBean.getUrl(), content, "http://img-admin.example/" + mBean.getTitle_pic());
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
     * Shows a toast for each share outcome reported to iUiListener by the shareQQ1 calls.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);

        }

        @Override
        public void onError(UiError e) {
            ToastUtils.show(mContext, "分享失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(mContext, "取消分享", Toast.LENGTH_LONG);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ share request code
        if (requestCode == SocialSDKUtil.QQ_SHAR_COMPLETE_RESULT) {
            // Only the QQ share request code is forwarded, and the outcome goes to the listener
            // held by mSocialSDKUtil rather than iUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqSharListener());
        }
    }


    /**
     * Outcome toasts for sharing through the handler in onNewIntent.
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);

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

    @Override
    protected void onNewIntent(Intent intent) {
        // Every new intent is passed to the share handler, which reports through wbShareCallback.
        super.onNewIntent(intent);
        // 接收微博客户端分享回传的结果
        shareUtils.getSinaShareHandler().doResultIntent(intent, wbShareCallback);
    }
}
