/*
 * Renders one comment thread as a list in which position 0 is the comment itself and each later
 * position is one of its replies, all bound from ReplyBean rows by convert. Each row wires taps to
 * a profile screen, the reply composer, and a two-step delete dialog. Deletion is not done here: a
 * DelCommentRequestBean is posted as an EventBus event instead. Reply text is built as a
 * SpannableString whose clickable spans link the replied-to nickname and any mentioned accounts to
 * their profiles. The owner must set comment_id before taps happen, because every reply and delete
 * request carries it.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleAddCommentActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelConfirmDialog;
import com.ixvovel.mobile.main.brandcircle.view.CommentDelDialog;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandCircleCommentReplyListAdapter extends CommonRecyclerViewAdapter<BrandCircleReplyListResponseBean.ReplyBean> {
    /**
     * Id of the comment this thread belongs to, set from outside. It stays null until assigned,
     * and that null then goes into reply and delete requests as it is.
     */
    public String comment_id;
    /**
     * Prefix written before the replied-to nickname. Its length (2) is where that nickname's
     * clickable span starts.
     */
    private static final String replyWord = "回复";

    public BrandCircleCommentReplyListAdapter(Context context, int layoutId, List<BrandCircleReplyListResponseBean.ReplyBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Called by the base adapter for each row. helper.getmPosition() decides the layout: row 0 is
     * the parent comment and every other row is a reply.
     */
    @Override
    protected void convert(final ViewHolderHelper helper, final BrandCircleReplyListResponseBean.ReplyBean bean) {
        SimpleDraweeView headView = helper.getView(R.id.user_head);
        // The avatar URL is a fixed host prefix plus the bean's relative path, so a null path is
        // appended as the text "null".
        headView.setImageURI(Uri.parse("http://images.example/" + bean.getPortrait_url()));
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account id is stored in CacheConfig before the intent starts, and the intent
                // itself carries no extras, so this order must be kept.
                CacheConfig.getInst().saveUserAccount(bean.getAccount_id());
                Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                mContext.startActivity(intent);
            }
        });

        ImageView btn_list_comment = helper.getView(R.id.btn_list_comment);
        TextView comment_user = helper.getView(R.id.comment_user);
        TextView comment_time = helper.getView(R.id.comment_time);
        TextView comment_cont = helper.getView(R.id.comment_cont);

        comment_user.setText(bean.getNickname());
        comment_time.setText(bean.getComment_time());
        LinearLayout ll_box = helper.getView(R.id.ll_box);
        // Row 0 (the parent comment) gets a white background and every reply gets the lighter
        // color. Only row 0 shows the comment button, and only row 1 shows the spacer.
        ll_box.setBackgroundColor(helper.getmPosition() == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.cfbfbfb));
        LinearLayout ll_space = helper.getView(R.id.ll_space);
        btn_list_comment.setVisibility(helper.getmPosition() == 0 ? View.VISIBLE : View.GONE);
        ll_space.setVisibility(helper.getmPosition() == 1 ? View.VISIBLE : View.GONE);
        View v_view = helper.getView(R.id.v_view);
        // The divider is hidden on the parent row and on the last row. With 4 items it shows only
        // at positions 1 and 2; with a single item, position 0 is both and stays hidden.
        v_view.setVisibility(helper.getmPosition() == 0 || helper.getmPosition() == mDatas.size() - 1 ? View.GONE : View.VISIBLE);


        //删除评论
        LinearLayout ll_del = helper.getView(R.id.ll_del);
        // Tapping the row area opens the action dialog, and deletion then needs a second
        // confirmation before anything is posted.
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.showLog("TAG", "onClick(View v)-->" + CacheConfig.getInst().getAccount() + "--");
                LogUtil.showLog("TAG", "onClick(View v)-->" + bean.getAccount_id() + "--");
                // Dialog mode is 1 when the signed-in account wrote this row and 2 otherwise.
                // getAccount() is dereferenced, so it must be non-null at tap time.
                final CommentDelDialog delDialog = new CommentDelDialog(mContext, CacheConfig.getInst().getAccount().equals(bean.getAccount_id()) ? 1 : 2);
                delDialog.bindData(bean.getNickname(), bean.getComment_content());
                delDialog.show();
                delDialog.setOnItemClickListener(new CommentDelDialog.OnItemClickListener() {
                    @Override
                    public void replyClick() {
                        Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                        // Replying to a specific row puts that row's author in the fourth argument
                        // and sets rid to the row id. The comment button below leaves both unset.
                        BrandCircleCommentReplyRequestBean requestBean =
                                new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment_id, bean.getAccount_id(), null);
                        requestBean.setRid(bean.getId());
                        intent.putExtra("commentReply", requestBean);
                        intent.putExtra("commentReplyName", bean.getNickname());
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void del() {
                        CommentDelConfirmDialog delConfirmDialog = new CommentDelConfirmDialog(mContext);
                        // Confirm mode is 1 for the parent comment and 2 for a reply.
                        delConfirmDialog.bindData(helper.getmPosition() == 0 ? 1 : 2);
                        delConfirmDialog.show();
                        delConfirmDialog.setOnItemClickListener(new CommentDelConfirmDialog.OnItemClickListener() {
                            @Override
                            public void delNow() {
                                DelCommentRequestBean requestBean = new DelCommentRequestBean();
                                requestBean.setAccount_id(CacheConfig.getInst().getAccount());
                                requestBean.setComment_id(comment_id);
                                requestBean.setBrandarticle_id(CacheConfig.getInst().getAriticleId());
                                // Deleting the parent sends an empty reply_id with DEL_COMMENT2;
                                // deleting a reply sends the reply's id with DEL_COMMENT_REPLY2.
                                // The adapter only posts this on the default EventBus and removes
                                // nothing from mDatas itself.
                                requestBean.setReply_id(helper.getmPosition() == 0 ? "" : bean.getId());
                                EventBus.getDefault().post(new EventMessage(helper.getmPosition() == 0 ? EventMessage.DEL_COMMENT2 : EventMessage.DEL_COMMENT_REPLY2, EventMessage.MSG_CLICK, requestBean));
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                    }
                });

            }
        });

        //单击评论
        btn_list_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button replies to the comment as a whole: no target account and no
                // rid are set, and the row's nickname is passed as the display name.
                Intent intent = new Intent(mContext, BrandCircleAddCommentActivity.class);
                BrandCircleCommentReplyRequestBean replyRequestBean = new BrandCircleCommentReplyRequestBean(CacheConfig.getInst().getAriticleId(), null, comment_id, null, null);
                intent.putExtra("commentReply", replyRequestBean);
                intent.putExtra("commentReplyName", bean.getNickname());
                mContext.startActivity(intent);
            }
        });


        //单击评论内容

        if (!"".equals(bean.getComment_content()) && bean.getComment_content() != null) {

            // Only non-empty content is styled and set. Empty or null content leaves this
            // TextView's text and background as they were.
            comment_cont.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_select);
            String str1 = bean.getComment_content();
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            // sp2 starts as the plain content and is replaced below when there is a replied-to
            // nickname.
            SpannableString sp2 = new SpannableString(str1);

            if (!TextUtils.isEmpty(bean.getReplynickname())) {
                // For example, replynickname "Amy" with content "hi" gives "回复Amy：hi".
                String s = replyWord + bean.getReplynickname() + "：" + str1;
                SpannableString spannableString = new SpannableString(s);
                sp2 = spannableString;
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
                // The span runs from 2 to 2 plus the nickname length plus 1, so for "Amy" it
                // covers 2..6: the name and the full-width colon. Tapping it stores getReply_id()
                // and opens the profile screen.
                spannableString.setSpan(clickableSpan2, replyWord.length(), (replyWord + bean.getReplynickname() + "：").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                if (bean.getAccounts() != null && bean.getAccounts().size() > 0) {
                    // atFilter adds spans to this same SpannableString and returns it, so sp2,
                    // which already points to it, carries the mention spans too. Mentions are
                    // searched in the full text, including the prefix.
                    spannableString = atFilter(s, spannableString, bean.getAccounts());
                }
            }


            builder2.append(sp2);

            comment_cont.setText(builder2);
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
            // spans would only be drawn in color.
            comment_cont.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Adds one profile-link span per mentioned account, found by searching for its nickname in
     * content. A nickname that is not in content gets no span.
     */
    private SpannableString atFilter(String content, SpannableString sp, final List<AccountsBean> ats) {
        for (int i = 0; i < ats.size(); i++) {
            // finalI is an effectively final copy of i that the anonymous span can capture. Each
            // span stores the account id of the entry at that index before opening the profile
            // screen.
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
            // When this nickname equals the previous one, the span goes on its second occurrence
            // in content. Three or more identical nicknames in a row all land on that second
            // occurrence, and if no second occurrence exists, no span is added.
            if (finalI > 0 && ats.get(finalI).getNickname().equals(ats.get(finalI - 1).getNickname())) {
                // For example, with content "@Bo hi @Bo" and "Bo" listed twice, the first entry
                // gets 1..3. The second entry finds indexOf("Bo", 2) = 8 and gets 8..10.
                // firstIndex and lastIndex end up equal, so the span is exactly one nickname long.
                int firstIndex = content.indexOf(ats.get(finalI).getNickname());
                int lastIndex = content.indexOf(ats.get(finalI).getNickname(), content.indexOf(ats.get(finalI).getNickname()) + 1);
                firstIndex = lastIndex;
                lastIndex = content.indexOf(ats.get(finalI).getNickname(), content.indexOf(ats.get(finalI).getNickname()) + 1);
                if (firstIndex >= 0) {
                    sp.setSpan(clickableSpan3, firstIndex, lastIndex + ats.get(finalI).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // In the non-repeat case the span covers the first occurrence anywhere in content.
                // That can fall inside the "回复name：" prefix when the names match.
                int firstIndex = content.indexOf(ats.get(finalI).getNickname());
                int lastIndex = content.indexOf(ats.get(finalI).getNickname());
                if (firstIndex >= 0) {
                    sp.setSpan(clickableSpan3, firstIndex, lastIndex + ats.get(finalI).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

        }
        // Returns sp itself, the same instance that was passed in.
        return sp;
    }
}
