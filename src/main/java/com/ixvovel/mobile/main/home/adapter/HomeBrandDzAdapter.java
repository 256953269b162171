/*
 * Binds brand recommendation cards, showing only the first brand of each BrandDzBean with a
 * lead-in phrase chosen by the row position, its guide image, logo and name, in an image box half
 * the screen wide.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class HomeBrandDzAdapter extends CommonRecyclerViewAdapter<BrandDzBean> {
    public HomeBrandDzAdapter(Context context, int layoutId, List<BrandDzBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandDzBean brandDzBean) {
        String textTitle = null;
        // Only positions 0 to 3 have a lead-in phrase set.
        if (helper.getmPosition() == 0){
            textTitle = "当下最流行的品牌是";
        }else if (helper.getmPosition() == 1){
            textTitle = "你的朋友们最喜欢";
        }else if (helper.getmPosition() == 2){
            textTitle = "跟你一样的人最喜欢";
        }else if (helper.getmPosition() == 3){
            textTitle = "你可能会喜欢";
        }

        // With a null brand list nothing is bound, so the row keeps whatever a recycled holder
        // showed before.
        if (brandDzBean.getBrand()!=null){
            helper.setText(R.id.dz_title,textTitle+brandDzBean.getBrand().get(0).getBrandname());
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.imag);
            if (brandDzBean.getBrand().get(0).getGuideimg().size() > 0) {
                simpleDraweeView.setImageURI(Uri.parse("http://media-admin.example/" + brandDzBean.getBrand().get(0).getGuideimg().get(0)));
                // Alpha 130 of 255 dims the guide image to about half opacity; without a guide
                // image the view is left unchanged.
                simpleDraweeView.setImageAlpha(130);
            }
            SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
            brand_logo.setImageURI(Uri.parse("http://media-admin.example/"+brandDzBean.getBrand().get(0).getBrandlogo()));
            helper.setText(R.id.brand_name,brandDzBean.getBrand().get(0).getBrandname());
            helper.setText(R.id.brand_title,textTitle);

            // Example: on a 1080 px screen the box is 540 px wide and 150 dp high.
            ViewGroup.LayoutParams params  = simpleDraweeView.getLayoutParams();
            params.width = ScreensUitls.getScreenWidth(mContext)/2;
            params.height = Dp2Px.Dp2Px(mContext,150);
            simpleDraweeView.setLayoutParams(params);
        }
    }
}
