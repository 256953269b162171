/*
 * Lists classification entries as a series picker, reusing the brand item view ids. Unlike
 * PublishSelectSeriesAdapter, it has no special entry: every row gets its name, and its icon is
 * loaded from a fixed server prefix plus the entry's image path at 60 by 60.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.bean.ScreenClassifyBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

/**
 * @describe 选择系列
 *
 */
public class PublishSelectSeriesAdapter1 extends CommonRecyclerViewAdapter<ScreenClassifyBean> {

    public PublishSelectSeriesAdapter1(Context context, int layoutId, List<ScreenClassifyBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    @Override
    protected void convert(ViewHolderHelper helper, ScreenClassifyBean screenClassifyBean) {
        TextView tag_name = helper.getView(R.id.brand_name);
        tag_name.setText(screenClassifyBean.getName());
        SimpleDraweeView series_logo = helper.getView(R.id.brand_logo);
        // A null or empty image path still builds a URL, from the prefix alone or with "null"
        // appended.
        ContentUtils.loadImage(mContext,series_logo,Uri.parse("http://admin.example/" + screenClassifyBean.getImg()),60,60);
    }
}
