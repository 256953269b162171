/*
 * Writes debug-level log lines, using a fixed tag unless the caller gives one; String.valueOf
 * turns a null message into the text "null".
 */
package com.selredex.lcommon.utils;

import android.util.Log;

/**
 * Debug log helper.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void showLog(String msg) {
        showLog(TAG, msg);
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
