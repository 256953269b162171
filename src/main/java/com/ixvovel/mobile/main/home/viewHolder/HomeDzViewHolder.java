/*
 * Shows brand customization entries in a two-column staggered grid. setBrandDz builds a new
 * HomeBrandDzAdapter for each list it receives. Clicking an item stores the first brand id of that
 * entry in CacheConfig. It then starts two activities at once as a back stack:
 * BrandCustomizationActivity opened at the tab for the clicked position, with IxvoVelActivity
 * above it.
 */
package com.ixvovel.mobile.main.home.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.adapter.HomeBrandDzAdapter;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class HomeDzViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private LinearLayout btn_brand_dz;
    private RecyclerView brand_dz_rv;

    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    public HomeDzViewHolder(Context mContext, View rootView) {
        super(rootView);
        this.mContext = mContext;
        brand_dz_rv = (RecyclerView) rootView.findViewById(R.id.brand_dz_rv);
        btn_brand_dz = (LinearLayout) rootView.findViewById(R.id.btn_brand_dz);
    }

    /**
     * Each call replaces the adapter and layout manager. The decoration is built once and removed
     * before it is re-added, so repeated calls never stack the spacing.
     */
    public void setBrandDz(final List<BrandDzBean> brandDzBeen) {
        final HomeBrandDzAdapter mHomeBrandDzAdapter = new HomeBrandDzAdapter(mContext,R.layout.home_branddz_list_item,brandDzBeen);

        if (mGridSpacingItemDecoration == null)
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext,8), true);
        brand_dz_rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        brand_dz_rv.removeItemDecoration(mGridSpacingItemDecoration);
        brand_dz_rv.addItemDecoration(mGridSpacingItemDecoration);

        brand_dz_rv.setAdapter(mHomeBrandDzAdapter);

        mHomeBrandDzAdapter.setmOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {

                // Uses the brand at index 0 of the clicked entry. The id is stored before either
                // activity starts.
                CacheConfig.getInst().saveBrandId(brandDzBeen.get(position).getBrand().get(0).getBrand_id());

                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand", false);
                Intent intnet = new Intent(mContext, IxvoVelActivity.class);
                intnet.putExtras(bundle);


                Bundle bundle1 = new Bundle();
                // The tab index is the clicked position, so the third card opens tab 2.
                bundle1.putInt(AppConstant.TAB_INDEX, position);

                Intent intnet1 = new Intent(mContext, BrandCustomizationActivity.class);
                intnet1.putExtras(bundle1);

                // brand home opens on top of the customization screen
                Intent[] intents = {intnet1, intnet};

                // Pressing back from the top screen lands on the customization screen, already at
                // the clicked tab.
                mContext.startActivities(intents);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
