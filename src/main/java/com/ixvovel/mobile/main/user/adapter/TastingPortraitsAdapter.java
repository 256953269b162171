/*
 * Lays out the tasting portrait as a list whose section is chosen by position rather than by data:
 * row 0 shows a radar chart, row 1 a description and row 2 a tag grid. Each row shows only the
 * section for its position and hides the other two. The tag grid reuses one TastingAdapter and one
 * spacing decoration, both created in the constructor, and refills them from the row's bean on
 * each bind.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.ixvovel.mobile.view.RadarView;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;

public class TastingPortraitsAdapter extends CommonRecyclerViewAdapter<TastingBean> {
    private GridSpacingItemDecoration itemDecoration;
    /**
     * Starts empty; tags appear only once row 2 binds and refills the inner adapter.
     */
    private final List<TastingBean.BrandtagsBean> list = new ArrayList<>();
    private TastingAdapter tastingAdapter;

    public TastingPortraitsAdapter(Context ct, int itemLayoutId, List<TastingBean> mdatas) {
        super(ct, itemLayoutId, mdatas);
        // Three columns with 9 dp spacing, converted to pixels for this context.
        itemDecoration = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext, 9), true);
        tastingAdapter = new TastingAdapter(mContext, R.layout.tasting_portraits_item, list);
    }


    @Override
    protected void convert(ViewHolderHelper helper, TastingBean tastingBean) {

        int position = helper.getmPosition();
        // Positions past 2 match no branch and get no visibility changes, so they keep whatever a
        // recycled view last showed.
        if (position == 0) {
            helper.getView(R.id.ll_ra).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_desc).setVisibility(View.GONE);
            helper.getView(R.id.ll_tags).setVisibility(View.GONE);
            RadarView mRadarView = helper.getView(R.id.ra_v);
            //设置雷达图
            mRadarView.setMaxValue((float) (tastingBean.maxValue * 1.2));
            mRadarView.setData(tastingBean.datas);
            mRadarView.setTitles(tastingBean.titles);

        } else if (position == 1) {
            helper.getView(R.id.ll_desc).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_ra).setVisibility(View.GONE);
            helper.getView(R.id.ll_tags).setVisibility(View.GONE);
            //描述
            helper.setText(R.id.tv_content, tastingBean.desc);
        } else if (position == 2) {
            helper.getView(R.id.ll_tags).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_ra).setVisibility(View.GONE);
            helper.getView(R.id.ll_desc).setVisibility(View.GONE);
            //标签
            RecyclerView mRcv = helper.getView(R.id.rv_list);
            mRcv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // Removing before adding keeps a single copy of the decoration when a recycled view
            // binds row 2 again; adding alone would stack the spacing.
            mRcv.removeItemDecoration(itemDecoration);
            mRcv.addItemDecoration(itemDecoration);
            mRcv.setAdapter(tastingAdapter);
            tastingAdapter.replaceAll(tastingBean.getBrandtags());

        }
    }
}
