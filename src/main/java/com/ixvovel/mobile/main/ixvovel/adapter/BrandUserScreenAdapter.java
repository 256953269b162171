/*
 * Adapts a list of strings to rows of the given layout, and convert writes nothing, so each row
 * shows only what its inflated layout contains.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;

import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandUserScreenAdapter extends CommonRecyclerViewAdapter<String> {

    public BrandUserScreenAdapter(Context context, int layoutId, List<String> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, String s) {
    }

}
