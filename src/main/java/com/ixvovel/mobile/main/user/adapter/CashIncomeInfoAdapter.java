/*
 * Adapts an untyped list to rows of the given layout without binding any data, since convert and
 * onBindViewHolder both have empty bodies.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class CashIncomeInfoAdapter extends CommonRecyclerViewAdapter{
    public CashIncomeInfoAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, Object o) {

    }

    /**
     * Not calling super skips the base class's own binding entirely.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
