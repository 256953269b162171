/*
 * Binds the reply rows under one comment. Positions 0 and 1 render "author: text" or "author 回复
 * target: text", with tappable names and mentions. Any later position renders a blue "共N条回复>" line
 * that opens the full reply list. The owner sets comment_id and conment_num before binding,
 * because the reply dialog, the delete request and the reply-list link all read them. Tapping a
 * name stores an account in CacheConfig and opens PersonalInfoActivity1, and a confirmed delete is
 * posted on EventBus as DEL_COMMENT_REPLY instead of being done here.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleCommentReplyListActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelDialog;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandCircleVideoCommentResponseAdapter extends CommonRecyclerViewAdapter<BrandCircleCommentReplyBean> {
    /**
     * This text sits between the author and target names. Its length is part of the offset at
     * which the target name is searched.
     */
    private static final String replyWord = " 回复 ";
    /**
     * Both fields are public and set by the adapter's owner. They default to empty, and an empty
     * comment_id leaves the row tap without a listener.
     */
    public String comment_id="",conment_num="";

    public BrandCircleVideoCommentResponseAdapter(Context context, int layoutId, List<BrandCircleCommentReplyBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleCommentReplyBean bean) {
        // The bound position picks the layout: 0 and 1 get reply text, while 2 and beyond get the
        // summary link.
        int position=helper.getmPosition();
        TextView tv_txt=helper.getView(R.id.tv_txt);
        LinearLayout ll_txt=helper.getView(R.id.ll_txt);
        tv_txt.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_select);
        if (position <= 1) {
            String str = "";
            // With no replyname only the author is named. For example, author Ann with content hi
            // gives "Ann: hi".
            if (TextUtils.isEmpty(bean.getReplyname())) {
                str = bean.getAccountname() + ": " + bean.getComment_content();
            } else {
                // For example, Ann replying to Bo with hi gives "Ann 回复 Bo: hi", where Bo sits at
                // index 7.
                str = bean.getAccountname() + replyWord + bean.getReplyname() + ": " + bean.getComment_content();
            }
            SpannableStringBuilder builder=new SpannableStringBuilder();
            SpannableString ss = new SpannableString(str);
            ClickableSpan cs = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CacheConfig.getInst().saveUserAccount(bean.getAccount_id());
                    Intent intent=new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }
            };
            // str starts with the account name, so indexOf returns 0 and the end bound is just the
            // name's length. Ann, for example, spans 0 to 3.
            ss.setSpan(cs, str.indexOf(bean.getAccountname()), bean.getAccountname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(bean.getReplyname())) {
                ClickableSpan cs2 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        CacheConfig.getInst().saveUserAccount(bean.getReply_id());
                        Intent intent=new Intent(mContext, PersonalInfoActivity1.class);
                        mContext.startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#4885ea"));
                        ds.setUnderlineText(false);
                    }
                };
                // The target is searched from one past the author's index, so a target named like
                // the author is found at its second place. With Ann, Bo and hi, begin is 7 and end
                // is 7+2+1 = 10.
                ss.setSpan(cs2, str.indexOf(bean.getReplyname(), str.indexOf(bean.getAccountname()) + 1), str.indexOf(bean.getReplyname(), str.indexOf(bean.getAccountname()) + 1) + bean.getReplyname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Mention links are added to the same SpannableString on top of the name spans set
            // above.
            if (bean.getAccounts() != null && bean.getAccounts().size() > 0) {
                ss = atFilter(str, ss, bean.getAccounts());
            }
            builder.append(ss);
            tv_txt.setText(builder);
            tv_txt.setMovementMethod(LinkMovementMethod.getInstance());
            // The reply and delete dialog is only wired when comment_id is set, since both of its
            // actions send comment_id.
            if(!TextUtils.isEmpty(comment_id)){
                ll_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentDelDialog commentDelDialog=null;
                        // Mode 1 is passed when the signed-in account wrote this reply, and mode 2
                        // otherwise.
                        if(CacheConfig.getInst().getAccount().equals(bean.getAccount_id())) {
                            commentDelDialog = new CommentDelDialog(mContext, 1);
                        }else{
                            commentDelDialog = new CommentDelDialog(mContext, 2);
                        }
                        commentDelDialog.bindData(bean.getAccountname(), bean.getComment_content());
                        commentDelDialog.show();
                        commentDelDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                            @Override
                            public void replyClick() {
                                Intent intent=new Intent(mContext,BrandCircleAddCommentActivity.class);
                                // comment_id names the parent comment, rid carries this reply's
                                // id, and the reply author's account fills the fourth argument.
                                BrandCircleCommentReplyRequestBean requestBean=new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment_id, bean.getAccount_id(), null);
                                requestBean.setRid(bean.getId());
                                intent.putExtra("commentReply",requestBean);
                                intent.putExtra("commentReplyName",bean.getAccountname());
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void del() {
                                CommentDelConfirmDialog commentDelConfirmDialog=new CommentDelConfirmDialog(mContext);
                                // This path passes 2, while the comment adapter's delete path
                                // passes 1.
                                commentDelConfirmDialog.bindData(2);
                                commentDelConfirmDialog.show();
                                commentDelConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                                    @Override
                                    public void delNow() {
                                        // The request names the parent comment and this reply
                                        // through reply_id. It is posted as DEL_COMMENT_REPLY for
                                        // a subscriber to carry out.
                                        DelCommentRequestBean requestBean=new DelCommentRequestBean();
                                        requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                        requestBean.setComment_id(comment_id);
                                        requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                        requestBean.setReply_id(bean.getId());
                                        EventBus.getDefault().post(new EventMessage(EventMessage.DEL_COMMENT_REPLY, EventMessage.MSG_CLICK,requestBean));
                                    }

                                    @Override
                                    public void cancle() {

                                    }
                                });
                            }
                        });
                    }
                });
            }
        } else {
            // For example, conment_num "7" gives 共7条回复>. The number is the owner-supplied total,
            // not this adapter's item count.
            String content = "共" + conment_num + "条回复>";
            SpannableStringBuilder builder=new SpannableStringBuilder();
            SpannableString ss = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4885ea"));
            ss.setSpan(colorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(ss);
            tv_txt.setText(builder);
            tv_txt.setMovementMethod(LinkMovementMethod.getInstance());
            // The whole TextView takes the tap here, because the summary carries only a color span
            // and no ClickableSpan.
            tv_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply-list screen receives its query as a Serializable
                    // BrandCircleReplyListRequestBean under "request_bean". It is built from the
                    // current account, comment_id and the cached article id.
                    Intent intent=new Intent(mContext,BrandCircleCommentReplyListActivity.class);
                    Bundle bundle = new Bundle();
                    BrandCircleReplyListRequestBean bean=new BrandCircleReplyListRequestBean();
                    bean.setAccount_id(CacheConfig.getInst().getAccount());
                    bean.setComment_id(comment_id);
                    bean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                    bundle.putSerializable("request_bean", bean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Makes a TextView's tap highlight transparent and leaves any other kind of view unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(
                    mContext.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Adds one ClickableSpan per mention to ss and returns that same object. Unlike the comment
     * adapter's version, it colors names in updateDrawState rather than with a separate
     * ForegroundColorSpan.
     */
    private SpannableString atFilter(String str, SpannableString ss, final List<AccountsBean> ats) {
        ClickableSpan cs;
        for(int i =0;i<ats.size();i++){
            final int j=i;
            cs = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CacheConfig.getInst().saveUserAccount(ats.get(j).getAccount_id());
                    Intent intent=new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }
            };
            // A nickname equal to the previous one is linked at its second occurrence only; a
            // nickname absent from str gets no span.
            if (j > 0 && ats.get(j).getNickname().equals(ats.get(j - 1).getNickname())) {
                // For example, with str "Ann: @Cy @Cy" and two Cy mentions, the first match is at
                // 6 and the search from 7 finds 10, so the span runs from 10 to 12.
                int begin2=str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                if (begin2 < 0) continue;
                int end2=str.indexOf(ats.get(j).getNickname(), str.indexOf(ats.get(j).getNickname()) + 1);
                ss.setSpan(cs,begin2,end2+ats.get(j).getNickname().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Names are searched across the whole str, author prefix included. A mention whose
                // nickname equals the author's name is therefore linked at index 0 on the author
                // name.
                int begin2=str.indexOf(ats.get(j).getNickname());
                if (begin2 < 0) continue;
                int end2=str.indexOf(ats.get(j).getNickname());
                ss.setSpan(cs,begin2,end2+ats.get(j).getNickname().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The spans were set on the passed-in object, and the caller reassigns ss to this return
        // value.
        return ss;
    }
}
