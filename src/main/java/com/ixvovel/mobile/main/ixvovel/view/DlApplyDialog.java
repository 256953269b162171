/*
 * Two-button confirmation dialog whose content is inflated from daoliu_dialog_view. The cancel and
 * enter buttons only forward to the listener registered through onDialogListener, which is typed
 * as AgentJoinOkDialog.setOnDialogListener. Neither button dismisses the dialog, so closing it
 * after a press is up to the listener; a tap outside the dialog cancels it.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.view.AgentJoinOkDialog;

public class DlApplyDialog extends Dialog{
    private Context context;
    private AgentJoinOkDialog.setOnDialogListener setOnDialogListener;

    public DlApplyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built in onCreate, which runs the first time the dialog is shown. The
        // listener can be registered before or after show because each click reads the field when
        // it happens.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.daoliu_dialog_view,null);
        setCanceledOnTouchOutside(true);
        // MATCH_PARENT width with WRAP_CONTENT height stretches the content across the window
        // while its height follows the layout.
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(setOnDialogListener != null){
                    setOnDialogListener.onClickCancel();
                }
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(setOnDialogListener != null){
                    setOnDialogListener.onClickEnter();
                }
            }
        });
    }
    public void onDialogListener(AgentJoinOkDialog.setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }
    public interface setOnDialogListener {
        void onClickCancel();
        void onClickEnter();
    }
}
