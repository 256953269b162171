/*
 * Binds a user's vouchers to list rows: title, expiry, rules, a background picked by voucher type,
 * and a use button whose look depends on whether the voucher has been used. When isBrand is false
 * the row also shows the brand logo and two brand names, and hides the expiry for used vouchers.
 * Tapping the card toggles its detail area. Tapping the button hands an unused voucher to the
 * OnUseVoucherLisenter set through setmOnUseVoucherLisenter.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.MyVoucher;
import com.ixvovel.mobile.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 *获取我的优惠券
 */

public class MyVoucherAdapter extends CommonRecycleViewAdapter<MyVoucher> {
    private OnUseVoucherLisenter mOnUseVoucherLisenter;
    /**
     * Chosen at construction; when true, the brand header views are never looked up or filled.
     */
    private boolean isBrand;
    public MyVoucherAdapter(Context context, int layoutId, List<MyVoucher> mDatass, boolean isBrand) {
        super(context, layoutId, mDatass);
        this.isBrand = isBrand;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MyVoucher myVoucher) {
        RelativeLayout rl_voucher = helper.getView(R.id.rl_voucher);
        final LinearLayout voucher_dis = helper.getView(R.id.voucher_dis);
        final TextView btn_voucher = helper.getView(R.id.btn_voucher);
        TextView voucher_name = helper.getView(R.id.voucher_name);
        TextView voucher_time = helper.getView(R.id.voucher_time);
        TextView voucher_rule = helper.getView(R.id.voucher_rule);
        // Expiry visibility is only adjusted here, so with isBrand true it keeps whatever
        // visibility the layout or a recycled row gave it.
        if(!isBrand) {
            SimpleDraweeView brand_img = helper.getView(R.id.brand_img);
            // The brand logo path is appended to a fixed image host.
            brand_img.setImageURI(Uri.parse("http://images.example/" + myVoucher.getBrandLogo()));
            TextView brand_name_c = helper.getView(R.id.brand_name_c);
            TextView brand_name_e = helper.getView(R.id.brand_name_e);
            StringUtils.setFonts(mContext, brand_name_c);
            StringUtils.setFonts(mContext, brand_name_e);
            brand_name_c.setText(myVoucher.getBrandName());
            brand_name_e.setText(myVoucher.getBrandEnglishname());
            if (myVoucher.getIsUse() == 1) {
                voucher_time.setVisibility(View.GONE);
            } else {
                voucher_time.setVisibility(View.VISIBLE);
            }
        }
        voucher_time.setText(myVoucher.getExpire());
        voucher_name.setText(myVoucher.getTitle());
        voucher_rule.setText(myVoucher.getContent());

        // Types 1 to 5 each select one background drawable; any other type sets none, so the row
        // keeps the background it already had.
        switch (myVoucher.getType()) {
            case 1:

                rl_voucher.setBackgroundResource(R.drawable.my_voucher_list_item2);
                break;
            case 2:
                rl_voucher.setBackgroundResource(R.drawable.my_voucher_list_item3);
                break;
            case 3:

                rl_voucher.setBackgroundResource(R.drawable.my_voucher_list_item5);
                break;
            case 4:
                rl_voucher.setBackgroundResource(R.drawable.my_voucher_list_item4);
                break;

            case 5:
                rl_voucher.setBackgroundResource(R.drawable.my_voucher_list_item1);
                break;
        }
        // isUse equal to 1 gives the grey "used" styling; any other value shows the white "tap to
        // use" button.
        if (myVoucher.getIsUse() == 1) {
            btn_voucher.setBackgroundResource(R.drawable.voucher_use_bg1);
            btn_voucher.setTextColor(Color.parseColor("#323232"));
            btn_voucher.setText("已使用");
        } else {
            btn_voucher.setBackgroundResource(R.drawable.voucher_use_bg);
            btn_voucher.setTextColor(Color.parseColor("#ffffff"));
            btn_voucher.setText("点击使用");
        }

        rl_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the detail area between VISIBLE and GONE; the state lives in the
                // view, not in the voucher.
                voucher_dis.setVisibility(voucher_dis.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        btn_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isUse equal to 0 reaches the listener, so used vouchers, and any isUse
                // other than 0 or 1, ignore the tap; with no listener set, nothing happens.
                if (myVoucher.getIsUse() == 0) {
                    if (mOnUseVoucherLisenter != null) {
                        mOnUseVoucherLisenter.onUse(myVoucher);
                    }
                }
            }
        });

    }

    public void setmOnUseVoucherLisenter(OnUseVoucherLisenter onUseVoucherLisenter) {
        mOnUseVoucherLisenter = onUseVoucherLisenter;
    }

    /**
     * Receives the voucher whose use button was tapped while it was unused.
     */
    public interface OnUseVoucherLisenter {
        void onUse(MyVoucher myVoucher);
    }
}
