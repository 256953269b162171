/*
 * Binds area beans into recycler rows, each showing the area name and an image built from a fixed
 * base address plus the bean's image path, loaded at 60 by 60.
 */
package com.ixvovel.mobile.main.brandclassify.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class ChooseCountryAadapter extends CommonRecyclerViewAdapter<AreaBean> {

    public ChooseCountryAadapter(Context mContext, int layoutId, List<AreaBean> mdatas) {
        super(mContext, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, AreaBean areaBean) {
        // The row layout uses brand view ids, so the layout id given to the constructor must
        // contain brand_name and brand_logo views.
        TextView class_name = helper.getView(R.id.brand_name);
        class_name.setText(areaBean.getName());

        SimpleDraweeView class_logo = helper.getView(R.id.brand_logo);
        ContentUtils.loadImage(mContext, class_logo, Uri.parse("http://media-admin.example/" + areaBean.getImg()), 60 , 60);

    }
}
