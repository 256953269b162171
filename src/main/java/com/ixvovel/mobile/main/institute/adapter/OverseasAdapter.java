/*
 * Fills a recycler list of countries, one row per entry, with each row showing only the entry's
 * name.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class OverseasAdapter extends CommonRecyclerViewAdapter<BrandTopTenArea.CountryBean> {
    public OverseasAdapter(Context context, int layoutId, List<BrandTopTenArea.CountryBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandTopTenArea.CountryBean countryBean) {
        // The name goes into the city_name view unchanged, and no other field of the entry is
        // shown, so rows differ only by this text.
        helper.setText(R.id.city_name,countryBean.getName());
    }
}
