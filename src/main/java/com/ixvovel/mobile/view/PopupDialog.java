/*
 * Shows a bottom sheet holding a titled list of UserInfoData items and reports the tapped item.
 * The constructor builds the window and the RecyclerView with an adapter over an initially empty
 * list. setData then replaces the contents, registers the item click handler and shows the sheet.
 * A tap passes the item to the public listener and dismisses the sheet.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectAdapter;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框
 */
public class PopupDialog extends Dialog {

    private Context mContext;
    private UserInfoSelectAdapter mUserInfoSelectAdapter;
    private RecyclerView rv;
    private TextView tv_title;
    /**
     * Starts empty and is the adapter's initial backing list, so the sheet shows no rows until
     * setData is called.
     */
    private List<UserInfoFillIn.UserInfoData> mList = new ArrayList<>();

    public PopupDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_popup_menu_item_layout, null);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);
        // The window is configured first, and then initView wires the list, so setData can be used
        // right after construction.
        initView(view);
    }

    private void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mUserInfoSelectAdapter = new UserInfoSelectAdapter(mContext, R.layout.user_info_select_list_item, mList);
        rv.setAdapter(mUserInfoSelectAdapter);
    }

    public void setData(String title, List<UserInfoFillIn.UserInfoData> mData) {
        tv_title.setText(title);
        // The whole content is replaced. Calling setData twice shows only the second list.
        mUserInfoSelectAdapter.replaceAll(mData);
        // A new item handler is registered on every setData call and replaces the previous one.
        mUserInfoSelectAdapter.setmOnItemClickListener(new com.selredex.lcommon.recyclerview.listener.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any item can be tapped.
                onItemClickListener.onItemClick(o);
                dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        show();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object items);
    }
}
