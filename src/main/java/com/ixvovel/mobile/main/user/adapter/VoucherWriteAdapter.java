/*
 * Lists voucher records. Each row shows the brand logo loaded at 45 by 45 from the media host, the
 * brand name built from the name and English name, the amount prefixed with "¥" and the creation
 * time.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.VoucherWrite;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 抵用券记录adapter
 */

public class VoucherWriteAdapter extends CommonRecyclerViewAdapter<VoucherWrite> {
    public VoucherWriteAdapter(Context context, int layoutId, List<VoucherWrite> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, VoucherWrite voucherWrite) {
        SimpleDraweeView brand_logo = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        TextView brand_name = (TextView) helper.getView(R.id.brand_name);
        TextView time = (TextView) helper.getView(R.id.time);
        TextView voucher_num = (TextView) helper.getView(R.id.voucher_num);
        ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://media.example/" + voucherWrite.getLogo()),45,45);
        brand_name.setText(ContentUtils.getBrandName(voucherWrite.getName(),voucherWrite.getEnglishname()));
        voucher_num.setText("¥"+voucherWrite.getMoney());
        // This list shows the creation time, where the exchange list shows the exchange time.
        time.setText(voucherWrite.getCreate_time());
    }
}
