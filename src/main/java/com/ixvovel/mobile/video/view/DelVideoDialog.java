/*
 * A confirm dialog with a title, a cancel button and a confirm button, each forwarding its click
 * to an optional listener. The title is read only in onCreate, so setTitle must be called before
 * the dialog is first shown. Neither button dismisses the dialog, which leaves that to the
 * listener or an outside touch.
 */
package com.ixvovel.mobile.video.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class DelVideoDialog extends Dialog {
    private Context context;
    /**
     * Null until onDialogListener is called; clicks do nothing while it is null.
     */
    private setOnDialogListener setOnDialogListener;
    private String title;

    public DelVideoDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog;
        dialog = LayoutInflater.from(context).inflate(R.layout.del_video_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_title);
        // Applied once here; setTitle after the first show changes the field but not the shown
        // text.
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onCancle();
                }
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter();
                }
            }
        });

    }

    public interface setOnDialogListener {
        void onCancle();

        void onClickEnter();
    }

    /**
     * Sets the single listener, replacing any earlier one; it may be set before or after showing,
     * since the buttons read it at click time.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }
}
