/*
 * Grid adapter for the selected videos. Each row shows a thumbnail from the file path, the
 * duration text and a cancel button that reports its position to the registered
 * OnVideoCancleCliclLisenter. The context, grid and list are held weakly. The adapter registers as
 * the grid's scroll listener, but its scroll callbacks do nothing. refreshItem swaps in a new list
 * and notifies the grid.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.bean.Image;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoImportSelectAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * Dereferenced with get() and no null checks, so the caller must keep the context, grid and
     * list alive while the adapter is used.
     */
    private WeakReference<GridView> mGridView;
    private WeakReference<Context> mContext;
    private WeakReference<List<Image>> mImages;
    private int mFirstVisibleIndex, mVisibleItemCount;
    private OnVideoCancleCliclLisenter mOnVideoCancleCliclLisenter;

    public VideoImportSelectAdapter(Context context, GridView gridView, List<Image> images) {
        mContext = new WeakReference<Context>(context);
        mImages = new WeakReference<List<Image>>(images);
        mGridView = new WeakReference<GridView>(gridView);
        // gridView must be non-null here, since it is dereferenced at once.
        mGridView.get().setOnScrollListener(this);
    }

    /**
     * 重新设置数据
     */
    public void refreshItem(List<Image> list) {
        // Replaces the weak reference rather than copying, so the new list must also be held by
        // the caller.
        mImages = new WeakReference<List<Image>>(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mImages.get().size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder reuse: the child views are looked up once per inflated row and read from the tag
        // when the row is recycled.
        viewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.video_import_select_list_item, parent,
                    false);
            viewHolder = new viewHolder();
            viewHolder.mImageView = (SimpleDraweeView) convertView.findViewById(R.id.video_pic);
            viewHolder.mTextView = (TextView) convertView.findViewById(R.id.video_time);
            viewHolder.btn_cancle = (ImageView) convertView.findViewById(R.id.btn_cancle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) convertView.getTag();
        }
        // The stored path is turned into a file URI for the thumbnail view.
        Uri mUri = Uri.parse("file://" + mImages.get().get(position).getPath());
        viewHolder.mImageView.setImageURI(mUri);
        viewHolder.mTextView.setText(mImages.get().get(position).getTime());


        // A new listener is attached on each bind and captures this call's position, so a recycled
        // row reports the item it now shows. With no listener registered, taps are ignored.
        viewHolder.btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              if (mOnVideoCancleCliclLisenter != null) {
                  mOnVideoCancleCliclLisenter.setOnCancle(position);
              }
            }
        });


        return convertView;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Passing null stops cancel reports; the check in the click handler allows it.
     */
    public void setOnVideoCancleCliclLisenter(OnVideoCancleCliclLisenter onVideoCancleCliclLisenter) {
        mOnVideoCancleCliclLisenter = onVideoCancleCliclLisenter;
    }

    /**
     * Caches the thumbnail, duration label and cancel button of one inflated row.
     */
    private class viewHolder {
        SimpleDraweeView mImageView;
        TextView mTextView;
        ImageView btn_cancle;

    }

    /**
     * Receives the adapter position of the row whose cancel button was tapped; the adapter does
     * not remove the item itself.
     */
    public interface OnVideoCancleCliclLisenter {
        void setOnCancle(int position);

    }
}
