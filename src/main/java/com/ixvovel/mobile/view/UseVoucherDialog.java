/*
 * Shows a voucher's expiry, content, brand and title, and lets the user confirm use or cancel. The
 * views are built in the constructor, so setShowVoucherInfo can be called right after
 * construction; it fills all four texts and then shows the dialog. Cancel dismisses it directly.
 * Enter only calls the registered listener and leaves dismissal to it.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.MyVoucher;
import com.ixvovel.mobile.utils.ScreensUitls;

/**
 * Description:使用消费券的弹窗
 */

public class UseVoucherDialog extends Dialog {
    private Context mContext;
    private TextView tv_voucher_dis;
    private TextView tv_voucher_dis1;
    private TextView btn_cancel;
    private TextView btn_enter;
    private TextView brand_name;
    private TextView voucher_info;

    private OnUseVoucherClickLisenter mOnUseVoucherClickLisenter;

    public UseVoucherDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_use_voucher_dialog, null);
        setCanceledOnTouchOutside(true);
        // The width is ScreensUitls.getScreenWidth(mContext) minus 100 pixels, so a returned 1080
        // gives a 980-pixel dialog.
        setContentView(dialog, new LinearLayout.LayoutParams(ScreensUitls.getScreenWidth(mContext)-100,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_voucher_dis= (TextView) dialog.findViewById(R.id.tv_voucher_dis);
        tv_voucher_dis1= (TextView) dialog.findViewById(R.id.tv_voucher_dis1);

        brand_name= (TextView) dialog.findViewById(R.id.brand_name);
        voucher_info= (TextView) dialog.findViewById(R.id.voucher_info);


        btn_cancel= (TextView) dialog.findViewById(R.id.btn_cancel);
        btn_enter= (TextView) dialog.findViewById(R.id.btn_enter);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, enter does nothing and the dialog stays open.
                if(mOnUseVoucherClickLisenter!=null){
                    mOnUseVoucherClickLisenter.onUse();
                }
            }
        });
    }

    /**
     * myVoucher must be non-null; expiry goes to tv_voucher_dis, content to tv_voucher_dis1, brand
     * to brand_name and title to voucher_info, and then the dialog is shown.
     */
    public void setShowVoucherInfo(MyVoucher myVoucher){
        tv_voucher_dis.setText(myVoucher.getExpire());
        tv_voucher_dis1.setText(myVoucher.getContent());
        brand_name.setText(myVoucher.getBrandName());
        voucher_info.setText(myVoucher.getTitle());
        show();
    }
    /**
     * The listener is read on each enter tap, so it can be replaced at any time.
     */
    public void setmOnUseVoucherClickLisenter(OnUseVoucherClickLisenter mOnUseVoucherClickLisenter) {
        this.mOnUseVoucherClickLisenter = mOnUseVoucherClickLisenter;
    }

    public interface OnUseVoucherClickLisenter {
        void onUse();
    }
}
