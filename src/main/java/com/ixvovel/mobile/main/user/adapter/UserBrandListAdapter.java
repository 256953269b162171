/*
 * Binds each brand to a row with its name and its logo, loaded through SimpleDraweeView from a
 * fixed image host prefix plus the bean's logo path.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class UserBrandListAdapter extends CommonRecyclerViewAdapter<BrandBean> {
    public UserBrandListAdapter(Context ct, int itemLayoutId, List<BrandBean> mdatas) {
        super(ct, itemLayoutId, mdatas);
    }




    @Override
    protected void convert(ViewHolderHelper helper, BrandBean brandTypeBean) {
        SimpleDraweeView sv_logo = (SimpleDraweeView) helper.getView(R.id.sv_logo);
        TextView tv_name=(TextView) helper.getView(R.id.tv_name);
        // The address is set straight on the view, with no size passed as in
        // UserBrandChildGridAdapter.
        sv_logo.setImageURI(Uri.parse("http://images.example/"+brandTypeBean.getLogo()));
        tv_name.setText(brandTypeBean.getName());
    }
}
