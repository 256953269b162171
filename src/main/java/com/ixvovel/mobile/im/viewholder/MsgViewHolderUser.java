/*
 * Renders a shared user card showing the name, text and avatar from the UserAttachment. A tap
 * saves that user's id to CacheConfig and opens PersonalInfoActivity1. Long presses go to the base
 * holder's longClickListener, as on other messages.
 */
package com.ixvovel.mobile.im.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.im.attachment.UserAttachment;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderUser extends MsgViewHolderBase {
    private TextView msg_name;
    private TextView msg_title;
    private SimpleDraweeView msg_pic;
    private RelativeLayout r_layout;

    /**
     * Stored so the click listener reads the attachment of the message most recently bound.
     */
    private UserAttachment mAttachment;

    public MsgViewHolderUser(BaseMultiItemFetchLoadAdapter adapter) {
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
        mAttachment = (UserAttachment) message.getAttachment();
        msg_name.setText(mAttachment.getUserMsgBean().getUserName());
        msg_title.setText(mAttachment.getUserMsgBean().getUserContent());
        // The avatar URI is the user's stored head path appended to a fixed image host prefix.
        msg_pic.setImageURI(Uri.parse("http://images.example/" + mAttachment.getUserMsgBean().getUserHead()));


        // Reuses the base holder's long-click handler, so long presses on this card behave as they
        // do on other messages.
        r_layout.setOnLongClickListener(longClickListener);
        r_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent below carries no extras; the chosen user id is handed over only
                // through this save, which replaces the account value CacheConfig held before.
                CacheConfig.getInst().saveUserAccount(mAttachment.getUserMsgBean().getUserId());

                context.startActivity(new Intent(context, PersonalInfoActivity1.class));
            }
        });

        msg_name.setTextColor(Color.BLACK);
        msg_title.setTextColor(Color.BLACK);
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_item_right_selector1;
    }
}
