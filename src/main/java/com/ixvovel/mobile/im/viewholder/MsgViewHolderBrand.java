/*
 * Renders a shared brand card in the chat list, showing the brand's name, description and logo
 * from the message's BrandAttachment. inflateContentView caches the view references once, and
 * bindContentView fills them for each message and installs the tap handler. A tap stores the brand
 * id in CacheConfig and opens IxvoVelActivity with two boolean flags.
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
import com.ixvovel.mobile.im.attachment.BrandAttachment;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

/**
 * 品牌
 */
public class MsgViewHolderBrand extends MsgViewHolderBase {
    private TextView msg_name;
    private TextView msg_title;
    private SimpleDraweeView msg_pic;
    private RelativeLayout r_layout;
    /**
     * Kept in a field so the click listener reads the attachment of the message most recently
     * bound.
     */
    private BrandAttachment mAttachment;

    public MsgViewHolderBrand(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Shared with the user, game and voucher holders, which is why all of them look up the
        // same view ids.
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
        mAttachment = (BrandAttachment) message.getAttachment();
        msg_name.setText(mAttachment.getBrandMsgBean().getBrandName());
        msg_title.setText(mAttachment.getBrandMsgBean().getBrandContent());
        // The logo URI is the brand's stored logo path appended to a fixed image host prefix.
        msg_pic.setImageURI(Uri.parse("http://images.example/" + mAttachment.getBrandMsgBean().getBrandLogo()));

        // IxvoVelActivity reads the brand id from CacheConfig, not from the intent. For that
        // reason it is saved before startActivity.
        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CacheConfig.getInst().saveBrandId(mAttachment.getBrandMsgBean().getBrandId());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                // Both flags are set to false for every brand card.
                bundle.putBoolean("isChildBrand", false);

                Intent intent = new Intent(context, IxvoVelActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Colours are set on each bind, overriding whatever the shared layout defines.
        msg_name.setTextColor(Color.BLACK);
        msg_title.setTextColor(Color.BLACK);
    }

    @Override
    protected int rightBackground() {
        // Bubble drawable the base holder uses for this card's right-side background.
        return R.drawable.duihuakuang2;
    }
}
