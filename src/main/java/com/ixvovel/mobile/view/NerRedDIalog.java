/*
 * Shows a two-button dialog whose enter button reports to a listener. It uses the default dialog
 * theme, since the constructor passes no style. All views are built in onCreate, so they exist
 * only after the first show. The enter button does not dismiss the dialog.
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

public class NerRedDIalog extends Dialog {
    /**
     * It is null until onDialogListener is set, and both buttons check it.
     */
    private setOnDialogListener setOnDialogListener;
    private Context context;

    public NerRedDIalog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, and given full width with height set by content through
        // setContentView.
        View dialog = LayoutInflater.from(context).inflate(R.layout.net_red_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);

        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (setOnDialogListener != null) {
                            dismiss();
                        }
                    }
                }
        );

        tv_enter.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (setOnDialogListener != null) {
                            // This only notifies the listener. Closing the dialog after confirming
                            // is up to the caller.
                            setOnDialogListener.onClickEnter();
                        }
                    }
                }
        );
    }


    /**
     * The listener is read when a button is clicked, so it can be registered before or after the
     * dialog is shown.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickEnter();
    }
}
