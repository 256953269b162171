/*
 * Renders a ranked brand list in which each row shows its 1-based rank, with the first three ranks
 * in bold, plus the brand logo loaded through ContentUtils, the brand name and a count.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.BrandTopTen;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandTopAdapter extends CommonRecyclerViewAdapter<BrandTopTen> {

    public BrandTopAdapter(Context context, int layoutId, List<BrandTopTen> mdatas) {
        super(context, layoutId, mdatas);
    }
    @Override
    protected void convert(ViewHolderHelper helper, BrandTopTen mBrandTopTen) {
        TextView tv_top_num= (TextView) helper.getView(R.id.tv_top_num);
        // The rank is the adapter position plus one, turned into a String: position 0 shows 1 and
        // position 9 shows 10.
        String textnum=helper.getmPosition()+1+"";
        SpannableString spannableString=new SpannableString(textnum);
        //Bold加粗
        if (helper.getmPosition()==0|| helper.getmPosition()==1|| helper.getmPosition()==2){
            StyleSpan styleSpan=new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan,0,textnum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_top_num.setText(spannableString);
        SimpleDraweeView brand_logo= (SimpleDraweeView) helper.getView(R.id.brand_logo);
        ContentUtils.loadImage(mContext,brand_logo
                , Uri.parse("http://media.example/" + mBrandTopTen.getLogo())
                ,30
                ,30
        );
        helper.setText(R.id.brand_name,mBrandTopTen.getName());
        // The count is concatenated with an empty string, so a text value rather than a number is
        // passed.
        helper.setText(R.id.fans_num,mBrandTopTen.getCount()+"");

    }
}
