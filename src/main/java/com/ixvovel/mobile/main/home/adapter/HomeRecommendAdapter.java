/*
 * Fills each recommendation row with an image and a title from a RecommendBean; the base adapter
 * calls convert for each row it binds.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.RecommendBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class HomeRecommendAdapter extends CommonRecyclerViewAdapter<RecommendBean> {

    public HomeRecommendAdapter(Context context, int layoutId, List<RecommendBean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, RecommendBean recommendBean) {
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.home_recomm_img);
        // getImag is passed to setImageResource, so it is a drawable resource id rather than a
        // URL, and the image comes from the app's packaged resources.
        imageView.setImageResource(recommendBean.getImag());
        helper.setText(R.id.home_recomm_tv,recommendBean.getTitle());
    }
}
