/*
 * Two-button confirmation dialog whose message the caller chooses. The message is either an
 * unbind-account sentence built by setTitle or one of seven fixed prompts picked by bindData. The
 * constructor inflates the layout and wires the views in initView, so the text setters can be
 * called any time after construction. Cancel and confirm taps are reported through
 * OnItemClickListener.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;

public class CommentDelConfirmDialog extends Dialog {

    private TextView tv_content;

    private TextView btn_enter;
    private TextView btn_cancel;
    private LinearLayout ll_cancel;
    private LinearLayout ll_enter;
    private TextView tv_title;
    private String title;
    private Context mContext;

    public interface OnItemClickListener {
        void cancle();

        void delNow();
    }

    public OnItemClickListener onItemClickListener;


    public CommentDelConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cache_clear, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(true);

        initView(view);

    }

    private void initView(View v) {

        // The views are looked up on the dialog itself, which works because setContentView has
        // already run.
        tv_content = findViewById(R.id.tv_content);
        ll_cancel = findViewById(R.id.ll_cancel);
        ll_enter = findViewById(R.id.ll_enter);
        tv_title = findViewById(R.id.title);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.cancle();
                }
                // Cancel always closes the dialog, with or without a listener.
                dismiss();
            }
        });
        ll_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses only when a listener is set; with none, tapping it leaves the
                // dialog open.
                if (onItemClickListener != null) {
                    onItemClickListener.delNow();
                    dismiss();
                }

            }
        });

    }

    public void setTitle(String title) {
        this.title = title;
        // The title is inserted into a fixed sentence, so a title X yields a prompt asking the
        // user to confirm unbinding X's account.
        tv_content.setText("你正在解除" + title + "的账号绑定，确定解除吗？");
    }

    public void setTv_title(String data) {
        tv_title.setText(data);
    }

    /**
     * Types 1 to 7 each select a fixed prompt. Any other value leaves the current text unchanged,
     * and a later call overwrites an earlier one.
     */
    public void bindData(int type) {

        if (type == 1) {
            tv_content.setText("删除评论后，评论下所有回复内容都将被删除，确定删除吗？");
        }
        if (type == 2) {
            tv_content.setText("确定删除该条回复?");
        }
        if(type==3){
            tv_content.setText("文章删除后不可恢复，确认删除吗?");
        }
        if(type==4){
            tv_content.setText("确定取消发布？");
        }
        if(type==5){
            tv_content.setText("保存视频到草稿吗？");
        }
        if(type==6){
            tv_content.setText("确定退出登录？");
        }
        if(type==7){
            tv_content.setText("请确认将该品牌加入品牌黑名单");
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
