package com.selredex.lcommon.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper; duration is a Toast length constant.
 */
public class ToastUtils {

    /**
     * duration is Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * type names the kind of message (callers pass 0, 1, 2); all kinds show as a plain toast.
     */
    public static void show(Context context, int type, String msg, int duration) {
        show(context, msg, duration);
    }
}
