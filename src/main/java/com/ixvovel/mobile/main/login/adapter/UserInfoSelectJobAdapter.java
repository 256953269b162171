/*
 * Binds JobBean rows into a single-choice text list. setSelectDes stores a name and rebinds every
 * row. convert then shows iv_select where the row name equals that text exactly, and makes it
 * INVISIBLE elsewhere, which keeps its space so row text does not move.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectJobAdapter extends CommonRecyclerViewAdapter<JobBean> {
    private String select_des;
    public UserInfoSelectJobAdapter(Context context, int layoutId, List<JobBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    /**
     * Passing null or an empty string leaves the marks as the last bind set them, because convert
     * then skips the visibility step.
     */
    public void setSelectDes(String s){
        this.select_des=s;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(ViewHolderHelper helper, JobBean jobBean) {
        TextView tv=helper.getView(R.id.title);
        final ImageView iv_select=helper.getView(R.id.iv_select);
        tv.setText(jobBean.getName());
        LinearLayout view = helper.getView(R.id.layout);
        if (!TextUtils.isEmpty(select_des)) {
            if (select_des.equals(jobBean.getName())) {
                iv_select.setVisibility(View.VISIBLE);
            } else {
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }
}
