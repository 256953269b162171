/*
 * Shows an image message by loading the attachment's image path, appended to a fixed host prefix,
 * into a drawee view. The two static helpers give edge-length bounds as fixed fractions of the
 * screen width.
 */
package com.ixvovel.mobile.im.viewholder;

import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.attachment.ImageAttachment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderImage extends MsgViewHolderBase {
    private SimpleDraweeView pic;
    private MsgThumbImageView message_item_thumb_thumbnail;


    public MsgViewHolderImage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_messag_item_pic;
    }

    @Override
    protected void inflateContentView() {
        pic = (SimpleDraweeView) findViewById(R.id.pic);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries another attachment type.
        final ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
        pic.setImageURI(Uri.parse("http://images.example/" + imageAttachment.getImageMsgBean().getImagePath()));
    }

    private int maskBg() {
        return R.drawable.nim_message_item_round_bg;
    }

    public static int getImageMaxEdge() {
        // Truncating cast: with screenWidth 1080, 0.515625 × 1080 = 556.875, giving 556 pixels.
        return (int) (0.515625 * ScreenUtil.screenWidth);
    }

    public static int getImageMinEdge() {
        // With screenWidth 1080, 0.2375 × 1080 = 256.5, which truncates to 256 pixels.
        return (int) (0.2375 * ScreenUtil.screenWidth);
    }
}
