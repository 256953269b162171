/*
 * Lists voucher exchange records. Each row shows the brand logo loaded at 45 by 45 from the media
 * host, the brand name that ContentUtils.getBrandName builds from the name and English name, the
 * amount and the exchange time.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.VoucherRecordExchange;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 抵用券兑换记录adapter
 */

public class VoucherRecordExchangeAdapter extends CommonRecyclerViewAdapter<VoucherRecordExchange> {
    public VoucherRecordExchangeAdapter(Context context, int layoutId, List<VoucherRecordExchange> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, VoucherRecordExchange voucherRecordExchange) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView brand_name = (TextView) helper.getView(R.id.brand_name);
        TextView time = (TextView) helper.getView(R.id.time);
        TextView voucher_num = (TextView) helper.getView(R.id.voucher_num);
        ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://media.example/" + voucherRecordExchange.getLogo()),45,45);
        brand_name.setText(ContentUtils.getBrandName(voucherRecordExchange.getName(),voucherRecordExchange.getEnglishname()));
        // The amount is "¥" followed by getMoney as it is, with no number formatting.
        voucher_num.setText("¥"+voucherRecordExchange.getMoney());
        time.setText(voucherRecordExchange.getExchange_time());
    }
}
