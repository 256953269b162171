/*
 * Bottom-anchored publish chooser built as a plain Dialog: the constructor inflates the layout,
 * sets window gravity, animations and outside-touch cancel, then wires four buttons to one
 * onClick. Each of the three option buttons reports a code to the optional listener, and every
 * button, cancel included, then dismisses.
 */
package com.ixvovel.mobile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class PublishDialog2 extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private LinearLayout dialog_layout;
    private LinearLayout bottom_layout;
    private LinearLayout btn_cancle;
    private TextView btn_evaluating, btn_record, btn_album;

    public PublishDialog2(@NonNull Context context) {
        super(context, R.style.dialog);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.publish_dialog2, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);

        // Views are wired in the constructor, so the listener can be set and the dialog shown
        // right after construction.
        initView(view);

    }

    private void initView(View v) {

        btn_album = (TextView) v.findViewById(R.id.btn_album);
        btn_record = (TextView) v.findViewById(R.id.btn_record);
        btn_evaluating = (TextView) v.findViewById(R.id.btn_evaluating);
        btn_cancle = (LinearLayout) v.findViewById(R.id.btn_cancle);


        btn_album.setOnClickListener(this);
        btn_record.setOnClickListener(this);
        btn_evaluating.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Codes match PublishDialog: 1 evaluating, 2 record, 3 album. btn_cancle has no case, so
        // it falls through to dismiss with no callback.
        switch (v.getId()) {
            case R.id.btn_evaluating:
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(1);
                }
                break;

            case R.id.btn_record:
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(2);
                }
                break;

            case R.id.btn_album:
                if (onPublishDilaogClickLisenter != null) {
                    onPublishDilaogClickLisenter.dialogCancleClick(3);
                }
                break;

        }
        // Runs after every click, so the listener is called before the dialog closes.
        dismiss();
    }

    //声明点击接口
    public interface onPublishDilaogClickLisenter {
        void dialogCancleClick(int type);
    }

    private onPublishDilaogClickLisenter onPublishDilaogClickLisenter;

    /**
     * Holds one listener; a new call replaces the old one.
     */
    public void onPublishDilaogClickLisenter(onPublishDilaogClickLisenter onPublishDilaogClickLisenter) {
        this.onPublishDilaogClickLisenter = onPublishDilaogClickLisenter;
    }


}
