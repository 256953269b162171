package com.ixvovel.mobile.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the narrow typeface the app uses for names and figures.
 */
public class StringUtils {

    public static void setFonts(Context context, TextView textView) {
        // The condensed sans-serif family is picked by name from the system fonts.
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
    }
}
