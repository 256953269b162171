/*
 * Collects a free-text correction reason and hands it to a listener. Views are built in onCreate,
 * so they exist only once the dialog has been shown. Confirm checks that the text field is not
 * empty. An empty field shows a long toast and stops there; otherwise the entered text goes to
 * onClickEnter. Neither button dismisses the dialog.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.utils.ToastUtils;

public class JiucuoDialog extends Dialog {
    private setOnDialogListener setOnDialogListener;
    private Context context;

    public JiucuoDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.jiucuo_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);
        // Declared final so the anonymous confirm handler can read the field's current text when
        // it is clicked.
        final EditText editText = dialog.findViewById(R.id.et_info);

        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (setOnDialogListener != null) {
                            setOnDialogListener.onClickCancel();
                        }
                    }
                }
        );

        tv_enter.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at click time, so the text passed on is whatever is typed at that
                        // moment.
                        String realName = editText.getText().toString();
                        // TextUtils.isEmpty is true only for a zero-length string, so input made
                        // only of spaces still reaches the listener.
                        if (TextUtils.isEmpty(realName)) {
                            ToastUtils.show(context, "请输入纠错原因", Toast.LENGTH_LONG);
                        } else {
                            if (setOnDialogListener != null) {
                                // The listener receives the raw text. Closing the dialog after a
                                // valid entry is left to the listener.
                                setOnDialogListener.onClickEnter(realName);
                            }
                        }
                    }
                }
        );
    }


    /**
     * Replaces any earlier listener. Clicks made while none is set do nothing beyond the
     * empty-text toast.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickCancel();
        void onClickEnter(String realName);
    }
}
