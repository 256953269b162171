/*
 * Binds each OtherSticker row by loading its image into iv_img. The URI is a fixed base address
 * plus the item's getImg value, loaded through ContentUtils.loadImage at 48 by 48.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.video.bean.OtherSticker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * @des  获取品牌的适配器
 */

public class OtherStickerApdater extends CommonRecyclerViewAdapter<OtherSticker> {


    public OtherStickerApdater(Context context, int layoutId, List<OtherSticker> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, OtherSticker stickerBrand) {
        SimpleDraweeView brand_logo = helper.getView(R.id.iv_img);
        ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://media-admin.example/" + stickerBrand.getImg()), 48, 48);

    }
}
