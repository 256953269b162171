/*
 * Shows brand categories in an ExpandableListView. Each group has a single child row holding a
 * three-column grid of that category's brands. Group rows show the category name and an arrow
 * whose look follows the expanded state, and the child row builds a new UserBrandChildGridAdapter
 * on every bind. Tapping a brand saves its id to CacheConfig and opens IxvoVel1Activity with an
 * empty bundle. openList expands one group and collapses the rest through the ExpandableListView
 * passed to the constructor.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVel1Activity;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.ixvovel.mobile.main.user.bean.UserSelectBrand;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserBrandSelectAdapter1 extends BaseExpandableListAdapter {
    private Context mContext;
    private ExpandableListView mExView;
    /**
     * The constructor replaces this empty list with the caller's list, so addData and removeAll
     * change the caller's list in place.
     */
    private List<UserSelectBrand> mDatas = new ArrayList<>();//二级目录
    private boolean isMy;

    public UserBrandSelectAdapter1(Context context, ExpandableListView exView, List<UserSelectBrand> childs, boolean isMy) {
        mContext = context;
        mExView = exView;
        mDatas = childs;
        this.isMy = isMy;
    }

    /**
     * Replaces the content rather than appending to it; a null argument leaves no groups.
     */
    public void addData(List<UserSelectBrand> dats) {
        mDatas.clear();
        if (dats != null)
            mDatas.addAll(dats);
        notifyDataSetChanged();
    }

    /**
     * Clears the groups and redraws; the list the caller passed in is emptied too.
     */
    public void removeAll() {
        if (mDatas != null)
            mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child per group, because that child is the whole brand grid and not a single
        // brand.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Treats childPosition as a brand index; since each group reports one child, only index 0
        // is asked for, which returns the group's first brand.
        return mDatas.get(groupPosition).getBrand().get(childPosition);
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
        // The ids are the positions themselves, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // Inflated only for a new view, with its child views cached in the tag; later binds only
        // refresh the colours, the arrow image and the name.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.user_brand_select_group, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.arrow = convertView.findViewById(R.id.iv_arrow);
            holder.brand_num = (TextView) convertView.findViewById(R.id.brand_num);
            holder.rightArrow = (ImageView) convertView.findViewById(R.id.arrow);
            holder.group_view = (RelativeLayout) convertView.findViewById(R.id.group_view);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.rightArrow.setVisibility(View.VISIBLE);
        // Expanded groups get the blue bar and the up arrow image; collapsed groups get the title
        // bar colour and the down arrow.
        if (isExpanded) {
            holder.arrow.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
            holder.rightArrow.setImageResource(R.mipmap.shanglajiantou_fl);
        } else {
            holder.arrow.setBackgroundColor(mContext.getResources().getColor(R.color.titlebar));
            holder.rightArrow.setImageResource(R.mipmap.xialajiantou_fl);
        }

        holder.groupName.setText(mDatas.get(groupPosition).getName());

        return convertView;
    }

    /**
     * Not used by the grid adapters made in getChildView; each of those has its own list.
     */
    List<UserSelectBrand.BrandBean> mChild = new ArrayList<>();

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group_list_1, null);
            holder.rv = (RecyclerView) convertView.findViewById(R.id.recycler_view);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // A new grid adapter on every bind, each backed by its own list; replaceAll or clear then sets it
        // to this group's brands.
        final UserBrandChildGridAdapter gridAdapter = new UserBrandChildGridAdapter(mContext, R.layout.user_brand_select_group_list, new ArrayList<UserSelectBrand.BrandBean>());
        // A group with no brand list gets an empty grid instead of a null source.
        if (mDatas.get(groupPosition).getBrand() != null) {
            gridAdapter.replaceAll(mDatas.get(groupPosition).getBrand());
        } else {
            gridAdapter.clear();
        }
        // Vertical scrolling is turned off so the outer list does the scrolling instead of the
        // grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rv.setLayoutManager(gridLayoutManager);
        holder.rv.setAdapter(gridAdapter);


        gridAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Reads the brand from the current data using the groupPosition captured at bind
                // time, not from the clicked object o.
                UserSelectBrand.BrandBean childBean = mDatas.get(groupPosition).getBrand().get(position);
                CacheConfig.getInst().saveBrandId(childBean.getBrand_id()); //保存回去的 品牌id
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, IxvoVel1Activity.class);
                // The bundle is empty; the chosen brand reaches the next screen only through the
                // id saved in CacheConfig.
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as list items; brand taps go through the grid's own
        // listener instead.
        return false;
    }


    //top view
    class GroupHolder {
        TextView groupName;
        public View arrow;
        TextView brand_num;
        ImageView rightArrow;
        RelativeLayout group_view;
    }

    class ChildHolder {
        public RecyclerView rv;
    }


    /**
     * For example, with 4 groups and position 2, group 2 expands and groups 0, 1 and 3 collapse; a
     * position outside the range collapses every group.
     */
    public void openList(int position) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == i) {
                mExView.expandGroup(position);
            } else {
                mExView.collapseGroup(i);
            }
        }
    }

    /**
     * Expands the given group without collapsing the others.
     */
    public void openListForIndex(int index) {
        mExView.expandGroup(index);
    }


    /**
     * Its type is the OnItemClick of UserBrandSelectAdapter, not the interface declared just
     * below.
     */
    public UserBrandSelectAdapter.OnItemClick onItemClick;

    public interface OnItemClick {
        void itemClick(int index1, int index2, int index3, BrandInfo.SeriesBean obj);

        void cancelBrand(UserBrandSelectResponseBean.ChildBean bean);
    }

    public void setOnItemClick(UserBrandSelectAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }



}
