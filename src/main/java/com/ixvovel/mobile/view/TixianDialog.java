/*
 * A notice dialog whose views are built in the constructor, so showDialog can fill its two text
 * views and show it right after construction. Its single image button only dismisses the dialog
 * and reports nothing back to the caller.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class TixianDialog extends Dialog {
    private Context   mContext;
    private TextView  tv_dis;
    private TextView  tv_dis1;
    private ImageView btn_enter;

    public TixianDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Building the views here rather than in onCreate makes tv_dis and tv_dis1 non-null before
        // showDialog first runs.
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_tixian, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));


        tv_dis = (TextView) dialog.findViewById(R.id.tv_dis);
        tv_dis1 = (TextView) dialog.findViewById(R.id.tv_dis1);
        btn_enter = (ImageView) dialog.findViewById(R.id.btn_enter);

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * desc goes to tv_dis and currency to tv_dis1, and both are set before show().
     */
    public void showDialog(String desc, String currency) {

        tv_dis.setText(desc);
        tv_dis1.setText(currency);
        show();
    }
}
