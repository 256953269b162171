/*
 * Shows one logo per friend-or-like entry by loading a URI into a Fresco SimpleDraweeView. The URI
 * is built from a fixed media host prefix followed by the entry's logo path, and no other field of
 * the entry is displayed.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.FriendsOrLikesBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandZfRecommendInfoAdapter extends CommonRecyclerViewAdapter<FriendsOrLikesBean> {


    public BrandZfRecommendInfoAdapter(Context context, int layoutId, List<FriendsOrLikesBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FriendsOrLikesBean friendsOrLikesBean) {

        SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
        // A null logo path becomes the text null at the end of the URI.
        brand_logo.setImageURI(Uri.parse("http://media.example/" + friendsOrLikesBean.getLogo()));

    }
}
