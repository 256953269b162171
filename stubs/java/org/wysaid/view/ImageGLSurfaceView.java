// Stand-in for wysaid CGE's filter preview view: shows the bitmap it is given, unfiltered, and hands back a copy of it as the result.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {
    private Bitmap mBitmap;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL, DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public void setSurfaceCreatedCallback(final OnSurfaceCreatedCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.surfaceCreated();
            }
        });
    }

    public void setDisplayMode(DisplayMode mode) {
        setScaleType(mode == DisplayMode.DISPLAY_ASPECT_FILL ? ScaleType.CENTER_CROP
                : mode == DisplayMode.DISPLAY_ASPECT_FIT ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * Config ignored, so the image stays unfiltered, unlike the library.
     */
    public void setFilterWithConfig(String config) {
    }

    /**
     * Calls back at once on the caller's thread; the library answers from its GL thread.
     */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(mBitmap == null ? null : mBitmap.copy(mBitmap.getConfig(), true));
    }
}
