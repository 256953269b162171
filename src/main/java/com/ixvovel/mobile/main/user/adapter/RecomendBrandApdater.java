/*
 * Binds each recommended brand to a row with its logo, name, start value and two money fields, and
 * sets a custom font on the tv1 and tv2 labels.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.RecomendBrand;
import com.ixvovel.mobile.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecomendBrandApdater extends CommonRecycleViewAdapter<RecomendBrand.DataBean> {
    public RecomendBrandApdater(Context context, int layoutId, List<RecomendBrand.DataBean> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, RecomendBrand.DataBean dataBean) {
        TextView tv1  = helper.getView(R.id.tv1);
        TextView tv2  = helper.getView(R.id.tv2);
        StringUtils.setFonts(mContext,tv1);
        StringUtils.setFonts(mContext,tv2);
        SimpleDraweeView brandHead = helper.getView(R.id.brand_head);
        // The logo path is appended to a fixed image host.
        brandHead.setImageURI(Uri.parse("http://images.example/"+dataBean.getLogo()));
        helper.setText(R.id.brand_name,dataBean.getName());
        helper.setText(R.id.brand_time,dataBean.getStart());
        // yue_money goes to tv_1 and zon_money to tv_2, which are different views from the tv1 and
        // tv2 labels given the font.
        helper.setText(R.id.tv_1,dataBean.getYue_money());
        helper.setText(R.id.tv_2,dataBean.getZon_money());
    }
}
