/*
 * A bottom-anchored action sheet for another user's profile, built entirely in the constructor
 * rather than in onCreate. Two buttons open activities directly from the stored context, and the
 * cancel button only closes the sheet. The other four buttons report to an optional
 * OnPersonalSettingLisenter. The remarks, share and blacklist buttons dismiss the sheet before
 * calling the listener, while the H5 share button calls it and leaves the sheet open.
 */
package com.ixvovel.mobile.main.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.ixvovel.mobile.main.institute.activity.FriendshipActivity;
import com.ixvovel.mobile.main.user.activity.PersonalDetailsActivity;

public class PersonalInfoSetDIalog extends Dialog {
    private Context mContext;
    private Button btn_remarks, btn_share, btn_black, btn_cancel, btn_pinwei, btn_info,btn_share_h5;
    /**
     * Only read when initView picks the blacklist button label, so the label reflects the value
     * passed at construction.
     */
    private boolean isBlackFriend;

    public PersonalInfoSetDIalog(@NonNull Context context, boolean isBlackFriend) {
        super(context, R.style.dialog);
        this.isBlackFriend = isBlackFriend;
        this.mContext = context;
        // Inflating and setting content here, not in onCreate, means all buttons exist as soon as
        // the constructor returns.
        View view = LayoutInflater.from(context).inflate(R.layout.personal_info_set_dialog, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Anchors the window to the bottom edge and applies the share_dialog animation style for
        // showing and hiding.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.share_dialog);
        setCanceledOnTouchOutside(true);
        this.initView(view);

    }

    private void initView(View view) {
        btn_remarks = view.findViewById(R.id.btn_remarks);
        btn_share = view.findViewById(R.id.btn_share);
        btn_black = view.findViewById(R.id.btn_black);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_pinwei = view.findViewById(R.id.btn_pinwei);
        btn_info = view.findViewById(R.id.btn_info);
        btn_share_h5 = view.findViewById(R.id.btn_share_h5);

        // The label switches between remove-from-blacklist and add-to-blacklist wording. The click
        // handler always calls addBlack either way, leaving the listener to decide which action
        // applies.
        if (isBlackFriend) {
            btn_black.setText("移除黑名单");
        } else {
            btn_black.setText("加入黑名单");
        }
        btn_pinwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the dialog's context with no extras, so this intent carries nothing
                // about the displayed user.
                mContext.startActivity(new Intent(mContext, FriendshipActivity.class));
                PersonalInfoSetDIalog.this.dismiss();
            }
        });
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class));
                PersonalInfoSetDIalog.this.dismiss();
            }
        });

        btn_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the sheet stays open. With one,
                // the sheet is dismissed before the callback runs.
                if (onPersonalSettingLisenter != null) {
                    PersonalInfoSetDIalog.this.dismiss();
                    onPersonalSettingLisenter.setRemarks();
                }

            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onPersonalSettingLisenter != null) {
                    PersonalInfoSetDIalog.this.dismiss();
                    onPersonalSettingLisenter.setShareUser();
                }
            }
        });
        btn_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPersonalSettingLisenter != null) {
                    PersonalInfoSetDIalog.this.dismiss();
                    onPersonalSettingLisenter.addBlack();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInfoSetDIalog.this.dismiss();
            }
        });
        btn_share_h5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other listener buttons, this one does not dismiss the sheet.
                if (onPersonalSettingLisenter!=null){
                    onPersonalSettingLisenter.setShareH5ToUser();
                }
            }
        });
    }

    public void setOnPersonalSettingLisenter(OnPersonalSettingLisenter onPersonalSettingLisenter) {
        this.onPersonalSettingLisenter = onPersonalSettingLisenter;
    }

    /**
     * Optional and read at click time, so it can be set any time before a button is pressed.
     */
    private OnPersonalSettingLisenter onPersonalSettingLisenter;

    public interface OnPersonalSettingLisenter {
        void setShareH5ToUser();

        void setRemarks();

        void setShareUser();

        void addBlack();
    }
}
