/*
 * Shows each brand expert as a head image, appending the nested expert's life picture path to a
 * fixed media host prefix and loading the result into a Fresco SimpleDraweeView.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandZfZjAdapter extends CommonRecyclerViewAdapter<BrandExpert> {


    public BrandZfZjAdapter(Context context, int layoutId, List<BrandExpert> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandExpert brandExpert) {

        SimpleDraweeView draweeView = helper.getView(R.id.brand_zj_head);
        // getExpert must return an object here, or binding this row throws a NullPointerException.
        draweeView.setImageURI(Uri.parse("http://media.example/" + brandExpert.getExpert().getLife_pic()));

    }
}
