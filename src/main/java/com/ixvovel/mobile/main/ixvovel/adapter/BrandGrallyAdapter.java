/*
 * Shows gallery images in a list of SimpleDraweeViews and opens BrandGrallyPagerActivity at the
 * tapped image. Each bind loads the image path under a fixed media host through Fresco at a
 * reduced decode size, and sets a click listener that passes the whole list and the tapped
 * position in a Bundle.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.ixvovel.activity.BrandGrallyPagerActivity;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.io.Serializable;
import java.util.List;

public class BrandGrallyAdapter extends CommonRecyclerViewAdapter<IxvoVelGallery> {


    public BrandGrallyAdapter(Context context, int layoutId, List<IxvoVelGallery> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, IxvoVelGallery ixvoVelGallery) {
        SimpleDraweeView view = helper.getView(R.id.iv);
        imageSize(ixvoVelGallery.getImg(), view);
        LogUtil.showLog("msg----position:" + helper.getmPosition());
       view.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The position is read from helper when the click happens, so the pager opens at
               // that row's image.
               Bundle bundle = new Bundle();
               // The list is cast to Serializable, so the data list object must implement it or
               // the cast throws ClassCastException.
               bundle.putSerializable(AppConstant.ALBUM_INTENT_LIST_KEY,(Serializable)mDatas);
               bundle.putInt(AppConstant.ALBUM_INTENT_POSTION_KEY,helper.getmPosition());
               Intent intent = new Intent(mContext,BrandGrallyPagerActivity.class);
               intent.putExtras(bundle);
               mContext.startActivity(intent);
           }
       });
    }

    /**
     * ResizeOptions of 360 by 360 ask Fresco to decode the image at about that size rather than
     * full resolution; setOldController lets a rebound view reuse its existing controller, and tap
     * to retry lets a failed load be started again by tapping.
     */
    private void imageSize(String url, SimpleDraweeView draweeView) {
        int width = 360;
        int height = 360;
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("http://media.sample-host.example/" + url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller1 = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller1);

    }

}
