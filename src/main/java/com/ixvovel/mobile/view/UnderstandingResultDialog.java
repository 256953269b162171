/*
 * Shows a test result, the score and a correct rate, with cancel and enter buttons forwarded to an
 * optional listener. Values come from the constructor or setData but reach the views only in
 * initView. initView runs from onCreate, which Dialog calls once on first show. Neither button
 * dismisses the dialog; that is left to the listener.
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

/**
 * Description:学习测试结果弹窗
 */

public class UnderstandingResultDialog extends Dialog {

    private Context              mContext;
    private setOnDialogListener  setOnDialogListener;
    /**
     * Both values are shown as given, with no formatting or null handling.
     */
    private String score;
    private String correctrate;

    public UnderstandingResultDialog(@NonNull Context context, String score, String correctrate) {
        super(context, R.style.dialog);
        mContext = context;
        this.score = score;
        this.correctrate = correctrate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    /**
     * Only takes effect if called before the first show, because the texts are written once in
     * initView.
     */
    public void setData(String score, String correctrate) {
        this.score = score;
        this.correctrate = correctrate;
    }

    private void initView() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.understanding_reesult_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.btn_enter);

        TextView tv_score = (TextView) dialog.findViewById(R.id.tv_score);
        TextView tv_correctrate = (TextView) dialog.findViewById(R.id.tv_correctrate);
        tv_score.setText(score);
        // A fixed prefix is prepended and nothing else is added, so the caller supplies any
        // percent sign; correctrate "85%" displays as "该测试正确率85%".
        tv_correctrate.setText("该测试正确率" + correctrate);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the button does nothing, not even dismiss.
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

    /**
     * The field is read at click time, so the listener may be registered before or after showing.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();

    }
}
