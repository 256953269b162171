/*
 * Shows saved video drafts. Each row is a group of cached video clips, and only the group's first
 * clip supplies the thumbnail and the creation time. Tapping the row's delete or edit button
 * passes the row position to the OnVideoEditClickLisenter set through setOnVideoEditClickLisenter,
 * and the caller then acts on its own list.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.video.bean.CacheVideo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 *
 * @describe 视频草稿箱
 *
 */
public class VideoDraftBoxAdapter extends CommonRecyclerViewAdapter<List<CacheVideo>>{
    /**
     * Stays null until set. While it is null, both buttons do nothing.
     */
    private OnVideoEditClickLisenter onVideoEditClickLisenter;
    public VideoDraftBoxAdapter(Context context, int layoutId, List<List<CacheVideo>> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, List<CacheVideo> videos) {
        SimpleDraweeView iv = helper.getView(R.id.video_img);
        TextView video_time=helper.getView(R.id.video_time);
        // Every group must hold at least one clip, or get(0) fails. The thumbnail is read from the
        // local video file path.
        iv.setImageURI("file://"+videos.get(0).getVideoItem().getVideoPath());
        video_time.setText(""+videos.get(0).getCreatTime());
        TextView btn_edit = helper.getView(R.id.btn_edit);
        TextView btn_del = helper.getView(R.id.btn_del);
        // Both handlers are attached again on every bind. They read the position from helper at
        // tap time.
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoEditClickLisenter != null) {
                    onVideoEditClickLisenter.setDel(helper.getmPosition());
                }
            }
        });
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVideoEditClickLisenter != null) {
                    onVideoEditClickLisenter.setEdit(helper.getmPosition());
                }
            }
        });
    }

    /**
     * Callback for the two row buttons. Each method gets the adapter position of the row whose
     * button was tapped.
     */
    public interface  OnVideoEditClickLisenter{

        void setDel(int position);

        void setEdit(int position);
    }

    public void setOnVideoEditClickLisenter(OnVideoEditClickLisenter onVideoEditClickLisenter){
        this.onVideoEditClickLisenter=onVideoEditClickLisenter;
    }

}
