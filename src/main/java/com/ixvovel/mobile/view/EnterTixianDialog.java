/*
 * Shows a confirmation dialog for sending a withdrawal to either a WeChat or an Alipay account,
 * with the platform icon, the account's avatar and its nickname. The constructor builds all views
 * at once, so a show method can be called straight after construction. Each show method stores its
 * type argument in a field, and the confirm button reads that field later: 0 calls onWeixin and 1
 * calls onAliPay.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AliUserInfo;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class EnterTixianDialog extends Dialog {

    /**
     * Kept for inflating the layout in initView, which runs inside the constructor.
     */
    private Context mContext;
    private ImageView iv_pingtai;
    private TextView btn_enter, btn_cancel, user_name, enter_dis;

    private SimpleDraweeView user_head;
    /**
     * Written by showWxDialog or showAlipayDialog and read when the confirm button is clicked. The
     * show methods do not fix the value, so the caller's argument decides which callback runs.
     */
    private int type;

    public EnterTixianDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent because setContentView below supplies the layout params:
        // full width and height set by content.
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.enter_tixian_dlalog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        iv_pingtai = dialog.findViewById(R.id.iv_pingtai);
        btn_enter = dialog.findViewById(R.id.btn_enter);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        user_name = dialog.findViewById(R.id.user_name);
        enter_dis = dialog.findViewById(R.id.enter_dis);
        user_head = dialog.findViewById(R.id.user_head);
        btn_enter.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any type other than 0 or 1 calls neither callback, but the dialog is
                        // still dismissed.
                        if (type == 0) {
                            // The listener is read at click time, so it may be set after the
                            // dialog is shown. Without a listener the click only dismisses.
                            if (mOnEnterPayCliclLisenter != null) {
                                mOnEnterPayCliclLisenter.onWeixin();
                            }
                        } else if (type == 1) {
                            if (mOnEnterPayCliclLisenter != null) {
                                mOnEnterPayCliclLisenter.onAliPay();
                            }
                        }
                        dismiss();
                    }
                }
        );

        btn_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
    }

    public void showWxDialog(int type, WxUserInfo wxUserInfo) {
        this.type = type;
        iv_pingtai.setImageResource(R.mipmap.head_wx);
        // Fresco loads the avatar from the URL string. The nickname below comes from the same
        // WeChat object.
        user_head.setImageURI(Uri.parse(wxUserInfo.getHeadimgurl()));
        user_name.setText(wxUserInfo.getNickname());
        enter_dis.setText("请确认提现至该微信账号");
        show();
    }

    public void showAlipayDialog(int type, AliUserInfo mAliUserInfo) {
        this.type = type;
        iv_pingtai.setImageResource(R.mipmap.head_alipay);
        // Avatar and nickname both come from the nested share response inside the Alipay info
        // object.
        user_head.setImageURI(Uri.parse(mAliUserInfo.getAlipay_user_info_share_response().getAvatar()));
        user_name.setText(mAliUserInfo.getAlipay_user_info_share_response().getNick_name());
        enter_dis.setText("请确认提现至该支付宝账号");
        show();
    }

    private onEnterPayCliclLisenter mOnEnterPayCliclLisenter;

    /**
     * Holds a single listener. A later call replaces the earlier one.
     */
    public void setmOnEnterPayCliclLisenter(onEnterPayCliclLisenter onEnterPayCliclLisenter) {
        mOnEnterPayCliclLisenter = onEnterPayCliclLisenter;
    }

    public interface onEnterPayCliclLisenter {
        void onAliPay();

        void onWeixin();
    }
}
