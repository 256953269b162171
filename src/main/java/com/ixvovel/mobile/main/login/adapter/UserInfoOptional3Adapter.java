/*
 * Binds plain title-and-description rows of a profile form, with the inner divider always hidden.
 * Unlike the other form adapters it has no position-specific layouts, no brand grid and no
 * listener. Rows therefore differ only in their text.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 功能描述 : 设置职业，身高，体重，生日的item 绑定
 */

public class UserInfoOptional3Adapter extends CommonRecyclerViewAdapter<UserInfoFillIn> {
    public UserInfoOptional3Adapter(Context context, int layoutId, List<UserInfoFillIn> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final UserInfoFillIn infoFillIn) {
        int position=getPosition(helper);
        SimpleDraweeView user_head= helper.getView(R.id.user_head);
        EditText et_content= helper.getView(R.id.et_content);
        TextView tv = helper.getView(R.id.title);
        ImageView arrow = helper.getView(R.id.arrow);
        LinearLayout layout= helper.getView(R.id.layout);
        TextView tv_des = helper.getView(R.id.tv_des);
        View line= helper.getView(R.id.view);
        // Each bind hides the divider, so a reused row never shows it.
        line.setVisibility(View.GONE);
        View v_line= helper.getView(R.id.v_line);
        // Title and description come straight from the item; the arrow's visibility is not changed
        // here.
        tv.setText(infoFillIn.getTitle());
        tv_des.setText(infoFillIn.getDes());
    }
}
