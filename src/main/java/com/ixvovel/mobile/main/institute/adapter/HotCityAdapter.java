/*
 * Shows each hot city from the area data as a row that holds only the city's name, in the
 * city_name view.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class HotCityAdapter extends CommonRecyclerViewAdapter<BrandTopTenArea.HotBean> {
    public HotCityAdapter(Context context, int layoutId, List<BrandTopTenArea.HotBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandTopTenArea.HotBean hotBean) {

        helper.setText(R.id.city_name,hotBean.getName());
    }
}
