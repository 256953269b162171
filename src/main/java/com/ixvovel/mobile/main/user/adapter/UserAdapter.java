/*
 * Fills the user page menu list, where each row shows an icon, a title and a description and
 * passes taps to an optional listener. Row 0 gets only its tap handler and no content. A spacer
 * view is shown only at certain positions, which splits the list into groups.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.UserTypeBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 用户页面列表的数据适配器
 */
public class UserAdapter extends CommonRecyclerViewAdapter<UserTypeBean> {

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public UserAdapter(Context context, List<UserTypeBean> data) {
        super(context, R.layout.recycler_item_user, data);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final UserTypeBean userInfoBean) {
        // Captured once per bind, so the click handler reports the position the row had when it
        // was bound.
        final int position = getPosition(helper);
        ImageView iv_left = helper.getView(R.id.iv_left);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_des = helper.getView(R.id.tv_des);
        View space = helper.getView(R.id.space);
        LinearLayout rv_click = helper.getView(R.id.rv_click);
        rv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, userInfoBean, position);
                }
            }
        });
        // The spacer is visible at positions 3, 5, 7 and 8 and at mDatas.size() + 1; for example,
        // position 4 hides it and position 5 shows it.
        if (position != 0) {
            if (position != 3 && position != 5 && position != 7 && position != 8
                    && position != (mDatas.size() + 1)) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
            // getImage is used as a drawable resource id and decoded into a bitmap on every bind.
            iv_left.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), userInfoBean.getImage()));
            tv_type.setText(userInfoBean.getName());
            tv_des.setText(userInfoBean.getDes());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, UserTypeBean imgIdTypeBean, int position);
    }
}
