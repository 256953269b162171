/*
 * Bottom-anchored action sheet for a brand with six buttons. Five of them report a numeric action
 * code to a ViewItemClickListener, and any tap closes the sheet. The constructor inflates the
 * layout, pins the window to the bottom at full width with its enter and exit animation, and wires
 * every button to onClick. showDilaog sets the dislike button's text from the brand's dislike flag
 * before showing.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Activity;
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
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;

public class RightDialog extends Dialog implements View.OnClickListener {
    private Button to_friend,btn_share,btn_pingfen,btn_hez,btn_dislike,btn_cancel;
    private Activity mActivity;

    public ViewItemClickListener viewItemClickListener;
    public RightDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.brand_home_right_share_layout,null);
        setContentView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取dialog所在的窗体
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置dialog大小
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width and height are written to the window's attributes object for a full-width sheet
        // whose height follows its content.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置进出动画
        window.setWindowAnimations(R.style.share_dialog);
        //设置环境可触摸，点击外部环境dialog消失
        setCanceledOnTouchOutside(true);
        initView(view);
    }

    private void initView(View view) {
        to_friend = (Button) view.findViewById(R.id.to_friend);
        btn_share = (Button) view.findViewById(R.id.btn_share);
        btn_pingfen = (Button) view.findViewById(R.id.btn_pingfen);
        btn_hez = (Button) view.findViewById(R.id.btn_hez);
        btn_dislike = (Button) view.findViewById(R.id.btn_dislike);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        to_friend.setOnClickListener(this);
        btn_hez.setOnClickListener(this);
        btn_pingfen.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        btn_dislike.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Codes sent: to_friend 1, btn_share 2, btn_pingfen 3, btn_hez 4, btn_dislike 5, while
        // btn_cancel sends nothing; each code is sent only when a listener is set.
        if (v ==  to_friend){
            if (viewItemClickListener != null){
                viewItemClickListener.itemOnClick(1);
            }
        }else if (v == btn_share){
            if (viewItemClickListener != null){
                viewItemClickListener.itemOnClick(2);
            }
        }else if (v == btn_hez){
            if (viewItemClickListener != null){
                viewItemClickListener.itemOnClick(4);
            }
        }else if (v == btn_pingfen){
            if (viewItemClickListener != null){
                viewItemClickListener.itemOnClick(3);
            }
        }else if (v == btn_dislike){
            if (viewItemClickListener != null){
                viewItemClickListener.itemOnClick(5);
            }
        }else if (v == btn_cancel){

        }
        // Reached after every branch, so any button tap closes the sheet once the listener has
        // been called.
        dismiss();

    }

    public void showDilaog(BrandInfo mBrandInfo) {
        // A flag of 1 offers removal from the blacklist; any other value offers to mark the brand
        // as disliked. The text is reset on each call because the same dialog may be shown again
        // for a different brand.
        if (mBrandInfo.getIsdislike()==1){
            btn_dislike.setText("解除黑名单");
        }else {
            btn_dislike.setText("不喜欢这个品牌");
        }
        show();
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener){
        this.viewItemClickListener = viewItemClickListener;
    }
    /**
     * Receives the action code from onClick; values 1 to 5 map to buttons as listed there.
     */
    public interface ViewItemClickListener{
        void itemOnClick(int position);
    }
}
