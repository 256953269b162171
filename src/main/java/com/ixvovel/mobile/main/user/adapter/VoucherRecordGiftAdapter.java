/*
 * Lists voucher gift records. Each row shows the other user's avatar and remark name, the brand
 * name built from the name and English name, the amount with a currency sign and the creation
 * time.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.GiftRecordBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class VoucherRecordGiftAdapter extends CommonRecyclerViewAdapter<GiftRecordBean> {
    public VoucherRecordGiftAdapter(Context context, int layoutId, List<GiftRecordBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, GiftRecordBean giftRecordBean) {
        SimpleDraweeView user_head = (SimpleDraweeView) helper.getView(R.id.user_head);
        // The address string goes straight to setImageURI, without the sized loadImage call that
        // the logo adapters use.
        user_head.setImageURI("http://media.example/" + giftRecordBean.getPortrait_url());
        TextView user_name = (TextView) helper.getView(R.id.user_name);
        // Only the remark name is shown here, not the nickname.
        user_name.setText(giftRecordBean.getRemarksname());
        TextView brand_name = (TextView) helper.getView(R.id.brand_name);
        brand_name.setText(ContentUtils.getBrandName(giftRecordBean.getName(),giftRecordBean.getEnglishname()));
        TextView voucher_num = (TextView) helper.getView(R.id.voucher_num);
        voucher_num.setText("¥"+giftRecordBean.getMoney());
        TextView time = (TextView) helper.getView(R.id.time);
        time.setText(giftRecordBean.getCreate_time());
    }
}
