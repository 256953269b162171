/*
 * Shows filter sections, each a title above a nested three-column grid of options. It builds a
 * StrangerScreenItemAdapter for each of the first three positions. Those nested adapters are kept
 * in fields so getSelectedItem can collect one chosen option per section. tabIndex is read at bind
 * time and decides what section 1 shows.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选适配器
 */
public class StrangerScreenAdapter extends CommonRecyclerViewAdapter<ScreenBean> {

    public StrangerScreenAdapter(Context context, int layoutId, List<ScreenBean> mdatas) {
        super(context, layoutId, mdatas);
    }
    StrangerScreenItemAdapter mAdapter0;
    StrangerScreenItemAdapter mAdapter1;
    StrangerScreenItemAdapter mAdapter2;
    /**
     * Starts at -1 and should be set before the rows bind. At position 1, only 1 and 2 build a new
     * nested adapter. Any other value reuses the previous one, which is null before the first
     * build.
     */
    public int tabIndex = -1;
    /**
     * One shared decoration for every nested grid: 3 columns with 9dp spacing.
     */
    GridSpacingItemDecoration mGridSpacingItemDecoration = new GridSpacingItemDecoration(3, Dp2Px.Dp2Px(mContext,9), true);

    @Override
    protected void convert(ViewHolderHelper helper, ScreenBean screenBean) {
        int i = helper.getmPosition();
        TextView item_title = helper.getView(R.id.item_title);
        item_title.setText(screenBean.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Removing before adding keeps a recycled nested list from getting the same decoration
        // twice, which would double the spacing.
        recyclerView.removeItemDecoration(mGridSpacingItemDecoration);
        recyclerView.addItemDecoration(mGridSpacingItemDecoration);

        if(i == 0){
              mAdapter0 = new StrangerScreenItemAdapter(mContext, R.layout.screen_item_list_item, screenBean.getScreenItemBeen(),tabIndex, i);
              recyclerView.setAdapter(mAdapter0);
        }else if(i == 1){
            // tabIndex 2 gives section 1 no options and hides its title; tabIndex 1 shows both.
            if(tabIndex == 2){
                mAdapter1 = new StrangerScreenItemAdapter(mContext, R.layout.screen_item_list_item, new ArrayList<>(),tabIndex, i);
                item_title.setVisibility(View.GONE);
            }else if(tabIndex == 1){
                mAdapter1 = new StrangerScreenItemAdapter(mContext, R.layout.screen_item_list_item, screenBean.getScreenItemBeen(),tabIndex, i);
                item_title.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(mAdapter1);

        }else if(i == 2){
            mAdapter2 = new StrangerScreenItemAdapter(mContext, R.layout.screen_item_list_item, screenBean.getScreenItemBeen(), tabIndex, i);
            recyclerView.setAdapter(mAdapter2);
        }

    }

    /**
     * Entries 0 to 2 hold the choices of sections 0 to 2. All three sections must have been bound
     * first, or the null adapter field throws.
     */
    public List<ScreenBean.ScreenItemBean> getSelectedItem(){
        List<ScreenBean.ScreenItemBean> seb = new ArrayList<>();
        seb.add(0,mAdapter0.getSeBean());
        seb.add(1,mAdapter1.getSeBean());
        seb.add(2,mAdapter2.getSeBean());

        return seb;
    }





}
