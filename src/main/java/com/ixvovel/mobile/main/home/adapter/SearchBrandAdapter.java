/*
 * Binds each brand from search results to a row with its logo and name, loading the logo exactly
 * as LevelBrandAdapter does.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class SearchBrandAdapter extends CommonRecyclerViewAdapter<SearchBean.BrandBean> {

    public SearchBrandAdapter(Context context, int layoutId, List<SearchBean.BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, SearchBean.BrandBean brandBean) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // The logo is requested through ContentUtils.loadImage with the size arguments 60 and 60,
        // matching LevelBrandAdapter's rows.
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://media.example/" + brandBean.getLogo()), 60, 60);
        tv_name.setText(brandBean.getName());
    }
}
