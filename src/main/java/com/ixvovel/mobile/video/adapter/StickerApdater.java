/*
 * Binds each StickerBrand row by loading its logo into iv_img. The URI is a fixed base address
 * plus getLogo, loaded through ContentUtils.loadImage at 48 by 48.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.video.bean.StickerBrand;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class StickerApdater extends CommonRecyclerViewAdapter<StickerBrand> {

    public StickerApdater(Context context, int layoutId, List<StickerBrand> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, StickerBrand stickerBrand) {


        SimpleDraweeView brand_logo = helper.getView(R.id.iv_img);
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://media-admin.example/" + stickerBrand.getLogo()), 48, 48);

    }
}
