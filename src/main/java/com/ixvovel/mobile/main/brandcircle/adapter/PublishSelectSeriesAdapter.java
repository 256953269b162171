/*
 * Lists a brand's series, each as a name and an icon, reusing the brand item view ids. The series
 * named "品牌相关" shows a bundled icon. Every other series loads its image from a fixed server prefix
 * plus its image path at 60 by 60, and the image path is logged on each bind.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

/**
 * @describe 选择系列
 *
 */
public class PublishSelectSeriesAdapter extends CommonRecyclerViewAdapter<BrandBean.SeriesBean> {

    public PublishSelectSeriesAdapter(Context context, int layoutId, List<BrandBean.SeriesBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandBean.SeriesBean seriesBean) {
        TextView tag_name = helper.getView(R.id.brand_name);
        tag_name.setText(seriesBean.getName());
        SimpleDraweeView series_logo = helper.getView(R.id.brand_logo);
        LogUtil.showLog("msg--series:"+seriesBean.getImg());
        // getName() must not be null. The name text is set before this check, so it shows for
        // every entry, the special one included.
        if(seriesBean.getName().equals("品牌相关")){
            series_logo.setImageResource(R.mipmap.icon_brand_other);
        }else {
            ContentUtils.loadImage(mContext,series_logo,Uri.parse("http://admin.example/" + seriesBean.getImg()),60,60);
        }
    }
}
