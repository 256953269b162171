/*
 * Binds brand notices, showing an image loaded from the media host prefix plus the notice's image
 * path, the title and a formatted time. Tapping a row opens the notice detail screen and passes
 * the whole notice object in the intent extras.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.BrandNoticeInfoActivity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandNotice;
import com.ixvovel.mobile.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandNoticeAdapter extends CommonRecyclerViewAdapter<BrandNotice>{

    public BrandNoticeAdapter(Context context, int layoutId, List<BrandNotice> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandNotice brandNotice) {
        SimpleDraweeView notice_iv = (SimpleDraweeView) helper.getView(R.id.notice_iv);
        notice_iv.setImageURI(Uri.parse("http://media-host.example/"+brandNotice.getImg()));
        helper.setText(R.id.tv_content,brandNotice.getTitle());
        helper.setText(R.id.tv_time, Utils.friendlyTimeFormat(brandNotice.getCd()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The notice goes into the intent as a Serializable under the key html, so the
                // detail screen must read that same key to get it.
                bundle.putSerializable("html", brandNotice);
                Intent intent = new Intent(mContext, BrandNoticeInfoActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
