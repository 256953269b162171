/*
 * Binds each CategroyBean to a tile with its name and a local drawable, and sizes the image to
 * half the screen width and a fixed 85 dp height.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.CategroyBean;
import com.ixvovel.mobile.utils.ScreensUitls;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class HomeCategroyAdapter extends CommonRecyclerViewAdapter<CategroyBean> {



    public HomeCategroyAdapter(Context context, int layoutId, List<CategroyBean> mdatas) {
        super(context, layoutId, mdatas);

    }

    @Override
    protected void convert(ViewHolderHelper helper, CategroyBean categroyBean) {
        helper.setText(R.id.categroy_name,categroyBean.getName());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.categroy_img);
        simpleDraweeView.setImageResource(categroyBean.getImag());
        ViewGroup.LayoutParams params  = simpleDraweeView.getLayoutParams();
        // On a 1080 px screen this gives 540 px; the height is converted from dp so it scales with
        // screen density.
        params.width = ScreensUitls.getScreenWidth(mContext)/2;
        params.height = Dp2Px.Dp2Px(mContext,85);
        simpleDraweeView.setLayoutParams(params);

    }
}
