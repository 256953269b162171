/*
 * Binds a post's image attachments: when the list holds exactly one, it shows in the single-image
 * view, otherwise each uses the grid view. getImages turns the attachments into Image objects with
 * full URLs.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrandCirclePhotoAdapter extends CommonRecyclerViewAdapter<BrandCircleResponseBean.Attachment> {

    public BrandCirclePhotoAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }
    @Override
    protected void convert(ViewHolderHelper helper, BrandCircleResponseBean.Attachment attachment) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.brand_circle_img);
        SimpleDraweeView oneImageView = helper.getView(R.id.brand_circle_one_img);
        // The check is on the whole list, not on the item: one attachment uses
        // brand_circle_one_img, two or more use brand_circle_img. Both views are set each time
        // because a recycled row may have shown the other one.
        if (mDatas!=null&&mDatas.size() == 1) {
            simpleDraweeView.setVisibility(View.GONE);
            oneImageView.setVisibility(View.VISIBLE);
            oneImageView.setImageURI(Uri.parse("http://img-admin.example/" + attachment.getFile_url()));
        } else {
            simpleDraweeView.setVisibility(View.VISIBLE);
            oneImageView.setVisibility(View.GONE);
            simpleDraweeView.setImageURI(Uri.parse("http://img-admin.example/" + attachment.getFile_url()));
        }
    }
    public List<Image>getImages(){
        // The local variable points to the same list as the field and is not a copy.
        List<BrandCircleResponseBean.Attachment> mDatas = this.mDatas;
        //  --把attachments的url转换为image  实体类
        List<Image> images = new ArrayList<>();
        for (BrandCircleResponseBean.Attachment attachment : mDatas) {
            // Only the full URL is filled in; the other Image fields are null or 0L.
            images.add(new Image("http://img-admin.example/" + attachment.getFile_url(), null, 0L, null));
        }
        return images;
    }

}
