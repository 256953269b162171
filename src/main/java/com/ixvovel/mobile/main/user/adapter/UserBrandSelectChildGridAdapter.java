/*
 * Binds each series entry of a brand-selection grid to a logo image and the series name. The
 * entry's brand is held as an untyped Object: when it is not the empty-list form it is
 * round-tripped through Gson into a BrandBean, stored back on the entry, and its logo is loaded at
 * 60x60; otherwise a local placeholder image is shown.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserBrandSelectChildGridAdapter extends CommonRecyclerViewAdapter<UserBrandSelectResponseBean.ChildBean> {

    /**
     * Holds the brand of the entry bound most recently; convert overwrites it on every bind before
     * using it for the Gson conversion.
     */
    Object mO;

    public UserBrandSelectChildGridAdapter(Context context, int layoutId, List<UserBrandSelectResponseBean.ChildBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, UserBrandSelectResponseBean.ChildBean childBean) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        mO = childBean.getBrand();
        Object brand = childBean.getBrand();
        // an empty brand arrives as "[]"; otherwise it is converted to a BrandBean
        if (!brand.toString().equals("[]")){
            // Serializing the Object to JSON and parsing it as BrandBean gives a typed bean
            // whatever shape the Object had; setBrand stores it, so a later rebind of the same
            // entry converts a BrandBean again.
            UserBrandSelectResponseBean.ChildBean.BrandBean brandBean = new Gson().fromJson(new Gson().toJson(mO), UserBrandSelectResponseBean.ChildBean.BrandBean.class);
            childBean.setBrand(brandBean);
            ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://images.example/" + brandBean.getLogo()), 60, 60);
        }else {
            brand_logo.setImageResource(R.mipmap.tianjia_ppxz);
        }
        helper.setText(R.id.tv_name, childBean.getSeriesname());
    }
}
