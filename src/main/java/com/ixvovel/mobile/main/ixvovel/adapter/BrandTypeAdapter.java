/*
 * Shows each brand class from a search result as one row, writing its class name into the
 * brand_type_name text view, while the shared CommonRecyclerViewAdapter base handles inflating
 * layoutId and looking up views.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SearchBrandBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandTypeAdapter extends CommonRecyclerViewAdapter<SearchBrandBean.BrandClass> {


    public BrandTypeAdapter(Context context, int layoutId, List<SearchBrandBean.BrandClass> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, SearchBrandBean.BrandClass seriesBean) {
        TextView brand_type_name = helper.getView(R.id.brand_type_name);
        // The class name is set on every bind, so a reused row always shows the current item's
        // name.
        brand_type_name.setText(seriesBean.getBrandclassname());
    }
}
