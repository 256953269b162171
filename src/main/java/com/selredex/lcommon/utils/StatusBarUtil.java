/*
 * Changes the status bar through the activity's window, and only on Android versions that support
 * each change. It can make the bar transparent with content drawn beneath it, set its colour from
 * a colour resource, switch to dark icons on Android 6 and later, and read the bar's height from
 * the system dimension. On older versions the setters do nothing, and the light-mode call returns
 * 0.
 */
package com.selredex.lcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and light (dark icon) mode.
 */
public class StatusBarUtil {
    /**
     * The mode value that StatusBarLightMode returns when it sets the light flag; it is also the
     * only type the two-argument overload acts on.
     */
    private static final int TYPE_M = 3;

    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared so the bar shows the colour set below; the layout
            // flags let content draw under the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect while the window draws the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * Turns on dark status bar icons and returns the mode used (3: Android 6+), or 0 when the
     * system has none.
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarLightMode(activity, TYPE_M);
            return TYPE_M;
        }
        return 0;
    }

    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The light flag is ORed into the current flags, so layout flags already set, for
            // example by transparencyBar, are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when there is no such resource, and in that case the height is
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
