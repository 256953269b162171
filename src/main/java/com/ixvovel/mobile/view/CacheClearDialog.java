/*
 * Shows a two-button confirmation dialog and forwards each button press to an optional listener.
 * The dialog neither dismisses itself nor acts on either choice; the listener decides both. The
 * listener is read at click time, so it can be registered before or after show().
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
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class CacheClearDialog extends Dialog {

    private Context mContext;

    public CacheClearDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the params passed to setContentView set the size: full
        // width and wrap-content height.
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_cache_clear, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, both buttons do nothing and the dialog stays open
                // until it is touched outside or cancelled.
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

    private setOnDialogListener setOnDialogListener;

    /**
     * Replaces any earlier listener, and passing null turns both buttons back into no-ops.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter();
    }
}
