/*
 * Fills each tag cell of the friendship tag grids with the tag's name; FriendshipAdapter creates
 * one of these on each bind of its shared-tag and differing-tag rows.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.FriendShipResponseBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class FriendshipTastingAdapter extends CommonRecyclerViewAdapter<FriendShipResponseBean.DiffrenttagBean> {

    public FriendshipTastingAdapter(Context context, int layoutId, List<FriendShipResponseBean.DiffrenttagBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FriendShipResponseBean.DiffrenttagBean s) {
        helper.setText(R.id.tv_name, s.getName());
    }
}
