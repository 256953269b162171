/*
 * Binds BrandBean rows by writing the brand name into brand_name and loading the logo into a
 * SimpleDraweeView through ContentUtils.loadImage, with 60 and 60 as the size arguments. The logo
 * URI is a fixed image host prefix followed by getLogo(), so getLogo is expected to hold only the
 * part after the host.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectBrandAdapter extends CommonRecyclerViewAdapter<BrandBean> {
    private String select_des;
    public void setSelectDes(String s){
        this.select_des=s;
        notifyDataSetChanged();
    }
    public UserInfoSelectBrandAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    @Override
    protected void convert(ViewHolderHelper helper, BrandBean brandBean) {
        TextView tag_name = helper.getView(R.id.brand_name);
        tag_name.setText(brandBean.getName());
        SimpleDraweeView series_logo = helper.getView(R.id.brand_logo);
        // String concatenation turns a null logo into the literal text null at the end of the URI.
        ContentUtils.loadImage(mContext, series_logo, Uri.parse("http://images.example/" + brandBean.getLogo()), 60, 60);
    }
}
