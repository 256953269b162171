/*
 * Binds one post of a user's feed into a list row: author avatar, brand logo, badges, text,
 * counters, and a media area that becomes a photo grid, a video player or an article preview. The
 * choice depends on the post's type and first attachment. convert fills the shared fields and
 * wires the row's buttons, then hands the media area to setBrandCircleContent, which picks one of
 * setPhotosItem, setVideoItem or setArticleItem. Likes, follows and dislikes are changed on the
 * bean in place and sent through the presenter. The social util must be set before any row is
 * bound, because convert registers a listener on it, and the presenter must be set before any
 * like, follow or dislike tap.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ShowImageActivity;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.adapter.BrandCirclePhotoAdapter;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.view.BrandCircleCancelDialog;
import com.ixvovel.mobile.main.brandcircle.view.SharBoxDialog;
import com.ixvovel.mobile.main.user.presenter.UserDynamicPresenter;
import com.ixvovel.mobile.social.SocialSDKUtil;
import com.ixvovel.mobile.social.SocialSharBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.Utils;
import com.ixvovel.mobile.view.CircleRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class UserDynamicAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {

    public static final int ITEM_PHOTOS = 0;
    public static final int ITEM_ONE_PHOTO = 1;
    public static final int ITEM_FOUR_PHOTOS = 2;
    public static final int ITEM_VIDEO = 3;
    public static final int ITEM_ARTICLE = 4;
    /**
     * One divider decoration shared by every photo grid the adapter builds; reusing the same
     * instance is what lets setPhotosItem remove it before adding it again.
     */
    DivderItemDecoration decoration;
    /**
     * Written on each tap of the like-or-hate area: true when the tapped post has no brand id,
     * then passed to the cancel dialog.
     */
    boolean isHaveBrand;
    /**
     * Points at the photo adapter of the most recently bound photo post; each photo bind replaces
     * it.
     */
    private BrandCirclePhotoAdapter mBrandCirclePhotoAdapter;
    private SocialSDKUtil mSocialSDKUtil;
    private UserDynamicPresenter mPresenter;
    private SharClickListener sharClickListener;
    /**
     * Set to the row's bean when that row's forward button is tapped.
     */
    private BrandCircleResponseBean sharBean;

    /**
     * Chooses in convert between showing the read count (true) and showing the follow button
     * (false).
     */
    private boolean isUser;// true是个人主页

    public UserDynamicAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas, boolean isUser) {
        super(context, layoutId, mdatas);
        this.isUser = isUser;
        decoration = new DivderItemDecoration(mContext, 5f, Color.WHITE, true, true, false, false);
    }

    public UserDynamicAdapter(Context context, int layoutId, boolean isUser) {
        super(context, layoutId);
        this.isUser = isUser;
        decoration = new DivderItemDecoration(mContext, 5f, Color.WHITE, true, true, false, false);
    }

    public void setmSocialSDKUtil(SocialSDKUtil mSocialSDKUtil) {
        this.mSocialSDKUtil = mSocialSDKUtil;
    }

    public void setPresenter(UserDynamicPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * One share dialog serves all rows; each forward tap sets fresh item listeners on it before
     * showing it, so the callbacks in effect are those set by the last tapped row.
     */
    SharBoxDialog mDialog = new SharBoxDialog(mContext, true);

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean mBean) {

        SimpleDraweeView userHeader = helper.getView(R.id.user_head);
        // Image fields hold paths relative to the media host, so each one is prefixed before it is
        // parsed into a Uri.
        userHeader.setImageURI(Uri.parse("http://media-host.example/" + mBean.getPortrait_url()));
        SimpleDraweeView brandLogo = helper.getView(R.id.brand_logo);
        brandLogo.setImageURI(Uri.parse("http://media-host.example/" + mBean.getLogo()));

        // Each badge flag shows the plain icon when it is 0 and the selected icon for any other
        // value.
        helper.getView(R.id.iv_broker_icon).setBackgroundResource(mBean.getIsbroker() == 0 ? R.mipmap.koubeijingjiren_sy_nor : R.mipmap.koubeijingjiren_sy_cli);
        helper.getView(R.id.iv_expert_icon).setBackgroundResource(mBean.getIsexpert() == 0 ? R.mipmap.pinpaizhuanjiarenzheng_sy_nor : R.mipmap.pinpaijingjiren_sy_cli);
        helper.getView(R.id.iv_auth_icon).setBackgroundResource(mBean.getIsauth() == 0 ? R.mipmap.renzhengyonghu_sy_nor : R.mipmap.renzhengyonghu_sy_cli);
        brandLogo.setImageURI(Uri.parse("http://media-host.example/" + mBean.getLogo()));
        helper.setText(R.id.brand_logo_txt, mBean.getName() + mBean.getEnglishname());
        helper.setText(R.id.user_name, mBean.getNickname());
        // The time line joins the relative time from Utils.friendlyTimeFormat with the poster's
        // position, separated by a space.
        helper.setText(R.id.release_time, Utils.friendlyTimeFormat(mBean.getCreate_time()) + " " + mBean.getPosition());
        helper.setText(R.id.brand_circle_content, mBean.getContent());
        // The content line is made visible on every bind because setArticleItem hides it for
        // article posts and rows are recycled.
        helper.getView(R.id.brand_circle_content).setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns each count into its text form before it is set.
        helper.setText(R.id.brand_circle_forward, "" + mBean.getShares());
        helper.setText(R.id.brand_circle_comment, "" + mBean.getComments());
        helper.setText(R.id.brand_circle_fabulous, "" + mBean.getLikes());
        TextView read_num = helper.getView(R.id.read_num);
        TextView btn_follow = helper.getView(R.id.btn_follow);
        // On the user's own page the read count replaces the follow button; the account check
        // further down can still hide the button in the other case.
        if (isUser) {
            btn_follow.setVisibility(View.GONE);
            read_num.setVisibility(View.VISIBLE);
            read_num.setText("阅读量：" + mBean.getRead());
        } else {
            btn_follow.setVisibility(View.VISIBLE);
            read_num.setVisibility(View.GONE);
        }
        ImageView praise = helper.getView(R.id.iv_button_good_nor);
        // Only 1 counts as liked; any other value shows the plain icon.
        if (mBean.getIspraise() == 1) {
            praise.setImageResource(R.mipmap.button_good_cli);
        } else {
            praise.setImageResource(R.mipmap.dianzan_pwq);
        }
        CircleRecyclerView rv = helper.getView(R.id.circle_photo_rv);
        setBrandCircleContent(helper, rv, mBean);
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("tag", "onClick: " + v.toString());
            }
        });
        helper.getView(R.id.btn_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharBean = mBean;
                mDialog.setShareItemClickListener(new SharBoxDialog.ShareItemClickListener() {
                    @Override
                    public void weChat(View v) {
                        ToastUtils.show(mContext, "暂未开放", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void qq(View v) {
                        // Sends fixed summary, link and image values to QQ.
                        mSocialSDKUtil.sharToQQ("要分享的摘要", "要分享的摘要", "http://www.qq.com/news/1.html", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");

                    }

                    @Override
                    public void weiBo(View v) {
                        mSocialSDKUtil.sharToSina(true, true);
                    }

                    @Override
                    public void weChatFriend(View v) {

                    }

                    @Override
                    public void qZone(View v) {

                    }
                });
                mDialog.show();
            }
        });
        // A listener is registered on the shared social util on every bind. When a share result
        // comes back with a code other than the completion code, its message is shown as a toast;
        // on success nothing visible happens.
        mSocialSDKUtil.setSdkSharListener(new SocialSDKUtil.SocialSDKSharListener() {
            @Override
            public void sharListener(SocialSharBean bean) {
                if (bean.getRet() == SocialSDKUtil.SOCIAL_SHAR_COMPLETE_CODE) {
                    if (bean.getType() == 1) {
                    }
                    if (bean.getType() == 2) {
                    }

                } else {
                    ToastUtils.show(mContext, 0, bean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
        helper.getView(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page for this post, passing its id and p set to 1.
                Intent intent = new Intent(mContext, BrandCircleInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mBean.get_id());
                bundle.putInt("p", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
            }
        });
        helper.getView(R.id.btn_fabulous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type;
                // Toggles the like: a liked post is unliked and the reverse; the rows are redrawn
                // and the like is sent to the server.
                if (mBean.getIspraise() == 1) {
                    type = 0;
                } else {
                    type = 1;
                }

                // For example, 10 likes and not liked gives type 1: likes becomes 11, the flag
                // becomes 1 and "1" is sent; a second tap gives type 0 and goes back to 10.
                if (type == 1) {
                    mBean.setLikes(mBean.getLikes() + 1);
                    mBean.setIspraise(1);
                } else {
                    mBean.setLikes(mBean.getLikes() - 1);
                    mBean.setIspraise(0);
                }
                // The bean is changed before the request is made, so the row is redrawn with the
                // new count without waiting for the request.
                notifyDataSetChanged();
                // The type goes to the server as a string, together with the cached longitude and
                // latitude.
                mPresenter.setBrandCirclePraise(mBean.get_id(), type + "", CacheConfig.getInst().getLongitude(), CacheConfig.getInst().getLatitude());

            }
        });
        LinearLayout brand_circle_like_or_hate = helper.getView(R.id.brand_circle_like_or_hate);
        // The poster's own posts never show a follow button. The cached account id must not be
        // null, since equals is called on it.
        if (CacheConfig.getInst().getAccount().equals(mBean.getAccount_id())) {
            btn_follow.setVisibility(View.GONE);
        } else {
            // 0 means not followed; any other value is drawn as followed.
            if (mBean.getIsfollow() == 0) {
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_bg);
                btn_follow.setText("关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            } else {
                btn_follow.setText("已关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.cffffff));
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_cli_bg);
            }
            btn_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the bean's flag is flipped and the presenter called; the button's text
                    // and colours follow the new flag at the next bind of this row.
                    if (mBean.getIsfollow() == 0) {
                        mBean.setIsfollow(1);
                        mPresenter.setFollowFriend(mBean.getAccount_id());
                    } else {
                        mBean.setIsfollow(0);
                        mPresenter.setCancleFriend(mBean.getAccount_id());
                    }
                }
            });
        }
        brand_circle_like_or_hate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    // isHaveBrand is true when the brand id is null or empty.
                    if (TextUtils.isEmpty(mBean.getBrand_id())) {
                        isHaveBrand = true;
                    } else {
                        isHaveBrand = false;
                    }
                }
                // The dialog gets mode 2 for the viewer's own post and 1 otherwise, along with the
                // isHaveBrand value set just above.
                BrandCircleCancelDialog dialog = new BrandCircleCancelDialog(mContext, CacheConfig.getInst().getAccount().equals(mBean.getAccount_id()) ? 2 : 1, isHaveBrand, false);
                dialog.setBrandCancelListener(new BrandCircleCancelDialog.BrandCancelListener() {
                    @Override
                    public void dontLikeBrand() {
                        mPresenter.setDislikeBrandAdd(mBean.getBrand_id());
                    }

                    @Override
                    public void dontLikePeople() {
                        mPresenter.setDislikeFriendAdd(mBean.getAccount_id());
                    }

                    @Override
                    public void report(int type) {
                        // Reporting only shows a toast; the report type is not used.
                        ToastUtils.show(mContext, "举报", Toast.LENGTH_LONG);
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
     * Shows one of the photo grid, the video player and the article box. Type 1 with at least one
     * attachment is a photo post when the first file type is "0" and a video when it is "1"; type
     * 2 is an article. In any other case no visibility is changed here, so the views keep what the
     * last bind of this holder set.
     */
    private void setBrandCircleContent(ViewHolderHelper helper, RecyclerView rv, BrandCircleResponseBean bean) {
        JCVideoPlayerStandard jcVideo = helper.getView(R.id.circle_video);
        LinearLayout layout = helper.getView(R.id.brand_circle_article);
        LinearLayout view = helper.getView(R.id.ll_bottom_box);
        // The attachment list is only read for type 1, so posts of other types need not carry one.
        List<BrandCircleResponseBean.Attachment> attachment = bean.getAttachment();
        int type = bean.getType();
        if (type == 1 && attachment.size() > 0) {//图片或者视频
            if ("0".equals(attachment.get(0).getFile_type())) {//图片
                rv.setVisibility(View.VISIBLE);
                jcVideo.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                // One or four photos use a two-column grid, so four form a 2 by 2 block; any other
                // count uses three columns, for example five photos fill one row of three and one
                // of two.
                setPhotosItem(rv, attachment, ((attachment.size() == 1 || attachment.size() == 4) ? 2 : 3));
            } else if ("1".equals(attachment.get(0).getFile_type())) {//视频
                rv.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                jcVideo.setVisibility(View.VISIBLE);
                setVideoItem(jcVideo, bean);
            }
        } else if (type == 2) {//文章
            jcVideo.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            setArticleItem(helper, bean);
        }
    }

    private void setPhotosItem(RecyclerView rv, final List<BrandCircleResponseBean.Attachment> attachment, int span) {
        int layout = R.layout.brand_circle_photo_list_item;
        // A new grid manager is set on each bind, so a recycled list takes the span of the current
        // post.
        rv.setLayoutManager(new GridLayoutManager(mContext, span));
        // Removing the decoration first keeps a recycled list from holding the same decoration
        // twice, which would add its spacing twice.
        rv.removeItemDecoration(decoration);
        rv.addItemDecoration(decoration);
        // Span 2 uses the four-photo layout and span 3 the list item layout; the caller only
        // passes these two values.
        if (span == 2) {
            layout = R.layout.brand_circle_four_photo;
        } else if (span == 3) {
            layout = R.layout.brand_circle_photo_list_item;
        }

        // A fresh photo adapter is built for each bind over this post's attachments.
        mBrandCirclePhotoAdapter = new BrandCirclePhotoAdapter(mContext, layout, attachment);
        rv.setAdapter(mBrandCirclePhotoAdapter);
        mBrandCirclePhotoAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The viewer gets every photo of the post as prefixed URLs plus the tapped
                // position, so it opens on the tapped image with the rest reachable.
                List<Image> images = new ArrayList<>();
                for (BrandCircleResponseBean.Attachment att : attachment) {
                    images.add(new Image("http://media-host.example/" + att.getFile_url(), null, 0, null));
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
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

    }

    /**
     * Plays the first attachment, whose URL is used as given, while the thumbnail comes from the
     * post's title picture under the media host.
     */
    private void setVideoItem(JCVideoPlayerStandard jvVideo, BrandCircleResponseBean bean) {
        List<BrandCircleResponseBean.Attachment> attachment = bean.getAttachment();
        BrandCircleResponseBean.Attachment video = attachment.get(0);
        //准备播放视频
        jvVideo.setUp(video.getFile_url(), 0, "hahhah");
        jvVideo.thumbImageView.setImageURI(Uri.parse("http://media-host.example/" + bean.getTitle_pic()));
    }

    /**
     * Fills the article preview from the title picture, the title and the content, which is parsed
     * as HTML.
     */
    private void setArticleItem(ViewHolderHelper holder, BrandCircleResponseBean bean) {
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.article_pic);
        simpleDraweeView.setImageURI(Uri.parse("http://media-host.example/" + bean.getTitle_pic()));
        holder.setText(R.id.article_title, bean.getTitle());
        Document parse = Jsoup.parse(bean.getContent());
        // body().text() drops the tags and keeps the visible text, for example "<p>Hi
        // <b>there</b></p>" becomes "Hi there".
        String text = parse.body().text();
        holder.setText(R.id.article_content, text);
        // The article shows its own preview text, so the plain content line is hidden. Each bind
        // makes it visible again before this runs.
        holder.getView(R.id.brand_circle_content).setVisibility(View.GONE);
    }

    private void follow(TextView tv) {

    }

    public void setSharClickListener(SharClickListener sharClickListener) {
        this.sharClickListener = sharClickListener;
    }

    /**
     * Callback for a share tap, given the tapped view and a URL.
     */
    public interface SharClickListener {
        void onSharClickListener(View view, String url);
    }
}
