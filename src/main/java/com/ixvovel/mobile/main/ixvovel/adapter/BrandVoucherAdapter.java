/*
 * Renders brand vouchers with the irecyclerview common adapter, giving each row a title, rule
 * text, validity in days and a background chosen by voucher type. Tapping the voucher body toggles
 * its detail panel. Tapping the give button passes that row's voucher to the listener registered
 * through setmOnGiveVoucherClickLisenter, and with no listener registered the tap does nothing.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandVoucher;
import com.ixvovel.mobile.utils.StringUtils;

import java.util.List;

public class BrandVoucherAdapter extends CommonRecycleViewAdapter<BrandVoucher> {

    private OnGiveVoucherClickLisenter mOnGiveVoucherClickLisenter;

    public BrandVoucherAdapter(Context context, int layoutId, List<BrandVoucher> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, final BrandVoucher brandVoucher) {
        TextView tv = helper.getView(R.id.voucher_name);
        // StringUtils.setFonts applies its font to the title view before the title text is set.
        StringUtils.setFonts(mContext, tv);

        helper.setText(R.id.voucher_name, brandVoucher.getTitle());
        helper.setText(R.id.voucher_rule, brandVoucher.getContent());
        // The lifeday count is followed by a fixed suffix, so a lifeday of 30 shows as 30 and then
        // that suffix.
        helper.setText(R.id.brand_time, brandVoucher.getLifeday() + "天有效");

        final LinearLayout voucher_dis = helper.getView(R.id.voucher_dis);
        RelativeLayout rl_voucher = helper.getView(R.id.rl_voucher);
        // Types 1 to 5 each pick one background; any other type sets none, so a reused row keeps
        // the background it had last.
        switch (brandVoucher.getType()) {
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

        rl_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the detail panel between VISIBLE and GONE.
                voucher_dis.setVisibility(voucher_dis.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Because brandVoucher is final, the listener created here captures this row's voucher at
        // bind time.
        helper.setOnClickListener(R.id.btn_voucher, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnGiveVoucherClickLisenter != null) {
                    mOnGiveVoucherClickLisenter.onGiveVuocher(brandVoucher);
                }
            }
        });
    }

    /**
     * Callback that receives the voucher whose give button was tapped.
     */
    public interface OnGiveVoucherClickLisenter {
        void onGiveVuocher(BrandVoucher brandVoucher);
    }

    public void setmOnGiveVoucherClickLisenter(OnGiveVoucherClickLisenter onGiveVoucherClickLisenter) {
        this.mOnGiveVoucherClickLisenter = onGiveVoucherClickLisenter;
    }

}
