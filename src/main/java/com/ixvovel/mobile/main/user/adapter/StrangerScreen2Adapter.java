/*
 * Lists area entries by name and shows the iv_select image on the entry whose name equals the
 * stored selection. setSelectDes stores that name and rebinds every row.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * 筛选适配器
 */
public class StrangerScreen2Adapter extends CommonRecyclerViewAdapter<AreaBean> {

    private String select_des;

    /**
     * Matching is by exact name, so areas sharing a name are all marked.
     */
    public void setSelectDes(String select_des){
        this.select_des = select_des;
        notifyDataSetChanged();
    }

    public StrangerScreen2Adapter(Context context, int layoutId, List<AreaBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, AreaBean areaBean) {
        getPosition(helper);
        TextView tv = helper.getView(R.id.title);
        ImageView iv_select = helper.getView(R.id.iv_select);
        LinearLayout view = helper.getView(R.id.btn_next);
        ImageView view1 = helper.getView(R.id.iv_next);
        LinearLayout view2 = helper.getView(R.id.layout);

        // With no selection stored, the image's visibility is left untouched, so the layout
        // default or a recycled row's state shows.
        if(!TextUtils.isEmpty(select_des)){
            if(select_des.equals(areaBean.getName())){
                iv_select.setVisibility(View.VISIBLE);
            }else{
                iv_select.setVisibility(View.INVISIBLE);
            }
        }

        tv.setText(areaBean.getName());
    }
}
