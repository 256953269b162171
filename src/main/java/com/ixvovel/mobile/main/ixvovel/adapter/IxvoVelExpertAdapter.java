/*
 * Binds expert cards, loading a large picture and a head image from the media host prefix joined
 * with their stored paths, and showing the expert's nickname.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class IxvoVelExpertAdapter extends CommonRecyclerViewAdapter<BrandExpert> {

    public IxvoVelExpertAdapter(Context context, int layoutId, List<BrandExpert> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandExpert brandExpert) {
        SimpleDraweeView expert_img = (SimpleDraweeView) helper.getView(R.id.expert_img);
        SimpleDraweeView expert_head = (SimpleDraweeView) helper.getView(R.id.expert_head);
        TextView expert_name = (TextView) helper.getView(R.id.expert_name);
        // The large picture comes from the nested expert object's picture path, so getExpert must
        // return non-null or the bind throws; the head image and the name come from the outer
        // record.
        expert_img.setImageURI(Uri.parse("http://media-host.example/"+brandExpert.getExpert().getLife_pic()));
        expert_head.setImageURI(Uri.parse("http://media-host.example/"+brandExpert.getPortrait_url()));
        expert_name.setText(brandExpert.getNickname());
    }
}
