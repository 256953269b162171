/*
 * Fills a RecyclerView grid with local videos and tracks which of them the user has ticked.
 * Position 0 always shows a camera tile with no tick box and no duration. Every other cell loads a
 * thumbnail from the file path, sizes it to a quarter of the screen width, shows a duration for
 * .mp4 files, and draws its tick from the selectVideo list. Tapping a tick box only reports to the
 * registered listener. The list itself changes through selectVideo and setDefaultSelected.
 */
package com.ixvovel.mobile.album;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Video;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.ixvovel.mobile.utils.SimpleDraweeViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends CommonRecyclerViewAdapter<Video> {
    private boolean isChecked;
    private onCheckClickLisenter onCheckClickLisenter;
    /**
     * Set from the default display width only in the two-argument constructor; the three-argument
     * one leaves it at 0.
     */
    int width = 0;

    /**
     * Selected videos in the order they were ticked, compared by the equality Video defines.
     */
    private List<Video> selectVideo = new ArrayList<>();//当前选中的视频

    /**
     * Upper bound used in convert: when the selection holds more entries than this, every tick is
     * drawn unticked.
     */
    public int max_xize = AppConstant.IMAGE_SELECTOR_MAX_SIZE;


    public VideoAdapter(Context context, int layoutId) {
        super(context, layoutId);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    public VideoAdapter(Context context, int layoutId, List<Video> mdatas) {
        super(context, layoutId, mdatas);
    }


    /**
     * Swaps in a new list and redraws every cell; selectVideo is not cleared, so earlier picks
     * stay ticked if they also appear in the new list.
     */
    public void refreshItem(List<Video> images) {
        mDatas = images;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final Video video) {

        int i = helper.getmPosition();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sd_image);
        // Cell 0 is the camera entry: tick and duration are made INVISIBLE, so they still keep
        // their space.
        if (i == 0) {
            helper.getView(R.id.btn_check).setVisibility(View.INVISIBLE);
            simpleDraweeView.setImageResource(R.mipmap.xiangji);
            helper.getView(R.id.video_time).setVisibility(View.INVISIBLE);
        } else {
            Uri uri = Uri.parse("file://" + video.getPath());
            String path = video.getPath();
            // Only a path ending exactly in lower-case ".mp4" shows a duration; for any other
            // ending the label is GONE.
            if (path.endsWith(".mp4")) {
                helper.getView(R.id.video_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.video_time, video.getTime());
            } else {
                helper.getView(R.id.video_time).setVisibility(View.GONE);
            }
            SimpleDraweeViewUtils.displayImage(mContext, uri, simpleDraweeView);

            ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
            // Each thumbnail is square at a quarter of the screen width, e.g. 270 by 270 pixels on
            // a 1080-pixel-wide screen.
            params.width = ScreensUitls.getScreenWidth(mContext) / 4;
            params.height = ScreensUitls.getScreenWidth(mContext) / 4;
            simpleDraweeView.setLayoutParams(params);

            ImageView check = (ImageView) helper.getView(R.id.btn_check);
            if (selectVideo.contains(video) && selectVideo.size() <= max_xize) {
                check.setImageResource(R.mipmap.album_select_check);
            } else {
                check.setImageResource(R.mipmap.album_select_check_nor);
            }

            // The position is looked up when the tap happens instead of reusing i from bind time.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckClickLisenter != null) {
                        ImageView check = (ImageView) v;
                        onCheckClickLisenter.onCheckLisenter(check, video, getPosition(helper));
                    }

                }
            });
        }
    }


    /**
     * Marks videos whose paths match the given list; paths with no match are skipped, and a redraw
     * runs only if the selection is non-empty afterwards.
     */
    public void setDefaultSelected(List<String> resultList) {
        for (String path : resultList) {
            Video image = getImageByPath(path);
            if (image != null) {
                selectVideo.add(image);
            }
        }
        if (selectVideo.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first video whose path matches, ignoring case, or null when the list is null,
     * empty or has no match.
     */
    private Video getImageByPath(String path) {
        if (mDatas != null && mDatas.size() > 0) {
            for (Video image : mDatas) {
                if (image.getPath().equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }


    /**
     * 视频选中
     */
    public void selectVideo(Video video, int position) {
        // 多选
        if (selectVideo.contains(video)) {
            // Toggles the video in or out of the selection and redraws only that cell.
            selectVideo.remove(video);
        } else {
            selectVideo.add(video);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the adapter's own list, so changes a caller makes show up in later binds.
     */
    public List<Video> getSelectVideo() {
        return selectVideo;
    }

    public void onCheckClickLisenter(VideoAdapter.onCheckClickLisenter onCheckClickLisenter) {
        this.onCheckClickLisenter = onCheckClickLisenter;
    }

    public interface onCheckClickLisenter {
        void onCheckLisenter(View view, Video video, int position);
    }


}
