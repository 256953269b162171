/*
 * Shows a share sheet that slides in at the bottom of the screen. The layout is set in the
 * constructor, and the window is placed at the bottom with the share_dialog animation. There are
 * no click handlers, so callers only show it or dismiss it.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

/**
 * 分享弹窗
 */
public class NewShareDialog extends Dialog {

    public NewShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shar_box_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // Bottom gravity and the share_dialog window animation are what give the dialog its
        // slide-up sheet look.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        // Touching outside the sheet closes it.
        setCanceledOnTouchOutside(true);
    }
}
