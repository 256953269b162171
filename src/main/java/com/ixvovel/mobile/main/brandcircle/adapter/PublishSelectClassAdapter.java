/*
 * Lists top-level categories, each as a name and an icon, reusing the brand item view ids. The
 * category named "其他" shows a bundled icon. Every other category loads its image from a fixed
 * server prefix plus its image path at 60 by 60.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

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

/**
 * @describe 选择大分类
 *
 */
public class PublishSelectClassAdapter extends CommonRecyclerViewAdapter<CategroyBean> {

    public PublishSelectClassAdapter(Context context, int layoutId, List<CategroyBean> mdatas) {
        super(context, layoutId, mdatas);
    }


    @Override
    protected void convert(ViewHolderHelper helper, CategroyBean categroyBean) {
        TextView class_name = helper.getView(R.id.brand_name);
        class_name.setText(categroyBean.getName());
        SimpleDraweeView class_logo = helper.getView(R.id.brand_logo);
        // getName() must not be null. The name text is set before this check, so it shows for
        // every entry.
        if(categroyBean.getName().equals("其他")){
            class_logo.setImageResource(R.mipmap.icon_other);
        }else {
            ContentUtils.loadImage(mContext,class_logo,Uri.parse("http://admin.example/" + categroyBean.getImg()),60,60);
        }
    }
}
