/*
 * Shows a list of agent entries, each with its title and a logo loaded at 30 by 30 through
 * ContentUtils.loadImage. The logo address is the fixed media host followed by the bean's logo
 * path. Binding only sets these two views; no click handling or other state is kept here.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 我的口碑列表adapter
 */

public class UserKouBeiAdapter extends CommonRecyclerViewAdapter<AgentInfoBean> {

    public UserKouBeiAdapter(Context context, int layoutId, List<AgentInfoBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, AgentInfoBean bean) {
        SimpleDraweeView sv_logo = (SimpleDraweeView) helper.getView(R.id.sv_logo);
        ContentUtils.loadImage(mContext,sv_logo, Uri.parse("http://media.example/" + bean.getLogo()),30,30);
        helper.setText(R.id.tv_name,bean.getTitle());
    }
}
