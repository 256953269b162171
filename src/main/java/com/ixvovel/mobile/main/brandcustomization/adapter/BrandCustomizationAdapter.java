/*
 * Binds each brand group row: a title, a nested three-column staggered grid of up to six brand
 * logos, and a more button. Tapping a logo stores its brand id in CacheConfig and opens
 * IxvoVelActivity, while tapping more hands the group's full brand list and class name to
 * BrandCustomizationMoreActivity.
 */
package com.ixvovel.mobile.main.brandcustomization.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandcustomization.activity.BrandCustomizationMoreActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;

import java.io.Serializable;
import java.util.List;

public class BrandCustomizationAdapter extends CommonRecyclerViewAdapter<BrandDzBean> {

    /**
     * One decoration instance is shared by every row's nested grid: three columns with an 18 dp
     * gap. Field initializers run after the superclass constructor returns, so mContext here is
     * whatever that constructor set.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(3 ,
       Dp2Px.Dp2Px(mContext,18.0F),true);

    public BrandCustomizationAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final BrandDzBean brandType) {
      RecyclerView  rv= (RecyclerView) helper.getView(R.id.rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(3,1));
        // Recycled rows are bound again, so the shared decoration is removed before it is added;
        // adding it alone would stack the spacing once per bind.
        rv.removeItemDecoration(mGridSpacingItemDecoration);
        rv.addItemDecoration(mGridSpacingItemDecoration);
       // A new child adapter is built on every bind, and isMore false caps it at six logos.
       BrandLogoAdapter adapter= new BrandLogoAdapter(mContext, R.layout.brand_logo_gv_list_item,brandType.getBrand(),false);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        helper.setText(R.id.tv_type , brandType.getBrandclassname());
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandDzBean.BrandBean b = (BrandDzBean.BrandBean) o;
                // The brand id reaches the next screen through CacheConfig, not the intent; the
                // bundle only carries two false flags.
                CacheConfig.getInst().saveBrandId(b.getBrand_id());
                Bundle bundle =new Bundle();
                bundle.putBoolean("is3c",false);
                bundle.putBoolean("isChildBrand",false);
                Intent intent = new Intent(mContext ,IxvoVelActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        TextView  tv_more =(TextView) helper.getView(R.id.btn_more);
        // More is shown only when the group holds more brands than the six the grid can show.
        // INVISIBLE keeps the button's space, so row height stays the same.
        if (brandType.getBrand().size()>6){
            tv_more.setVisibility(View.VISIBLE);
        }else{
            tv_more.setVisibility(View.INVISIBLE);
        }

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Sends the whole brand list under the key brandBeen, not just the six logos
                // shown.
                bundle.putSerializable("brandBeen",(Serializable) brandType.getBrand());
                bundle.putString("className" ,brandType.getBrandclassname());
                Intent intent = new Intent(mContext , BrandCustomizationMoreActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
