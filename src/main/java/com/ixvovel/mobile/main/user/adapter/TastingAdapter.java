/*
 * Binds each brand tag to one text view as its name followed by its count in parentheses;
 * TastingPortraitsAdapter uses it for its inner tag grid.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class TastingAdapter extends CommonRecyclerViewAdapter<TastingBean.BrandtagsBean> {
    public TastingAdapter(Context ct, int itemLayoutId, List<TastingBean.BrandtagsBean> mdatas) {
        super(ct, itemLayoutId, mdatas);

    }


    @Override
    protected void convert(ViewHolderHelper helper, TastingBean.BrandtagsBean bean) {
        // For example, name "A" with count 5 shows as "A(5)".
        helper.setText(R.id.tv_name,bean.getName()+"("+bean.getCount()+")");
    }
}
