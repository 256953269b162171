/*
 * Shows one brand-circle post with a tabbed list of its shares, comments, friends' comments or
 * likes beneath it, and lets the user like, comment on, share, report or delete the post. Intent
 * extras supply the post id and an optional post bean; initObject builds the paged request beans
 * and the adapter, then tabClick asks the presenter for the post detail. setBrandCircleDetailData
 * then resets the active tab's request to offset 0 and requests that list, and each list callback
 * either replaces the adapter's two rows or appends a page of 20. Sharing first fetches a share
 * URL, then hands off to ShareUtils or renders a poster image through a chain of Glide loads and a
 * Handler. EventBus events from other screens trigger follow, delete and refresh requests.
 */
package com.ixvovel.mobile.main.brandcircle.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCircleContentMulitAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleDetailBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleDetailContract;
import com.ixvovel.mobile.main.brandcircle.model.BrandCircleDetailModel;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCircleDetailPresenter;
import com.ixvovel.mobile.main.brandcircle.view.BrandCircleCancelDialog;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.social.SocialSharBean;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.GlideCircleTransform;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleUtils;
import com.ixvovel.mobile.view.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * initEvents registers a listener on mBrandCircleAdapter, which only exists after initObject has
 * run initAdapter. The base class must therefore call initObject before initEvents, or that call
 * fails on a null adapter.
 */
public class BrandCircleInfoActivity extends BaseActivity<BrandCircleDetailPresenter, BrandCircleDetailModel>
        implements BrandCircleDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Comes from the "id" extra and keys both the detail request and every request bean.
     * delSuccess(3) empties it, and refreshList then skips reloading.
     */
    private String brand_id;
    /**
     * When true, the next list result replaces the tab rows and a detail response restarts paging
     * at 0. onLoadMore sets it to false so that results are appended instead.
     */
    private boolean isRefresh = true;
    private IRecyclerView recycler_view;
    DivderItemDecoration decoration;
    /**
     * Cached result of setContentHeight, handed to the adapter constructor.
     */
    private int contentHeight = 0;
    private int p = -1;
    /**
     * Backing list passed to the adapter; rows are swapped in later through replaceAll.
     */
    private List<BrandCircleDetailBean> mList = new ArrayList<>();
    private BrandCircleContentMulitAdapter mBrandCircleAdapter;
    /**
     * Header row (view type 0) holding the post. It is reused as position 0 in every replaceAll.
     */
    private BrandCircleDetailBean detailBean0 = new BrandCircleDetailBean(0);
    /**
     * List row (view type 1), rebuilt on each detail response, which discards previously loaded
     * pages. Each list callback fills it with the active tab's data and puts it at position 1.
     */
    private BrandCircleDetailBean detailBean1;
    /**
     * The four request beans carry both the post id and the paging offset. The adapter receives
     * the same instances, so offsets changed here are visible there.
     */
    BrandCircleCommentListRequestBean commentAllRequestBean;
    BrandCircleCommentListRequestBean commentFriendRequestBean;
    BrandCirclePraiseListRequestBean praiseListRequestBean;
    BrandCircleSharListRequestBean sharListRequestBean;
    /**
     * The post shown and shared. It is taken from the extras, or from the first detail response
     * when no extra was given. Like counts are changed on it locally before the server replies.
     */
    private BrandCircleResponseBean mBean;
    private ImageView iv_praise;

    BrandCircleCancelDialog brandCircleCancelDialog;
    /**
     * True when the post carries no brand id. It is passed to the more-options dialog.
     */
    boolean isHaveBrand;

    private LinearLayout tab_view;
    private View shar_line, comment_line, friend_comment_line, praise_line;
    private LinearLayout bottom, ll_btn_shar, ll_btn_comment, ll_btn_praise;//底部
    private LinearLayout btn_shar, btn_comment, btn_friend_comment, btn_praise;
    private TextView btn_shar_txt, btn_comment_txt, btn_friend_comment_txt, btn_praise_txt;

    private TextView tv_btn_shar, tv_btn_comment, tv_btn_praise;

    private EmptyLayout mEmpeyLayout;

    private AMapLocationUtil mapLocationUtil;
    private String mLongitude;
    private String mLatitude;
    private Drawable mDrawable;

    /**
     * Gates the like animation. Unliking sets it to true, so the next like plays the scale
     * animation and clears it again.
     */
    private boolean isPraiseClick = false;
    AnimationSet aSet;
    ScaleAnimation sa;

    /**
     * Chooses how tabClick shows loading: true shows the plain loading state, false first calls
     * setHide(true). Callers set it right before calling tabClick.
     */
    private boolean isShowLoading = true;

    /**
     * Builds a scale from 0 to 1.4 around the icon's centre over 500 ms. It is played on iv_praise
     * when a like takes effect.
     */
    private void initAnimation() {
        aSet = new AnimationSet(false);
        sa = new ScaleAnimation(
                0.0f,//fromX
                1.4f,//toX
                0.0f,//fromY
                1.4f,//toY
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        aSet.addAnimation(sa);
    }

    @Override
    public int getLayoutId() {
        // With no extras, brand_id and mBean stay null, so the header can only come from the
        // detail response. A missing "p" leaves it at -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            brand_id = bundle.getString("id");
            // Caches the post id through CacheConfig for code that reads it back there.
            CacheConfig.getInst().saveArticleId(brand_id);
            mBean = (BrandCircleResponseBean) bundle.getSerializable("bean");
            p = bundle.getInt("p", -1);
        }
        return R.layout.brand_circle_detail;
    }

    @Override
    public void initView() {
        // The divider is created here so that initRecyclerView, called below, can attach it.
        decoration = new DivderItemDecoration(mContext,5, -920327,false,false,false,true);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setRightButtonImage(R.mipmap.more_ppq);

        mSocialSDKUtil = new SocialSDKUtil(this);
        mSharBoxDialog = new SharBoxDialog(mContext, true);

        recycler_view = (IRecyclerView) findViewById(R.id.recycler_view);
        // Pull-to-refresh goes to onRefresh and reaching the end goes to onLoadMore, both handled
        // in this class.
        recycler_view.setRefreshEnabled(true);
        recycler_view.setOnRefreshListener(this);
        recycler_view.setOnLoadMoreListener(this);

        tab_view = (LinearLayout) findViewById(R.id.tab_view);
        shar_line = findViewById(R.id.shar_line);
        comment_line = findViewById(R.id.comment_line);
        friend_comment_line = findViewById(R.id.friend_comment_line);
        praise_line = findViewById(R.id.praise_line);

        bottom = (LinearLayout) findViewById(R.id.bottom);
        ll_btn_shar = (LinearLayout) findViewById(R.id.ll_btn_shar);
        ll_btn_comment = (LinearLayout) findViewById(R.id.ll_btn_comment);
        ll_btn_praise = (LinearLayout) findViewById(R.id.ll_btn_praise);

        btn_shar = (LinearLayout) findViewById(R.id.btn_shar);
        btn_comment = (LinearLayout) findViewById(R.id.btn_comment);
        btn_friend_comment = (LinearLayout) findViewById(R.id.btn_friend_comment);
        btn_praise = (LinearLayout) findViewById(R.id.btn_praise);

        btn_shar_txt = (TextView) findViewById(R.id.btn_shar_txt);
        btn_comment_txt = (TextView) findViewById(R.id.btn_comment_txt);
        btn_friend_comment_txt = (TextView) findViewById(R.id.btn_friend_comment_txt);
        btn_praise_txt = (TextView) findViewById(R.id.btn_praise_txt);

        iv_praise = (ImageView) findViewById(R.id.iv_praise);

        tv_btn_shar = (TextView) findViewById(R.id.tv_btn_shar);
        tv_btn_comment = (TextView) findViewById(R.id.tv_btn_comment);
        tv_btn_praise = (TextView) findViewById(R.id.tv_btn_praise);

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);

        // Poster layout that the Handler lays out at screen size and saves as a bitmap.
        shareview = (RelativeLayout)findViewById(R.id.share_ll);

        // Must run after tab_view is found, because the scroll listener measures it on every
        // scroll.
        initRecyclerView();
        initAnimation();
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Computed once, from the post passed in the extras. A post that arrives later through
        // setBrandCircleDetailData does not change it.
        if (mBean != null) {
            if (TextUtils.isEmpty(mBean.getBrand_id())) {
                isHaveBrand = true;
            } else {
                isHaveBrand = false;
            }
        }
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives mode 2 when the logged-in account owns the post and 1
                // otherwise. This decides which options it offers.
                brandCircleCancelDialog = new BrandCircleCancelDialog(mContext,
                        CacheConfig.getInst().getAccount().equals(mBean.getAccount_id()) ? 2 : 1, isHaveBrand, false);
                brandCircleCancelDialog.show();
                brandCircleCancelDialog.setBrandCancelListener(new BrandCircleCancelDialog.BrandCancelListener() {
                    @Override
                    public void dontLikeBrand() {
                        if (!TextUtils.isEmpty(mBean.getBrand_id())) {
                            mPresenter.dislikeBrandAdd(mBean.getBrand_id());
                        }
                    }

                    @Override
                    public void dontLikePeople() {
                        if (!TextUtils.isEmpty(mBean.getAccount_id()))
                            mPresenter.dislikeFriendAdd(mBean.getAccount_id());
                    }

                    @Override
                    public void report(int index) {
                        // Index 2 asks for confirmation and then deletes the post through the
                        // presenter. Any other index opens ReportActivity with the post id.
                        if (index == 2) {
                            CommentDelConfirmDialog confirmDialog = new CommentDelConfirmDialog(mContext);
                            // Confirmation asks the presenter to delete the article by brand_id.
                            // The cancel branch does nothing.
                            confirmDialog.bindData(3);
                            confirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                                @Override
                                public void delNow() {
                                    mPresenter.delArticle(brand_id);
                                }

                                @Override
                                public void cancle() {

                                }
                            });
                            confirmDialog.show();
                        } else {
                            Intent intent = new Intent(mContext, ReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", mBean.get_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void startActVideoInfo() {

                    }
                });
            }
        });
        // The image option passes "6" straight into getShareUrl without touching the platform
        // field. The link option uses "2", the same code as weChatFriend.
        mSharBoxDialog.setonImageOrLinkClicklistener(new SharBoxDialog.onImageOrLinkClicklistener() {
            @Override
            public void onCrearImage() {
                getShareUrl(mBean.get_id(), "6", mBean);
            }

            @Override
            public void onCreatLink() {
                platform = "2";
                getShareUrl(mBean.get_id(), platform, mBean);
            }
        });
        // Platform codes passed to the share-URL request: weChat "1", weChatFriend "2", qq "3",
        // qZone "4", weiBo "5". getShareUrl dispatches on the same codes.
        mSharBoxDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
            @Override
            public void weChat(View v) {
                platform = "1";
                getShareUrl(mBean.get_id(), platform, mBean);
            }

            @Override
            public void qq(View v) {
                platform = "3";
                getShareUrl(mBean.get_id(), platform, mBean);
            }

            @Override
            public void weiBo(View v) {
                platform = "5";
                getShareUrl(mBean.get_id(), platform, mBean);
            }

            @Override
            public void weChatFriend(View v) {
                platform = "2";
                getShareUrl(mBean.get_id(), platform, mBean);
            }

            @Override
            public void qZone(View v) {
                platform = "4";
                getShareUrl(mBean.get_id(), platform, mBean);
            }
        });

        mSocialSDKUtil.setSdkSharListener(new SocialSDKUtil.SocialSDKSharListener() {
            @Override
            public void sharListener(SocialSharBean bean) {
                // A completed share does nothing here. Any other result code shows the SDK's
                // message as a long toast.
                if(bean.getRet() == SocialSDKUtil.SOCIAL_SHAR_COMPLETE_CODE){
                    if (bean.getType() == 1) {
                    }
                    if (bean.getType() == 2) {
                    }
                }else {
                    ToastUtils.show(mContext, 0 ,bean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });

        // The adapter's video callback closes this screen.
        mBrandCircleAdapter.setOnClickVideoLisenter(new BrandCircleContentMulitAdapter.OnClickVideoLisenter() {
            @Override
            public void videofinish() {
                finish();
            }
        });

        // All seven buttons report to this activity, and onClickEvent tells them apart by view
        // identity or id.
        btn_shar.setOnClickListener(this);
        btn_comment.setOnClickListener(this);
        btn_friend_comment.setOnClickListener(this);
        btn_praise.setOnClickListener(this);

        ll_btn_shar.setOnClickListener(this);
        ll_btn_comment.setOnClickListener(this);
        ll_btn_praise.setOnClickListener(this);
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(manager);

        recycler_view.removeItemDecoration(decoration);
        recycler_view.addItemDecoration(decoration);

        // On every scroll, this finds the list item just below the floating tab bar's height, at
        // its horizontal middle; the adapter stores each item's position in its tag. When that
        // item is row 1 (the tab list) and its top is still above 0, the floating tab bar stays
        // hidden. Once that top reaches 0 or goes above it, the bar is shown pinned at translation
        // 0. Example: bar height 120 and row 1 top 300 give dealty 180, so the bar is hidden; a
        // top of -10 shows it. Items without a tag are ignored.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View itemView = recyclerView.findChildViewUnder(tab_view.getMeasuredWidth() / 2, tab_view.getMeasuredHeight() + 1);
                if (itemView != null && itemView.getTag() != null) {
                    int itemViewPosition = (int) itemView.getTag();
                    int dealty = itemView.getTop() - tab_view.getMeasuredHeight();
                    if (itemViewPosition == 1) {
                        if (itemView.getTop() > 0) {
                            tab_view.setTranslationY(dealty);
                            tab_view.setVisibility(View.GONE);
                        } else {
                            tab_view.setTranslationY(0);
                            tab_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tab_view.setTranslationY(0);
                        tab_view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The request beans must exist before this runs, because the adapter takes them by reference.
     * initObject creates them first.
     */
    private void initAdapter() {

        BrandCircleDetailBean bean0 = new BrandCircleDetailBean(0);
        BrandCircleDetailBean bean1 = new BrandCircleDetailBean(1);
        List<BrandCircleDetailBean> bean = new ArrayList<>();
        bean.add(0, bean0);
        bean.add(1, bean1);

        // setContentHeight measures the title bar, tab bar and bottom bar, so those views must
        // already be found by initView.
        mBrandCircleAdapter = new BrandCircleContentMulitAdapter(mContext, mList, setContentHeight());
        // The adapter gets the presenter, so setMVP has to run before this.
        mBrandCircleAdapter.setmPresenter(mPresenter);
        mBrandCircleAdapter.sharListRequest = sharListRequestBean;
        mBrandCircleAdapter.commentAllRequest = commentAllRequestBean;
        mBrandCircleAdapter.commentFriendRequest = commentFriendRequestBean;
        mBrandCircleAdapter.praiseListRequest = praiseListRequestBean;
        // Tab taps inside the list header switch tabs without the full loading screen.
        mBrandCircleAdapter.setTabLayoutIndexLsenter(new BrandCircleContentMulitAdapter.onTabLayoutIndexLisenter() {
            @Override
            public void setTabIndex(int index) {
                isShowLoading = false;
                tabClick(index);
            }
        });
        recycler_view.setAdapter(mBrandCircleAdapter);
        List<BrandCircleDetailBean> list = new ArrayList<>();
        // At first only the header row is shown; row 1 is added once a list arrives.
        list.add(0, detailBean0);
        mBrandCircleAdapter.replaceAll(list);
    }

    /**
     * Active tab; starts on 2, the comments tab, using the indices documented on tabClick.
     */
    private int tabIndex = 2;
    private int tabFlag2 = 2;

    /**
     * @param index 1分享  2留言  3好友留言  4赞
     */
    private void tabClick(int index) {
        // The index is copied to the adapter so it renders the matching list. Index 1 matches no
        // case, so the underline indicators stay as they were.
        tabIndex = index;
        mBrandCircleAdapter.tabIndex = this.tabIndex;
        switch (index) {
            case 2:
                shar_line.setVisibility(View.INVISIBLE);
                comment_line.setVisibility(View.VISIBLE);
                friend_comment_line.setVisibility(View.INVISIBLE);
                praise_line.setVisibility(View.INVISIBLE);
                break;
            case 3:
                shar_line.setVisibility(View.INVISIBLE);
                comment_line.setVisibility(View.INVISIBLE);
                friend_comment_line.setVisibility(View.VISIBLE);
                praise_line.setVisibility(View.INVISIBLE);
                break;
            case 4:
                shar_line.setVisibility(View.INVISIBLE);
                comment_line.setVisibility(View.INVISIBLE);
                friend_comment_line.setVisibility(View.INVISIBLE);
                praise_line.setVisibility(View.VISIBLE);
                break;
        }
        // A tab switch reloads the whole detail, not just the list. The detail callback then
        // resets the tab's offset to 0 and fetches page one.
        isRefresh = true;
        if (isShowLoading)
            mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        else {
            mEmpeyLayout.setHide(true);
            mEmpeyLayout.setErrorType(EmptyLayout.LOADING_);
        }
        mPresenter.getBrandCircleDetailData(brand_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 分享回调
        if (requestCode == SocialSDKUtil.QQ_SHAR_COMPLETE_RESULT) {
            // Hands QQ share results to the SDK listener so that it can report completion.
            Tencent.onActivityResultData(requestCode, resultCode, data, mSocialSDKUtil.getQqSharListener());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result through a new intent, and here it is routed to
        // wbShareCallback.
        shareUtils.getSinaShareHandler().doResultIntent(intent, wbShareCallback);
    }

    /**
     * Last chosen platform code, set by the share dialog listeners.
     */
    private String platform;

    @Override
    public void onClickEvent(View v) {
        // The share tab button only clears the loading flag and does not call tabClick.
        if (v == btn_shar) {
            isShowLoading = false;
        } else if (v == btn_comment) {
            isShowLoading = false;
            tabClick(2);
        } else if (v == btn_friend_comment) {
            isShowLoading = false;
            tabClick(3);
        } else if (v == btn_praise) {
            isShowLoading = false;
            tabClick(4);
        } else if (v.getId() == R.id.ll_btn_shar) {
            mSharBoxDialog.show();
        } else if (v.getId() == R.id.ll_btn_comment) {
            // Opens the comment editor with type 0 and the post id. New comments come back as an
            // EventBus event that triggers onRefresh.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("comment", mBean.get_id());
            startActivity(BrandCircleAddCommentActivity.class, bundle);
        } else if (v.getId() == R.id.ll_btn_praise) {
            // Liking needs a location fix, because coordinates go with the request. Until
            // initLocalction stores them, only a toast is shown.
            if (TextUtils.isEmpty(mLongitude) || TextUtils.isEmpty(mLatitude)) {
                ToastUtils.show(mContext, "获取定位信息失败，请重试！", Toast.LENGTH_LONG);
            } else {
                // Toggles the like state: ispraise 1 gives 0 (unlike), anything else gives 1
                // (like). Example: likes 7 and ispraise 0 become likes 8 and ispraise 1, and "1"
                // is sent. The UI and mBean change before the server replies, and the count label
                // is only rewritten by setTextView.
                int dianzanStatus = mBean.getIspraise() == 1 ? 0 : 1;

                if (dianzanStatus == 1) {
                    tv_btn_praise.setText("已赞");
                    int iszan = mBean.getLikes();
                    mBean.setLikes(iszan + 1);
                    mBean.setIspraise(1);
                    iv_praise.setBackgroundResource(R.mipmap.button_good_cli);
                    tv_btn_praise.setTextColor(getResources().getColor(R.color.cea2533));
                    // The animation plays only when an earlier unlike set isPraiseClick. The first
                    // like after loading an unliked post therefore does not animate.
                    if (isPraiseClick) {
                        isPraiseClick = false;
                        iv_praise.startAnimation(aSet);
                    }
                } else {
                    tv_btn_praise.setText("点赞");
                    int iszan = mBean.getLikes();
                    mBean.setLikes(iszan - 1);
                    mBean.setIspraise(0);
                    iv_praise.setBackgroundResource(R.mipmap.dianzan_pwq);
                    tv_btn_praise.setTextColor(getResources().getColor(R.color.black));
                    isPraiseClick = true;
                }

                // The new state is sent as a string, together with the stored coordinates.
                mPresenter.brandCirclePraise(mBean.get_id(), dianzanStatus + "", mLongitude, mLatitude);
            }
        }
    }

    @Override
    public void initObject() {
        // Asks for location early so coordinates are likely ready before the user likes or shares.
        initLocalction();
        // Friend comments and all comments use the same bean class and differ only in the third
        // argument, 1 versus 0. All four start at offset 0.
        commentFriendRequestBean = new BrandCircleCommentListRequestBean(brand_id, "", 1, 0);
        commentAllRequestBean = new BrandCircleCommentListRequestBean(brand_id, "", 0, 0);
        praiseListRequestBean = new BrandCirclePraiseListRequestBean(brand_id, 0);
        sharListRequestBean = new BrandCircleSharListRequestBean(brand_id, 0);

        if (mBean != null) {
            detailBean0.setBrandCircleBean(mBean);
        }

        // setMVP wires mPresenter before initAdapter hands it to the adapter, and before tabClick
        // uses it.
        setMVP();
        initAdapter();
        if (mBean != null)
            mBrandCircleAdapter.setDetailData(mBean);
        shareUtils = new ShareUtils(this);
        isShowLoading = true;
        // Opens on the comments tab with the full loading screen; this issues the first detail
        // request.
        tabClick(2);
    }

    private void initLocalction() {

        // Only coarse location is requested. A refusal leaves the coordinates empty, and every
        // like then shows the failure toast.
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // 已获得定位权限
                    mapLocationUtil = new AMapLocationUtil(BrandCircleInfoActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            if (aMapLocation != null) {

                                StringBuffer sb = new StringBuffer();
                                // Error code 0 means success: city, district, area name and
                                // coordinates are stored, with the coordinates as decimal strings.
                                if (aMapLocation.getErrorCode() == 0) {
                                    //定位成功回调信息，设置相关消息
                                    strCity = aMapLocation.getCity();
                                    strDistrict = aMapLocation.getDistrict();
                                    strAoiName = aMapLocation.getAoiName();
                                    // Used later by brandCirclePraise and ShareH5Success.
                                    mLongitude = aMapLocation.getLongitude() + "";
                                    mLatitude = aMapLocation.getLatitude() + "";
                                    LogUtil.showLog("TAG", "mLongitude---mLatitude--->" + aMapLocation.getLongitude() + "--" + aMapLocation.getLatitude());

                                } else {
                                    ToastUtils.show(mContext, "获取定位信息失败，请重试！", Toast.LENGTH_LONG);
                                }
                                // 停止定位
                                mapLocationUtil.stopLocation();
                            } else {
                                ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                            }

                        }
                    });
                } else {
                    ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                }
            }
        });

    }

    String strCity;
    String strDistrict;
    String strAoiName;
    SocialSDKUtil mSocialSDKUtil;
    SharBoxDialog mSharBoxDialog;
    private ShareUtils shareUtils;
    private ShareBean shareBean;
    private RelativeLayout shareview;

    @Override
    public void setBrandCircleDetailData(BrandCircleResponseBean bean) {
        // Hides the loading or empty overlay, and builds the title from the display name picked by
        // ContentUtils from nickname and remark name.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mTitleBar.setTitle(ContentUtils.setNikeName(bean.getNickname(), bean.getRemarksname()) + "的渥谱");
        // The first post received is kept, so a post passed in the extras keeps being used for
        // likes and sharing. The counters below are still drawn from the fresh response.
        if (mBean == null) {
            mBean = bean;
            detailBean0.setBrandCircleBean(mBean);
            mBrandCircleAdapter.setDetailData(mBean);
        }
        setTextView(bean);
        detailBean1 = new BrandCircleDetailBean(1);
        detailBean1.setBrandCircleBean(bean);
        // Only refreshes reach this branch. The active tab's offset goes back to 0 and its first
        // page is requested, then the load-more footer is hidden until the next scroll.
        if (isRefresh) {

            if (tabIndex == 1) {
                sharListRequestBean.setStart(0);
                mPresenter.getBrandArticleShareList(sharListRequestBean);
            } else if (tabIndex == 2) {
                commentAllRequestBean.setStart(0);
                mPresenter.getBrandCircleCommentList(commentAllRequestBean);
            } else if (tabIndex == 3) {
                commentFriendRequestBean.setStart(0);
                mPresenter.getBrandCircleCommentList(commentFriendRequestBean);
            } else if (tabIndex == 4) {
                praiseListRequestBean.setStart(0);
                mPresenter.getBrandArticlePraiseList(praiseListRequestBean);
            }

            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void setBrandCircleCommenAlltList(BrandCircleCommentList list) {
        // Pages are 20 items. A short page means nothing more to load, so load-more is turned off.
        // Example: 20 items keep it on and the next offset is 20; a following page of 5 is
        // appended and turns it off.
        if (list.getComment().size() < 20) {
            recycler_view.setLoadMoreEnabled(false);
        } else {
            recycler_view.setLoadMoreEnabled(true);
        }
        // A refresh rebuilds both rows so that row 1 shows the new first page. A load-more
        // appends, or marks the end when the page is empty.
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            detailBean1.setCommentBeanList(list.getComment());
            List<BrandCircleDetailBean> list1 = new ArrayList<>();
            list1.add(0, detailBean0);
            list1.add(1, detailBean1);
            mBrandCircleAdapter.replaceAll(list1);
        } else {
            if (list.getComment().size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addCommentList(list.getComment(), false);
            }
            else
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
        if (p == 1) {
        }
    }

    @Override
    public void setBrandCircleCommentFriendList(BrandCircleCommentList list) {
        // Same page-size rule as the all-comments list.
        if (list.getComment().size() < 20) {
            recycler_view.setLoadMoreEnabled(false);
        } else {
            recycler_view.setLoadMoreEnabled(true);
        }
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            detailBean1.setCommentFriendBeenList(list.getComment());
            List<BrandCircleDetailBean> list1 = new ArrayList<>();
            list1.add(0, detailBean0);
            list1.add(1, detailBean1);
            mBrandCircleAdapter.replaceAll(list1);
            // Only this list also pushes the active tab index into the adapter's tab view after
            // replacing the rows.
            mBrandCircleAdapter.setTabViewStatus(tabIndex);
        } else {
            if (list.getComment().size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addCommenFriendtList(list.getComment(), false);
            }
            else
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setBrandArticlePraiseList(List<BrandCirclePraiseListResponseBean> list) {
        // Same 20-item page rule, applied to the raw like list.
        if (list.size() < 20) {
            recycler_view.setLoadMoreEnabled(false);
        } else {
            recycler_view.setLoadMoreEnabled(true);
        }
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            detailBean1.setPraiseBeenList(list);
            List<BrandCircleDetailBean> list1 = new ArrayList<>();
            list1.add(0, detailBean0);
            list1.add(1, detailBean1);
            mBrandCircleAdapter.replaceAll(list1);
        } else {
            if (list.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addPraiseList(list, false);
            }
            else
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setBrandArticleShareList(List<BrandCircleSharListResponseBean> list) {
        // Same 20-item page rule, applied to the share list.
        if (list.size() < 20) {
            recycler_view.setLoadMoreEnabled(false);
        } else {
            recycler_view.setLoadMoreEnabled(true);
        }
        if (isRefresh) {
            recycler_view.setRefreshing(false);
            detailBean1.setSharBeenList(list);
            List<BrandCircleDetailBean> list1 = new ArrayList<>();
            list1.add(0, detailBean0);
            list1.add(1, detailBean1);
            mBrandCircleAdapter.replaceAll(list1);
        } else {
            if (list.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBrandCircleAdapter.addSharList(list, false);
            }
            else
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Rewrites the four tab labels from the response counts. A friend-comment value of the literal
     * string "null" is shown as 0.
     */
    public void setTextView(BrandCircleResponseBean bean) {
        btn_shar_txt.setText(getString(R.string.brand_circle_shar) + " " + bean.getShares());
        btn_comment_txt.setText(getString(R.string.brand_circle_comment) + " " + bean.getComments());
        btn_friend_comment_txt.setText(getString(R.string.brand_circle_friend_comment) + " " + ("null".equals(bean.getFriendcomment()) ? "0" : bean.getFriendcomment()));
        btn_praise_txt.setText(getString(R.string.brand_circle_praise2) + " " + bean.getLikes());

        // For a liked post, isPraiseClick is set and then cleared straight away. The like
        // animation therefore plays every time a detail for a liked post arrives.
        if (bean.getIspraise() == 1) {
            isPraiseClick = true;
            iv_praise.setBackgroundResource(R.mipmap.button_good_cli);
            tv_btn_praise.setTextColor(getResources().getColor(R.color.cea2533));
            tv_btn_praise.setText("已赞");
            if (isPraiseClick) {
                isPraiseClick = false;
                iv_praise.startAnimation(aSet);
            }
        } else {
            iv_praise.setBackgroundResource(R.mipmap.dianzan_pwq);
            tv_btn_praise.setTextColor(getResources().getColor(R.color.black));
            tv_btn_praise.setText("点赞");
        }
    }

    @Override
    public void refreshList(boolean isFinish) {
        // An empty brand_id, set by delSuccess(3), skips the reload of a deleted post. The refresh
        // event is posted either way.
        if (!TextUtils.isEmpty(brand_id)) {
            LogUtil.showLog("msg---brand_id:" + brand_id);
            onRefresh();
        }
        // 刷新列表
        EventMessage eventMessage = new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_REFRESH, isFinish);
        EventBus.getDefault().post(eventMessage);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void noData(int type) {
        // Only a load-more marks the footer as ended. During a refresh an empty result leaves the
        // footer untouched.
        if (!isRefresh)
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    @Override
    public void delSuccess(int type) {
        // Type 3 clears the post id so that refreshList does not reload a post that no longer
        // exists.
        if (type == 3) {
            brand_id = "";
        }

    }

    @Override
    public void shareCallbackOk() {
        // Reloads the current tab without the full-screen loading view, so updated share counts
        // appear.
        isShowLoading = false;
        tabClick(tabIndex);
    }

    /**
     * Any message renders the poster: shareview is laid out at screen size, drawn to a bitmap, and
     * saved to the gallery under a timestamped name. The Handler is created with the activity, so
     * this runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SimpleUtils.layoutView(shareview, ScreensUitls.getScreenWidth(mContext),ScreensUitls.getScreenHeight(mContext));
            Bitmap bm = SimpleUtils.getCacheBitmapFromView(shareview);
            ImageUtils.saveImageToGallery(mContext,"circle_"+System.currentTimeMillis(),bm);
            ToastUtils.show(mContext,"海报生成成功，请至相册查看", Toast.LENGTH_LONG);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns, so the check prevents registering
        // twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onFllowEvent(EventMessage msg) {
        // data[0] of "1" or "2" cancels the follow; any other value follows. data[1] is the id
        // sent to the presenter.
        if (EventMessage.MSG_CLICK.equals(msg.msg) && EventMessage.USER_FLLOW == msg.code) {
            String[] data = (String[]) msg.data;
            if (data[0].equals("1") || data[0].equals("2")) {
                mPresenter.cancleFriend(data[1]);
            } else {
                mPresenter.followFriend(data[1]);
            }
        }
    }

    @Subscribe
    public void onCommentEvent(EventMessage msg) {
        // A successful comment and a BRAND_CIRCLE2 refresh both reload the detail and the current
        // tab from offset 0.
        if (EventMessage.MSG_SOUCCESS.equals(msg.msg) && EventMessage.BRAND_CIRCLE_COMMENT == msg.code) {
            onRefresh();
        }
        if (EventMessage.MSG_REFRESH.equals(msg.msg) && EventMessage.BRAND_CIRCLE2 == msg.code) {
            onRefresh();
        }
    }

    @Subscribe
    public void onDelCommentEvent(EventMessage msg) {
        // Comment and reply deletions arrive as click events carrying a DelCommentRequestBean, and
        // each goes to its own presenter call.
        if (EventMessage.MSG_CLICK.equals(msg.msg) && EventMessage.DEL_COMMENT == msg.code) {
            DelCommentRequestBean requestBean = (DelCommentRequestBean) msg.data;
            mPresenter.delComment(requestBean);
        }
        if (EventMessage.MSG_CLICK.equals(msg.msg) && EventMessage.DEL_COMMENT_REPLY == msg.code) {
            DelCommentRequestBean requestBean = (DelCommentRequestBean) msg.data;
            mPresenter.delReply(requestBean);
        }
    }

    @Subscribe
    public void onDelComment(DelCommentRequestBean requestBean) {
        // Deletion can also arrive as a bare request bean rather than an EventMessage.
        if (requestBean != null) {
            mPresenter.delComment(requestBean);
        }
    }

    /**
     * 设置滚动区域高度
     *
     */
    public int setContentHeight() {
        // Measures the bars with UNSPECIFIED specs because they may not be laid out yet. Example:
        // screen 1920, title 144, tabs 120, bottom 150 gives 1920 - (120 + 144 + 150 + 140) =
        // 1366.
        int screenHeight = ScreensUitls.getScreenHeight(mContext);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mTitleBar.measure(widthSpec, heightSpec);
        tab_view.measure(widthSpec, heightSpec);
        bottom.measure(widthSpec, heightSpec);
        int viewHeight = mTitleBar.getMeasuredHeight();
        int tableHeight = tab_view.getMeasuredHeight();
        int bittomHeight = bottom.getMeasuredHeight();
        contentHeight = screenHeight - (tableHeight + viewHeight + bittomHeight + 140);
        return contentHeight;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, and the reloads after a comment, reply or delete, reload the detail.
        // isRefresh is set again because a load-more clears it, so the detail restarts the
        // current tab from offset 0.
        isRefresh = true;
        mPresenter.getBrandCircleDetailData(brand_id);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // From now on, list results are appended rather than replacing row 1.
        isRefresh = false;
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (tabIndex == 1) {
            // The offset moves forward by one page before the request. Example: 0 becomes 20, then
            // 40. The adapter holds the same bean, so it sees the new offset too.
            sharListRequestBean.setStart(sharListRequestBean.getStart() + 20);
            mPresenter.getBrandArticleShareList(sharListRequestBean);
        } else if (tabIndex == 2) {
            commentAllRequestBean.setStart(commentAllRequestBean.getStart() + 20);
            mPresenter.getBrandCircleCommentList(commentAllRequestBean);
        } else if (tabIndex == 3) {
            commentFriendRequestBean.setStart(commentFriendRequestBean.getStart() + 20);
            mPresenter.getBrandCircleCommentList(commentFriendRequestBean);
        } else if (tabIndex == 4) {
            praiseListRequestBean.setStart(praiseListRequestBean.getStart() + 20);
            mPresenter.getBrandArticlePraiseList(praiseListRequestBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The location client exists only if permission was granted.
        if (mapLocationUtil != null)
            mapLocationUtil.destroyLocation();
    }

    /**
     * QQ share result listener. On success it reports the share with the id that getShareUrl
     * stored in shareBean, plus the coordinates.
     */
    IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mBean.get_id(), shareBean.getId(), mLongitude, mLatitude);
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
     * Weibo result callback, fed from onNewIntent. Success reports the share the same way the QQ
     * listener does.
     */
    WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {

            ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mBean.get_id(), shareBean.getId(), mLongitude, mLatitude);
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


    /**
     * Asks the server for a share URL for this post and platform. On success it builds the title,
     * content and picture and dispatches on the platform code. Errors and empty responses are
     * ignored, so nothing opens.
     */
    private void getShareUrl(final String brandarticle_id, final String platform,final BrandCircleResponseBean mBean) {
        Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.shareH5("5", CacheConfig.getInst().getAccount(), null, brandarticle_id, platform))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        // Kept so the success callbacks can send the share id back to the server.
                        shareBean = mShareBean;
                        String title = "", content = "", title_pic = "";

                        String brandName = "";
                        // The Chinese brand name is preferred, with the English name as a
                        // fallback. Both empty give a title without a brand.
                        if (TextUtils.isEmpty(mBean.getName()))
                            brandName = mBean.getEnglishname();
                        else
                            brandName = mBean.getName();
                        // Type 1 builds the title from the author's nickname and brand and uses
                        // its first attachment's picture. Attachment file types "0" and "1" both
                        // give the same title picture. Types 2 and 3 use fixed titles with the
                        // post title as content; other types leave all three empty.
                        if (mBean.getType() == 1) {
                            if (mBean.getType() == 1 && mBean.getAttachment().size() > 0) {
                                if ("0".equals(mBean.getAttachment().get(0).getFile_type())) {
                                    title_pic = "http://media.example/" + mBean.getTitle_pic();
                                }else {
                                    if ("1".equals(mBean.getAttachment().get(0).getFile_type())) {
                                        title_pic = "http://media.example/" + mBean.getTitle_pic();
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(brandName))
                                title = "@" + mBean.getNickname() + "刚才大声渥谱了一下，你可能也会喜欢哦!";
                            else
                                title = "@" + mBean.getNickname() + "刚才为" + brandName + "大声渥谱了一下，你可能也会喜欢哦！";
                            content = mBean.getContent();
                        } else if (mBean.getType() == 2) {
                            title = "测评专家";
                            content = mBean.getTitle();
                        } else if (mBean.getType() == 3) {
                            title = "品牌达人";
                            content = mBean.getTitle();
                        }
                        // "1" and "2" use WeChat with scene 1 or 2, "3" and "4" use QQ modes 1 and
                        // 2 with iUiListener, "5" uses Weibo, and "6" builds the poster from the
                        // returned QR-code URL.
                        if (platform.equals("1")) {
                            shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                        } else if (platform.equals("2")) {
                            String mTitle = "";
                            // When the content is one of the two placeholder captions, the built
                            // title is sent instead of the caption.
                            if (mBean.getContent().equals("分享视频") || mBean.getContent().equals("分享图片"))
                                mTitle = title;
                            else
                                mTitle = mBean.getContent();

                            shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), content, mTitle, title_pic);
                        } else if (platform.equals("3")) {
                            shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content, title_pic, title_pic, iUiListener);
                        } else if (platform.equals("4")) {
                            shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content, title_pic, title_pic, iUiListener);
                        } else if (platform.equals("5")) {
                            shareUtils.shareWeiBo(mShareBean.getUrl(), content, title_pic);
                        } else if (platform.equals("6")) {
                            setShareImage(mBean, mShareBean.getUrlQrcode());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }

    @Subscribe
    public void wxShareCallback(String message) {
        // WeChat reports success through a plain String event, and this forwards it as a share
        // report.
        if (message.equals("WX-SHARE")) {
            mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), mBean.get_id(), shareBean.getId(), mLongitude, mLatitude);
        }
    }

    private void setShareImage(BrandCircleResponseBean mBean, String qrCode) {

        // Fills the poster layout: caption, user name, a brand line, main picture, QR code and
        // logo. saveImage then reloads the images with listeners so the poster is only rendered
        // once they are ready.
        ImageView user_head = (ImageView) findViewById(R.id.iv_head);
        ImageView iv_iamge = (ImageView) findViewById(R.id.iv_imag);
        ImageView qr_code = (ImageView) findViewById(R.id.qrcode);
        ImageView brand_log = (ImageView) findViewById(R.id.brand_log);

        TextView user_name = (TextView) findViewById(R.id.user_name);
        TextView tv_dis = (TextView) findViewById(R.id.tv_dis);
        TextView tv = (TextView) findViewById(R.id.tv_title);
        LogUtil.showLog("msg----tvTitle:"+mBean.getTitle());
        // An empty caption is replaced with a placeholder text.
        tv.setText(TextUtils.isEmpty(mBean.getContent()) ? "分享图片" : mBean.getContent());

        String brandName = "";
        if (TextUtils.isEmpty(mBean.getName()))
            brandName = mBean.getEnglishname();
        else
            brandName = mBean.getName();
        user_name.setText(mBean.getNickname());
        String title = "";
        if (TextUtils.isEmpty(brandName))
            title = "刚才大声渥谱了一下，你可能也会喜欢哦!";
        else
            title = "刚才为" + brandName + "大声渥谱了一下，你可能也会喜欢哦！";
        tv_dis.setText(title);

        Glide.with(mContext).load("http://media.example/" + mBean.getTitle_pic()).into(iv_iamge);
        Glide.with(mContext).load(qrCode).into(qr_code);
        Glide.with(mContext).load("http://media.example/" + mBean.getLogo()).into(brand_log);
        saveImage(mBean, user_head, qr_code, iv_iamge, qrCode, brand_log);
    }

    // 依次加载头像、主图、二维码和品牌 logo，全部就绪后生成海报
    private void saveImage(final BrandCircleResponseBean mBean, final ImageView user_head, final ImageView qr_code, final ImageView iv_bg, final String qrcode, final ImageView brand_log ) {

        // Each load starts the next one from its onResourceReady. Returning false lets Glide also
        // put the image into the target view. If any load fails, onException ends the chain and no
        // poster is saved.
        Glide.with(mContext).load("http://media.example/" + mBean.getPortrait_url()).transform(new GlideCircleTransform(mContext)).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                user_head.setImageDrawable(resource);

                Glide.with(mContext).load("http://media.example/" + mBean.getTitle_pic()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        iv_bg.setImageDrawable(resource);
                        Glide.with(mContext).load(qrcode).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                qr_code.setImageDrawable(resource);

                                // Posts without a logo skip that load and render the poster
                                // immediately after the QR code.
                                if (!TextUtils.isEmpty(mBean.getLogo())) {
                                    Glide.with(mContext).load("http://media.example/" + mBean.getLogo()).listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            brand_log.setImageDrawable(resource);
                                            // Sent only after the last image is set, so the
                                            // Handler draws a fully populated poster.
                                            handler.sendEmptyMessage(1);
                                            return false;
                                        }
                                    }).into(brand_log);
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                                return false;
                            }
                        }).into(qr_code);

                        return false;
                    }
                }).into(iv_bg);

                return false;
            }
        }).into(user_head);


    }

}
