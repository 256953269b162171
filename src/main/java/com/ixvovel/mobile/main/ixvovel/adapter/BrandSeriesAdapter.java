/*
 * Lists series names, each with a checkmark whose state is read from a map keyed by brandclass_id.
 * The constructor marks every listed id unselected, and selectMap swaps in a caller's map and
 * redraws.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandSeriesAdapter extends CommonRecyclerViewAdapter<BrandInfo.SeriesBean> {

    /**
     * 是否被选中
     */
    private Map<String, Boolean> selectMap = new HashMap<>();

    public BrandSeriesAdapter(Context context, int layoutId, List<BrandInfo.SeriesBean> mdatas) {
        super(context, layoutId, mdatas);
        // Adds one false entry per series; series that share an id share one entry.
        for (int i = 0; i < mDatas.size(); i++) {
            selectMap.put(mdatas.get(i).getBrandclass_id(), false);
        }
    }

    /**
     * Keeps the caller's map object itself, so later changes the caller makes show up on the next
     * bind.
     */
    public void selectMap(Map<String, Boolean> selectMap) {
        this.selectMap = selectMap;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandInfo.SeriesBean seriesBean) {
        TextView tv_title = helper.getView(R.id.brand_series_title);
        ImageView iv = helper.getView(R.id.iv_select);
        tv_title.setText(seriesBean.getName());
        // The Boolean is unboxed, so every shown id needs an entry; a missing key gives null and
        // throws.
        if (selectMap.get(seriesBean.getBrandclass_id())) {
            iv.setImageResource(R.mipmap.gouxuan_zc_cli);
        } else {
            iv.setImageResource(R.mipmap.gouxuan_zc_nor);
        }
    }
}
