/*
 * Lists brands to choose from, each as a logo and a name, and can collapse the list to its first
 * six entries. getItemCount reads the isShowMore flag. setShowMore only changes the flag, so the
 * shown count changes only once the list is redrawn, for example with notifyDataSetChanged. The
 * entry named "不选品牌" uses a bundled icon at 60dp, and every other brand loads its logo from a
 * fixed server prefix plus its logo path.
 */
package com.ixvovel.mobile.main.brandcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

/**
 * @describe 选择品牌
 *
 */
public class PublishSelectBrandAdapter extends CommonRecyclerViewAdapter<BrandBean> {

    /**
     * Starts as true, so the full list shows until setShowMore(false) is called.
     */
    private boolean isShowMore = true;
    public PublishSelectBrandAdapter(Context context, int layoutId, List<BrandBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    /**
     * Returns the full size when expanded and at most 6 when collapsed. For example, 10 brands
     * collapsed gives 6, 4 brands collapsed gives 4, and a null or empty list gives 0 either way.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if(mDatas !=null && mDatas.size()>0){
            if (isShowMore) {
                size = mDatas.size();
            } else {
                if (mDatas.size() < 6) {
                    size = mDatas.size();
                } else {
                    size = 6;
                }
            }
        }
        return size;
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandBean brandBean) {
        SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
        TextView brand_name = helper.getView(R.id.brand_name);
        // getName() must not be null. The special entry gets a local icon with its view sized to
        // 60dp square.
        if(brandBean.getName().equals("不选品牌")){
            ViewGroup.LayoutParams layoutParams = brand_logo.getLayoutParams();
            layoutParams.height= Dp2Px.Dp2Px(mContext,60);
            layoutParams.width= Dp2Px.Dp2Px(mContext,60);
            brand_logo.setImageResource(R.mipmap.jinyong);
            brand_logo.setLayoutParams(layoutParams);
        }else {
            // The logo URL is a fixed server prefix followed by the brand's logo path, loaded at
            // 60 by 60.
            ContentUtils.loadImage(mContext,brand_logo, Uri.parse("http://admin.example/" + brandBean.getLogo()),60,60);
        }
        brand_name.setText(brandBean.getName());
    }
}
