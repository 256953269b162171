/*
 * Fills a grid of brand logos, each loaded by URL with its class name below. Outside the more
 * screen the grid shows at most six items.
 */
package com.ixvovel.mobile.main.brandcustomization.adapter;

import android.content.Context;
import android.net.Uri;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandLogoAdapter extends CommonRecyclerViewAdapter<BrandDzBean.BrandBean> {

    private boolean isMore;

    public BrandLogoAdapter(Context context, int layoutId, List<BrandDzBean.BrandBean> mdatas, boolean isMore) {
        super(context, layoutId, mdatas);
        this.isMore = isMore;
    }

    /**
     * Capping the count hides extra items without copying the list.
     */
    @Override
    public int getItemCount() {
        int i;
        if (isMore){
            i = mDatas.size();
        }else{
            // For example, 10 brands give 6 cells and 4 brands give 4; with isMore set, all 10 are
            // shown.
            i= mDatas.size() > 6 ? 6: mDatas.size();
        }
        return i;
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandDzBean.BrandBean brandLogo) {
        SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.brand_logo);
        // The logo path is appended to a fixed host and requested at 52 by 52.
        ContentUtils.loadImage(mContext , draweeView , Uri.parse("http://brand-admin.example/" + brandLogo.getBrandlogo()),52 ,52);
        helper.setText(R.id.brand_name ,brandLogo.getBrandclassname());
    }
}
