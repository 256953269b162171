/*
 * Shows people found by a user search, with avatar and nickname. It binds to the same view ids as
 * a friend row, and the avatar address is the media host plus the portrait path.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserSearchAdapter extends CommonRecyclerViewAdapter<StrangerBean> {
    public UserSearchAdapter(Context context, int layoutId, List<StrangerBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, StrangerBean brandFriend) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.user_head);
        simpleDraweeView.setImageURI(Uri.parse("http://media.example/" + brandFriend.getPortrait_url()));
        helper.setText(R.id.title, brandFriend.getNickname());
        // The letter header in the row layout is always hidden, because search results are not
        // grouped by letter.
        helper.getView(R.id.tv_zimu).setVisibility(View.GONE);
    }
}
