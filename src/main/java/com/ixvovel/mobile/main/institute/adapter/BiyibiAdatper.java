/*
 * Binds each BiyibiBean to a recycled row, showing its portrait image and its nickname.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BiyibiAdatper extends CommonRecyclerViewAdapter<BiyibiBean> {

    public BiyibiAdatper(Context context, int layoutId, List<BiyibiBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BiyibiBean biyibiBean) {
        SimpleDraweeView ima=helper.getView(R.id.imag);
        // The bean's portrait path is appended to the fixed media host to form the full image URI;
        // a null path becomes the text null inside the URI.
        ima.setImageURI(Uri.parse("http://media.example/" + biyibiBean.getPortrait_url()));
        helper.setText(R.id.ratio_title,biyibiBean.getNickname());
    }
}
