/*
 * Binds each brand bean to a row that shows its logo and name.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.LevelBrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class LevelBrandAdapter extends CommonRecyclerViewAdapter<LevelBrandBean> {

    public LevelBrandAdapter(Context context, int layoutId, List<LevelBrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, LevelBrandBean levelBrandBean) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // The logo URI is the fixed media host prefix plus getLogo, and it is loaded by
        // ContentUtils.loadImage with the size arguments 60 and 60.
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://media.example/" + levelBrandBean.getLogo()), 60, 60);
        tv_name.setText(levelBrandBean.getName());
    }
}
