/*
 * Lists the filter presets from DataUtils.getFilterList2 as rows, each showing a title and a
 * preview of the current image run through that preset's filter value. setCurImage points every
 * preset at the image's new path. onBindViewHolder then builds each preview on an io thread,
 * reuses LruCacheUtil entries keyed by position plus path, and delivers the result on the main
 * thread. Tapping a row passes its FilterBean to the OnItemClick listener. The context must be an
 * ImageFilterActivity, because the constructor casts it.
 */
package com.ixvovel.mobile.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.album.ImageFilterActivity;
import com.ixvovel.mobile.album.bean.FilterBean;
import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.album.utils.DataUtils;
import com.ixvovel.mobile.utils.GrayFilter;
import com.ixvovel.mobile.utils.LruCacheUtil;
import com.ixvovel.mobile.view.PhotoView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.VH> {

    private List<FilterBean> list;
    /**
     * Previews gathered as they arrive; setCurImage empties it so previews of the previous image
     * are dropped.
     */
    private List<Bitmap> filterBtm = new ArrayList<>();
    private OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    private Context mContext;
    private ImageFilterActivity activity;
    public FilterAdapter(Context context) {
        mContext = context;
        activity = (ImageFilterActivity) context;
        list = DataUtils.getFilterList2();
    }

    /**
     * Presets keep their old path when the image has no new path. No redraw is triggered here, so
     * rows show the new image only after the adapter is notified.
     */
    public void setCurImage(Image img){
        if (list != null){
            filterBtm.clear();
            for (FilterBean b : list) {
                if (!TextUtils.isEmpty(img.getNewPath())){
                    b.setPath(img.getNewPath());
                }
            }
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final FilterBean filterBean = list.get(position);
        holder.tv.setText(filterBean.getTitle());
        if (!TextUtils.isEmpty(filterBean.getPath())){
            // Filtered previews are built off the main thread and cached per position and path
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    // The key joins row and path, so row 2 with path "/a.jpg" uses "2/a.jpg" and
                    // each preset of each image has its own entry.
                    Bitmap bmp = LruCacheUtil.getInstance().getBitmap(position + filterBean.getPath());
                    if (bmp != null){
                        subscriber.onNext(bmp);
                    }else {
                        // On a cache miss the file is decoded and filtered on the io thread, and
                        // the result is cached for later binds.
                        Bitmap filterBmp = GrayFilter.changeFilter(BitmapFactory.decodeFile(filterBean.getPath()), filterBean.getFilterValue());
                        LruCacheUtil.getInstance().putBitmap(position + filterBean.getPath(), filterBmp);
                        subscriber.onNext(filterBmp);
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Bitmaps are matched by identity, so a cached bitmap delivered again
                            // is not stored twice. It is inserted at its row when the list is long
                            // enough, otherwise appended. With two previews stored, row 2 goes to
                            // index 2, and row 5 is also appended at index 2, so list index and
                            // row need not match.
                            if (!filterBtm.contains(bitmap)) {
                                if (position <= filterBtm.size()) {
                                    filterBtm.add(position, bitmap);
                                } else {
                                    filterBtm.add(bitmap);
                                }
                            }
                            // The holder may have been rebound to another row by the time this
                            // runs, so a late result is only shown if it still holds this row.
                            if (holder.getAdapterPosition() == position) {
                                holder.imageView.setBackground(new BitmapDrawable(bitmap));
                            }
                        }
                    });
        }
        // setOnItemClick must be called before a row is tapped; the bitmap argument is always null
        // here.
        holder.ll_filter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(null, filterBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires the preset list from DataUtils to be non-null.
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder{
        View ll_filter_btn;
        TextView tv;
        PhotoView imageView;
        public VH(View itemView) {
            super(itemView);
            ll_filter_btn = itemView.findViewById(R.id.ll_filter_btn);
            tv = (TextView) itemView.findViewById(R.id.tv);
            imageView = (PhotoView) itemView.findViewById(R.id.mainImageView);
        }
    }

    public interface OnItemClick{
        void onClick(Bitmap bitmap, FilterBean filterBean);
    }
}
