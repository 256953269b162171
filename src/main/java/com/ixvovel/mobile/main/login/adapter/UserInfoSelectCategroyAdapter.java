/*
 * Binds CategroyBean rows into a list of names and pictures, using the same brand_name and
 * brand_logo views as the brand list. It loads getImg() under a fixed image host prefix through
 * ContentUtils.loadImage, with 60 and 60 as the size arguments.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserInfoSelectCategroyAdapter extends CommonRecyclerViewAdapter<CategroyBean> {
    private String select_des;
    public void setSelectDes(String s){
        this.select_des=s;
        notifyDataSetChanged();
    }
    public UserInfoSelectCategroyAdapter(Context context, int layoutId, List<CategroyBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, CategroyBean categroyBean) {

        TextView tag_name = helper.getView(R.id.brand_name);
        tag_name.setText(categroyBean.getName());
        SimpleDraweeView series_logo = helper.getView(R.id.brand_logo);
        // A null getImg becomes the literal text null at the end of the URI, because Java string
        // concatenation prints null that way.
        ContentUtils.loadImage(mContext, series_logo, Uri.parse("http://images.example/" + categroyBean.getImg()), 60, 60);

    }
}
