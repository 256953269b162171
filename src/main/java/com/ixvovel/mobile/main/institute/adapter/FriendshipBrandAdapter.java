/*
 * Binds each shared brand to a grid cell in the friendship brand section, loading its logo from
 * the media host through ContentUtils.loadImage and showing its brand name.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.FriendShipResponseBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class FriendshipBrandAdapter extends CommonRecyclerViewAdapter<FriendShipResponseBean.IdenticalbrandBean> {

    public FriendshipBrandAdapter(Context context, int layoutId, List<FriendShipResponseBean.IdenticalbrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FriendShipResponseBean.IdenticalbrandBean s) {
        SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
        // The logo path is appended to the media host, and the two 40 arguments are passed through
        // to the loader unchanged.
        ContentUtils.loadImage(mContext,brand_logo
                ,Uri.parse("http://media.example/" + s.getLogo())
                ,40,40);
        helper.setText(R.id.tv_brand_name, s.getBrandname());
    }
}
