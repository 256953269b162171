/*
 * Shows the sign-up success dialog in the dialog style and forwards its two buttons to an optional
 * listener. The cancel button only notifies the listener, so the dialog stays open unless the
 * listener closes it. The enter button dismisses the dialog first and then notifies. A tap outside
 * closes the dialog with no callback.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

/**
 * 报名成功 dialog of an agent task: "知道了" closes it, both buttons report the click to the listener.
 */
public class AgentJoinOkDialog extends Dialog {
    private Context context;
    /**
     * Null until onDialogListener is called; each click checks it, so without a listener a click
     * does nothing beyond the enter button's dismiss.
     */
    private setOnDialogListener setOnDialogListener;

    public AgentJoinOkDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialog = LayoutInflater.from(context).inflate(R.layout.agent_join_ok_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickCancel();
                }
            }
        });
        dialog.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter();
                }
            }
        });
    }

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    /**
     * onClickCancel answers btn_cancel and onClickEnter answers btn_enter.
     */
    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();
    }
}
