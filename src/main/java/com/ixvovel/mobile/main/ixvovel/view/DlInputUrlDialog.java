/*
 * Dialog for entering a link for one channel. It shows the channel's icon, prefills the field with
 * the channel's current url when isModify is true, and on enter gives the listener a new
 * DaoliuChanne that copies type, name and icon and takes the typed text as its url. An empty field
 * shows a toast instead, and the listener is not called. The channel passed to the constructor is
 * not modified by this class.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.selredex.lcommon.utils.ToastUtils;

public class DlInputUrlDialog extends Dialog {
    private Context context;
    private DaoliuChanne daoliuChanne;
    private setOnDialogListener setOnDialogListener;
    boolean isModify;

    public DlInputUrlDialog(@NonNull Context context, DaoliuChanne daoliuChanne, boolean isModify) {
        super(context, R.style.dialog);
        this.context = context;
        this.daoliuChanne = daoliuChanne;
        this.isModify = isModify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.daoliu_input_url_view, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iv = dialog.findViewById(R.id.channer_iv);
        EditText et = dialog.findViewById(R.id.input_url);
        // Only modify mode prefills the field, so a new entry starts empty and the user has to
        // type a url.
        if (isModify) {
            et.setText(daoliuChanne.getUrl());
            et.requestFocus(et.getText().length());
        }
        // getChanner_iv is used as a drawable resource id, so the channel must carry a valid
        // resource.
        iv.setImageResource(daoliuChanne.getChanner_iv());
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = dialog.findViewById(R.id.btn_enter);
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
                // Without a listener, enter does nothing, including the empty-field check.
                if (setOnDialogListener != null) {
                    String inputUrl = et.getText().toString();
                    // TextUtils.isEmpty treats null and zero-length text as empty, so a url made
                    // only of spaces passes the check.
                    if (TextUtils.isEmpty(inputUrl)) {
                        ToastUtils.show(context, "请输入导流地址", Toast.LENGTH_LONG);
                    } else {
                        // A new DaoliuChanne is built here, so the channel given to the
                        // constructor keeps its old url until the listener decides what to do with
                        // the result.
                        setOnDialogListener.onClickEnter(new DaoliuChanne(daoliuChanne.getType(), daoliuChanne.getName(), daoliuChanne.getChanner_iv(), inputUrl));
                    }
                }
            }
        });
    }

    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter(DaoliuChanne daoliuChanne);
    }
}
