/*
 * Binds brand series entries in a recycler list, showing only each series' name in the row's name
 * text view.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandMorePopAdapter extends CommonRecyclerViewAdapter<BrandInfo.SeriesBean> {

    public BrandMorePopAdapter(Context context, int layoutId, List<BrandInfo.SeriesBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandInfo.SeriesBean seriesBean) {
        // Sets the text by view id through the helper; no click handling is attached here.
        helper.setText(R.id.tv_name, seriesBean.getName());
    }
}
