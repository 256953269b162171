/*
 * Shows a confirm/cancel dialog with fixed content after a share; cancel or a tap outside
 * dismisses it, and enter notifies the listener and then dismisses. Unlike ShareDialog, the
 * content view is built in onCreate, so it exists only once the dialog is first shown. The enter
 * handler reads the listener field at tap time, so the listener may be set any time before that
 * tap.
 */
package com.ixvovel.mobile.im.view;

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
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.im.bean.UserMsgBean;

public class ShareOkDialog extends Dialog {
    /**
     * Context used to inflate the layout when the dialog is created.
     */
    private Context context;
    private String title;
    private int type;
    private UserMsgBean userMsgBean;
    private BrandMsgBean brandMsgBean;

    private ShareOkDialog.setOnDialogListener setOnDialogListener;

    public ShareOkDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public ShareOkDialog.setOnDialogListener getSetOnDialogListener() {
        return setOnDialogListener;
    }

    public void setSetOnDialogListener(ShareOkDialog.setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here rather than in the constructor, so the layout is inflated only
        // when the dialog is first shown.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.share_ok_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.btn_enter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, tapping enter neither notifies anyone nor dismisses the
                // dialog.
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter();

                    dismiss();
                }
            }
        });
    }

    /**
     * Same effect as setSetOnDialogListener; the last call wins.
     */
    public void onDialogListener(ShareOkDialog.setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickEnter();
    }
}
