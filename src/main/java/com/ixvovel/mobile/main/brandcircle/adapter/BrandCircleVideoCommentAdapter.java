/*
 * Binds one top-level comment row in a brand-circle video's comment list. It fills the avatar,
 * nickname, time and content, and atFilter turns mentioned accounts into blue links. The avatar or
 * a mention stores that account in CacheConfig and opens PersonalInfoActivity1. The reply button
 * and the dialog's reply option start BrandCircleAddCommentActivity with a
 * BrandCircleCommentReplyRequestBean extra. A confirmed delete is posted on the default EventBus
 * as a DEL_COMMENT message. Up to three nested replies go into an inner RecyclerView, and one item
 * decoration is shared across every row.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelDialog;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.DivderItemDecoration;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandCircleVideoCommentAdapter extends CommonRecyclerViewAdapter<BrandCircleCommentListResponseBean> {
    /**
     * One decoration object is shared by every row's inner list. Field initializers run after
     * super(...) returns, so mContext here is whatever the base constructor has stored by then.
     */
    DivderItemDecoration decoration = new DivderItemDecoration(mContext, 2.0F, 0,true,true,false,false);
    /**
     * Replaced on each bind of a row that has replies, so it only refers to the adapter of the
     * most recently bound such row.
     */
    BrandCircleCommentResponseAdapter responseAdapter ;
    private String b_id;
    public void setB_id(String b_id) {
        this.b_id = b_id;
    }
    public BrandCircleVideoCommentAdapter(Context context, int layoutId, List<BrandCircleCommentListResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    public BrandCircleVideoCommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    protected void convert(ViewHolderHelper helper,final BrandCircleCommentListResponseBean comment) {
        View line = helper.getView(R.id.line);
        SimpleDraweeView head = helper.getView(R.id.user_head);
        // getPortrait_url() is treated as a path appended to a fixed media host, and the resulting
        // Uri is loaded by the Fresco view.
        String urlString = "http://media-host.example/" + comment.getPortrait_url(); // 网址
        Uri uri = Uri.parse(urlString);
        head.setImageURI(uri);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets its target account through the shared CacheConfig slot,
                // not an intent extra, so this save has to happen before startActivity.
                CacheConfig.getInst().saveUserAccount(comment.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
        ImageView btn_list_comment = helper.getView(R.id.btn_list_comment);
        TextView comment_user = helper.getView(R.id.comment_user);
        TextView comment_time = helper.getView(R.id.comment_time);
        TextView comment_cont = helper.getView(R.id.comment_cont);
        comment_user.setText(comment.getNickname());
        comment_time.setText(comment.getComment_time());
        // With a null or empty mention list the content is set as plain text, with no spans and
        // without the background that atFilter applies.
        if (null != comment.getAccounts() && comment.getAccounts().size() > 0) {
            atFilter(comment_cont, comment.getComment_content(), comment.getAccounts());
        }else{
            comment_cont.setText(comment.getComment_content());
        }
        // 评论列表
        final RecyclerView rv = helper.getView(R.id.comment_response_list_rv);
        LinearLayout ll_del = helper.getView(R.id.ll_del);
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDelDialog commentDelDialog=null;
                // Mode 1 is passed to the dialog when the signed-in account wrote this comment,
                // and mode 2 otherwise.
                if(CacheConfig.getInst().getAccount().equals(comment.getAccount_id())) {
                    commentDelDialog = new CommentDelDialog(mContext, 1);
                }else{
                    commentDelDialog = new CommentDelDialog(mContext, 2);
                }
                commentDelDialog.bindData(comment.getNickname(), comment.getComment_content());
                commentDelDialog.show();
                commentDelDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                    @Override
                    public void replyClick() {
                        Intent intent=new Intent(mContext,BrandCircleAddCommentActivity.class);
                        // Unlike the row's reply button, this path fills the fourth argument with
                        // the comment author's account and also sets rid to the comment id.
                        BrandCircleCommentReplyRequestBean bean = new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment.getId(), comment.getAccount_id(), null);
                        bean.setRid(comment.getId());
                        intent.putExtra("commentReply",bean);
                        intent.putExtra("commentReplyName",comment.getNickname());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void del() {
                        CommentDelConfirmDialog commentDelConfirmDialog=new CommentDelConfirmDialog(mContext);
                        // This path passes 1, while the reply adapter's delete path passes 2.
                        commentDelConfirmDialog.bindData(1);
                        commentDelConfirmDialog.show();
                        commentDelConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                            @Override
                            public void delNow() {
                                // Nothing is deleted here. The request is posted on the default
                                // EventBus under DEL_COMMENT, and whichever subscriber receives it
                                // carries it out.
                                DelCommentRequestBean requestBean=new DelCommentRequestBean();

                                requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                requestBean.setComment_id(comment.getId());
                                requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                EventBus.getDefault().post(new EventMessage(EventMessage.DEL_COMMENT, EventMessage.MSG_CLICK,requestBean));
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }
                });
            }
        });

        btn_list_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,BrandCircleAddCommentActivity.class);
                // The row's reply button leaves the fourth argument null and sets no rid, unlike
                // replyClick above.
                BrandCircleCommentReplyRequestBean bean = new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment.getId(), null, null);
                intent.putExtra("commentReply",bean);
                intent.putExtra("commentReplyName",comment.getNickname());
                mContext.startActivity(intent);
            }
        });
        List<BrandCircleCommentReplyBean> single;
        // getReply() is dereferenced directly. An empty list hides the inner list, so a recycled
        // row does not keep showing another comment's replies.
        if(comment.getReply().size()<=0){
            rv.setVisibility(View.GONE);
        }else {
            rv.setVisibility(View.VISIBLE);
            // At most three replies reach the inner adapter. For example, 7 replies give
            // subList(0, 3), which is a view over the reply list and not a copy.
            if (comment.getReply().size() >= 3) {
                single = comment.getReply().subList(0, 3);
                responseAdapter = new BrandCircleCommentResponseAdapter(mContext, R.layout.brand_circle_comment_response_item, single);
            } else {
                responseAdapter = new BrandCircleCommentResponseAdapter(mContext, R.layout.brand_circle_comment_response_item, comment.getReply());
            }
            responseAdapter.comment_id = comment.getId();
            // The full count goes in as text, "7" in that example, so the inner adapter can show a
            // total larger than the items it holds.
            responseAdapter.conment_num = comment.getReply().size() + "";
            // A new layout manager is made per bind because a LayoutManager can be attached to
            // only one RecyclerView at a time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(false);//是否开启平滑滑动
            rv.setLayoutManager(layoutManager);
            // Removing before adding stops the shared decoration from being registered twice on a
            // recycled row, which would apply its spacing twice.
            rv.removeItemDecoration(decoration);
            rv.addItemDecoration(decoration);
            rv.setAdapter(responseAdapter);
        }
    }
    /**
     * Colors and links each mentioned nickname inside str. Positions come from plain indexOf on
     * the nickname text, so the match is the first occurrence unless the repeat rule below
     * applies.
     */
    private void atFilter(TextView textView, String str, final List<AccountsBean> ats) {
        textView.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String text = str;
        final SpannableStringBuilder builder=new SpannableStringBuilder();
        SpannableString ss = new SpannableString(text);
        ClickableSpan cs;
        ForegroundColorSpan colorSpan;
        // Each mention gets its own color span and ClickableSpan. Setting the same span object
        // again on a text only moves it, so one instance cannot mark two names.
        for(int i =0;i<ats.size();i++) {
            // j is a final copy of i so the anonymous span can capture which mention it opens.
            final int j = i;
            colorSpan = new ForegroundColorSpan(Color.parseColor("#4885ea"));
            cs = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CacheConfig.getInst().saveUserAccount(ats.get(j).getAccount_id());
                    Intent intent=new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // Only two equal nicknames in a row are handled: a third gets the same span range as
            // the second. A nickname missing from the text gets no span.
            if (j > 0 && ats.get(j).getNickname().equals(ats.get(j - 1).getNickname())) {

                // For example, with str "@Ann hi @Ann" and two Ann mentions, the inner indexOf
                // finds 1 and the search from 2 finds 9, so the second mention spans 9 to 12.
                int begin = str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                if (begin < 0) continue;
                // end repeats the same search, so it equals begin, and each span runs from begin
                // to begin plus the nickname's length.
                int end = str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                ss.setSpan(colorSpan, begin, end + ats.get(j).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                int begin2 = str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                int end2 = str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                ss.setSpan(cs, begin2, end2 + ats.get(j).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // For example, "hi @Bo" with mention Bo gives begin 4 and a span from 4 to 6.
                int begin = str.indexOf(ats.get(j).getNickname());
                if (begin < 0) continue;
                int end = str.indexOf(ats.get(j).getNickname());
                ss.setSpan(colorSpan, begin, end + ats.get(j).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                int begin2 = str.indexOf(ats.get(j).getNickname());
                int end2 = str.indexOf(ats.get(j).getNickname());
                ss.setSpan(cs, begin2, end2 + ats.get(j).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // builder only wraps ss so that setText receives a spannable text.
        builder.append(ss);
        textView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would never
        // receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
