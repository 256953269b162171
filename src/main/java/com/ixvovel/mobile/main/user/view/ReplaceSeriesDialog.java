/*
 * A two-button confirmation dialog whose message is fixed at construction. The message is placed
 * into the replece_brand_dialog layout when the dialog is first created. Button clicks are only
 * forwarded to the optional listener, so the dialog stays open until the listener dismisses it or
 * the user touches outside.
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

public class ReplaceSeriesDialog extends Dialog {
    private Context context;
    /**
     * Held until onCreate, because the text view that shows it does not exist before the layout is
     * inflated.
     */
    private String title;

    public ReplaceSeriesDialog(@NonNull Context context, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.title =title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.replece_brand_dialog, null);
        // Touching outside closes the dialog. The buttons below never call dismiss themselves.
        setCanceledOnTouchOutside(true);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) view.findViewById(R.id.btn_enter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing.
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

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    /**
     * Read at click time, so it may be set before or after show.
     */
    private setOnDialogListener setOnDialogListener;

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();
    }
}
