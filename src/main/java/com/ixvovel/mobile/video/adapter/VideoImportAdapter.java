/*
 * Grid adapter for local media to import: each Image is shown from a file URI in a square cell a
 * quarter of the screen width wide. The time label is shown only for paths ending in .mp4, and the
 * check button is always hidden. refreshItem replaces the list and redraws the grid.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleDraweeViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class VideoImportAdapter extends CommonRecyclerViewAdapter<Image> {
    int width = 0;

    public VideoImportAdapter(Context context, int layoutId) {
        super(context, layoutId);
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }


    public void refreshItem(List<Image> list) {
        // Stores the caller's list itself, so later changes the caller makes to it show up on the
        // next redraw.
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolderHelper helper, Image s) {
        helper.getmPosition();
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sd_image);

        Uri mUri = Uri.parse("file://" + s.getPath());
        // Case-sensitive suffix test: a path ending in .MP4 is treated as a non-video and its time
        // label is hidden.
        if (s.getPath().endsWith(".mp4")) {
            helper.getView(R.id.video_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.video_time, s.getTime());
        } else {
            helper.getView(R.id.video_time).setVisibility(View.GONE);
        }
        SimpleDraweeViewUtils.displayImage(mContext, mUri, simpleDraweeView);
        ImageView imageView = (ImageView) helper.getView(R.id.btn_check);
        imageView.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        // Set on every bind; for example, a 1080-pixel-wide screen gives a 270 by 270 cell.
        layoutParams.width = ScreensUitls.getScreenWidth(mContext) / 4;
        layoutParams.height = ScreensUitls.getScreenWidth(mContext) / 4;
        simpleDraweeView.setLayoutParams(layoutParams);
    }
}
