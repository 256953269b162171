/*
 * Turns a view that is not on screen into a bitmap. Call layoutView first to measure and lay the
 * view out at an exact size, then getCacheBitmapFromView to draw it.
 */
package com.ixvovel.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view that is not on screen (a share poster) into a bitmap.
 */
public class SimpleUtils {

    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap getCacheBitmapFromView(View view) {
        // A view that was never laid out has zero size, so each side is at least 1 px and
        // createBitmap does not throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
