/*
 * Two-button confirm dialog for the questionnaire layout: onCreate inflates and wires a cancel and
 * an enter button, each forwarding to an optional listener set through onDialogListener. Neither
 * button dismisses the dialog, so the listener has to; tapping outside does cancel it.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class QuestionNaireDialog extends Dialog {

    private Context context;
    private setOnDialogListener setOnDialogListener;

    public QuestionNaireDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built when the dialog is first created by show, not in the constructor; the
        // listener is read at click time, so it may be set before or after that.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.question_naire_ok_dialog, null);
        setCanceledOnTouchOutside(true);//设置点击空白处关闭Dialog
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and the dialog stays open.
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickCancel();
                }
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter();
                }
            }
        });

    }


    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();
    }

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }
}
