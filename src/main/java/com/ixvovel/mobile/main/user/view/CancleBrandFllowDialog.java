/*
 * A confirmation dialog with a content text and two buttons. Its layout is built from
 * dialog_cache_clear when the dialog is first created. Each button passes its click to the
 * optional listener and then dismisses the dialog, so callers only need to react to the choice.
 */
package com.ixvovel.mobile.main.user.view;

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

public class CancleBrandFllowDialog extends Dialog {
    private Context mContext;
    /**
     * Assigned only in initView, so it stays null until the dialog has been created, usually by
     * show. setContent depends on that having happened.
     */
    TextView tv_content;


    public CancleBrandFllowDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    private void initView() {
        // Inflated with a null parent. The layout params given to setContentView below supply full
        // width and content height instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cache_clear, null);
        setCanceledOnTouchOutside(true);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) view.findViewById(R.id.btn_enter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. With none set, the button still closes the dialog.
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickCancel();
                }
                dismiss();
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter();
                }
                dismiss();
            }
        });
    }

    /**
     * Concatenating with an empty string turns a null argument into the text "null" rather than
     * clearing the view.
     */
    public void setContent(String largeF) {
        tv_content.setText("" + largeF);
    }

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    /**
     * Set through onDialogListener and read only at click time, so it may be set before or after
     * show.
     */
    private setOnDialogListener setOnDialogListener;

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();
    }
}
