/*
 * Shows the photos picked for a post as a grid of cells, plus an entry whose path is
 * "image_default" that shows the add-photo icon. For each real photo, convert clears the Fresco
 * caches for the original file and then shows the first file that exists, in this order: the
 * synthesised image, the filtered image, the new-path image, then the original. Each cell is sized
 * from the screen width. A tap on a cell's delete icon passes that cell's position to the listener
 * set through removeImageLisenter(...), and refreshItem swaps in a new list and redraws every
 * cell.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

/**
 * @describe 相册照片显示
 *
 */
public class PublishPhotoAdapter extends CommonRecyclerViewAdapter<Image> {
    /**
     * Gets delete taps. It stays null until removeImageLisenter(...) is called, and while it is
     * null a tap does nothing.
     */
    private removeImageLisenter removeImageLisenter;

    public PublishPhotoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so the caller's later edits
     * show up on the next redraw. It then rebinds every cell.
     */
    public void refreshItem(List<Image> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Binds one cell: it clears the cache, picks the image source, sizes the view and attaches the
     * delete handler, in that order.
     */
    @Override
    protected void convert(final ViewHolderHelper helper, Image item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.image);
        final ImageView iv = helper.getView(R.id.ben_cancel);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Built from the original path and evicted so that a file rewritten at the same path is
        // read again instead of shown from the cache. Only this uri is cleared, not the synthesis,
        // filter or new paths. getPath() must not be null here, or the comparison below fails.
        Uri uri = Uri.parse("file://" + item.getPath());     //清除该图片的缓存
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        imagePipeline.evictFromCache(uri);
        if (!item.getPath().equals("image_default")) {   //"image_default"为添加图片的占位项
            iv.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
            // The synthesised flag comes before every path check. For example, an item that is not
            // synthesised but has both a filter path and a new path shows the filter path.
            if (item.isSynthesised()) {
                LogUtil.showLog("msg--1" + "---isSynthesised：" + item.getSynthesisPath());
                simpleDraweeView.setImageURI(Uri.parse("file://" + item.getSynthesisPath()));  //合成图片
            } else if (!TextUtils.isEmpty(item.getFilterPath())) {
                simpleDraweeView.setImageURI(Uri.parse("file://" + item.getFilterPath()));   //滤镜图片
                LogUtil.showLog("msg--1" + "---getFilterPath：" + item.getFilterPath());
            } else if (!TextUtils.isEmpty(item.getNewPath())) {
                simpleDraweeView.setImageURI(Uri.parse("file://" + item.getNewPath()));
                LogUtil.showLog("msg--1" + "---getNewPath：" + item.getNewPath());
            } else if (!TextUtils.isEmpty(item.getPath())) {
                simpleDraweeView.setImageURI(uri);   //原图
                LogUtil.showLog("msg--1" + "---getPath：" + item.getPath());
            }
        } else {
            // The placeholder cell hides both the delete icon and the edit label, so it cannot
            // trigger a removal.
            simpleDraweeView.setImageResource(R.mipmap.tianjia_fb);
            iv.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
        }
        // Width is a third of the screen width, and height is that minus 15dp. For example, on a
        // 1080 px screen at density 3, the cell is 360 px wide and 360 − 45 = 315 px tall.
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        params.width = ScreensUitls.getScreenWidth(mContext) / 3;
        params.height = ScreensUitls.getScreenWidth(mContext) / 3 - Dp2Px.Dp2Px(mContext, 15);
        simpleDraweeView.setLayoutParams(params);
        // The handler is attached again on every bind. It reads the position from helper at tap
        // time, not at bind time.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removeImageLisenter != null) {
                    LogUtil.showLog("msg--->position:" + helper.getmPosition());
                    removeImageLisenter.removeImage(helper.getmPosition());
                }
            }
        });
    }

    /**
     * Callback for the delete icon. It gets the adapter position of the tapped cell.
     */
    public interface removeImageLisenter {

        void removeImage(int position);
    }

    /**
     * Registers the delete callback, or clears it when given null.
     */
    public void removeImageLisenter(removeImageLisenter removeImageLisenter) {
        this.removeImageLisenter = removeImageLisenter;
    }
}
