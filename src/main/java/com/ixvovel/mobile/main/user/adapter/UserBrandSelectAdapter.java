/*
 * Feeds an ExpandableListView with one group per UserBrandSelectResponseBean, and each group has
 * exactly one child row that holds a three-column RecyclerView grid of that group's ChildBean
 * list. getGroupView flips the arrow icon and strip colour on the expanded flag. getChildView
 * builds a new grid adapter on every bind and routes taps by isMy: either to the OnItemClick
 * callback given through setOnItemClick, or to IxvoVel1Activity after storing the brand id in
 * CacheConfig. addData clears and refills the list passed to the constructor in place, so that
 * list must be modifiable.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.List;

/**
 * Brand classes as groups; each group's one child row is a grid of its series with the followed
 * brand. On my own list an empty series opens the brand choice and a filled one offers to unfollow;
 * on another user's list a filled series opens the brand.
 */
public class UserBrandSelectAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExView;
    /**
     * The caller's own list, not a copy; there is no null check, so a null list makes
     * getGroupCount throw.
     */
    private List<UserBrandSelectResponseBean> mDatas;
    /**
     * Fixed at construction; it selects which branch handles a grid tap in getChildView.
     */
    private boolean isMy;
    /**
     * May stay null, and then taps on the user's own list do nothing.
     */
    private OnItemClick onItemClick;

    public UserBrandSelectAdapter(Context context, ExpandableListView exView, List<UserBrandSelectResponseBean> datas, boolean isMy) {
        mContext = context;
        mExView = exView;
        mDatas = datas;
        this.isMy = isMy;
    }

    /**
     * Replaces the content rather than appending: a null argument leaves zero groups, and
     * notifyDataSetChanged then redraws the list.
     */
    public void addData(List<UserBrandSelectResponseBean> datas) {
        mDatas.clear();
        if (datas != null)
            mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Indices at or above the group count are ignored, so asking to open index 3 of a 2-group list
     * is a no-op; negative values are not filtered.
     */
    public void openListForIndex(int index) {
        if (index < getGroupCount())
            mExView.expandGroup(index);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    /**
     * The whole series list is drawn as a single grid row, so childPosition is 0 in every call.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole ChildBean list rather than one element, matching the single
        // child row.
        return mDatas.get(groupPosition).getChild();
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
        ImageView rightArrow = (ImageView) convertView.findViewById(R.id.arrow);
        // Both the strip colour (blue when open, titlebar colour when closed) and the arrow image
        // are set on every bind, because a recycled view still shows the previous group's state.
        convertView.findViewById(R.id.iv_arrow).setBackgroundColor(mContext.getResources().getColor(isExpanded ? R.color.blue : R.color.titlebar));
        rightArrow.setImageResource(isExpanded ? R.mipmap.shanglajiantou_fl : R.mipmap.xialajiantou_fl);
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list_1, null);
        RecyclerView rv = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        final List<UserBrandSelectResponseBean.ChildBean> child = mDatas.get(groupPosition).getChild();
        // A new grid adapter and layout manager are created on every bind, even when convertView
        // is recycled.
        UserBrandSelectChildGridAdapter gridAdapter = new UserBrandSelectChildGridAdapter(mContext, R.layout.user_brand_select_group_list, child);
        // Vertical scrolling is disabled so the grid lays out all its rows inside the list row,
        // for example 7 series fill 3 rows of 3, 3 and 1.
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
                UserBrandSelectResponseBean.ChildBean bean = child.get(position);
                // Any brand value that is null or not a BrandBean counts as no followed brand, so
                // the series is treated as empty.
                boolean hasBrand = bean.getBrand() instanceof UserBrandSelectResponseBean.ChildBean.BrandBean;
                if (isMy && onItemClick != null) {
                    if (hasBrand) {
                        onItemClick.cancelBrand(bean);
                    } else {
                        // Passes the adapter's group index as supPosition, 0 as groupPosition and
                        // the grid index as childPosition, along with a new SeriesBean built from
                        // the series name and id.
                        onItemClick.itemClick(groupPosition, 0, position, new BrandInfo.SeriesBean(bean.getSeriesname(), bean.getSeriesid()));
                    }
                } else if (!isMy && hasBrand) {
                    // The brand id is saved before the activity starts, and the Intent itself
                    // carries no extras.
                    CacheConfig.getInst().saveBrandId(((UserBrandSelectResponseBean.ChildBean.BrandBean) bean.getBrand()).getBrand_id());
                    mContext.startActivity(new Intent(mContext, IxvoVel1Activity.class));
                }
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
        // The child row itself is never selectable, so only the grid's own listener reacts to
        // taps.
        return false;
    }

    /**
     * Callbacks for the user's own list: itemClick for a series with no brand, cancelBrand for a
     * series that already has one.
     */
    public interface OnItemClick {
        void itemClick(int supPosition, int groupPosition, int childPosition, BrandInfo.SeriesBean series);

        void cancelBrand(UserBrandSelectResponseBean.ChildBean bean);
    }
}
