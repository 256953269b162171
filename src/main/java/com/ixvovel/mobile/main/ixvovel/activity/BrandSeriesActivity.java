/*
 * Lets the user tick any number of brand series passed in the launch Intent, then forwards the
 * chosen ids to BrandTagActivit. The shared state is a map from each series' brandclass_id to a
 * selected flag. initObject fills the map with false, and each item tap flips one entry and hands
 * the map back to the adapter. The right title text joins the keys marked true into one
 * comma-separated string.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandSeriesAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrandSeriesActivity extends BaseActivity {

    private RecyclerView rv;
    private BrandSeriesAdapter mAdapter;
    private List<BrandInfo.SeriesBean> mBrandSeries;
    /**
     * Keyed by brandclass_id, so two series with the same id would share one flag.
     */
    private Map<String,Boolean>map;

    @Override
    public int getLayoutId() {
        // Reads the series list passed under AppConstant.BRAND_SERIES; initObject builds the
        // adapter and the map from this field.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            mBrandSeries= (List<BrandInfo.SeriesBean>) bundle.getSerializable(AppConstant.BRAND_SERIES);
        }
        return R.layout.activity_brand_series;
    }

    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择品牌系列");
        mTitleBar.setRightTv("确定");
        rv= (RecyclerView) findViewById(R.id.rv);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandSeriesActivity.this.finish();
            }
        });
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The receiving screen has to read the key exactly as spelled here, "setiesId".
                bundle.putString("setiesId", getSeriesId());
                startActivity(BrandTagActivit.class, bundle);
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        // Registers this screen in the shared ActivityManager stack.
        ActivityManager.getInstance().pushOneActivity(this);
        mAdapter=new BrandSeriesAdapter(mContext,R.layout.brand_series_list_item,mBrandSeries);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        map=new HashMap<>();
        // Every series starts unselected.
        for (int i=0;i<mBrandSeries.size();i++){
            map.put(mBrandSeries.get(i).getBrandclass_id(),false);
        }
        mAdapter.selectMap(map);

        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // position indexes mBrandSeries, the same list the adapter shows, so the tapped
                // row's flag is flipped from false to true or from true to false.
                if (!map.get(mBrandSeries.get(position).getBrandclass_id())) {
                    map.put(mBrandSeries.get(position).getBrandclass_id(), true);
                } else {
                    map.put(mBrandSeries.get(position).getBrandclass_id(), false);
                }
                // Hands the updated map back to the adapter after each toggle.
                mAdapter.selectMap(map);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    // 拼接所有选中系列的id，以逗号分隔
    private String getSeriesId(){
        // HashMap iteration order is unspecified, so the ids may be joined in any order; for
        // example, selecting A and C can give "C,A". With nothing selected, the list passed on is
        // empty.
        List<String>mSeries  =new ArrayList<>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            if ((Boolean) entry.getValue()){
                mSeries.add((String) key);
            }

        }
        return StringUtil.getStringByStringList(mSeries,",");
    }
}
