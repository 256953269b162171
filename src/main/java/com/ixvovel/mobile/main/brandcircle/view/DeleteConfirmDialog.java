/*
 * Small dialog with a single delete button that reports taps to an ImgDelListener. It does not
 * dismiss itself on click, so closing it after the delete is left to the listener or to an outside
 * touch.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

public class DeleteConfirmDialog extends Dialog {

    private Button btn_del_img;
    private Context mContext;
    public interface ImgDelListener{
        void onImgDelListener();
    }

    /**
     * This listener must be set before the button is tapped, because the click handler calls it
     * without a null check.
     */
    private ImgDelListener imgDelListener;

    public DeleteConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.delete_confirm_dialog, null);
        setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(true);

        initView(view);

    }

    private void initView(View v) {

        // The button is found on the inflated view passed in, which is the same view the
        // constructor set as the dialog's content.
        btn_del_img = (Button)v.findViewById(R.id.btn_del_img);
        btn_del_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgDelListener.onImgDelListener();
            }
        });


    }

    public void setImgDelListener(ImgDelListener imgDelListener) {
        this.imgDelListener = imgDelListener;
    }
}
