/*
 * Adapts a list of BrandCircleBean items to rows of the given layout, but writes no item data into
 * the views, so each row shows the layout as inflated.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class PersonalInfoAdapter extends CommonRecyclerViewAdapter<BrandCircleBean> {
    public PersonalInfoAdapter(Context context, int layoutId, List<BrandCircleBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleBean mBrandCircleBean) {
        getPosition(helper);
    }
}
