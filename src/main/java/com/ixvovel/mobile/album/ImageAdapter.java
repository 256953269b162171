/*
 * Binds album items into a grid of square thumbnails and keeps its own list of selected items.
 * During binding, that list decides each cell's check icon and overwrites the item's selected
 * flag. Callers change the list through setDefaultSelected, selectImages or setSelectedImage, and
 * read it back with getSelectImages. A tap on a check is only reported to the registered listener,
 * which is left to call selectImages itself.
 */
package com.ixvovel.mobile.album;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleDraweeViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */

public class ImageAdapter extends CommonRecyclerViewAdapter<Image> {

    private onCheckClickLisenter onCheckClickLisenter;
    private boolean isChecked;
    int width = 0;
    //已选择的图片
    private List<Image> selectImages = new ArrayList<>();
    /**
     * A cell shows as checked only while the selected list holds no more than this many items.
     */
    public int max_xize = AppConstant.IMAGE_SELECTOR_MAX_SIZE;

    public ImageAdapter(Context context, int layoutId) {
        super(context, layoutId);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    public void refreshItem(List<Image> list) {
        // Replaces the backing list and redraws every cell.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final Image item) {
        helper.getmPosition();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sd_image);
        Uri uri = Uri.parse("file://" + item.getPath());
        // Items whose path ends in .mp4 show their duration label; all others hide it.
        if (item.getPath().endsWith(".mp4")) {
            helper.getView(R.id.video_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.video_time, item.getTime());
        } else {
            helper.getView(R.id.video_time).setVisibility(View.GONE);
        }
        SimpleDraweeViewUtils.displayImage(mContext, uri, simpleDraweeView);
        ImageView check = (ImageView) helper.getView(R.id.btn_check);
        // The item's flag is rewritten from selectImages on every bind, so this list wins over
        // flags set elsewhere. Membership is tested with contains, so it depends on Image
        // equality.
        if (selectImages != null && selectImages.size() > 0 && selectImages.contains(item) && selectImages.size() <= max_xize) {
            check.setImageResource(R.mipmap.album_select_check);
            item.setSelected(true);
        } else {
            check.setImageResource(R.mipmap.album_select_check_nor);
            item.setSelected(false);
        }
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCheckClickLisenter != null) {
                    ImageView check = (ImageView) view;
                    // The position is read from the holder at click time, so it stays correct
                    // after items move.
                    onCheckClickLisenter.onCheckLisenter(check, item, getPosition(helper));
                }
            }
        });
        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        // Each thumbnail is a quarter of the screen width on both sides. For example, a 1080 px
        // screen gives 270 by 270.
        params.width = ScreensUitls.getScreenWidth(mContext) / 4;
        params.height = ScreensUitls.getScreenWidth(mContext) / 4;
        simpleDraweeView.setLayoutParams(params);
    }


    /**
     * Replaces the selection with those given items whose path matches an adapter item, ignoring
     * case. The given object is stored, not the matched one, and cells are redrawn only if
     * something matched.
     */
    public void setDefaultSelected(List<Image> resultList) {
        selectImages = new ArrayList<>();
        for (Image image : resultList) {
            if (image != null) {
                Image result = getImageByPath(image.getPath());
                if (result != null) {
                    selectImages.add(image);
                }
            }
        }
        if (selectImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first adapter item whose path matches, ignoring case, or null when nothing
     * matches or the data is empty.
     */
    private Image getImageByPath(String path) {
        if (mDatas != null && mDatas.size() > 0) {
            for (Image image : mDatas) {
                if (image.getPath().equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * 切换图片的选中状态
     */
    public void selectImages(Image image, int postion) {
        // Toggles membership and redraws only the affected cell.
        if (selectImages.contains(image)) {
            selectImages.remove(image);
        } else {
            selectImages.add(image);
        }
        notifyItemChanged(postion);

    }

    /**
     * 设置已选择的图片
     *
     * @param selectedImage
     */
    public void setSelectedImage(List<Image> selectedImage) {
        // Merges by each item's own flag: flagged items are added once and unflagged ones are
        // removed. Selected items not in the given list stay as they are.
        for (int i = 0; i < selectedImage.size(); i++) {
            if (selectedImage.get(i).isSelected()) {
                if (!selectImages.contains(selectedImage.get(i))) {
                    selectImages.add(selectedImage.get(i));
                }
            } else {
                selectImages.remove(selectedImage.get(i));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 获取当前已选择的图片
     *
     * @return
     */
    public List<Image> getSelectImages() {
        return selectImages;
    }


    public interface onCheckClickLisenter {

        void onCheckLisenter(View view, Image image, int postion);
    }

    /**
     * Registers the single receiver of check taps, replacing any earlier one.
     */
    public void onCheckClickLisenter(onCheckClickLisenter onCheckClickLisenter) {
        this.onCheckClickLisenter = onCheckClickLisenter;

    }


}
