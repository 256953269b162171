/*
 * A text-input dialog for a remark name, inflated from remarks_dialog_view when first created.
 * setHintName must be called before the dialog is first shown for its value to prefill the field.
 * Neither button dismisses the dialog; both only notify the optional listener, which has to close
 * it.
 */
package com.ixvovel.mobile.main.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class RemarksDialog extends Dialog {
    private Context context;

    public RemarksDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    /**
     * An empty name is ignored, keeping the previous value. The value is copied into the field
     * only by initView, so calls after creation do not change what is shown.
     */
    public void setHintName(String name) {
        if (!"".equals(name)) {
            remarksName = name;
        }
    }

    String remarksName = "";

    private EditText editText;

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.remarks_dialog_view, null);
        setCanceledOnTouchOutside(true);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) view.findViewById(R.id.btn_enter);
        editText = (EditText) view.findViewById(R.id.et_info);
        // Prefills the field with the stored name, which stays the empty string unless setHintName
        // supplied one.
        editText.setText(remarksName);
        editText.requestFocus(editText.getText().length());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickCancel();
                }
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed on untrimmed, so an empty or whitespace-only entry reaches
                // the listener unchanged.
                String inputStr = editText.getText().toString();
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter(inputStr);
                }
            }
        });
    }

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    private setOnDialogListener setOnDialogListener;

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter(String inputStr);
    }
}
