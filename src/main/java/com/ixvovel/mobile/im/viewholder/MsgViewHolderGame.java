/*
 * Renders a game invitation card with a fixed heading and text and no picture. A tap opens
 * UnderstandingGamenQActivity for the user named in the attachment. When that user is the
 * logged-in account, the tap does nothing.
 */
package com.ixvovel.mobile.im.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.attachment.GameAttachment;
import com.ixvovel.mobile.main.institute.activity.UnderstandingGamenQActivity;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderGame extends MsgViewHolderBase {
    private TextView msg_name;
    private TextView msg_title;
    private SimpleDraweeView msg_pic;
    private RelativeLayout r_layout;
    /**
     * Stored so the click listener reads the attachment of the message most recently bound.
     */
    private GameAttachment mAttachment;

    public MsgViewHolderGame(BaseMultiItemFetchLoadAdapter adapter) {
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
        mAttachment = (GameAttachment) message.getAttachment();
        msg_name.setText("游戏");
        msg_title.setText("快来参加《谁最了解你》的游戏吧");
        // The shared layout's picture view is hidden because the game card has no image.
        msg_pic.setVisibility(View.GONE);

        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the invite's userid with the account saved in CacheConfig; e.g. userid
                // "a1" and account "a1" means the invite is the viewer's own, so nothing opens. A
                // null userid would throw here.
                if (!mAttachment.getGameMsgBean().getUserid().equals(CacheConfig.getInst().getAccount())) {
                    Bundle bundle = new Bundle();
                    // The inviter's id reaches the game screen as the account_id extra.
                    bundle.putString("account_id", mAttachment.getGameMsgBean().getUserid());

                    Intent intent = new Intent(context, UnderstandingGamenQActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        msg_name.setTextColor(Color.BLACK);
        msg_title.setTextColor(Color.BLACK);
    }

    @Override
    protected int rightBackground() {
        return R.drawable.duihuakuang2;
    }
}
