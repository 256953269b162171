/*
 * Turns each brand-circle post bean into a feed row: an author header with badges, text whose
 * @mentions become tappable spans, counters, follow and like buttons, and a body (photo grid,
 * video cover or article card) chosen from the post type and the first attachment's file type. Row
 * taps open another screen with data in a Bundle, update the bean and notify the host through
 * OnItemButtomClickListener, or send requests through Api. Sharing runs from the shared
 * SharBoxDialog into getShareUrl, which fetches a link for a platform code and hands it to
 * ShareUtils. For code "6" it instead fills shareView, loads its images one after another in
 * saveImage, and lets the handler save the rendered poster to the gallery. The host must call
 * setmSocialSDKUtil before rows bind, and must set the share utilities, presenter, share view and
 * QQ listener before their paths run; refreshPosition, sharId, platform and shareCallbackId are
 * single adapter-wide fields that the latest tap overwrites.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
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

import com.ixvovel.mobile.BhApplication;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ShowImageActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleVideoActivity;
import com.ixvovel.mobile.main.brandcircle.activity.ReportActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCirclePresenter;
import com.ixvovel.mobile.main.brandcircle.view.BrandCircleCancelDialog;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.fragment.BrandCircleFragment;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.share.ShareUtils;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.social.SocialSharBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.GlideCircleTransform;
import com.ixvovel.mobile.utils.ImageUtils;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleUtils;
import com.ixvovel.mobile.utils.Utils;
import com.ixvovel.mobile.view.CircleRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.tencent.tauth.IUiListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BrandCircleAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    public static final int ITEM_ARTICLE = 4;
    public static final int ITEM_FOUR_PHOTOS = 2;
    public static final int ITEM_ONE_PHOTO = 1;
    public static final int ITEM_PHOTOS = 0;
    public static final int ITEM_VIDEO = 3;

    /**
     * One share dialog serves every row; each forward tap re-registers its listeners, so the
     * callbacks capture the bean of the row that was tapped last.
     */
    SharBoxDialog mDialog;
    /**
     * Holds only the most recently built photo grid adapter, because setPhotosItem creates a new
     * one for every photo row it binds.
     */
    private BrandCirclePhotoAdapter mBrandCirclePhotoAdapter;
    private OnItemButtomClickListener mOnItemButtomClickListener;
    private SharClickListener sharClickListener;
    /**
     * A single animation instance is started on whichever praise icon is bound while
     * refreshPosition matches its row.
     */
    AnimationSet aSet;
    ScaleAnimation sa;
    public String longitude = "";
    public String latitude = "";
    /**
     * Written by the like and forward taps. When convert binds that position with a liked post, it
     * starts the animation and resets the value to -1 so the animation plays once. Example: a like
     * at row 3 sets 3, notifyDataSetChanged rebinds, row 3 animates, and the value returns to -1.
     */
    public int refreshPosition = -1;//需要播放点赞动画的position
    /**
     * True shows the read count and hides the follow button; false does the reverse. The own-post
     * check in convert can still hide the follow button when this is false.
     */
    private boolean isUser;
    DivderItemDecoration decoration;
    /**
     * Id of the post whose forward button was tapped last; the SDK share listener reports it to
     * the presenter when a share succeeds.
     */
    private String sharId = "";
    /**
     * Id returned by the share-link request in getShareUrl; it is stored before the share starts
     * so the success callback can send it along with sharId.
     */
    private String shareCallbackId = "";
    private ShareUtils shareUtils;
    private SocialSDKUtil mSocialSDKUtil;
    /**
     * Platform code chosen last in the dialog; getShareUrl receives its own copy as a parameter,
     * so later taps do not change a request already in flight.
     */
    private String platform;
    private IUiListener baseUiListener;
    private BrandCircleResponseBean sharBean;
    /**
     * Poster layout supplied through setShareView. setShareImage fills it and the handler renders
     * it, so it must be set before the "create image" option is used.
     */
    private View shareView;
    private BrandCirclePresenter mPresenter;

    /**
     * Built without an explicit Looper, so it runs on the thread that constructed the adapter. Its
     * what value is not checked; each message lays shareView out at screen size, captures it as a
     * bitmap, saves it under "circle_" plus the current millis, and shows a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Forces a layout pass at full-screen size before the bitmap is taken, so the capture
            // has defined dimensions.
            SimpleUtils.layoutView(shareView, ScreensUitls.getScreenWidth(mContext), ScreensUitls.getScreenHeight(mContext));
            Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(shareView);
            ImageUtils.saveImageToGallery(mContext, "circle_" + System.currentTimeMillis(), bitmap);
            ToastUtils.show(mContext, "海报生成成功，请至相册查看", Toast.LENGTH_LONG);
        }
    };

    public void setShareView(View v) {
        shareView = v;
    }

    /**
     * Both constructors do the same setup: the share dialog, a 5f white item divider reused by
     * every photo grid, and the like animation. They use mContext as set by the superclass.
     */
    public BrandCircleAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas, boolean isUser) {
        super(context, layoutId, mdatas);
        mDialog = new SharBoxDialog(mContext, true);
        this.isUser = isUser;
        decoration = new DivderItemDecoration(mContext, 5f, Color.WHITE, true, true, false, false);
        initAnimation();
    }

    /**
     * Same setup as the list constructor, but starts without initial data.
     */
    public BrandCircleAdapter(Context context, int layoutId, boolean isUser) {
        super(context, layoutId);
        mDialog = new SharBoxDialog(mContext, true);
        this.isUser = isUser;
        decoration = new DivderItemDecoration(mContext, 5f, Color.WHITE, true, true, false, false);
        initAnimation();
    }

    //点赞动画
    private void initAnimation() {
        // Scales the icon from nothing to 1.4 times its size around its centre over 500 ms. The
        // set is not told to keep its end state, so the icon drops back to its normal size
        // afterwards.
        aSet = new AnimationSet(false);
        sa = new ScaleAnimation(0, 1.4f, 0, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        aSet.addAnimation(sa);
    }


    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleResponseBean mBean) {
        // Bind-time adapter position, captured by the like and forward listeners to mark the row
        // for the animation.
        int i = helper.getmPosition();
        SimpleDraweeView userHeader = helper.getView(R.id.user_head);
        // The avatar URL is the media host prefix followed by the bean's portrait path.
        userHeader.setImageURI(Uri.parse("http://media.example/" + mBean.getPortrait_url()));
        LinearLayout ll_brand_box = helper.getView(R.id.ll_brand_box);
        SimpleDraweeView brandLogo = helper.getView(R.id.brand_logo);
        userHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target account goes through CacheConfig rather than the Intent, so the
                // profile screen reads it from there.
                CacheConfig.getInst().saveUserAccount(mBean.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
        ll_brand_box.setVisibility(TextUtils.isEmpty(mBean.getLogo()) ? View.GONE : View.VISIBLE);
        ContentUtils.loadImage(mContext, brandLogo, Uri.parse("http://media.example/" + mBean.getLogo()), 20, 20);
        ll_brand_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the brand id in CacheConfig, then opens the brand screen with the series,
                // the posting account and this article's id.
                CacheConfig.getInst().saveBrandId(mBean.getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putString("series", mBean.getSeries());
                bundle.putString("putaccount_id", mBean.getAccount_id());
                bundle.putString("brandarticle_id", mBean.get_id());
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Runs after the logo-based visibility line above, so an empty or null brand_id alone
        // decides whether the brand box is shown.
        if (TextUtils.isEmpty(mBean.getBrand_id())) {
            ll_brand_box.setVisibility(View.GONE);
        } else {
            ll_brand_box.setVisibility(View.VISIBLE);
            ContentUtils.loadImage(mContext, brandLogo, Uri.parse("http://media.example/" + mBean.getLogo()), 20, 20);
            ll_brand_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CacheConfig.getInst().saveBrandId(mBean.getBrand_id());
                    Bundle bundle = new Bundle();
                    bundle.putString("series", mBean.getSeries());
                    bundle.putString("putaccount_id", mBean.getAccount_id());
                    bundle.putString("brandarticle_id", mBean.get_id());
                    Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
        //选择状态来回显
        helper.getView(R.id.iv_broker_icon).setBackgroundResource(mBean.getIsbroker() == 0 ? R.mipmap.koubeijingjiren_sy_nor : R.mipmap.koubeijingjiren_sy_cli);//口碑经纪人认证
        // A badge value of 0 selects the unselected icon; any other value selects the highlighted
        // one.
        helper.getView(R.id.iv_expert_icon).setBackgroundResource(mBean.getIsexpert() == 0 ? R.mipmap.pinpaizhuanjiarenzheng_sy_nor : R.mipmap.pinpaijingjiren_sy_cli);//品牌专家认证
        helper.getView(R.id.iv_auth_icon).setBackgroundResource(mBean.getIsauth() == 0 ? R.mipmap.renzhengyonghu_sy_nor : R.mipmap.renzhengyonghu_sy_cli);//认证用户认证

        // Falls back to the English brand name when the name is empty or null.
        helper.setText(R.id.brand_logo_txt, TextUtils.isEmpty(mBean.getName())?mBean.getEnglishname():mBean.getName());//品牌名称
        if ("".equals(mBean.getName())) {
            helper.setText(R.id.brand_logo_txt, mBean.getEnglishname());//英文品牌名称
        } else {
            helper.setText(R.id.brand_logo_txt, mBean.getName());//品牌名称
        }
        // ContentUtils decides between the nickname and the remark name.
        helper.setText(R.id.user_name, ContentUtils.setNikeName(mBean.getNickname(), mBean.getRemarksname()));
        // Shows the friendly time, a space, then the position. The position is dropped only when
        // ishide equals "1"; an empty or null ishide keeps it.
        helper.setText(R.id.release_time, Utils.friendlyTimeFormat(mBean.getCreate_time()) + " " + (TextUtils.isEmpty(mBean.getIshide()) ? mBean.getPosition()
                : (mBean.getIshide().equals("1") ? "" : (mBean.getPosition()))));
        //accounts不为空时，文本内容中含有@昵称，需要特殊字体和点击跳转
        if (mBean.getAccounts() != null && mBean.getAccounts().size() > 0) {
            // With a non-empty accounts list, atFilter builds clickable spans; otherwise the
            // content is set as plain text.
            atFilter(helper.getView(R.id.brand_circle_content), mBean.getContent(), mBean.getAccounts());
        } else {
            helper.setText(R.id.brand_circle_content, mBean.getContent());
        }
        // Post type 1 labels the row as an ad, 2 as an evaluation and 3 as an expert, using string
        // resources.
        if(mBean.getType()==1){//广告
           helper.setText(R.id.tv_brand_type,mContext.getString(R.string.fans_guanggao));
        }
        if(mBean.getType()==2){//评测
            helper.setText(R.id.tv_brand_type,mContext.getString(R.string.evaluation));
        }
        if(mBean.getType()==3){//达人
            helper.setText(R.id.tv_brand_type,mContext.getString(R.string.red_net));
        }
        // StringUtil.getLikeCount formats each count, and the "" + prefix turns the result into a
        // String for setText.
        helper.setText(R.id.brand_circle_forward, "" + StringUtil.getLikeCount(mBean.getShares()));//分享转发
        helper.setText(R.id.brand_circle_comment, "" + StringUtil.getLikeCount(mBean.getComments()));//评论
        helper.setText(R.id.brand_circle_fabulous, "" + StringUtil.getLikeCount(mBean.getLikes()));//点赞
        TextView read_num = helper.getView(R.id.read_num);//阅读量
        TextView btn_follow = helper.getView(R.id.btn_follow);//关注
        if (isUser) {
            btn_follow.setVisibility(View.GONE);
            read_num.setVisibility(View.VISIBLE);
            read_num.setText("阅读量：" + mBean.getRead());//阅读量
        } else {
            btn_follow.setVisibility(View.VISIBLE);
            read_num.setVisibility(View.GONE);
        }
        ImageView praise = helper.getView(R.id.iv_button_good_nor);
        // A liked post shows the highlighted icon; the animation additionally needs this row to be
        // the one last tapped.
        if (mBean.getIspraise() == 1) {
            praise.setImageResource(R.mipmap.button_good_cli);
            if (refreshPosition == i) {
                praise.startAnimation(aSet);
                refreshPosition = -1;
            }
        } else {
            praise.setImageResource(R.mipmap.dianzan_pwq);
        }
        CircleRecyclerView rv = helper.getView(R.id.circle_photo_rv);
        // Forced visible on every bind because setArticleItem hides this view for article rows,
        // and row views are recycled.
        helper.getView(R.id.brand_circle_content).setVisibility(View.VISIBLE);
        //设置内容
        setBrandCircleContent(helper, rv, mBean);

        // Records the row and post id, then rewires the shared dialog's callbacks with this row's
        // bean before showing it, so every option acts on the tapped post.
        helper.getView(R.id.btn_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPosition = i;
                sharId = mBean.get_id();
                setSharId(sharId);
                mDialog.setonImageOrLinkClicklistener(new SharBoxDialog.onImageOrLinkClicklistener() {
                    @Override
                    public void onCrearImage() {//生成图片
                        // Code "6" reaches the poster branch at the end of getShareUrl's success
                        // handler.
                        getShareUrl(mBean.get_id(), "6", mBean);

                    }

                    @Override
                    public void onCreatLink() {//生成链接
                        // The link option reuses platform code "2", the same branch as the moments
                        // share.
                        platform = "2";//微信朋友圈H5
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }
                });
                // Each button stores its code in platform and requests a link. getShareUrl maps
                // the codes as its comments label them: 1 chat friend, 2 moments, 3 QQ, 4 QZone, 5
                // Weibo.
                mDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
                    @Override
                    public void weChat(View v) {//微信
                        platform = "1";
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }

                    @Override
                    public void qq(View v) {//QQ
                        platform = "3";
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }

                    @Override
                    public void weiBo(View v) {//微博
                        platform = "5";
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }

                    @Override
                    public void weChatFriend(View v) {//朋友圈
                        platform = "2";
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }

                    @Override
                    public void qZone(View v) {//空间
                        platform = "4";
                        getShareUrl(mBean.get_id(), platform, mBean);
                    }
                });

                mDialog.show();
            }
        });

        //分享监听
        mSocialSDKUtil.setSdkSharListener(new SocialSDKUtil.SocialSDKSharListener() {
            @Override
            public void sharListener(SocialSharBean bean) {
                // This listener is replaced on every bind, but it reads only adapter fields, so
                // whichever row installed it behaves the same. A result code other than the one
                // tested here shows the SDK's message. Otherwise, when the code also equals
                // SOCIAL_SHAR_COMPLETE_CODE, a success toast is shown and the share is reported.
                if (bean.getRet() !=2222) {
                    ToastUtils.show(mContext, 0, bean.getMsg(), Toast.LENGTH_LONG);
                } else if (bean.getRet() == SocialSDKUtil.SOCIAL_SHAR_COMPLETE_CODE) {
                    if (bean.getType() == 1) {//微信朋友
                    }
                    if (bean.getType() == 2) {//朋友圈
                    }
                    ToastUtils.show(mContext, "分享成功", Toast.LENGTH_LONG);
                    // Needs setPresenter to have been called; it sends the last forwarded post id,
                    // the callback id from the link request and the stored coordinates.
                    mPresenter.ShareH5Success(CacheConfig.getInst().getAccount(), sharId, getShareCallbackId(), longitude, latitude);
                    if (!TextUtils.isEmpty(sharId)) {
                        if (mOnItemButtomClickListener != null) {
                        }
                    }
                }
                // Cleared after every share result so a later rebind does not replay the like
                // animation on the forwarded row.
                refreshPosition = -1;
            }
        });

        //评论
        helper.getView(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the id, a p value of 1, and the whole bean passed
                // as a Serializable extra.
                Intent intent = new Intent(mContext, BrandCircleInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mBean.get_id());
                bundle.putInt("p", 1);
                bundle.putSerializable("bean", mBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        //点赞
        helper.getView(R.id.btn_fabulous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like: type 1 likes and type 0 unlikes. The bean's count and flag are
                // updated before the host is told, and notifyDataSetChanged rebinds the rows so
                // convert can run the animation check. Example: likes 9 with ispraise 0 becomes
                // likes 10 with ispraise 1, and "1" is sent.
                int type;
                if (mBean.getIspraise() == 1) {
                    type = 0;
                } else {
                    type = 1;
                }
                if (type == 1) {
                    mBean.setLikes(mBean.getLikes() + 1);
                    mBean.setIspraise(1);
                    praise.setImageResource(R.mipmap.button_good_cli);
                    notifyDataSetChanged();
                } else {
                    mBean.setLikes(mBean.getLikes() - 1);
                    mBean.setIspraise(0);
                    praise.setImageResource(R.mipmap.dianzan_pwq);
                    notifyDataSetChanged();
                }
                //点赞
                refreshPosition = i;
                // The host gets the type as the string "0" or "1" in the cancel parameter, along
                // with the adapter's longitude and latitude.
                if (mOnItemButtomClickListener != null) {
                    mOnItemButtomClickListener.itemPraise(mBean.get_id(), type + "", longitude, latitude);
                }
            }
        });
        LinearLayout brand_circle_like_or_hate = (LinearLayout) helper.getView(R.id.brand_circle_like_or_hate);
        // The user's own post hides the follow button whatever isUser says.
        if (CacheConfig.getInst().getAccount().equals(mBean.getAccount_id())) {
            btn_follow.setVisibility(View.GONE);
        } else {
            if (mBean.getIsfollow() == 0) {//未关注
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_bg);
                btn_follow.setText("\u3000关注\u3000");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            } else if (mBean.getIsfollow() == 1) {//已关注
                btn_follow.setText("已关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.c60000000));
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_cli_bg);
            } else if (mBean.getIsfollow() == 2) {//互关注
                btn_follow.setText("互相关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.c60000000));
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_cli_bg);
            }
            // State 0 becomes 1 and triggers a follow; 1 or 2 becomes 0 and triggers an unfollow.
            // The row is not rebound here, so the button text changes on the next bind.
            btn_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBean.getIsfollow() == 0) {
                        mBean.setIsfollow(1);
                        if (mOnItemButtomClickListener != null) {
                            mOnItemButtomClickListener.itemFollowFriend(mBean.getAccount_id());
                        }
                    } else {
                        mBean.setIsfollow(0);
                        if (mOnItemButtomClickListener != null) {
                            mOnItemButtomClickListener.itemCancelFollowFriend(mBean.getAccount_id());
                        }
                    }
                }
            });
        }
        brand_circle_like_or_hate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 is passed for the user's own post (delete) and 1 otherwise (report). The
                // third argument is true when brand_id is empty, because isHaveBrand returns
                // emptiness.
                BrandCircleCancelDialog dialog = new BrandCircleCancelDialog(mContext
                        , CacheConfig.getInst().getAccount().equals(mBean.getAccount_id()) ? 2 : 1
                        , isHaveBrand(mBean.getBrand_id()), false);
                dialog.setBrandCancelListener(new BrandCircleCancelDialog.BrandCancelListener() {
                    @Override
                    public void dontLikeBrand() {
                        if (mOnItemButtomClickListener != null) {
                            mOnItemButtomClickListener.itemDisLikeBrandAdd(mBean.getBrand_id());
                        }
                    }

                    @Override
                    public void dontLikePeople() {
                        if (mOnItemButtomClickListener != null) {
                            mOnItemButtomClickListener.itemDisLikeFriendAdd(mBean.getAccount_id());
                        }
                    }

                    @Override
                    public void report(int type) {
                        // Type 2 deletes only after the confirmation dialog's delNow; type 1 opens
                        // the report screen with the article id.
                        if (type == 2) {//删除自己的动态
                            final CommentDelConfirmDialog confirmDialog = new CommentDelConfirmDialog(mContext);
                            confirmDialog.bindData(3);
                            confirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                                @Override
                                public void delNow() {
                                    if (mOnItemButtomClickListener != null) {
                                        mOnItemButtomClickListener.delArticle(mBean.get_id());
                                    }
                                }

                                @Override
                                public void cancle() {

                                }
                            });
                            confirmDialog.show();
                        } else if (type == 1) {//举报

                            Intent intent = new Intent(mContext, ReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("article_id", mBean.get_id());
                            LogUtil.showLog("msg---article_id:" + mBean.get_id());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void startActVideoInfo() {

                    }


                });
                dialog.show();
            }
        });

    }

    /**
     * Picks the body from the bean. Type 1 uses the first attachment's file type: "0" selects the
     * photo grid and "1" the video cover. Types 2 and 3 select the article card. Each branch shows
     * its own view and hides the other two, since views are recycled.
     */
    private void setBrandCircleContent(ViewHolderHelper helper, RecyclerView rv, BrandCircleResponseBean bean) {
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("tag", "onClick: " + v.toString());
            }
        });
        RelativeLayout video_layout = helper.getView(R.id.video_layout);
        SimpleDraweeView video_img = helper.getView(R.id.circle_video);
        LinearLayout layout = helper.getView(R.id.brand_circle_article);
        LinearLayout view1 = helper.getView(R.id.ll_bottom_box);
        int type = bean.getType();
        List<BrandCircleResponseBean.Attachment> attachment = bean.getAttachment();
        if (type == 1 && attachment.size() > 0) {
            if ("0".equals(attachment.get(0).getFile_type())) {
                rv.setVisibility(View.VISIBLE);
                video_layout.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                // The column count follows the image count: 1 image gives 1 column, 2 or 4 give 2
                // (a 2x2 grid for four), and 3 or 5 and more give 3.
                int count = 3;
                if (attachment.size() == 1) {
                    count = 1;
                }
                if (attachment.size() == 4 || attachment.size() == 2) {
                    count = 2;
                }
                setPhotosItem(rv, bean.get_id(), attachment, count);
            } else if ("1".equals(attachment.get(0).getFile_type())) {
                rv.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                video_layout.setVisibility(View.VISIBLE);
                setVideoItem(video_img, bean);
            }
        } else if (type == 2 || type == 3) {
            video_layout.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            setArticleItem(helper, bean);
        }
    }

    /**
     * 设置品牌圈 图片
     */
    private void setPhotosItem(RecyclerView rv, String _id, List<BrandCircleResponseBean.Attachment> attachment, int spanCount) {
        // The decoration is removed before it is added, so a recycled RecyclerView does not stack
        // the same divider again on each bind.
        rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rv.removeItemDecoration(decoration);
        rv.addItemDecoration(decoration);
        int layoutId;
        // Two columns use the four-photo cell layout; one or three columns use the list cell
        // layout.
        if (spanCount == 2) {
            layoutId = R.layout.brand_circle_four_photo;
        } else {
            layoutId = R.layout.brand_circle_photo_list_item;
        }
        mBrandCirclePhotoAdapter = new BrandCirclePhotoAdapter(mContext, layoutId, attachment);
        rv.setAdapter(mBrandCirclePhotoAdapter);
        // Nested scrolling is turned off so the grid moves with the feed instead of scrolling on
        // its own.
        rv.setNestedScrollingEnabled(false);
        mBrandCirclePhotoAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // A read is requested only when this post differs from the last clicked id in
                // CacheConfig; setReadingNum stores that id once the request succeeds with no
                // data.
                if (!_id.equals(CacheConfig.getInst().getClickInfoId())) {
                    setReadingNum(_id);
                }
                // Every attachment becomes a full-URL image for the viewer, and the tapped index
                // becomes the starting position.
                List<Image> images = new ArrayList<>();
                for (BrandCircleResponseBean.Attachment att : attachment) {
                    images.add(new Image("http://media.example/" + att.getFile_url(), null, 0, null));
                }
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) images);
                bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY, position);
                bundle.putInt(AppConstant.ALBUM_INTENT_FROM, AppConstant.ALBUM_INTENT_FROM_BRAND_CIRCLE);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * The first attachment is taken as the video file, and the cover comes from title_pic. On tap,
     * the file URL is routed through the application's HttpProxyCacheServer so playback goes
     * through its cache, and the article id is saved before the player opens.
     */
    private void setVideoItem(SimpleDraweeView simpleDraweeView, BrandCircleResponseBean bean) {
        final BrandCircleResponseBean.Attachment video = bean.getAttachment().get(0);
        simpleDraweeView.setImageURI(Uri.parse("http://media.example/" + bean.getTitle_pic()));
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrandCircleVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("circleVideo", bean);
                HttpProxyCacheServer proxy = BhApplication.getProxy(mContext);
                String proxyUrl = proxy.getProxyUrl("http://media.example/" + video.getFile_url());
                bundle.putString("urlPath", proxyUrl);
                bundle.putString("id", bean.get_id());
                intent.putExtras(bundle);
                CacheConfig.getInst().saveArticleId(bean.get_id());
                mContext.startActivity(intent);
                if (!bean.get_id().equals(CacheConfig.getInst().getClickInfoId())) {
                    setReadingNum(bean.get_id());
                }
            }
        });

    }

    /**
     * Type 3 is tagged as a brand expert and any other type as an evaluation expert. Jsoup strips
     * the HTML content to body text, for example "<p>Hi <b>there</b></p>" becomes "Hi there". The
     * plain content line is hidden because the card shows the text.
     */
    private void setArticleItem(ViewHolderHelper holder, BrandCircleResponseBean bean) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.article_pic);
        simpleDraweeView.setImageURI(Uri.parse("http://media.example/" + bean.getTitle_pic()));
        if (bean.getType() == 3) {
            holder.setText(R.id.tv_tag, "品牌达人");
        } else {
            holder.setText(R.id.tv_tag, "测评专家");
        }
        holder.setText(R.id.article_title, bean.getTitle());
        Document parse = Jsoup.parse(bean.getContent());
        String text = parse.body().text();
        holder.setText(R.id.article_content, text);
        holder.getView(R.id.brand_circle_content).setVisibility(View.GONE);
    }


    private void follow(TextView tv) {

    }

    public void setSharClickListener(SharClickListener sharClickListener) {
        this.sharClickListener = sharClickListener;
    }

    public interface SharClickListener {
        void onSharClickListener(View v, String sharId);
    }

    public void setOnItemButtomClickListener(OnItemButtomClickListener mOnItemButtomClickListener) {
        this.mOnItemButtomClickListener = mOnItemButtomClickListener;
    }

    /**
     * Implemented by the host to perform the server actions. For likes and follows, the adapter
     * has already changed the bean before calling it.
     */
    public interface OnItemButtomClickListener {//点击监听
        void delArticle(String article_id);//删除自己的品牌圈

        void itemDisLikeBrandAdd(String brand_id);//不喜欢该品牌

        void itemDisLikeFriendAdd(String brandAcoountId);//不喜欢朋友

        void itemFollowFriend(String putAccount_id);//关注朋友

        void itemCancelFollowFriend(String putAccount_id);//取消关注朋友

        /**
         * cancel carries "1" to like and "0" to unlike.
         */
        void itemPraise(String article_id, String cancel, String longitude, String latitude);//点赞

        void itemShare(String article_id, int platform, String longitude, String latitude);//分享朋友/微信群/朋友圈
    }

    private void atFilter(TextView view, String content, final List<AccountsBean> ats) {
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String fullText = content;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString(fullText);
        for (int i = 0; i < ats.size(); i++) {
            final int finalI = i;
            // 创建一个 ClickableSpan 对象并重写onClick方法实现点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // A tap stores the mentioned account in CacheConfig and opens the profile
                    // screen, which reads it from there.
                    CacheConfig.getInst().saveUserAccount(ats.get(finalI).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {  // 重写此方法可设置字体颜色和是否有下划线
                    // Mention colour with no underline, overriding the default link look.
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }
            };
            // For a repeated name, the search restarts one character after the first match, so the
            // span lands on the second occurrence; start and nameStart are the same value.
            if (i > 0 && ats.get(i).getNickname().equals(ats.get(i - 1).getNickname())) {
                int start = content.indexOf(ats.get(i).getNickname(), content.indexOf(ats.get(i).getNickname()) + 1);
                if (start < 0) continue;
                int nameStart = content.indexOf(ats.get(i).getNickname(), content.indexOf(ats.get(i).getNickname()) + 1);
                spannable.setSpan(clickableSpan, start, nameStart + ats.get(i).getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                int start = content.indexOf(ats.get(i).getNickname());
                if (start < 0) continue;
                int nameStart = content.indexOf(ats.get(i).getNickname());
                spannable.setSpan(clickableSpan, start, nameStart + ats.get(i).getNickname().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }
        // 设置字体光标样式；
        // 注意， 如果不设置字体光标样式LinkMovementMethod
        // 点击事件不会响应
        builder.append(spannable);
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 品牌id是否为空
     *
     * @return
     */
    private boolean isHaveBrand(String brand_id) {
        // Returns true when brand_id is null or empty.
        return TextUtils.isEmpty(brand_id);
    }


    /**
     * Asks the server for a share link for this post and platform, then builds the share text from
     * the bean. Failure and empty-result callbacks do nothing here, so no share starts in those
     * cases.
     */
    private void getShareUrl(final String brandarticle_id, final String platform, final BrandCircleResponseBean mBean) {
        //获取当前品牌圈文章的url
        Api.getDefault().getApi(CacheConfig.getInst().getToken()
                , HttpParms.shareH5("5", CacheConfig.getInst().getAccount()
                        , null, brandarticle_id, platform))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ShareBean>(mContext, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean mShareBean) {
                        // Stored before dispatching so the SDK success listener can send this id
                        // with the share report.
                        setShareCallbackId(mShareBean.getId());
                        String title_pic = "", content = "", title = "", brandName = "";
                        if (TextUtils.isEmpty(mBean.getName())) {
                            brandName = mBean.getEnglishname();
                        } else {
                            brandName = mBean.getName();
                        }
                        //说明当前内容为品牌圈内容
                        if (mBean.getType() == 1) {
                            // A picture is set only for type 1 posts with attachments; both images
                            // and videos use title_pic, and other types share with an empty
                            // picture.
                            if (mBean.getType() == 1 && mBean.getAttachment().size() > 0) {
                                if ("0".equals(mBean.getAttachment().get(0).getFile_type())) {//图片，占位图直接加载展示
                                    title_pic = "http://media.example/" + mBean.getTitle_pic();
                                } else if ("1".equals(mBean.getAttachment().get(0).getFile_type())) {//视频，占位图直接加载展示
                                    title_pic = "http://media.example/" + mBean.getTitle_pic();
                                }
                            }
                            // Example: nickname Lee and brand X give "@Lee刚才为X大声渥谱了一下，你可能也会喜欢哦！";
                            // with no brand name, the "为X" part is left out.
                            if (TextUtils.isEmpty(brandName)) {
                                title = "@" + mBean.getNickname() + "刚才大声渥谱了一下，你可能也会喜欢哦!";
                            } else {
                                title = "@" + mBean.getNickname() + "刚才为" + brandName + "大声渥谱了一下，你可能也会喜欢哦！";
                            }
                            content = mBean.getContent();
                        } else if (mBean.getType() == 2) { //测评专家
                            title = "测评专家";
                            content = mBean.getTitle();
                        } else if (mBean.getType() == 3) {//品牌达人
                            title = "品牌达人";
                            content = mBean.getTitle();
                        }
                        if (platform.equals("1")) {//微信朋友
                            // Both chat-app branches set the fragment's static PWQ flag to 1
                            // before handing off to ShareUtils.
                            BrandCircleFragment.PWQ = 1;
                            shareUtils.ShareWX(mContext, 5, 1, mShareBean.getUrl(), content, title, title_pic);
                        } else if (platform.equals("2")) {//朋友圈
                            BrandCircleFragment.PWQ = 1;
                            String mTitle = "";
                            // Moments use the post content as the title, unless the content is one
                            // of the two placeholder texts; then the built title is used.
                            if (mBean.getContent().equals("分享视频")
                                    || mBean.getContent().equals("分享图片")) {
                                mTitle = title;
                            } else {
                                mTitle = mBean.getContent();
                            }
                            shareUtils.ShareWX(mContext, 5, 2, mShareBean.getUrl(), content, mTitle, title_pic);
                        } else if (platform.equals("3")) {//QQ
                            // QQ uses mode 1 and QZone mode 2 of shareQQ1, passing the picture
                            // twice and the listener from setBaseUiListener.
                            shareUtils.shareQQ1(1, title, mShareBean.getUrl(), content,
                                    title_pic, title_pic, getBaseUiListener());
                        } else if (platform.equals("4")) {//空间
                            shareUtils.shareQQ1(2, title, mShareBean.getUrl(), content,
                                    title_pic, title_pic, getBaseUiListener());
                        } else if (platform.equals("5")) {//微博
                            shareUtils.shareWeiBo(mShareBean.getUrl(), content, title_pic);
                        } else if (platform.equals("6")) {//图片
                            // The poster embeds the QR code URL returned with the link.
                            setShareImage(shareView, mBean, mShareBean.getUrlQrcode());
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
     * Fetches the article detail so the server counts a read. The body is ignored; only the
     * no-data callback saves the id as last clicked and rebinds the rows.
     */
    private void setReadingNum(String brandarticle_id) {
        //请求文章详情以记录阅读量
        Api.getDefault().getApi(CacheConfig.getInst().getToken()
                , HttpParms.BrandArticleDetails(
                        brandarticle_id, CacheConfig.getInst().getAccount()))
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        CacheConfig.getInst().saveClickInfoId(brandarticle_id);
                        notifyDataSetChanged();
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
     * Fills the poster's texts, using "分享图片" when the content is empty. It starts plain Glide
     * loads, then saveImage reloads the images in sequence so the capture waits for them.
     */
    private void setShareImage(View shareView, BrandCircleResponseBean mBean, final String qrCode) {
        final ImageView user_head = shareView.findViewById(R.id.iv_head);
        ImageView iv_iamge = shareView.findViewById(R.id.iv_imag);
        final ImageView qr_code = shareView.findViewById(R.id.qrcode);
        final ImageView brand_log = shareView.findViewById(R.id.brand_log);
        TextView user_name = shareView.findViewById(R.id.user_name);
        TextView tv_dis = shareView.findViewById(R.id.tv_dis);
        TextView tv = shareView.findViewById(R.id.tv_title);
        LogUtil.showLog("msg----tvTitle:" + mBean.getTitle());
        tv.setText(TextUtils.isEmpty(mBean.getContent()) ? "分享图片" : mBean.getContent());
        String brandName = "", title = "";
        if (TextUtils.isEmpty(mBean.getName())) {
            brandName = mBean.getEnglishname();
        } else {
            brandName = mBean.getName();
        }
        user_name.setText(mBean.getNickname());
        if (TextUtils.isEmpty(brandName)) {
            title = "刚才大声渥谱了一下，你可能也会喜欢哦!";
        } else {
            title = "刚才为" + brandName + "大声渥谱了一下，你可能也会喜欢哦！";
        }
        tv_dis.setText(title);
        Glide.with(mContext).load("http://media.example/" + mBean.getTitle_pic()).into(iv_iamge);
        Glide.with(mContext).load(qrCode).into(qr_code);
        Glide.with(mContext).load("http://media.example/" + mBean.getLogo()).into(brand_log);
        saveImage(mBean, user_head, qr_code, iv_iamge, qrCode, brand_log);
    }

    /**
     * Chains the loads: avatar with a circle crop, then title picture, then QR code, then logo.
     * Each stage starts the next only in onResourceReady, so the poster is saved after all images
     * arrive. If any load fails, the chain stops and no poster or toast appears. Returning false
     * lets Glide still place each image as usual.
     */
    private void saveImage(final BrandCircleResponseBean mBean, final ImageView user_head, final ImageView qr_code, final ImageView iv_bg, final String qrcode, final ImageView brand_log) {
        Glide.with(mContext).load("http://media.example/" + mBean.getPortrait_url())
                .transform(new GlideCircleTransform(mContext))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        user_head.setImageDrawable(glideDrawable);
                        Glide.with(mContext).load("http://media.example/" + mBean.getTitle_pic()).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                iv_bg.setImageDrawable(glideDrawable);
                                Glide.with(mContext).load(qrcode).listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(final GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        qr_code.setImageDrawable(glideDrawable);
                                        // Without a logo, the fourth load is skipped and the
                                        // poster is saved right after the QR code.
                                        if (TextUtils.isEmpty(mBean.getLogo())) {
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            Glide.with(mContext).load("http://media.example/" + mBean.getLogo()).listener(new RequestListener<String, GlideDrawable>() {
                                                @Override
                                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                    brand_log.setImageDrawable(glideDrawable);
                                                    handler.sendEmptyMessage(1);
                                                    return false;
                                                }
                                            }).into(brand_log);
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

    public String getSharId() {
        return sharId;
    }

    /**
     * The forward tap sets this before a share, and the SDK success listener reads it.
     */
    public void setSharId(String sharId) {
        this.sharId = sharId;
    }

    public String getShareCallbackId() {
        return shareCallbackId;
    }

    public void setShareCallbackId(String shareCallbackId) {
        this.shareCallbackId = shareCallbackId;
    }

    /**
     * Must be called before the first bind, because convert installs its share listener on this
     * object.
     */
    public void setmSocialSDKUtil(SocialSDKUtil mSocialSDKUtil) {
        this.mSocialSDKUtil = mSocialSDKUtil;
    }

    /**
     * Passed to both QQ share modes as their result listener.
     */
    public IUiListener getBaseUiListener() {
        return baseUiListener;
    }

    public void setBaseUiListener(IUiListener baseUiListener) {
        this.baseUiListener = baseUiListener;
    }

    /**
     * Needed by every share branch except the poster.
     */
    public void setShareUtils(ShareUtils shareUtils) {
        this.shareUtils = shareUtils;
    }

    /**
     * Used only when the SDK reports a completed share.
     */
    public void setPresenter(BrandCirclePresenter presenter) {
        mPresenter = presenter;
    }
}
