/*
 * Binds each brand in a group to a grid cell, loading its logo from a fixed image host prefix plus
 * the logo path with 60 and 60 passed to ContentUtils.loadImage, and showing the brand name.
 * UserBrandSelectAdapter1 builds one of these for each bound child row.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.UserSelectBrand;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserBrandChildGridAdapter extends CommonRecyclerViewAdapter<UserSelectBrand.BrandBean> {

    Object mO;

    public UserBrandChildGridAdapter(Context ct, int itemLayoutId, List<UserSelectBrand.BrandBean> mdatas) {
        super(ct, itemLayoutId, mdatas);
    }


    @Override
    protected void convert(ViewHolderHelper helper, UserSelectBrand.BrandBean child) {

        SimpleDraweeView sv_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        ContentUtils.loadImage(mContext, sv_logo, Uri.parse("http://images.example/"+child.getLogo()), 60, 60);
        helper.setText(R.id.tv_name, child.getBrand_name());


    }
}
