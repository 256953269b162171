/*
 * Lists option descriptions for a single choice and marks the chosen one. setSelectDes stores a
 * description and rebinds, and each row whose description equals it shows the check mark while the
 * rest hide it. Until a non-empty description is set, the marks keep whatever visibility the
 * layout or a reused row gave them.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectAdapter extends CommonRecyclerViewAdapter<UserInfoFillIn.UserInfoData> {
    private String select_des;
    public void setSelectDes(String select_des){
        this.select_des=select_des;
        notifyDataSetChanged();
    }
    public UserInfoSelectAdapter(Context context, int layoutId, List<UserInfoFillIn.UserInfoData> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, UserInfoFillIn.UserInfoData infoData) {
        TextView tv = helper.getView(R.id.title);
        ImageView iv_select = helper.getView(R.id.iv_select);
        tv.setText(infoData.getDes());
        LinearLayout view = helper.getView(R.id.layout);
        if (!TextUtils.isEmpty(select_des)) {
            // Matching is by exact text, so two options with the same description would both be
            // checked.
            if (select_des.equals(infoData.getDes())) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }
}
