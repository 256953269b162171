/*
 * Binds IndustyBean rows as a selectable text list, with the name written into title. iv_select is
 * shown only on the row whose name equals the string last passed to setSelectDes. On other rows it
 * is set to INVISIBLE, which keeps its space so the row layout does not shift.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectIndusyAdapter extends CommonRecyclerViewAdapter<IndustyBean> {
    private String select_des;
    public UserInfoSelectIndusyAdapter(Context context, int layoutId, List<IndustyBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    /**
     * Rebinds all rows with notifyDataSetChanged, so the old mark is hidden and the new one shown
     * in a single pass.
     */
    public void setSelectDes(String s){
        this.select_des=s;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(ViewHolderHelper helper, IndustyBean industyBean) {
        TextView tv=helper.getView(R.id.title);
        final ImageView iv_select=helper.getView(R.id.iv_select);
        tv.setText(industyBean.getName());
        LinearLayout view = helper.getView(R.id.layout);
        // This step is skipped when select_des is null or empty, so marks stay as they were last
        // set.
        if (!TextUtils.isEmpty(select_des)) {
            if (select_des.equals(industyBean.getName())) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }
}
