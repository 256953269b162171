/*
 * Shows a quiz as an expandable list, where each group is one question numbered from 1 and its
 * children are the answer options. Type 1 questions get a single child row holding a three-column
 * grid filled by the nested ChildAdapter, and type 2 questions get one text row with a check icon
 * for each option. Both paths keep one choice per question by clearing every option's selected
 * flag before setting the tapped one. The answer is recorded in a map keyed by group position,
 * which callers read through itemHashMap(). Selection state lives on the option beans, so each
 * redraw just rereads it.
 */
package com.ixvovel.mobile.main.institute.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.institute.bean.UnderstandTestAnswer;
import com.ixvovel.mobile.main.institute.bean.UnderstandingGaemQBean;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:测试问答Adapter
 */

public class UnderstandingGameQAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate group and child rows, and passed on to every ChildAdapter.
     */
    private Context mContext;

    /**
     * The constructor assigns the caller's list here, so replaceAll later clears and refills that
     * same list object.
     */
    private List<UnderstandingGaemQBean.ItemBean> itemBeanList = new ArrayList<>();
    /**
     * Maps a group position to the chosen answer for that question, with one entry per answered
     * question that is overwritten when the user picks again.
     */
    private Map<Integer, UnderstandTestAnswer.Item> itemHashMap = new HashMap<>();

    public UnderstandingGameQAdapter(Context mContext, List<UnderstandingGaemQBean.ItemBean>
            itemBeanList) {
        this.mContext = mContext;
        this.itemBeanList = itemBeanList;

    }

    /**
     * Swaps in a new question list without touching itemHashMap, so recorded answers stay keyed to
     * the earlier group positions.
     */
    public void refreshItem(List<UnderstandingGaemQBean.ItemBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
        notifyDataSetChanged();
    }

    /**
     * An empty argument skips the clear, so the current questions stay and nothing is added;
     * otherwise the held list is emptied and refilled in place.
     */
    public void replaceAll(List<UnderstandingGaemQBean.ItemBean> itemBeen) {
        if (itemBeen.size() > 0) {
            itemBeanList.clear();
        }
        itemBeanList.addAll(itemBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return itemBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Type 1 questions show all options inside one grid row, so they report a single child.
        // Any other type reports one child per option, so for example 4 options give 4 rows.
        return itemBeanList.get(groupPosition).getType() == 1 ? 1 : itemBeanList.get(groupPosition)
                .getSelectes().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the option at that index even for type 1 groups, where the list only asks for
        // index 0 because getChildrenCount reports one child.
        return itemBeanList.get(groupPosition).getSelectes().get(childPosition);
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup
            parent) {
        GroupVH vh = null;
        if (convertView == null) {
            vh = new GroupVH();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.understand_game_list_item,
                    null);
            vh.title = (TextView) convertView.findViewById(R.id.tv_item_q);
            vh.rv = (RecyclerView) convertView.findViewById(R.id.item_rv);
            convertView.setTag(vh);
        } else {
            vh = (GroupVH) convertView.getTag();
        }

        // Questions are numbered from 1 by group position, so group 0 reads "1." followed by the
        // question text.
        vh.title.setText((groupPosition + 1) + "." + itemBeanList.get(groupPosition).getQuestion());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean
            isLastChild, View convertView, ViewGroup parent) {
        ChildVH vh = null;
        if (convertView == null) {
            vh = new ChildVH();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.understand_game_child_rv,
                    null);
            vh.rv = (RecyclerView) convertView.findViewById(R.id.rv_item_q);
            vh.layout_select = (LinearLayout) convertView.findViewById(R.id.layout_select);
            vh.check_box = (ImageView) convertView.findViewById(R.id.check_box);
            vh.answer_info = (TextView) convertView.findViewById(R.id.answer_info);
            convertView.setTag(vh);
        } else {
            vh = (ChildVH) convertView.getTag();
        }

        // This option is read for every type, but for type 1 the only child index is 0 and the
        // value is not used in that branch.
        final UnderstandingGaemQBean.ItemBean.SelectesBean selectesBean = itemBeanList.get
                (groupPosition).getSelectes().get(childPosition);
        int itemType = itemBeanList.get(groupPosition).getType();
        if (itemType == 1) {
            vh.layout_select.setVisibility(View.GONE);
            vh.rv.setVisibility(View.VISIBLE);
            // A fresh three-column layout manager and ChildAdapter are built on every bind. They
            // receive the question id and group position so that grid taps can record the answer.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            vh.rv.setLayoutManager(layoutManager);
            List<UnderstandingGaemQBean.ItemBean.SelectesBean> selectesBeen = itemBeanList.get
                    (groupPosition).getSelectes();
            ChildAdapter childAdapter = new
                    ChildAdapter(mContext, R.layout.understanding_game_child_gv_list_item,
                    selectesBeen, itemBeanList.get(groupPosition).getItem_id(), groupPosition);
            vh.rv.setAdapter(childAdapter);
        } else if (itemType == 2) {
            vh.layout_select.setVisibility(View.VISIBLE);
            vh.rv.setVisibility(View.GONE);
            vh.answer_info.setText(selectesBean.getSelectet_item());
            if (selectesBean.isSelected()) {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                vh.check_box.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }

            // Tapping first clears the selected flag on every option of this question, which
            // leaves exactly the tapped option checked.
            vh.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (UnderstandingGaemQBean.ItemBean.SelectesBean bean : itemBeanList.get
                            (groupPosition).getSelectes()) {
                        bean.setSelected(false);
                    }

                    selectesBean.setSelected(true);
                    //itemHashMap 对应 group 位置和选择的答案（对应的 item id）
                    UnderstandTestAnswer.Item item = new UnderstandTestAnswer.Item(itemBeanList
                            .get(groupPosition).getItem_id(), selectesBean.getSelectet_id());
                    // Putting the same group key again replaces the earlier answer, so the map
                    // holds only the latest choice for each question.
                    itemHashMap.put(groupPosition, item);
                    // A full redraw rereads each option's selected flag and swaps the check icons
                    // to match.
                    notifyDataSetChanged();
                }
            });
        }


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so choices are taken only through the check icon click
        // listeners.
        return false;
    }

    /**
     * Returns the live map rather than a copy, so callers also see answers recorded after the
     * call.
     */
    public Map<Integer, UnderstandTestAnswer.Item> itemHashMap() {
        return itemHashMap;
    }

    /**
     * Grid adapter for a single type 1 question, which keeps that question's id and group position
     * to key the recorded answer.
     */
    class ChildAdapter extends CommonRecyclerViewAdapter<UnderstandingGaemQBean.ItemBean
            .SelectesBean> {
        private int item_id;
        private int groupPosition;

        public ChildAdapter(Context context, int layoutId, List<UnderstandingGaemQBean.ItemBean
                .SelectesBean> mdatas, int item_id, int groupPosition) {
            super(context, layoutId, mdatas);
            this.item_id = item_id;
            this.groupPosition = groupPosition;
        }

        @Override
        protected void convert(ViewHolderHelper helper, final UnderstandingGaemQBean.ItemBean
                .SelectesBean selectesBean) {
            SimpleDraweeView brand_logo = helper.getView(R.id.brand_logo);
            final ImageView check_iv = helper.getView(R.id.check_box);
            TextView brand_name = helper.getView(R.id.answer_info);

            // Logos are relative paths, so they are joined to the fixed image host and requested
            // at 60 by 60.
            ContentUtils.loadImage(mContext, brand_logo, Uri.parse("http://img-admin.example/" +
                    selectesBean.getLogo()), 60, 60);
            brand_name.setText(selectesBean.getSelectet_item());
            if (selectesBean.isSelected()) {
                check_iv.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            } else {
                check_iv.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            }

            check_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // mDatas is the same option list that the outer adapter passed in, so clearing
                    // the flags here also updates the outer model.
                    for (UnderstandingGaemQBean.ItemBean.SelectesBean bean : mDatas) {
                        bean.setSelected(false);
                    }

                    selectesBean.setSelected(true);
                    //itemHashMap 对应 group 位置和选择的答案（对应的 item id）
                    UnderstandTestAnswer.Item item = new UnderstandTestAnswer.Item(item_id,
                            selectesBean.getSelectet_id());
                    itemHashMap.put(groupPosition, item);
                    // Only the grid is redrawn here; the outer expandable list is not notified.
                    notifyDataSetChanged();
                    LogUtil.showLog("msg--选中," + itemHashMap.toString());
                }
            });
        }
    }


    /**
     * Cached on the group row through setTag, so recycled rows skip the view lookups.
     */
    class GroupVH {
        TextView title;
        RecyclerView rv;
    }

    /**
     * Both child layouts live in every child row, and getChildView shows the grid for type 1 and
     * the text row for type 2.
     */
    class ChildVH {
        RecyclerView rv;
        LinearLayout layout_select;
        ImageView check_box;
        TextView answer_info;
    }
}
