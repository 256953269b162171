/*
 * Binds each viewed-brand entry to its name and a logo loaded through ContentUtils at 60x60 from a
 * fixed image host plus the entry's logo path.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserBrandViewChildeAdapter extends CommonRecyclerViewAdapter<BrandViewResponseBean.BrandViewBean> {
    public UserBrandViewChildeAdapter(Context context, int layoutId, List<BrandViewResponseBean.BrandViewBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandViewResponseBean.BrandViewBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://images.example/" + bean.getLogo()), 60, 60);
    }
}
