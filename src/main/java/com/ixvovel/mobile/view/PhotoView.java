package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A zoomable image (tap, double-tap and pinch zoom, drag) that loads its picture from a URI.
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call setImageDrawable (for a src attribute) before mAttacher
        // is assigned, so it may still be null here.
        if (mAttacher != null) {
            // This refits the zoom to the new picture.
            mAttacher.update();
        }
    }

    /**
     * Loads uri ("http..." or "file://...") with the given context, or the view's own when null.
     */
    public void setImageUri(String uri, Context context) {
        // Glide ties the load to this context's lifecycle.
        Glide.with(context == null ? getContext() : context).load(uri).into(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
}
