/*
 * Turns a comment text into a TextView whose mentioned nicknames are tappable links. Each account
 * in ats gets a ClickableSpan over one occurrence of its nickname in content. Tapping a link
 * stores that account's id in CacheConfig and then opens PersonalInfoActivity1. The links only
 * respond to taps because the view is given LinkMovementMethod at the end.
 */
package com.ixvovel.mobile.main.brandcircle.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.AccountsBean;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;

import java.util.List;

public class AitUtil {
    /**
     * ats and every nickname in it must be non-null, since they are used with size(), equals() and
     * indexOf(). An empty list leaves the text plain, with no links.
     */
    public static void atFilter(final Context mContext, final TextView view, final String content, final List<AccountsBean> ats) {
        view.setBackgroundResource(R.drawable.brand_dea_com_rep_shape_cli3);
        String strOld = content;
        String strNew = strOld;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString spanStr = new SpannableString(strNew);

        for(int i = 0;i < ats.size(); i++) {
            // The click handler reads ats.get(finalI) when the tap happens, not when the span is
            // built, so it follows whatever the list holds at that moment.
            final int finalI = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CacheConfig.getInst().saveUserAccount(ats.get(finalI).getAccount_id());
                    Intent intent = new Intent(mContext, PersonalInfoActivity1.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Every link is drawn in the same fixed blue with no underline, so the only
                    // thing that marks it as a link is its colour.
                    ds.setColor(Color.parseColor("#4885ea"));
                    ds.setUnderlineText(false);
                }

            };
            // A repeated nickname links its second occurrence in the text
            if(i>0 && (ats.get(i).getNickname()).equals(ats.get(i-1).getNickname())){
                // Looks for the nickname again starting one char after its first match, so two
                // equal neighbours link separate places. A third repeat still lands on the second
                // match, and a nickname not found again is left without a link.
                int second = (content).indexOf(ats.get(i).getNickname(),(content).indexOf(ats.get(i).getNickname())+1);
                if(second >= 0){
                    spanStr.setSpan(clickableSpan, second, second+ats.get(i).getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }else if((content).indexOf(ats.get(i).getNickname()) >= 0){
                // The span runs from the first match to the match plus the nickname length. For
                // example, "hi Ann" with nickname "Ann" gives indexOf 3 and a span of 3..6.
                spanStr.setSpan(clickableSpan, ((content).indexOf(ats.get(i).getNickname())), ((content).indexOf(ats.get(i).getNickname())+ats.get(i).getNickname().length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        stringBuilder.append(spanStr);
        view.setText(stringBuilder);
        // Without this movement method the ClickableSpans are drawn but never get click events.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
