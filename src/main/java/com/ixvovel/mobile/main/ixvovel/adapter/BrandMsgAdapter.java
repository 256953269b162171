/*
 * Recycler adapter over plain strings whose convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;

import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandMsgAdapter extends CommonRecyclerViewAdapter<String> {

    public BrandMsgAdapter(Context context, int layoutId, List<String> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, String s) {

    }
}
