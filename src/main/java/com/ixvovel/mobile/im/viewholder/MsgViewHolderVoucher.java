/*
 * Renders a shared voucher card showing the brand name, voucher text and brand logo from the
 * VoucherAttachment. A tap opens VoucherConsumeActivity with a CouponBean built from the card's
 * fields, but only when the message was sent from another account. Long presses go to the base
 * holder's longClickListener.
 */
package com.ixvovel.mobile.im.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.attachment.VoucherAttachment;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.user.activity.VoucherConsumeActivity;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 品牌币
 */
public class MsgViewHolderVoucher extends MsgViewHolderBase {
    private TextView msg_name;
    private TextView msg_title;
    private SimpleDraweeView msg_pic;
    private RelativeLayout r_layout;
    /**
     * Stored so the click listener reads the attachment of the message most recently bound.
     */
    private VoucherAttachment mAttachment;

    public MsgViewHolderVoucher(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_user;
    }

    @Override
    protected void inflateContentView() {
        msg_name = (TextView) findViewById(R.id.msg_name);
        msg_title = (TextView) findViewById(R.id.msg_title);
        msg_pic = (SimpleDraweeView) findViewById(R.id.msg_pic);
        r_layout = (RelativeLayout) findViewById(R.id.r_layout);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries another attachment type.
        mAttachment = (VoucherAttachment) message.getAttachment();
        // Only the brand name is shown here, with no suffix added to it.
        msg_name.setText(mAttachment.getVoucherMsgBean().getBrandName());
        msg_title.setText(mAttachment.getVoucherMsgBean().getVoucherContent());
        // The logo URI is the stored logo path appended to a fixed image host prefix.
        msg_pic.setImageURI(Uri.parse("http://images.example/" + mAttachment.getVoucherMsgBean().getBrandLogo()));

        // Long presses use the base holder's handler, matching other message types.
        r_layout.setOnLongClickListener(longClickListener);
        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the receiver can open the consume screen, with the coupon the card describes.
                // Taps by the sender are ignored. isSend=false marks the receiving side.
                if (!message.getFromAccount().equals(CacheConfig.getInst().getAccount())) {
                    VoucherMsgBean voucher = mAttachment.getVoucherMsgBean();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSend", false);
                    // The CouponBean is built from the brand id, name, logo path and money on the
                    // card and passed as a Parcelable.
                    bundle.putParcelable("couponBean", new CouponBean(voucher.getBrand_id(), voucher.getBrandName(), voucher.getBrandLogo(), voucher.getMoney()));

                    Intent intent = new Intent(context, VoucherConsumeActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        msg_name.setTextColor(Color.BLACK);
        // Colours are set on each bind, overriding the shared layout's defaults.
        msg_title.setTextColor(Color.BLACK);
    }


    @Override
    protected int rightBackground() {
        // Same right-side bubble drawable as the user card.
        return R.drawable.nim_message_item_right_selector1;
    }

}
