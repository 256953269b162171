/*
 * Feeds an ExpandableListView with one group per BrandViewResponseBean, each with one child row
 * holding a three-column, non-scrolling grid of that group's BrandViewBean list. Group headers
 * reuse the brand-select group layout with the arrow hidden, and openAllList expands every group
 * in one call. A grid tap stores the tapped brand id in CacheConfig and then starts
 * IxvoVel1Activity.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history: one group per period title, its child row a grid of the brands viewed then;
 * a brand opens its page.
 */
public class UserBrandViewAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExView;
    /**
     * Never null after construction, because the constructor swaps a null list for an empty one.
     */
    private List<BrandViewResponseBean> mDatas;

    public UserBrandViewAdapter(Context context, ExpandableListView exView, List<BrandViewResponseBean> datas) {
        mContext = context;
        mExView = exView;
        // With a null argument this is a new list owned only by this adapter, and the result is 0
        // groups.
        mDatas = datas != null ? datas : new ArrayList<BrandViewResponseBean>();
    }

    /**
     * Expands indices 0 to getGroupCount() - 1 in order; with zero groups the loop body never
     * runs.
     */
    public void openAllList() {
        for (int i = 0; i < getGroupCount(); i++) {
            mExView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the grid row, so childPosition is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole brand list, which may be null.
        return mDatas.get(groupPosition).getList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_brand_select_group, null);
        // Hidden on every bind, so a recycled header never shows the arrow.
        convertView.findViewById(R.id.arrow).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(mDatas.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list_1, null);
        RecyclerView rv = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        // A null brand list becomes an empty list, so the grid draws nothing instead of failing;
        // getList is called twice.
        final List<BrandViewResponseBean.BrandViewBean> list = mDatas.get(groupPosition).getList() != null
                ? mDatas.get(groupPosition).getList() : new ArrayList<BrandViewResponseBean.BrandViewBean>();
        // A new grid adapter is created on every bind, even when the row view is recycled.
        UserBrandViewChildeAdapter gridAdapter = new UserBrandViewChildeAdapter(mContext, R.layout.user_brand_select_group_list, list);
        // Vertical scrolling is disabled so the grid expands to its full height inside the list
        // row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(gridAdapter);
        gridAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // position indexes the list captured at bind time; the brand id is saved before
                // the activity starts.
                CacheConfig.getInst().saveBrandId(list.get(position).getBrand_id());
                mContext.startActivity(new Intent(mContext, IxvoVel1Activity.class));
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The row itself is never selectable; only the grid handles taps.
        return false;
    }
}
