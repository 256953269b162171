/*
 * Lists plain strings, setting each one as the text of search_tv.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class SearchAdapter extends CommonRecyclerViewAdapter<String> {


    /**
     * mdatas is a raw List, so the compiler does not check its element type; callers must pass
     * only strings, because convert receives each element as a String.
     */
    public SearchAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, String s) {
        helper.setText(R.id.search_tv,s);
    }
}
