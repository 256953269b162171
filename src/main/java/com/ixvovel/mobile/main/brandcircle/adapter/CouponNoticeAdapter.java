/*
 * Binds coupon notices into RecyclerView rows, showing the publisher's avatar, the user name, the
 * brand name and the voucher amount from each CouponNoticeBean.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcircle.bean.CouponNoticeBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class CouponNoticeAdapter extends CommonRecyclerViewAdapter<CouponNoticeBean> {

    public CouponNoticeAdapter(Context context, int layoutId, List<CouponNoticeBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, CouponNoticeBean couponNoticeBean) {
        SimpleDraweeView userHead = helper.getView(R.id.user_head);  //和发布者头像
        TextView user_name = helper.getView(R.id.user_name);
        TextView brand_name = helper.getView(R.id.brand_name);
        TextView voucher_num = helper.getView(R.id.voucher_num);

        // The avatar is loaded through ContentUtils.loadImage from the fixed media base URL plus
        // the portrait path, with 45 and 45 passed as size arguments.
        ContentUtils.loadImage(mContext,userHead,Uri.parse("http://media-host.example/"+couponNoticeBean.getPortrait_url()),45,45);
        // ContentUtils.getBrandName gets both the brand name and its English name to build the
        // label shown.
        brand_name.setText(ContentUtils.getBrandName(couponNoticeBean.getName(),couponNoticeBean.getEnglishname()));// 品牌名字
        // The amount is shown after the currency sign exactly as getMoney returns it, with no
        // number formatting.
        voucher_num.setText("￥"+couponNoticeBean.getMoney()); //  奖金数目
        user_name.setText(couponNoticeBean.getNickname());
    }

}
