/*
 * Binds each FilterBean to a recycler row. The row shows the bean's prepared bitmap and name, and
 * the selected entry is marked by showing the frame view and switching the name to the cea2533
 * color.
 */
package com.ixvovel.mobile.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.video.bean.FilterBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class FilterAdapter extends CommonRecyclerViewAdapter<FilterBean> {
    private SimpleDraweeView iv;
    private Thread thread;

    public FilterAdapter(Context context, int layoutId, List<FilterBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, FilterBean filterBean) {
        SimpleDraweeView image_filter = helper.getView(R.id.image_filter);
        TextView name_filter = helper.getView(R.id.name_filter);
        TextView filter_frame = helper.getView(R.id.filter_frame);
        image_filter.setImageBitmap(filterBean.getBitmap());
        name_filter.setText(filterBean.getName());
        // Both branches set both the frame visibility and the text color because rows are reused.
        // Otherwise a recycled row would keep the previous item's highlight.
        if (filterBean.isSelected()) {
            name_filter.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            filter_frame.setVisibility(View.VISIBLE);
        } else {
            filter_frame.setVisibility(View.GONE);
            name_filter.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

}
