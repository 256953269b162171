/*
 * Binds each notice to a row by writing its creation time and its content into two text views.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.UserNoticeResponseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class SystemNotiAdapter extends CommonRecyclerViewAdapter<UserNoticeResponseBean> {
    public SystemNotiAdapter(Context ct, int itemLayoutId, List<UserNoticeResponseBean> mdatas) {
        super(ct, itemLayoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, UserNoticeResponseBean bean) {
        SimpleDraweeView iv = (SimpleDraweeView) helper.getView(R.id.sv_logo);

        // The time string is shown exactly as getCreatetime returns it, with no formatting here.
        helper.setText(R.id.tv_tiem, bean.getCreatetime());
        helper.setText(R.id.tv_content, bean.getContent());
    }
}
