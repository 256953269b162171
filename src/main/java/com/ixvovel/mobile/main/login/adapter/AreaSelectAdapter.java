/*
 * Shows a list of areas by name. The row whose name equals the string passed to setSelectDes gets
 * a tinted background and the title-bar text colour, and every other row gets a white background
 * and black text. Selection is kept as a name, not a position, so it survives a reordering of the
 * list.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class AreaSelectAdapter extends CommonRecyclerViewAdapter<AreaBean> {

    public int from  =-1;

    public AreaSelectAdapter(Context context, int layoutId, List<AreaBean> mdatas) {
        super(context, layoutId, mdatas);

    }
    private String select_des;
    /**
     * Stores the chosen name and rebinds every row. Null clears the highlight, and if two areas
     * share the name, both rows are highlighted.
     */
    public void setSelectDes(String select_des){
        this.select_des=select_des;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(final ViewHolderHelper helper, final AreaBean areaBean) {
        int position = getPosition(helper);
        TextView tv=helper.getView(R.id.area_name);
        LinearLayout cityView=helper.getView(R.id.city_view);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous row's highlight.
        if (select_des!=null && select_des.equals(areaBean.getName())){
            //已选
            cityView.setBackgroundResource(R.color.cf1f4f9);
            tv.setTextColor(mContext.getResources().getColor(R.color.titlebar));
        }else {
            //普通
            cityView.setBackgroundResource(R.color.white);
            tv.setTextColor(mContext.getResources().getColor(R.color.c000000));
        }
        tv.setText(areaBean.getName());
    }

    public interface onNextOrSubmitListener {
        void onNextClick(ViewHolderHelper helper, AreaBean cityName, int position);

        void onSubmitClick(ViewHolderHelper helper, AreaBean cityName, int position);
    }

    private onNextOrSubmitListener onNextOrSubmitListener;

    public void setOnNextOrSubmitListener(onNextOrSubmitListener onNextOrSubmitListener) {
        this.onNextOrSubmitListener = onNextOrSubmitListener;
    }
}
