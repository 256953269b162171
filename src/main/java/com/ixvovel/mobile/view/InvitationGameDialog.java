/*
 * Shows a two-button invitation prompt and reports the user's choice to a registered listener. The
 * layout is inflated in onCreate, which runs when the dialog is first shown, so its views do not
 * exist before then. Neither button dismisses the dialog itself, so closing is left to the
 * listener or to a touch outside.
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
 * 邀请小游戏
 */
public class InvitationGameDialog extends Dialog {
    private Context mContext;
    /**
     * The field has the same name as its interface type. It is null until onDialogListener is
     * called, and clicks are ignored while it is null.
     */
    private setOnDialogListener setOnDialogListener;

    public InvitationGameDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the views here rather than in the constructor delays inflation until the dialog
        // is first shown.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_invitation, null);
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
                        // Cancel only notifies the listener. The dialog stays open unless the
                        // listener dismisses it.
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
                        if (setOnDialogListener != null) {
                            setOnDialogListener.onClickEnter();
                        }
                    }
                }
        );
    }


    /**
     * Can be called before or after show, because the listener is read on each click.
     */
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickEnter();

        void onClickCancel();
    }
}
