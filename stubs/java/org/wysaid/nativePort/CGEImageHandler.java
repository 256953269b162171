// Stand-in for wysaid CGE's native image filter: the result is a copy of the input bitmap, unfiltered.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap mBitmap;

    public boolean initWithBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return bitmap != null;
    }

    /**
     * Ignored; CGE would apply this filter.
     */
    public void setFilterWithConfig(String config) {
    }

    public Bitmap getResultBitmap() {
        return mBitmap == null ? null : mBitmap.copy(mBitmap.getConfig(), true);
    }

    public void release() {
        mBitmap = null;
    }
}
