/*
 * Draws one chip per child tag, using the selected text colour and background when isSelect is 1
 * and the plain look otherwise.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandTagSelectAdapter extends CommonRecyclerViewAdapter<BrandTag.ChildtagBean> {

    public BrandTagSelectAdapter(Context context, int layoutId, List<BrandTag.ChildtagBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandTag.ChildtagBean childtagBean) {


        TextView tag_name = helper.getView(R.id.tag_name);
        tag_name.setText(childtagBean.getName());
        // Only the value 1 counts as selected; both branches set the colour and the background, so
        // a recycled chip never keeps the other look.
        if (childtagBean.getIsSelect() == 1) {

            tag_name.setTextColor(mContext.getResources().getColor(R.color.cff3342));
            tag_name.setBackground(mContext.getResources().getDrawable(R.drawable.brand_tag_select_bg_cli));
        } else {
            tag_name.setBackground(mContext.getResources().getDrawable(R.drawable.brand_tag_select_bg_nor));
            tag_name.setTextColor(Color.parseColor("#666666"));
        }

    }

}
