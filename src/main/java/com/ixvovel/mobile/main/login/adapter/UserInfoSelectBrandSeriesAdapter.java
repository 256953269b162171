/*
 * Binds the series of a brand (BrandBean.SeriesBean) as a text list. In it, the row whose name
 * equals the string given to setSelectDes shows iv_select. The comparison uses equals, so it is
 * exact and case-sensitive, and setSelectDes must receive the same text that getName returns.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectBrandSeriesAdapter extends CommonRecyclerViewAdapter<BrandBean.SeriesBean>{
    private String select_des;
    /**
     * Each call triggers notifyDataSetChanged, so every bound row runs convert again and the mark
     * follows the new name.
     */
    public void setSelectDes(String s){
        this.select_des=s;
        notifyDataSetChanged();
    }
    public UserInfoSelectBrandSeriesAdapter(Context context, int layoutId, List<BrandBean.SeriesBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandBean.SeriesBean s) {
        TextView tv=helper.getView(R.id.title);
        ImageView iv_select=helper.getView(R.id.iv_select);
        tv.setText(s.getName());
        LinearLayout view= helper.getView(R.id.layout);
        // When select_des is null or empty, no row's visibility is changed.
        if(!TextUtils.isEmpty(select_des)){
            if(select_des.equals(s.getName())){
                iv_select.setVisibility(View.VISIBLE);
            }else {
                iv_select.setVisibility(View.INVISIBLE);
            }
        }
    }
}
