// Stand-in for gyf's ImmersionBar: a small working replacement that lays the screen under a transparent status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private int mNavigationBarColor;
    private boolean mKeyboardEnable, mDarkFont;
    private float mStatusAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar reset() {
        mNavigationBarColor = 0;
        mKeyboardEnable = false;
        mDarkFont = false;
        mStatusAlpha = 0;
        return this;
    }

    /** Dark status-bar icons where the system has them, else a status bar darkened by statusAlpha. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mStatusAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColor = navigationBarColorRes;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        // Below Android 5.0 this stub leaves the status bar untouched and only applies the
        // keyboard mode, while gyf's ImmersionBar also gives Android 4.4 a translucent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            boolean lightBar = mDarkFont && Build.VERSION.SDK_INT >= 23;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | (lightBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
            window.setStatusBarColor(mDarkFont && !lightBar ? Color.argb((int) (mStatusAlpha * 255), 0, 0, 0) : Color.TRANSPARENT);
            if (mNavigationBarColor != 0) {
                window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColor));
            }
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Makes room at the top of the title bar for the status bar the screen now lies under. */
    public static void setTitleBar(Activity activity, final View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        final int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    lp.height = view.getHeight() + statusBarHeight;
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
                    view.setLayoutParams(lp);
                }
            });
        } else {
            lp.height += statusBarHeight;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.setLayoutParams(lp);
        }
    }
}
