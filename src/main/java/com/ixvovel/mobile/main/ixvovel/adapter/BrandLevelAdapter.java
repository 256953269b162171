/*
 * Binds age distribution entries, giving every row the same color drawable and a text made of a
 * fixed prefix followed by ContentUtils.getPercentNum applied to the entry's count.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandLevelAdapter extends CommonRecyclerViewAdapter<BrandData.AgeBean> {

    public BrandLevelAdapter(Context context, int layoutId, List<BrandData.AgeBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandData.AgeBean ageBean) {
        TextView tv_name = (TextView) helper.getView(R.id.tv1);
        View colorView = helper.getView(R.id.color_view);
        // The same background is set on every row regardless of position or data, so all age rows
        // share one color.
        colorView.setBackgroundResource(R.drawable.brand_data_age1);
        tv_name.setText("占比，" + ContentUtils.getPercentNum(ageBean.getCount()));
    }
}
