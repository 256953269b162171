/*
 * Bottom action sheet with save, copy and cancel buttons. The constructor inflates the layout,
 * anchors the window to the bottom with full-width attributes and the sheet animation, and wires
 * the buttons in initView. Save and copy are forwarded to an OnItemClickLisenter when one is set,
 * and they leave the sheet open. Only cancel or a touch outside dismisses it.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;

public class WechatSaveDialog extends Dialog {
    public WechatSaveDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext=context;
        View view = LayoutInflater.from(context).inflate(R.layout.save_wechat_dialog,null);
        setContentView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取dialog所在的窗体
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置dialog大小
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置进出动画
        dialogWindow.setWindowAnimations(R.style.share_dialog);
        //设置环境可触摸，点击外部环境dialog消失
        setCanceledOnTouchOutside(true);
        initView(view);
    }

    private void initView(View v){
        btn_save = (Button)v.findViewById(R.id.btn_save);
        btn_copy = (Button) v.findViewById(R.id.btn_copy);
        btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is dismissed here, so the caller decides whether to close the sheet
                // after saving; copy behaves the same way.
                if (onItemClickLisenter != null){
                    onItemClickLisenter.save();
                }
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLisenter != null){
                    onItemClickLisenter.copy();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and tells the listener nothing.
                dismiss();
            }
        });
    }
    private Context mContext;
    private Button btn_save,btn_cancel,btn_copy;

    /**
     * The buttons read this field at click time, so it can be set any time after construction;
     * taps before then do nothing.
     */
    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter){
        this.onItemClickLisenter = onItemClickLisenter;
    }
    private OnItemClickLisenter onItemClickLisenter;
    /**
     * Callbacks for the save and copy buttons; there is none for cancel.
     */
    public interface OnItemClickLisenter{
        void save();
        void copy();
    }
}
