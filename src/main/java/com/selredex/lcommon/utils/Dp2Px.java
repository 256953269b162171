/*
 * Converts between dp and pixels using the display density, adding 0.5 before the int cast to
 * round to the nearest value. Example: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px. dp2px
 * reads the system display, so it needs no Context.
 */
package com.selredex.lcommon.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / px conversions.
 */
public class Dp2Px {

    public static int Dp2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
