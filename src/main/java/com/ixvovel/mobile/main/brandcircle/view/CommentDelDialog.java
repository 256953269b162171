/*
 * Long-press menu for a comment that offers reply, copy and delete; the delete option is hidden
 * unless the dialog type is 1. bindData stores the full comment text and shows a shortened label.
 * The copy button puts that full text on the clipboard and shows a toast, while reply and delete
 * are handed to OnItemClickListener. Each button dismisses the dialog after acting.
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
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.utils.ToastUtils;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;

public class CommentDelDialog extends Dialog {

    private TextView tv_content;
    private LinearLayout btn_hf;
    private LinearLayout btn_copy;
    private LinearLayout btn_del;
    private View v_view;



    public interface OnItemClickListener {
        void del();
        void replyClick();
    }

    public OnItemClickListener onItemClickListener;
    private int mType=-1;

    public CommentDelDialog(@NonNull Context context,int type) {
        super(context, R.style.dialog);
        mContext=context;
        // mType is set before initView, which reads it to decide whether delete is offered.
        mType=type;

        View view = LayoutInflater.from(context).inflate(R.layout.delete_comment_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(true);

        initView(view);

    }
    private String mContent;
    private Context mContext;

    private void initView(View v) {

        tv_content = v.findViewById(R.id.tv_content);
        btn_hf = v.findViewById(R.id.btn_hf);
        btn_copy = v.findViewById(R.id.btn_copy);
        v_view=findViewById(R.id.v_view);
        btn_del = v.findViewById(R.id.btn_del);

        // Any type other than 1 hides the delete button and the divider before it, and gives the
        // copy button a different background drawable.
        if(mType!= 1){
            btn_copy.setBackground(mContext.getResources().getDrawable(R.drawable.comment_del_shap2));
            v_view.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
        }

        btn_hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There is no null check here, so a listener must be set before reply or delete is
                // tapped.
                onItemClickListener.replyClick();
                dismiss();
            }
        });
        // This copies mContent, the untruncated text stored by bindData, so bindData should run
        // before the dialog is used.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制内容
                ClipboardUtil.clipboardCopyText(mContext,mContent);
                ToastUtils.show(mContext,"已复制",Toast.LENGTH_LONG);
                dismiss();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.del();
                dismiss();
            }
        });

    }

    public void bindData(String name, String content) {
        mContent=content;
        // Text longer than 30 characters is cut to its first 20 characters plus an ellipsis. A
        // 35-character comment shows 20 characters and "...", while a 30-character comment shows
        // in full. content must be non-null, because length() is called on it.
        tv_content.setText(name + ":" + (content.length()>30?content.substring(0,20)+"...":content));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
