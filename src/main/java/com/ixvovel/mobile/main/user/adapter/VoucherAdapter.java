/*
 * Lists the user's vouchers with brand logo, brand name, amount and an always-visible
 * expiring-amount line. A top divider is drawn on the first row and a bottom divider on the last
 * row.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class VoucherAdapter extends CommonRecyclerViewAdapter<CouponBean> {
    public VoucherAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, CouponBean bean) {
        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        ContentUtils.loadImage(mContext, icon, Uri.parse("http://media.example/" + bean.getLogo()),62,62);
        helper.setText(R.id.brand_name,ContentUtils.getBrandName(bean.getName(),bean.getEnglishname()));
        helper.setText(R.id.tv_money, bean.getMoney() + "");
        // The expiring line is the fixed label followed by "¥" and getMoneys, not the main amount.
        helper.setText(R.id.term_of_validity, "即将过期：¥" + bean.getMoneys());
        helper.getView(R.id.term_of_validity).setVisibility(View.VISIBLE);
        // The dividers follow the row position: with three vouchers, row 0 shows the top line, row
        // 2 the bottom line and row 1 neither, while a single voucher shows both. Each line is set
        // in both branches because views are reused.
        if (helper.getmPosition() == 0) {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }
        if (helper.getmPosition() == mDatas.size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        }
    }
}
