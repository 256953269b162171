/*
 * Renders the short reply preview under one comment. Rows at positions 0 and 1 each show one reply
 * as "author: text" or "author 回复 target: text". Clickable spans in those rows open the profiles
 * of the author, the target and any mentioned accounts, and taps elsewhere on the row open a
 * reply/delete dialog. Any row past position 1 instead shows a "共N条回复>" summary that opens the
 * full reply list for comment_id. Deletion is only posted as an EventBus event, and comment_id and
 * conment_num must be set before binding and tapping.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class BrandCircleCommentResponseAdapter extends CommonRecyclerViewAdapter<BrandCircleCommentReplyBean> {
    /**
     * Parent comment id, placed into reply, delete and reply-list requests. It is an empty string
     * until assigned.
     */
    public String comment_id = "";
    /**
     * Reply count shown in the summary row, inserted as text with no formatting. An empty value
     * gives "共条回复>".
     */
    public String conment_num = "";
    /**
     * Separator placed between author and target, spaces included; with it, "Ann" replying to "Bo"
     * reads "Ann 回复 Bo: ".
     */
    private static final String replyWord = " 回复 ";

    public BrandCircleCommentResponseAdapter(Context context, int layoutId, List<BrandCircleCommentReplyBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Called by the base adapter for each row. The layout depends only on position, so which beans
     * appear as replies depends on list order.
     */
    @Override
    protected void convert(final ViewHolderHelper helper, final BrandCircleCommentReplyBean bean) {
        int i = helper.getmPosition();
        final TextView tv_content = helper.getView(R.id.tv_txt);
        LinearLayout ll_txt = helper.getView(R.id.ll_txt);
        tv_content.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_select);
        // Positions 2 and up show the summary instead of bean data, and bean is not read on this
        // path.
        if (i > 1) {
            String str = "共" + conment_num + "条回复>";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString sp = new SpannableString(str);
            // The whole summary is colored with a ForegroundColorSpan rather than a ClickableSpan,
            // so the tap is handled by the TextView's click listener below.
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#4885ea"));
            sp.setSpan(colorSpan1, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(sp);
            tv_content.setText(builder);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BrandCircleCommentReplyListActivity.class);
                    Bundle b = new Bundle();
                    // The list screen receives the current account, comment_id and article id as a
                    // serialized bean under "request_bean".
                    BrandCircleReplyListRequestBean requestBean = new BrandCircleReplyListRequestBean();
                    requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                    requestBean.setComment_id(comment_id);
                    requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                    b.putSerializable("request_bean", requestBean);
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                }
            });

        } else {
            // Without a target the separator is just ": ", so author "Ann" with content "ok" gives
            // "Ann: ok".
            String reply_person = ": ";
            if (!TextUtils.isEmpty(bean.getReplyname())) {
                reply_person = replyWord + bean.getReplyname() + ": ";
            }
            // With a target, "Ann", "Bo" and "ok" give "Ann 回复 Bo: ok".
            String s = bean.getAccountname() + reply_person + bean.getComment_content();
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            SpannableString sp2 = new SpannableString(s);

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CacheConfig.getInst().saveUserAccount(bean.getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }
            };
            // s begins with the author name, so indexOf returns 0, and the span 0 to name length
            // (0..3 for "Ann") covers it. The end is the length, not index plus length, which
            // matches only because the index is 0.
            sp2.setSpan(clickableSpan1, s.indexOf(bean.getAccountname()), bean.getAccountname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(bean.getReplyname())) {
                ClickableSpan clickableSpan2 = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        CacheConfig.getInst().saveUserAccount(bean.getReply_id());
                        Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#4885ea"));
                        ds.setUnderlineText(false);

                    }
                };
                // The search for the target starts at index 1 to skip the author at 0. For "Ann 回复
                // Bo: ok" it finds 7 and spans 7..10, covering "Bo:" including the colon. If the
                // target name also appears inside the author name after its first character, that
                // earlier match is used instead.
                sp2.setSpan(clickableSpan2, s.indexOf(bean.getReplyname(), s.indexOf(bean.getAccountname()) + 1), s.indexOf(bean.getReplyname(), s.indexOf(bean.getAccountname()) + 1) + bean.getReplyname().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Mentions are searched over the whole line, including the author and target names,
            // and their spans are added to sp2 in place.
            if (bean.getAccounts() != null && bean.getAccounts().size() > 0) {
                sp2 = atFilter(s, sp2, bean.getAccounts());
            }
            builder2.append(sp2);


            tv_content.setText(builder2);
            // Needed for the ClickableSpans to receive taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // LinkMovementMethod leaves a selection on the text after a tap on a span and
                    // clears it after a tap elsewhere. A set selection therefore means a name link
                    // was tapped, and the dialog is not opened as well.
                    if (tv_content.getSelectionStart() != -1 && tv_content.getSelectionEnd() != -1) {
                        return;
                    }
                    // Mode 1 when the signed-in account wrote this reply, 2 otherwise.
                    final CommentDelDialog delDialog = new CommentDelDialog(mContext, CacheConfig.getInst().getAccount().equals(bean.getAccount_id()) ? 1 : 2);
                    delDialog.bindData(bean.getAccountname(), bean.getComment_content());
                    delDialog.show();
                    delDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                        @Override
                        public void replyClick() {
                            Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                            // Replying targets this reply: its author goes in as the fourth
                            // argument and its id as rid.
                            BrandCircleCommentReplyRequestBean requestBean =
                                    new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment_id, bean.getAccount_id(), null);
                            requestBean.setRid(bean.getId());
                            intent.putExtra("commentReply", requestBean);
                            intent.putExtra("commentReplyName", bean.getAccountname());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void del() {
                            CommentDelConfirmDialog delConfirmDialog = new CommentDelConfirmDialog(mContext);
                            // Confirm mode is always 2 here, since every row this listener is
                            // attached to shows a reply.
                            delConfirmDialog.bindData(2);
                            delConfirmDialog.show();
                            delConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                                @Override
                                public void delNow() {
                                    DelCommentRequestBean requestBean = new DelCommentRequestBean();
                                    requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                    requestBean.setComment_id(comment_id);
                                    requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                    requestBean.setReply_id(bean.getId());
                                    // Unlike the thread adapter, this posts DEL_COMMENT_REPLY (not
                                    // the "2" variant) with this reply's id. Nothing is removed
                                    // from mDatas here.
                                    EventBus.getDefault().post(new EventMessage(EventMessage.DEL_COMMENT_REPLY, EventMessage.MSG_CLICK, requestBean));
                                }

                                @Override
                                public void cancle() {

                                }
                            });
                        }
                    });
                }
            });
            // Opens the same dialog for taps on the container outside the text. No selection check
            // is done here, since these taps do not pass through the spans.
            ll_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommentDelDialog delDialog = new CommentDelDialog(mContext, CacheConfig.getInst().getAccount().equals(bean.getAccount_id()) ? 1 : 2);
                    delDialog.bindData(bean.getAccountname(), bean.getComment_content());
                    delDialog.show();
                    delDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                        @Override
                        public void replyClick() {
                            Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                            BrandCircleCommentReplyRequestBean requestBean =
                                    new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment_id, bean.getAccount_id(), null);
                            requestBean.setRid(bean.getId());
                            intent.putExtra("commentReply", requestBean);
                            intent.putExtra("commentReplyName", bean.getAccountname());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void del() {
                            CommentDelConfirmDialog delConfirmDialog = new CommentDelConfirmDialog(mContext);
                            delConfirmDialog.bindData(2);
                            delConfirmDialog.show();
                            delConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                                @Override
                                public void delNow() {
                                    DelCommentRequestBean requestBean = new DelCommentRequestBean();
                                    requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                    requestBean.setComment_id(comment_id);
                                    requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                    requestBean.setReply_id(bean.getId());
                                    EventBus.getDefault().post(new EventMessage(EventMessage.DEL_COMMENT_REPLY, EventMessage.MSG_CLICK, requestBean));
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

    }

    /**
     * Gives a TextView a transparent highlight, so a tapped span shows no colored box. Views that
     * are not TextViews are left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Links each mentioned account's nickname in content to that account's profile. A nickname
     * missing from content is skipped.
     */
    private SpannableString atFilter(String content, SpannableString sp, final List<AccountsBean> ats) {
        for (int i = 0; i < ats.size(); i++) {
            final int finalI = i;
            ClickableSpan clickableSpan3 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    CacheConfig.getInst().saveUserAccount(ats.get(finalI).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }

            };
            // A nickname equal to the previous entry's is linked at its second occurrence. For
            // example, in "@Bo and @Bo" the first entry gets 1..3 and the second finds
            // indexOf("Bo", 2) = 9 and gets 9..11.
            if (finalI > 0 && ats.get(finalI).getNickname().equals(ats.get(finalI - 1).getNickname())) {

                int firstIndex = content.indexOf(ats.get(finalI).getNickname());
                int lastIndex = content.indexOf(ats.get(finalI).getNickname(), content.indexOf(ats.get(finalI).getNickname()) + 1);
                firstIndex = lastIndex;
                lastIndex = content.indexOf(ats.get(finalI).getNickname(), content.indexOf(ats.get(finalI).getNickname()) + 1);
                // A repeated name with no second occurrence gives -1 and is skipped. A third equal
                // name in a row lands on the same second occurrence.
                if (firstIndex < 0) continue;
                sp.setSpan(clickableSpan3, firstIndex, lastIndex + ats.get(finalI).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Otherwise the first occurrence is linked. In "Ann: hi @Ann", a mention of "Ann"
                // links the author name at 0..3, not the mention.
                int firstIndex = content.indexOf(ats.get(finalI).getNickname());
                int lastIndex = content.indexOf(ats.get(finalI).getNickname());
                if (firstIndex < 0) continue;
                sp.setSpan(clickableSpan3, firstIndex, lastIndex + ats.get(finalI).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        // Returns the same SpannableString it was given.
        return sp;
    }
}
