/*
 * Binds brand guide entries in a recycler list, setting each row's name text and loading its logo
 * from the media host prefix joined with the entry's image path.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandInfoGuideAdapter extends CommonRecyclerViewAdapter<BrandInfo.GuideBean> {

    public BrandInfoGuideAdapter(Context context, int layoutId, List<BrandInfo.GuideBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper,  BrandInfo.GuideBean mGuideBean) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView brand_name = (TextView) helper.getView(R.id.brand_name);
        brand_name.setText(mGuideBean.getName());
        // SimpleDraweeView fetches the image asynchronously from this URI, so the stored path must
        // be relative to the host prefix.
        brand_logo.setImageURI(Uri.parse("http://media-host.example/"+mGuideBean.getImg()));
    }
}
