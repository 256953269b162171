/*
 * Shows each brand search result as a logo and a name.
 */
package com.ixvovel.mobile.main.user.adapter;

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

public class SearchBrandAdapter extends CommonRecyclerViewAdapter<BrandBean> {
    public SearchBrandAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandBean brandBean) {
        SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
        TextView brand_name = helper.getView(R.id.brand_name);
        // The logo path is appended to a fixed image host and requested through ContentUtils at 60
        // by 60, the same way BrandSelect3Adapter loads its logos.
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://images.example/"+brandBean.getLogo()), 60, 60);
        brand_name.setText(brandBean.getName());
    }
}
