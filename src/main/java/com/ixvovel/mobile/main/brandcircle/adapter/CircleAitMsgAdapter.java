/*
 * Binds brand-circle messages that mention users into rows of a common RecyclerView adapter.
 * convert fills the avatar, display name, creation time and content from each
 * BrandCircleResponseBean. When the bean carries a non-empty accounts list, atFilter turns each
 * account's nickname found in the content into a colored link. Tapping a link stores that
 * account's id through CacheConfig and then starts PersonalInfoActivity1 with an intent that has
 * no extras, so the id travels only through CacheConfig.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class CircleAitMsgAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean> {
    public CircleAitMsgAdapter(Context context, int layoutId, List<BrandCircleResponseBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleResponseBean brandCircleResponseBean) {
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        TextView user_name = helper.getView(R.id.user_name);
        TextView msg_time = helper.getView(R.id.msg_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        // The bean's portrait path is appended to a fixed media base URL, and the SimpleDraweeView
        // loads the result.
        user_head.setImageURI(Uri.parse("http://media-host.example/" + brandCircleResponseBean.getPortrait_url()));
        user_name.setText(ContentUtils.setNikeName(brandCircleResponseBean.getNickname(), brandCircleResponseBean.getRemarksname()));
        msg_time.setText(brandCircleResponseBean.getCreate_time());

        // A null or empty accounts list skips the span work, and the content is shown as plain
        // text.
        if(brandCircleResponseBean.getAccounts()!=null&&brandCircleResponseBean.getAccounts().size()>0){
            atFilter(tv_content,brandCircleResponseBean.getContent(),brandCircleResponseBean.getAccounts());
        }else {
            tv_content.setText(brandCircleResponseBean.getContent());
        }


    }
    /**
     * Wraps content in one SpannableString and adds a color span and a ClickableSpan for each
     * account whose nickname occurs in it. The result is passed to the view through a
     * SpannableStringBuilder. content must be non-null, and each nickname must be non-null for
     * indexOf and equals to work.
     */
    private void atFilter(TextView view,String content, final List<AccountsBean> ats) {
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String contentText = content;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannable = new SpannableString(contentText);
        for(int i = 0;i<ats.size();i++){
           // The loop index is copied into a final local so the anonymous ClickableSpan can
           // capture it and look up its own account when tapped.
           final int index = i;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4885ea"));
            // Each account gets new span objects, because setting one span instance again on the
            // same Spannable moves it instead of adding a second range.
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick( View view) {
                    CacheConfig.getInst().saveUserAccount(ats.get(index).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);

                }

                // This override does not call super, so the default link color is not applied, and
                // the visible color comes from the separate ForegroundColorSpan.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去掉下划线
                }
            };
            // When an account repeats the previous account's nickname, the search starts one
            // character past the first match. Example: "@Ann and @Ann" with two accounts named Ann
            // gives the first span [1,4); the second search starts at 2 and gives [9,12). If there
            // is no second occurrence, the result is -1 and the account is skipped.
            if(i>0&&ats.get(i).getNickname().equals(ats.get(i-1).getNickname())){
                int colorStart =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                if(colorStart<0){
                    continue;
                }
                // The start and end lookups repeat the same search, so both equal colorStart, and
                // the span covers exactly the nickname's length.
                int colorEnd =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                spannable.setSpan(colorSpan, colorStart, colorEnd+ats.get(i).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int starts =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                int ends =content.indexOf(ats.get(i).getNickname(),content.indexOf(ats.get(i).getNickname())+1) ;
                spannable.setSpan(clickableSpan, starts, ends+ats.get(i).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                // If the nickname is absent, indexOf gives -1 and that account is left without a
                // link.
                int colorStart =content.indexOf(ats.get(i).getNickname()) ;
                if(colorStart<0){
                    continue;
                }
                int colorEnd =content.indexOf(ats.get(i).getNickname()) ;
                spannable.setSpan(colorSpan, colorStart, colorEnd+ats.get(i).getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int starts =content.indexOf(ats.get(i).getNickname()) ;
                int ends =content.indexOf(ats.get(i).getNickname()) ;
                spannable.setSpan(clickableSpan, starts, ends+ats.get(i).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }
        }
        builder.append(spannable);
        view.setText(builder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would be
        // drawn but would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }


}
