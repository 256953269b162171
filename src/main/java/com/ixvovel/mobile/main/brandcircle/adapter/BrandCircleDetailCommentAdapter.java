/*
 * Binds one top-level comment per row of an article's comment list: avatar, nickname, time and
 * content, with @-mentioned nicknames turned into blue links. Tapping an avatar or a mention saves
 * that account id in CacheConfig and then opens PersonalInfoActivity1. The reply button, and the
 * reply choice in the long-press dialog, start BrandCircleAddCommentActivity with a
 * BrandCircleCommentReplyRequestBean extra. Confirming a delete posts a DelCommentRequestBean on
 * the default EventBus instead of changing the list here. Up to three replies are shown in a
 * nested RecyclerView driven by BrandCircleCommentResponseAdapter.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandCircleDetailCommentAdapter extends CommonRecyclerViewAdapter<BrandCircleCommentListResponseBean> {
     /**
      * One divider instance shared by every row's nested reply list; convert removes it before
      * adding it again, so a recycled list never holds it twice.
      */
     DivderItemDecoration decoration;

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    private String b_id;
    public BrandCircleDetailCommentAdapter(Context context, int layoutId, List<BrandCircleCommentListResponseBean> mdatas) {
        super(context, layoutId, mdatas);
        // Both constructors build the same divider, so either way of creating the adapter gives
        // the nested lists identical spacing.
        decoration = new DivderItemDecoration(mContext, 2.0F, 0, true, true, false, false);
    }

    public BrandCircleDetailCommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
        decoration = new DivderItemDecoration(mContext, 2.0F, 0, true, true, false, false);
    }

    /**
     * Replaced on every bind, so after scrolling it only refers to the reply adapter of the most
     * recently bound row.
     */
    BrandCircleCommentResponseAdapter responseAdapter;
    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleCommentListResponseBean comment) {

        SimpleDraweeView headView = helper.getView(R.id.user_head);
        // The portrait URL from the bean is a path appended to a fixed image host before Fresco
        // loads it.
        headView.setImageURI(Uri.parse("http://img-admin.example/" + comment.getPortrait_url()));
        //进入个人详情
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras; the chosen account is recorded only in
                // CacheConfig, so it has to be saved before startActivity.
                CacheConfig.getInst().saveUserAccount(comment.getAccount_id());
                Intent intent = new Intent(mContext,PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });
        //回复Button
        ImageView btn_list_comment = helper.getView(R.id.btn_list_comment);
        TextView comment_user =  helper.getView(R.id.comment_user);
        TextView comment_time =  helper.getView(R.id.comment_time);
        TextView comment_cont =  helper.getView(R.id.comment_cont);

        comment_user.setText(comment.getNickname());
        comment_time.setText(comment.getComment_time());
        // Mention styling runs only when the comment lists accounts; atFilter also sets a
        // background drawable that the plain-text branch does not touch.
        if(comment.getAccounts()!=null&&comment.getAccounts().size()>0){
            atFilter(comment_cont,comment.getComment_content(),comment.getAccounts());
        }else {
            comment_cont.setText(comment.getComment_content());
        }
        RecyclerView rv =  helper.getView(R.id.comment_response_list_rv);
        LinearLayout ll_del = helper.getView(R.id.ll_del);
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int delFlag = 0;
                // 1: own comment, 2: someone else's comment
                if(CacheConfig.getInst().getAccount().equals(comment.getAccount_id())){
                    delFlag = 1;
                }else{
                    delFlag = 2;
                }
                // The dialog shows the author's nickname and text; attaching the listener after
                // show() still works because its callbacks fire only on a later tap.
                final CommentDelDialog delDialog = new CommentDelDialog(mContext,delFlag);
                delDialog.bindData(comment.getNickname(),comment.getComment_content());
                delDialog.show();
                delDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                    @Override
                    public void replyClick() {
                        //进入回复
                        Intent intent = new Intent(mContext,BrandCircleAddCommentActivity.class);
                        // Unlike the reply button below, this path passes the comment author's
                        // account id as the fourth constructor argument and also sets rid to the
                        // comment id.
                        BrandCircleCommentReplyRequestBean requestBean = new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(),
                                null,comment.getId(),comment.getAccount_id(),null );
                        requestBean.setRid(comment.getId());
                        intent.putExtra("commentReply",requestBean);
                        intent.putExtra("commentReplyName",comment.getNickname());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void del() {
                        final CommentDelConfirmDialog delConfirmDialog = new CommentDelConfirmDialog(mContext);
                        delConfirmDialog.bindData(1);
                        delConfirmDialog.show();
                        delConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                            @Override
                            public void delNow() {
                                //确认删除
                                DelCommentRequestBean requestBean = new DelCommentRequestBean();
                                // The request combines the current user's account, this comment's
                                // id and the article id held in CacheConfig.
                                requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                //这个comment_id是第一个评论的id
                                requestBean.setComment_id(comment.getId());
                                requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                // Only the event is posted; this adapter does not remove the row,
                                // so the list changes only when its data is replaced.
                                EventBus.getDefault().post(requestBean);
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
                //进入回复
                Intent intent = new Intent(mContext,BrandCircleAddCommentActivity.class);
                // Replying from the button leaves the account slot null, unlike the dialog's reply
                // path above.
                BrandCircleCommentReplyRequestBean requestBean = new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(),
                        null,comment.getId(),null,null );
                intent.putExtra("commentReply",requestBean);
                intent.putExtra("commentReplyName",comment.getNickname());
                mContext.startActivity(intent);
            }
        });
        // getReply() must not return null; an empty list hides the nested view, which matters for
        // a recycled row that showed replies before.
        if(comment.getReply().size() <= 0){
            rv.setVisibility(View.GONE);
        }else{
            rv.setVisibility(View.VISIBLE);
            // Example: a comment with 5 replies shows only the first three through subList(0,3), a
            // view backed by the reply list; 2 replies are shown as they are.
            if(comment.getReply().size() >= 3){
                List<BrandCircleCommentReplyBean> subList = comment.getReply().subList(0,3);
                responseAdapter = new BrandCircleCommentResponseAdapter(mContext,R.layout.brand_circle_comment_response_item,subList);
            }else{
                responseAdapter = new BrandCircleCommentResponseAdapter(mContext,R.layout.brand_circle_comment_response_item,comment.getReply());
            }
            responseAdapter.comment_id = comment.getId();
            // The reply adapter gets the total count, not the shown count: with 5 replies it
            // displays 3 while conment_num is "5".
            responseAdapter.conment_num = ""+comment.getReply().size();
            // A fresh layout manager and adapter are set on each bind because a recycled row may
            // still hold another comment's reply list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(false);
            rv.setLayoutManager(layoutManager);
            rv.removeItemDecoration(decoration);
            rv.addItemDecoration(decoration);
            rv.setAdapter(responseAdapter);
        }
    }

    private void atFilter(TextView view, String s, List<AccountsBean> ats) {
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String text = s;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < ats.size(); i++) {
            // The anonymous span can only capture an effectively final value, so the loop index is
            // copied before use in onClick.
            final int finalI = i;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4885ea"));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CacheConfig.getInst().saveUserAccount(ats.get(finalI).getAccount_id());
                    Intent intent = new Intent(mContext,PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // ClickableSpan underlines by default; turning it off leaves the mention shown
                    // only in blue.
                    ds.setUnderlineText(false);
                }

            };
            if(i > 0 && ats.get(i).getNickname().equals(ats.get(i-1).getNickname())){
                // The search starts one character after the first match, so it finds the second
                // occurrence of the repeated nickname.
                int start = s.indexOf(ats.get(i).getNickname(),s.indexOf(ats.get(i).getNickname())+1);
                // indexOf returns -1 when the name is absent; skipping avoids setSpan with a
                // negative start, which throws.
                if (start < 0) continue;
                int stop = s.indexOf(ats.get(i).getNickname(),s.indexOf(ats.get(i).getNickname())+1);
                spannable.setSpan(colorSpan, start, stop +ats.get(i).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                int start1 = s.indexOf(ats.get(i).getNickname(),s.indexOf(ats.get(i).getNickname())+1);
                int stop1 = s.indexOf(ats.get(i).getNickname(),s.indexOf(ats.get(i).getNickname())+1);
                spannable.setSpan(clickableSpan, start1, stop1 +ats.get(i).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }else{
                int start = s.indexOf(ats.get(i).getNickname());
                // Same guard for the first-occurrence case.
                if (start < 0) continue;
                int stop = s.indexOf(ats.get(i).getNickname());
                spannable.setSpan(colorSpan, start, stop +ats.get(i).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                int start1 = s.indexOf(ats.get(i).getNickname());
                int stop1 = s.indexOf(ats.get(i).getNickname());
                spannable.setSpan(clickableSpan, start1, stop1 +ats.get(i).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        builder.append(spannable);
        view.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
