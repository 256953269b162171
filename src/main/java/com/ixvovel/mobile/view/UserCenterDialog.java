/*
 * Bottom sheet dialog with two actions: the photo button reports toPhoto(1) to the listener given
 * through setOnCheckInLisenter, and the cancel button closes the dialog. The click handler reads
 * the listener field only when tapped, so the listener can be set or replaced at any time after
 * construction.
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
 * Bottom menu of the user centre's cover picture: "更换封面" reports toPhoto(1) to the listener,
 * "取消" closes.
 */
public class UserCenterDialog extends Dialog {
    /**
     * Optional; while it is null, the photo button does nothing and the dialog stays open.
     */
    private OnCheckInLisenter mOnCheckInLisenter;

    public UserCenterDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.user_center_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // Pins the sheet to the bottom edge; the attributes below ask for full width and a height
        // that follows the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        // Tapping outside the sheet dismisses it as well as the cancel button.
        setCanceledOnTouchOutside(true);
        view.findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckInLisenter != null) {
                    // The dialog is not dismissed here, so the listener has to close it if that is
                    // wanted.
                    mOnCheckInLisenter.toPhoto(1);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnCheckInLisenter(OnCheckInLisenter onCheckInLisenter) {
        mOnCheckInLisenter = onCheckInLisenter;
    }

    public interface OnCheckInLisenter {
        void toPhoto(int i);
    }
}
