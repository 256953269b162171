/*
 * Returns a new ARGB_8888 bitmap drawn from the source through a colour matrix chosen by
 * filterValue, and leaves the source unchanged.
 */
package com.ixvovel.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters for photos: 0 keeps the colours, 1 black and white, 2 old photo (sepia).
 */
public class GrayFilter {

    public static Bitmap changeFilter(Bitmap bitmap, int filterValue) {
        // A new ColorMatrix is the identity, so 0, or any value other than 1 or 2, only copies the
        // colours.
        ColorMatrix matrix = new ColorMatrix();
        if (filterValue == 1) {
            matrix.setSaturation(0);
        } else if (filterValue == 2) {
            // Each row makes one output channel as a weighted mix of input red, green and blue;
            // alpha passes through unchanged.
            matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
