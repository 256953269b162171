/*
 * Binds comment and reply notifications about brand-circle articles into RecyclerView rows. Each
 * row shows the article's picture, title text and content, with mentioned users turned into links
 * by atFilter. The header and comment text come from the bean's comment data or, when present, its
 * reply data. Tapping the article area opens BrandCircleInfoActivity through one Intent and one
 * Bundle held by the adapter. Tapping a mention stores the account id in CacheConfig before
 * opening PersonalInfoActivity1.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.activity.BrandCircleInfoActivity;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.NoLineClickSpan;

import java.util.List;

public class CircleCommentAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    /**
     * Created once in the constructor and reused for every article tap; its extras are refreshed
     * from the shared bundle before each start.
     */
    Intent intent; //文章详情汇总
    /**
     * Shared by all rows, so it is cleared on each tap and then holds only the tapped article's
     * id.
     */
    Bundle bundle = new Bundle();
    public CircleCommentAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
        intent = new Intent(mContext, BrandCircleInfoActivity.class);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandCircleResponseBean brandCircleResponseBean) {
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_name = helper.getView(R.id.user_name);
        TextView msg_time = helper.getView(R.id.msg_time);
        TextView tv_replay = helper.getView(R.id.tv_replay);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        SimpleDraweeView msg_content_img = helper.getView(R.id.msg_content_img);
        TextView msg_content_title = helper.getView(R.id.msg_content_title);
        TextView msg_content = helper.getView(R.id.msg_content);
        RelativeLayout rl_article = helper.getView(R.id.rl_article);
        // The article picture is the bean's title_pic path appended to the fixed media base URL.
        msg_content_img.setImageURI(Uri.parse("http://media-host.example/"  +brandCircleResponseBean.getTitle_pic()));
        msg_content_title.setText(brandCircleResponseBean.getNickname());
        rl_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing comes first because the bundle is a field; putExtras then merges it
                // into the reused intent, replacing the previous "id".
                bundle.clear();
                bundle.putString("id", brandCircleResponseBean.get_id());
                intent.putExtras(bundle);
                // The article id is also saved in CacheConfig, so the next screen can get it
                // either from the "id" extra or from the cache.
                CacheConfig.getInst().saveArticleId(brandCircleResponseBean.get_id());
                mContext.startActivity(intent);

            }
        });
        // Mentions in the article content are linked only when the accounts list is non-null and
        // non-empty; otherwise the content is set as plain text.
        if(brandCircleResponseBean.getAccounts()!=null&&brandCircleResponseBean.getAccounts().size()>0){
            atFilter(msg_content,brandCircleResponseBean.getContent(),brandCircleResponseBean.getAccounts());
        }else {
            msg_content.setText(brandCircleResponseBean.getContent());
        }

        // Comment data fills the header and shows the comment text alone, with tv_replay hidden.
        if(brandCircleResponseBean.getCommentData()!=null) {
            user_head.setImageURI(Uri.parse("http://media-host.example/"+brandCircleResponseBean.getCommentData().getPortrait_url()));
            user_name.setText(ContentUtils.setNikeName(brandCircleResponseBean.getCommentData().getNickname(),brandCircleResponseBean.getCommentdata().getActionremarksname()));
            msg_time.setText(brandCircleResponseBean.getCommentData().getComment_time());
            tv_comment.setVisibility(View.VISIBLE);
            tv_replay.setVisibility(View.GONE);
            tv_comment.setText(brandCircleResponseBean.getCommentData().getComment_content());
        }
        // Reply data is applied after comment data, so when both are present the reply's avatar,
        // name, time and text overwrite the comment's. Both text views are shown: tv_comment holds
        // the reply behind a fixed prefix, and tv_replay holds the content of the reply it
        // answers, taken from getReply().
        if(brandCircleResponseBean.getReplydata()!=null){
            user_head.setImageURI(Uri.parse("http://media-host.example/"+brandCircleResponseBean.getReplydata().getPortrait_url()));
            user_name.setText(ContentUtils.setNikeName(brandCircleResponseBean.getReplydata().getNickname(),brandCircleResponseBean.getReplydata().getActionremarksname()));
            msg_time.setText(brandCircleResponseBean.getReplydata().getComment_time());
            tv_comment.setVisibility(View.VISIBLE);
            tv_replay.setVisibility(View.VISIBLE);
            if(brandCircleResponseBean.getReplydata().getAccounts()!=null&&brandCircleResponseBean.getReplydata().getAccounts().size()>0){
                // The prefix is part of the searched string, so the mention offsets are computed
                // on the prefixed text and match what is displayed.
                atFilter(tv_comment,"回复: "+brandCircleResponseBean.getReplydata().getComment_content(),brandCircleResponseBean.getReplydata().getAccounts());
            }else {
                tv_comment.setText("回复: " + brandCircleResponseBean.getReplydata().getComment_content());
            }
            // Reply data must carry a non-null nested reply; that reply's own accounts decide
            // whether tv_replay gets mention links.
            if(brandCircleResponseBean.getReplydata().getReply().getAccounts()!=null&&brandCircleResponseBean.getReplydata().getReply().getAccounts().size()>0){
                atFilter(tv_replay,brandCircleResponseBean.getReplydata().getReply().getComment_content(),brandCircleResponseBean.getReplydata().getReply().getAccounts());
            }else {
                tv_replay.setText(brandCircleResponseBean.getReplydata().getReply().getComment_content());
            }
        }
    }

    private void agreementEvent(boolean isComment, String text,TextView tv_comment,String userName,final String userId) {
        if (isComment) {
            tv_comment.setText("回复");
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new NoLineClickSpan() {
                        /**
                         * 点击的响应事件
                         */
                        @Override
                        public void onClick(View widget) {
                            CacheConfig.getInst().saveUserAccount(userId);
                            Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                            mContext.startActivity(intent);
                        }
                    }
                , 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4885ea")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_comment.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        tv_comment.append(spannable);
        tv_comment.append(":" + userName);
        //开始响应点击事件
        tv_comment.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Links mentions like the atFilter in CircleAitMsgAdapter, but the color comes from
     * updateDrawState on the ClickableSpan, with no separate ForegroundColorSpan, and the spans
     * are exclusive at both ends. The content is logged first. content and every nickname must be
     * non-null.
     */
    private void atFilter(TextView view,String content, final List<AccountsBean> ats) {
        LogUtil.showLog("TAG","atFiltercontent--->"+content);
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String contentText = content;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString(contentText);
        for(int i = 0;i<ats.size();i++){
           // A final copy of the index lets the click handler fetch its own account from ats when
           // tapped.
           final int index = i;
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick( View view) {
                    CacheConfig.getInst().saveUserAccount(ats.get(index).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Setting the color on the paint here colors the link text; because super is
                    // not called, the default link styling is not applied.
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false); //去掉下划线
                }
            };
            // A repeated adjacent nickname links its second occurrence; a nickname missing from
            // content is left unlinked.
            if(i>0&&ats.get(i).getNickname().equals(ats.get(i-1).getNickname())){
                // Searching from one past the first match finds the next occurrence. Example: in
                // "@Bo @Bo" the first "Bo" is at 1, so this search starts at 2 and returns 5.
                int starts =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                int ends =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                // starts and ends come from the same search, so the span runs from starts for
                // exactly the nickname's length.
                if(starts>=0) {
                    spannable.setSpan(clickableSpan, starts, ends+ats.get(i).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }else {
                int starts =content.indexOf(ats.get(i).getNickname()) ;
                int ends =content.indexOf(ats.get(i).getNickname()) ;
                if(starts>=0) {
                    spannable.setSpan(clickableSpan, starts, ends+ats.get(i).getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        builder.append(spannable);
        view.setText(builder);
        // Without this movement method, the ClickableSpans would not receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
