/*
 * Binds each RatioBean's title and local drawable into a row and shows the divider line only under
 * the last row.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.RatioBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class HomeRatioAdapter extends CommonRecyclerViewAdapter<RatioBean> {

    public HomeRatioAdapter(Context context, int layoutId, List<RatioBean> mdatas) {
        super(context, layoutId, mdatas);

    }

    @Override
    protected void convert(ViewHolderHelper helper, RatioBean ratioBean) {
            helper.setText(R.id.ratio_title, ratioBean.getTitle());
            SimpleDraweeView simpleDraweeView = helper.getView(R.id.imag);
            simpleDraweeView.setImageResource(ratioBean.getImag());
            View line = helper.getView(R.id.line);
            // With five items only position 4 shows the line; the else branch hides it again when
            // a holder used for the last row is recycled to another position.
            if (getPosition(helper) == mDatas.size() -1){
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }

    }
}
