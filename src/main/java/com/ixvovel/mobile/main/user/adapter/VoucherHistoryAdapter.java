/*
 * Lists past vouchers with title, brand name, use time and a status word. It is built on a
 * different recycler adapter library from the other adapters here, which is why its convert method
 * is public.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.VoucherHistory;

import java.util.List;

public class VoucherHistoryAdapter extends CommonRecycleViewAdapter<VoucherHistory> {
    public VoucherHistoryAdapter(Context context, int layoutId, List<VoucherHistory> mDatass) {
        super(context, layoutId, mDatass);
    }

    @Override
    public void convert(ViewHolderHelper helper, VoucherHistory voucherHistory) {
        helper.setText(R.id.voucher_title, voucherHistory.getTitle());
        // Only isUse 1 reads as used ("已使用"); every other value reads as expired ("已过期").
        helper.setText(R.id.voucher_style, voucherHistory.getIsUse() == 1 ? "已使用" : "已过期");
        helper.setText(R.id.voucher_name, voucherHistory.getBrandName());
        helper.setText(R.id.voucher_time, voucherHistory.getUsecd());
    }
}
