/*
 * Binds a two-row post detail screen: a row of item type 0 shows the post (author, badges, brand
 * box, text with clickable @ mentions, and a photo grid, video cover or article body), and a row
 * of item type 1 shows tabs for shares, comments, friend comments and likes above one inner list
 * whose adapter is chosen by tabIndex. Binding the post row stores its bean in mBean, and the tab
 * row reads it to decide whether to show counts. Binding the tab row stores its holder in mHolder,
 * which setTabViewStatus needs, so tab styling works only after that row has been bound once. The
 * add*List methods and setDetailData feed server pages into the inner adapters or the backing
 * items.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ShowImageActivity;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleDetailBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.brandcircle.presenter.BrandCircleDetailPresenter;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.Utils;
import com.ixvovel.mobile.view.CircleRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.MultiItemRecycleViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandCircleContentMulitAdapter extends MultiItemRecycleViewAdapter<BrandCircleDetailBean> {
    /**
     * Used only by the follow button's click handler, so it must be set before the user can tap
     * follow.
     */
    private BrandCircleDetailPresenter mPresenter;

    public void setmPresenter(BrandCircleDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    /**
     * The post bound most recently by a type 0 row. Click handlers made in setContentData read
     * this field when tapped, not when bound.
     */
    BrandCircleResponseBean mBean;
    RecyclerView comment_rv;
    BrandCircleDetailCommentAdapter commentAdapter;
    BrandCircleDetailCommentAdapter commentFriendAdapter;
    BrandCircleDetailSharAdapter sharAdapter;
    private BrandCirclePhotoAdapter mBrandCirclePhotoAdapter;
    /**
     * Selects the inner list: 1 shares, 2 comments, 3 friend comments, 4 likes. It starts at 2, so
     * the comment tab shows first.
     */
    public int tabIndex = 2;
    /**
     * Set when the tab row binds and read by setTabViewStatus. It stays null until that row is
     * bound.
     */
    private ViewHolderHelper mHolder;
    public BrandCirclePraiseListRequestBean praiseListRequest;
    public BrandCircleSharListRequestBean sharListRequest;
    public BrandCircleCommentListRequestBean commentFriendRequest;
    public BrandCircleCommentListRequestBean commentAllRequest;
    private final List<BrandCircleSharListResponseBean> sharList = new ArrayList<>();
    private final List<BrandCircleCommentListResponseBean> commentList = new ArrayList<>();
    private final List<BrandCircleCommentListResponseBean> commentFriendList = new ArrayList<>();
    BrandCircleDetailPraiseAdapter praiseAdapter;
    private final List<BrandCirclePraiseListResponseBean> praiseList = new ArrayList<>();
    /**
     * Minimum pixel height for the inner list, applied in measureRvHeight.
     */
    private int height;

    /**
     * The four inner adapters are built once over the final list fields, so their rows survive
     * rebinds of the tab row.
     */
    public BrandCircleContentMulitAdapter(Context context, List<BrandCircleDetailBean> mdatas, int height) {
        super(context, mdatas);
        this.height = height;
        sharAdapter = new BrandCircleDetailSharAdapter(mContext, R.layout.brand_circle_detail_shar_item, sharList);
        commentAdapter = new BrandCircleDetailCommentAdapter(mContext, R.layout.brand_crcle_detail_comment_item, commentList);
        commentFriendAdapter = new BrandCircleDetailCommentAdapter(mContext, R.layout.brand_crcle_detail_comment_item, commentFriendList);
        praiseAdapter = new BrandCircleDetailPraiseAdapter(mContext, praiseList);
    }

    @Override
    public int getLayoutId(int itemType) {
        // Any other item type yields layout id 0, though getItemViewType never returns one.
        if (itemType == 0) {
            return R.layout.brand_circle_detail1;
        } else if (itemType == 1) {
            return R.layout.brand_circle_detail2;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position, BrandCircleDetailBean detailBean) {

        // Any item type other than 1 maps to the post layout. convert fills only types 0 and 1, so
        // a row of another type is left unbound.
        if (detailBean.getItemType() == 0) {
            return 0;
        } else if (detailBean.getItemType() == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleDetailBean brandCircleBean) {


        if (brandCircleBean.getItemType() == 0) {
            // The tag records which kind of row this recycled view is showing.
            helper.getConvertView().setTag(0);
            // A missing post bean leaves the row unfilled and keeps the mBean of the previous
            // bind.
            if (brandCircleBean.getBrandCircleBean() != null) {
                mBean = brandCircleBean.getBrandCircleBean();
                setContentData(helper);
            }

        } else if (brandCircleBean.getItemType() == 1) {
            // Must be stored before setContent2Data, because that method calls setTabViewStatus,
            // which reads mHolder.
            mHolder = helper;
            helper.getConvertView().setTag(1);
            // If all four lists are null, the tab row keeps whatever its recycled views showed
            // last.
            if (brandCircleBean.getCommentBeanList() != null || brandCircleBean.getSharBeenList() != null || brandCircleBean.getCommentFriendBeenList() != null || brandCircleBean.getPraiseBeenList() != null) {
                setContent2Data(helper, brandCircleBean);
            }

        }

    }

    /**
     * The share list is replaced when isLoadmore is true and appended to otherwise. As with the
     * comment lists, only the inner adapter is told, so a rebind of the tab row does not put the
     * first page back.
     */
    public void addSharList(List<BrandCircleSharListResponseBean> list, boolean isLoadmore) {
        if (isLoadmore) {
            sharAdapter.replaceAll(list);
        } else {
            sharAdapter.addAll(list);
        }
    }

    /**
     * Same rule as addSharList: true replaces the comment rows and false appends a page.
     */
    public void addCommentList(List<BrandCircleCommentListResponseBean> list, boolean isLoadmore) {
        if (isLoadmore) {
            commentAdapter.replaceAll(list);
        } else {
            commentAdapter.addAll(list);
        }
    }

    /**
     * Same replace or append rule for the friend comment list.
     */
    public void addCommenFriendtList(List<BrandCircleCommentListResponseBean> list, boolean isLoadmore) {
        if (isLoadmore) {
            commentFriendAdapter.replaceAll(list);
        } else {
            commentFriendAdapter.addAll(list);
        }
    }


    /**
     * Unlike the other lists, likes are written into the backing item at position 1.
     * setContent2Data then copies them into praiseAdapter. Appending (false) needs that item's
     * like list to be non-null already.
     */
    public void addPraiseList(List<BrandCirclePraiseListResponseBean> list, boolean isLoadmore) {
        if (isLoadmore) {
            get(1).setPraiseBeenList(list);
        } else {
            get(1).getPraiseBeenList().addAll(list);
        }

        // Rebinds both rows, so the post row is redrawn too.
        notifyDataSetChanged();

    }

    private void setContent2Data(ViewHolderHelper helper, BrandCircleDetailBean brandCircleBean) {
        // Looked up on every bind and kept in comment_rv so setTabViewStatus and measureRvHeight
        // can size the current inner list.
        comment_rv = helper.getView(R.id.brand_circle_detail2_comment_rv);
        comment_rv.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayout btn_shar = helper.getView(R.id.btn_shar);

        LinearLayout btn_comment = helper.getView(R.id.btn_comment);
        LinearLayout btn_friend_comment = helper.getView(R.id.btn_friend_comment);
        LinearLayout btn_praise = helper.getView(R.id.btn_praise);
        // mBean only gates this block. The counts come from this row's own post bean, which must
        // then be non-null. Shares and comments are formatted by getLikeCount, while likes are
        // shown raw.
        if (mBean != null) {
            helper.setText(R.id.btn_shar_txt, mContext.getString(R.string.brand_circle_shar) + " " +
                    StringUtil.getLikeCount(brandCircleBean.getBrandCircleBean().getShares()));
            helper.setText(R.id.btn_comment_txt, mContext.getString(R.string.brand_circle_comment) + " " +
                    StringUtil.getLikeCount(brandCircleBean.getBrandCircleBean().getComments()));
            helper.setText(R.id.btn_friend_comment_txt, mContext.getString(R.string.brand_circle_friend_comment) + " "
                    + StringUtil.getLikeCount(brandCircleBean.getBrandCircleBean().getFriendcomment()));
            helper.setText(R.id.btn_praise_txt, mContext.getString(R.string.brand_circle_praise2) + " " +
                    brandCircleBean.getBrandCircleBean().getLikes());
        }

        // The share tab replaces rows only when its list has entries. Otherwise it keeps earlier
        // rows, unlike tabs 2 and 3, which clear.
        if (tabIndex == 1) {
            comment_rv.setAdapter(sharAdapter);
            if (brandCircleBean.getSharBeenList() != null && brandCircleBean.getSharBeenList().size() > 0) {
                sharAdapter.replaceAll(brandCircleBean.getSharBeenList());
            }
        } else if (tabIndex == 2) {

            comment_rv.setAdapter(commentAdapter);
            if (brandCircleBean.getCommentBeanList() != null && brandCircleBean.getCommentBeanList().size() > 0) {
                commentAdapter.replaceAll(brandCircleBean.getCommentBeanList());
            } else {
                // Clearing stops an empty tab from showing rows left from an earlier load.
                commentAdapter.clear();
            }

        } else if (tabIndex == 3) {

            comment_rv.setAdapter(commentFriendAdapter);
            if (brandCircleBean.getCommentFriendBeenList() != null && brandCircleBean.getCommentFriendBeenList().size() > 0) {
                commentFriendAdapter.replaceAll(brandCircleBean.getCommentFriendBeenList());
            } else {
                commentFriendAdapter.clear();
            }

        } else if (tabIndex == 4 && brandCircleBean.getPraiseBeenList() != null) {
            // The praise tab installs a fresh linear layout manager before setting its adapter. A
            // rebind before its likers arrive keeps the earlier rows.
            comment_rv.setLayoutManager(new LinearLayoutManager(mContext));
            comment_rv.setAdapter(praiseAdapter);
            // setData puts its header into the list it gets, so each bind hands it a copy.
            praiseAdapter.setData(new ArrayList<>(brandCircleBean.getPraiseBeenList()));
            // Passes the two like totals from the post bean for the praise adapter's header.
            praiseAdapter.setLikesNum(brandCircleBean.getBrandCircleBean().getInsidelikes(),
                    brandCircleBean.getBrandCircleBean().getQutlikes());

        }
        // Reapplies the underline for the current tab and resizes the inner list to its new
        // content.
        setTabViewStatus(tabIndex);
        // One listener serves all four buttons. btn_shar has no case, so tapping it does nothing.
        // A tap only restyles the underline and reports the index; the adapter in comment_rv
        // changes when this row is next bound. onTabLayoutIndexLisenter must be set before a tab
        // is tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_comment:
                        setTabViewStatus(2);
                        onTabLayoutIndexLisenter.setTabIndex(2);
                        break;
                    case R.id.btn_friend_comment:
                        setTabViewStatus(3);
                        onTabLayoutIndexLisenter.setTabIndex(3);
                        break;
                    case R.id.btn_praise:
                        setTabViewStatus(4);
                        onTabLayoutIndexLisenter.setTabIndex(4);
                        break;
                }
            }
        };
        btn_shar.setOnClickListener(listener);
        btn_comment.setOnClickListener(listener);
        btn_friend_comment.setOnClickListener(listener);
        btn_praise.setOnClickListener(listener);


    }


    /**
     * Stores the index even when no case matches, as with 1. Then only the visible underline stays
     * unchanged. Needs mHolder, so it must not run before the tab row has been bound.
     */
    public void setTabViewStatus(int index) {
        tabIndex = index;
        View shar_line = mHolder.getView(R.id.shar_line);
        View comment_line = mHolder.getView(R.id.comment_line);
        View friend_comment_line = mHolder.getView(R.id.friend_comment_line);
        View praise_line = mHolder.getView(R.id.praise_line);
        switch (index) {
            case 2:

                shar_line.setVisibility(View.INVISIBLE);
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
        if (comment_rv != null) {
            measureRvHeight();
        }

    }

    /**
     * Measures the list with no size limits to get its full content height. With height 800 and
     * content 300, the list is fixed at 800 px. With content 1200 it becomes MATCH_PARENT. The new
     * RelativeLayout params carry no rules, so alignment rules set in the layout file are dropped.
     */
    private void measureRvHeight() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED);
        comment_rv.measure(widthMeasureSpec, heightMeasureSpec);
        int shar_rvHeight = comment_rv.getMeasuredHeight();
        if (shar_rvHeight < height) {
            comment_rv.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, height));
        } else {
            comment_rv.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * Needs at least one backing item. Item 0 gets the post, and the redraw makes convert copy it
     * into mBean.
     */
    public void setDetailData(BrandCircleResponseBean list) {
        mDatas.get(0).setBrandCircleBean(list);
        notifyDataSetChanged();
    }


    private void setContentData(ViewHolderHelper helper) {
        SimpleDraweeView userHeader = helper.getView(R.id.user_head);
        // The portrait path from the bean is joined to a fixed media host prefix.
        userHeader.setImageURI(Uri.parse("http://media-admin.example/" + mBean.getPortrait_url()));
        SimpleDraweeView brandLogo = helper.getView(R.id.brand_logo);
        // The account id travels through CacheConfig, not the intent, which carries no extras.
        userHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheConfig.getInst().saveUserAccount(mBean.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
        // Only type 2 posts show the read count. Other types hide the view so a recycled row shows
        // no stale count.
        if (mBean.getType() == 2) {
            helper.setText(R.id.read_num, "阅读量:" + mBean.getRead());
            helper.getView(R.id.read_num).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.read_num).setVisibility(View.GONE);
        }
        // For each badge, a flag of 0 picks the off image and any other value picks the on image.
        helper.getView(R.id.iv_broker_icon).setBackgroundResource(mBean.getIsbroker() == 0 ? R.mipmap.koubeijingjiren_sy_nor :
                R.mipmap.koubeijingjiren_sy_cli);//口碑经纪人

        helper.getView(R.id.iv_expert_icon).setBackgroundResource(mBean.getIsexpert() == 0 ? R.mipmap.pinpaizhuanjiarenzheng_sy_nor : R.mipmap.pinpaijingjiren_sy_cli);//品牌 专家
        helper.getView(R.id.iv_auth_icon).setBackgroundResource(mBean.getIsauth() == 0 ? R.mipmap.renzhengyonghu_sy_nor : R.mipmap.renzhengyonghu_sy_cli);   //认证用户（认证）
        // The box is hidden for an empty logo, but the logo load below still runs.
        helper.getView(R.id.ll_brand_box).setVisibility(TextUtils.isEmpty(mBean.getLogo()) ? View.GONE : View.VISIBLE);
        ContentUtils.loadImage(mContext, brandLogo, Uri.parse("http://media-admin.example/" + mBean.getLogo()), 20, 20);
        helper.getView(R.id.ll_brand_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand id goes through CacheConfig, while the account and post ids travel as
                // bundle extras.
                CacheConfig.getInst().saveBrandId(mBean.getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                bundle.putString("putaccount_id", mBean.getAccount_id());
                bundle.putString("brandarticle_id", mBean.get_id());
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        TextView brand_logo_txt = helper.getView(R.id.brand_logo_txt);
        // The English name is used only when the name is empty. If both are empty, the recycled
        // text view keeps its old text.
        if (!"".equals(mBean.getName())) {
            brand_logo_txt.setText(mBean.getName());
        } else {
            if (!"".equals(mBean.getEnglishname())) {
                brand_logo_txt.setText(mBean.getEnglishname());
            }
        }

        helper.setText(R.id.user_name, ContentUtils.setNikeName(mBean.getNickname(), mBean.getRemarksname()));
        // The position is appended unless ishide equals "1". With ishide "1", the line is the
        // friendly time followed by a space.
        helper.setText(R.id.release_time, Utils.friendlyTimeFormat(mBean.getCreate_time()) + " " + (TextUtils.isEmpty(mBean.getIshide()) ? mBean.getPosition() : mBean.getIshide().equals("1") ? "" : mBean.getPosition()));

        // Mention spans are built only when the post lists mentioned accounts. Otherwise the
        // content is set as plain text.
        if (mBean.getAccounts() != null && mBean.getAccounts().size() > 0) {
            atFilter((TextView) helper.getView(R.id.brand_circle_content), mBean.getContent(), mBean.getAccounts());
        } else {
            helper.setText(R.id.brand_circle_content, mBean.getContent());
        }

        CircleRecyclerView rv = helper.getView(R.id.circle_photo_rv);
        // Runs before the follow and label code below. For article types it also overwrites the
        // content text set above with the title.
        setContentFromType(helper, rv, mBean);
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tag", "onClick: " + v.toString());
            }
        });

        TextView btn_follow = helper.getView(R.id.btn_follow);
        // Hides follow on the user's own post by comparing the cached account with the post's
        // account.
        if (CacheConfig.getInst().getAccount().equals(mBean.getAccount_id())) {
            btn_follow.setVisibility(View.GONE);
        } else {

            // Flag values outside 0 to 2 leave the button styled as its recycled view was.
            if (mBean.getIsfollow() == 0) { //0-没有关注 1-已关注  2-互相关注
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_bg);
                btn_follow.setText("　关注　");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            } else if (mBean.getIsfollow() == 1) {
                btn_follow.setText("已关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.c60000000));
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_cli_bg);
            } else if (mBean.getIsfollow() == 2) {
                btn_follow.setText("互相关注");
                btn_follow.setTextColor(mContext.getResources().getColor(R.color.c60000000));
                btn_follow.setBackgroundResource(R.drawable.brand_circle_follow_cli_bg);
            }


            // Flips the local flag and calls the presenter, but does not restyle the button. A
            // value of 2 also takes the cancel path.
            btn_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBean.getIsfollow() == 0) {
                        mBean.setIsfollow(1);
                        mPresenter.followFriend(mBean.getAccount_id());
                    } else {
                        mBean.setIsfollow(0);
                        mPresenter.cancleFriend(mBean.getAccount_id());
                    }
                }
            });
        }

        // Runs after setContentFromType, so this fixed label replaces the one setArticleItem wrote
        // for types 2 and 3.
        helper.setText(R.id.tv_brand_type, "品牌WOMP");
    }

    /**
     * Shows exactly one of the photo grid, the video cover or the article, by post type. Type 1
     * needs a non-null attachment list. A type 1 post with no attachments, or any type outside 1
     * to 3, leaves visibility as recycled.
     */
    private void setContentFromType(ViewHolderHelper helper, CircleRecyclerView rv, BrandCircleResponseBean bean) {
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tag", "onClick: " + v.toString());
            }
        });
        RelativeLayout video_layout = helper.getView(R.id.video_layout);

        SimpleDraweeView video_img = helper.getView(R.id.circle_video);
        LinearLayout layout = helper.getView(R.id.brand_circle_article);
        LinearLayout bottomBox = helper.getView(R.id.ll_bottom_box);
        int type = bean.getType();
        List<BrandCircleResponseBean.Attachment> attachment = bean.getAttachment();
        if (type == 1 && attachment.size() > 0) {
            if ("0".equals(attachment.get(0).getFile_type())) {
                rv.setVisibility(View.VISIBLE);
                video_layout.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                // Column count: 1 image gives 1 column, 2 or 4 give 2 columns, and any other count
                // gives 3. For example, 4 images form a 2 by 2 grid and 5 use 3 columns.
                int count = 3;
                if (attachment.size() == 1) {
                    count = 1;
                }
                if (attachment.size() == 4 || attachment.size() == 2) {
                    count = 2;
                }
                setPhotosItem(rv, attachment, count);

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
     * 多图展示
     *
     * @param rv
     * @param brandCirclePhoho
     * @param spanCount        3为九宫格 2四宫格
     */
    DivderItemDecoration mDecoration = new DivderItemDecoration(mContext, 5, Color.WHITE, true, true, false, false);

    /**
     * Removing before adding keeps repeated binds from stacking the same spacing decoration.
     */
    private void setPhotosItem(RecyclerView rv, final List<BrandCircleResponseBean.Attachment> brandCirclePhoho, int spanCount) {
        rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rv.removeItemDecoration(mDecoration);
        rv.addItemDecoration(mDecoration);
        int layoutId;
        if (spanCount == 2) {
            layoutId = R.layout.brand_circle_four_photo;
        } else {
            layoutId = R.layout.brand_circle_photo_list_item;
        }
        // A new photo adapter is built on every bind. The click handler reads this field at tap
        // time, so it uses the latest-bound adapter's images.
        mBrandCirclePhotoAdapter = new BrandCirclePhotoAdapter(mContext, layoutId, brandCirclePhoho);
        rv.setAdapter(mBrandCirclePhotoAdapter);
        mBrandCirclePhotoAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Opens the image viewer with the full image list, the tapped position and a
                // source flag.
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY, (Serializable) mBrandCirclePhotoAdapter.getImages());
                bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY,position);
                bundle.putInt(AppConstant.ALBUM_INTENT_FROM,AppConstant.ALBUM_INTENT_FROM_BRAND_CIRCLE);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {

                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    /**
     * 播放视频
     *
     * @param draweeView
     * @param bean
     */
    public OnClickVideoLisenter onClickVideoLisenter;

    /**
     * Only the cover image is loaded here. A tap is forwarded to onClickVideoLisenter, if one is
     * set, and playback happens outside this adapter.
     */
    private void setVideoItem(SimpleDraweeView draweeView, BrandCircleResponseBean bean) {
        //播放视频
        draweeView.setImageURI(Uri.parse("http://media-admin.example/" + bean.getTitle_pic()));
        draweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickVideoLisenter != null) {
                    onClickVideoLisenter.videofinish();
                }
            }
        });

    }


    /**
     * Callback for a tap on the video cover.
     */
    public interface OnClickVideoLisenter {
        void videofinish();
    }

    public void setOnClickVideoLisenter(OnClickVideoLisenter onClickVideoLisenter) {
        this.onClickVideoLisenter = onClickVideoLisenter;
    }

    /**
     * 文章/调查问卷
     *
     * @param holder
     * @param bean
     */
    private void setArticleItem(ViewHolderHelper holder, BrandCircleResponseBean bean) {
        // Type 3 and type 2 get different labels, but setContentData then overwrites this label.
        if (bean.getType() == 3) {
            holder.setText(R.id.tv_brand_type, "品牌达人");
        } else {
            holder.setText(R.id.tv_brand_type, "测评专家");
        }


        // For articles the title goes into the content text view and the body goes into the
        // WebView.
        holder.getView(R.id.rl_article_item).setVisibility(View.GONE);
        TextView view = holder.getView(R.id.brand_circle_content);
        view.setText(bean.getTitle());
        WebView webView = holder.getView(R.id.web_view);
        // A null base URL makes the WebView treat the processed HTML as having no origin page.
        webView.loadDataWithBaseURL(null, ContentUtils.jsopuHtml(bean.getContent()), "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);

    }

    private void follow(TextView tv) {
    }

    /**
     * Told which tab the user picked so the caller can load that tab's data.
     */
    public interface onTabLayoutIndexLisenter {
        void setTabIndex(int index);
    }

    private onTabLayoutIndexLisenter onTabLayoutIndexLisenter;

    public void setTabLayoutIndexLsenter(BrandCircleContentMulitAdapter.onTabLayoutIndexLisenter tabLayoutIndexLsenter) {
        onTabLayoutIndexLisenter = tabLayoutIndexLsenter;
    }
    Bitmap videoThumbnail = null;

    /**
     * 解析@
     *
     * @param view
     * @param content
     * @param ats
     */
    private void atFilter(final TextView view, final String content, final List<AccountsBean> ats) {
        // Adds a tap target over each mentioned account's nickname in the content.
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        String text = content;
        final SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < ats.size(); i++) {
            final int finalI = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The tapped account goes through CacheConfig before the profile screen opens.
                    CacheConfig.getInst().saveUserAccount(ats.get(finalI).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Mentions are drawn in a fixed color without underline.
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }
            };

            // When a nickname matches the previous entry, the span goes on its second occurrence.
            // In "hi Bo and Bo", the first "Bo" is at 3, the search restarts at 4 and finds 10, so
            // the span covers 10 to 12. A third equal entry also lands on the second occurrence.
            if (i > 0 && ats.get(i).getNickname().equals(ats.get(i - 1).getNickname())) {
                // same nickname as the previous mention: use its second occurrence
                int start;
                int end;

                start = content.indexOf(ats.get(i).getNickname(),
                        content.indexOf(ats.get(i).getNickname()) + 1);
                end = content.indexOf(ats.get(i).getNickname(),
                        content.indexOf(ats.get(i).getNickname()) + 1);
                // start and end come from the same search, so a missing second occurrence makes
                // both negative and the mention is skipped.
                if (start < 0) continue;
                // 18 is the value of Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannable.setSpan(clickableSpan, start,
                        end + ats.get(i).getNickname().length(),
                        18);

            } else {
                // A nickname absent from the content gets no span.
                if (content.indexOf(ats.get(i).getNickname()) < 0) continue;
                spannable.setSpan(clickableSpan, content.indexOf(ats.get(i).getNickname()),
                        content.indexOf(ats.get(i).getNickname())+ ats.get(i).getNickname().length(), 18);
            }

        }
        mBuilder.append(spannable);
        view.setText(mBuilder);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
