/*
 * A progress dialog for music clipping that cannot be closed by the user: the constructor keeps
 * the message, and onCreate inflates the layout and shows that message. setUploadProgress later
 * reveals and updates a progress line. Outside touches and the Back key do not close it, so only a
 * dismiss() call from the owner ends it.
 */
package com.ixvovel.mobile.video.music.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.utils.LogUtil;

public class ClipMusicDialog extends Dialog {
    private TextView id_tv_loading_dialog_text;
    private TextView tv_progess;
    private TextView upload_progress;
    private Context context;
    private String dialog_msg;


    public ClipMusicDialog(@NonNull Context context, String msg) {
        super(context, R.style.dialog);
        this.context = context;
        this.dialog_msg = msg;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this runs, so setUploadProgress must not be called before the
        // dialog is first shown, or upload_progress is still null.
        initView();
    }

    private void initView() {
        View dialog;
        dialog = LayoutInflater.from(context).inflate(R.layout.clip_progress_dialog, null);
        id_tv_loading_dialog_text = (TextView) dialog.findViewById(R.id.id_tv_loading_dialog_text);
        upload_progress = (TextView) dialog.findViewById(R.id.upload_progress);
        id_tv_loading_dialog_text.setText(dialog_msg);
        setCanceledOnTouchOutside(false);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnKeyListener(keylistener);
    }

    public void setPorgressTv(int progress) {
    }



    public void setUploadProgress(String str) {
        LogUtil.showLog("msg--进度:" + str);
        // The line is made visible on each update, so the text shows even if the layout starts it
        // hidden.
        upload_progress.setVisibility(View.VISIBLE);
        upload_progress.setText(str);
    }


    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Back events with repeat count zero are consumed, which keeps Back from cancelling
            // the dialog; every other key gets default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) //拦截
            {
                return true;
            } else {

                return false; //默认返回 false
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
