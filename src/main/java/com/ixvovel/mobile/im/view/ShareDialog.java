/*
 * Shows a confirmation dialog before a user, brand or voucher card is shared to a chat friend,
 * with a preview of the card's name, text and picture. Each constructor inflates the layout and
 * wires the buttons through initView. The caller then stores the card bean with its setter and
 * calls setTitleInfo, which fills the recipient line and the preview. Type codes 1, 2 and 5 select
 * the brand, user and voucher bean. Tapping enter passes the stored type field, set through
 * setType, to the registered listener.
 */
package com.ixvovel.mobile.im.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.bean.BrandMsgBean;
import com.ixvovel.mobile.im.bean.UserMsgBean;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareDialog extends Dialog {

    /**
     * Context used only to inflate the content view; in the two longer constructors it is the
     * separate last argument, not the one handed to Dialog.
     */
    private Context context;
    private TextView tv_send_who;
    private String title;
    /**
     * Card type code: 1 brand, 2 user, 5 voucher; any other value leaves the preview views as the
     * layout defines them.
     */
    private int type;
    private VoucherMsgBean voucherMsgBean;
    private UserMsgBean userMsgBean;
    private BrandMsgBean brandMsgBean;

    private setOnDialogListener setOnDialogListener;
    private TextView msg_name;
    private TextView msg_title;
    private SimpleDraweeView msg_pic;


    public ShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    /**
     * The first context and theme go to the window; context1 is the one later used by
     * LayoutInflater in initView.
     */
    public ShareDialog(@NonNull Context context, int themeResId, Context context1) {
        super(context, themeResId);
        this.context = context1;
        initView();
    }

    public ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, Context context1) {
        super(context, cancelable, cancelListener);
        this.context = context1;
        initView();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VoucherMsgBean getVoucherMsgBean() {
        return voucherMsgBean;
    }

    public void setVoucherMsgBean(VoucherMsgBean voucherMsgBean) {
        this.voucherMsgBean = voucherMsgBean;
    }

    public UserMsgBean getUserMsgBean() {
        return userMsgBean;
    }

    public void setUserMsgBean(UserMsgBean userMsgBean) {
        this.userMsgBean = userMsgBean;
    }

    public BrandMsgBean getBrandMsgBean() {
        return brandMsgBean;
    }

    public void setBrandMsgBean(BrandMsgBean brandMsgBean) {
        this.brandMsgBean = brandMsgBean;
    }

    public ShareDialog.setOnDialogListener getSetOnDialogListener() {
        return setOnDialogListener;
    }

    public void setSetOnDialogListener(ShareDialog.setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }


    /**
     * Called from every constructor, before any setter can run, so type is still 0 and title null
     * here and no preview branch matches; setTitleInfo fills the recipient line and preview
     * afterwards.
     */
    private void initView() {
        // Inflated with no parent, so the width and height are given explicitly to setContentView:
        // full width, height wrapping the content.
        View dialog = LayoutInflater.from(context).inflate(R.layout.im_share_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_send_who = (TextView) dialog.findViewById(R.id.send_who);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView tv_enter = (TextView) dialog.findViewById(R.id.btn_enter);

        msg_name = (TextView) dialog.findViewById(R.id.msg_name);
        msg_title = (TextView) dialog.findViewById(R.id.msg_title);
        msg_pic = (SimpleDraweeView) dialog.findViewById(R.id.msg_pic);

        // The recipient line is the fixed label followed by the title field.
        tv_send_who.setText("发送给：  " + title);

        // Each branch reads only the bean for its type, so only that bean needs to be non-null.
        if (type == 2) {
            msg_name.setText(userMsgBean.getUserName());
            msg_title.setText(userMsgBean.getUserContent());
            // The picture URI is the bean's stored path appended to a fixed image host prefix.
            msg_pic.setImageURI(Uri.parse("http://images.example/" + userMsgBean.getUserHead()));
        } else if (type == 1) {
            msg_name.setText(brandMsgBean.getBrandName());
            msg_title.setText(brandMsgBean.getBrandContent());
            msg_pic.setImageURI(Uri.parse("http://images.example/" + brandMsgBean.getBrandLogo()));
        } else if (type == 5) {
            msg_name.setText(voucherMsgBean.getBrandName() + "品牌币");
            msg_title.setText(voucherMsgBean.getVoucherContent());
            msg_pic.setImageURI(Uri.parse("http://images.example/" + voucherMsgBean.getBrandLogo()));
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener gets the type field, not the argument last given to setTitleInfo. With no
        // listener registered, tapping enter does nothing and the dialog stays open.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setOnDialogListener != null) {
                    setOnDialogListener.onClickEnter(type);

                    dismiss();
                }
            }
        });
    }

    /**
     * Builds the recipient name from the friend's nickname and remark name via
     * ContentUtils.setNikeName, then fills the preview from the bean for the given type. That bean
     * is dereferenced without a null check, so its setter must have been called first; e.g. type 5
     * needs setVoucherMsgBean.
     */
    public void setTitleInfo(int type, BrandFriend mBrandFriend) {
        tv_send_who.setText("发送给：  " + ContentUtils.setNikeName(mBrandFriend.getNickname(), mBrandFriend.getRemarksname()));

        if(type == 2){
            msg_name.setText(userMsgBean.getUserName());
            msg_title.setText(userMsgBean.getUserContent());
            msg_pic.setImageURI(Uri.parse("http://images.example/" + userMsgBean.getUserHead()));
        } else if(type == 1){
            msg_name.setText(brandMsgBean.getBrandName());
            msg_title.setText(brandMsgBean.getBrandContent());
            msg_pic.setImageURI(Uri.parse("http://images.example/" + brandMsgBean.getBrandLogo()));
        } else if(type == 5){
            msg_name.setText(voucherMsgBean.getBrandName() + "品牌币");
            msg_title.setText(voucherMsgBean.getVoucherContent());
            msg_pic.setImageURI(Uri.parse("http://images.example/" + voucherMsgBean.getBrandLogo()));
        }
    }

    /**
     * Same effect as setSetOnDialogListener; whichever runs last replaces the listener.
     */
    public void onDialogListener(ShareDialog.setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }

    /**
     * Callbacks for the dialog's buttons; onClickEnter receives the stored type code.
     */
    public interface setOnDialogListener {
        void onClickCancel();

        void onClickEnter(int type);
    }
}
