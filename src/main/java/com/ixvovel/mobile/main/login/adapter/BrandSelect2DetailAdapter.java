/*
 * Feeds an ExpandableListView with one group per BrandClassifyItemDetailBean. Each group row shows
 * its class name and an arrow reflecting its expanded state. Beneath it sits a single child row
 * with a three-column grid of that group's brands. openAllList expands groups through the
 * ExpandableListView given to the constructor, and removeAll empties the shared data list and
 * refreshes.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.adapter.ChildGridAdapter;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.view.MyGridView;

import java.util.List;

/**
 * Sub-categories of one category as groups; each group has one child row, a grid of its brands,
 * and a tap on a brand reports it with the group's class id.
 */
public class BrandSelect2DetailAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExView;
    /**
     * The caller's list is kept, not copied, so removeAll clears the caller's list too. Changes
     * made outside show only after notifyDataSetChanged.
     */
    private List<BrandClassifyItemDetailBean> mDatas;
    /**
     * Null until setOnBrandSelectedListener is called, and brand taps before that are ignored.
     */
    private OnBrandSelectedListener mListener;

    public interface OnBrandSelectedListener {
        void onBrandSelectedListener(String class_id, BrandClassifyItemDetailBean.BrandBean brandBean);
    }

    public BrandSelect2DetailAdapter(Context context, ExpandableListView exView, List<BrandClassifyItemDetailBean> datas) {
        mContext = context;
        mExView = exView;
        mDatas = datas;
    }

    public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Expands groups 0 to getGroupCount()-1 on mExView, which is expected to be the view showing
     * this adapter. With an empty list the loop does nothing.
     */
    public void openAllList() {
        for (int i = 0; i < getGroupCount(); i++) {
            mExView.expandGroup(i);
        }
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, even when a group has no brands. That child is the whole
        // grid, so childPosition is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole brand list, not one brand, to match the single grid row.
        return mDatas.get(groupPosition).getBrand();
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
        // Ids are positions, so they shift when the list changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The name and the arrow image below are set on every
        // bind, so no earlier group's data stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(mDatas.get(groupPosition).getClassname());
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setBackgroundResource(isExpanded ? R.mipmap.shanglajiantou_fl : R.mipmap.xialajiantou_fl);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list, parent, false);
        }
        final BrandClassifyItemDetailBean group = mDatas.get(groupPosition);
        MyGridView gv = (MyGridView) convertView.findViewById(R.id.gridview);
        gv.setNumColumns(3);
        // A new ChildGridAdapter and click listener are set on every bind, so a recycled child row
        // always refers to the current group.
        gv.setAdapter(new ChildGridAdapter(mContext, group.getBrand()));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // position indexes group.getBrand(), the same list the grid adapter was given,
                    // so the tapped cell and the reported brand match. group is final, so the
                    // listener keeps the group from this bind.
                    mListener.onBrandSelectedListener(group.getBrandclass_id(), group.getBrand().get(position));
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable in the expandable list, so brand taps arrive only through
        // the grid's own item listener.
        return false;
    }
}
