/*
 * Shows a friend list in a RecyclerView with letter headers and a nickname search. Two lists are
 * kept: friendBeanList is what the rows show, and mCopyFriendBeanList is the snapshot that each
 * filter pass reads from, so a search can always get back to the full set. copyData and addData
 * keep both lists in step, and the Filter rebuilds the shown list from the snapshot before
 * notifying the view. Row binding uses getSectionForPosition and getPositionForSection so that a
 * letter header appears only on the first row of each letter group. Name taps and non-empty filter
 * results reach the caller through OnItemCliclListener.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.utils.ContentUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户好友adapter
 */

public class UserFriendListAdapter extends RecyclerView.Adapter implements SectionIndexer, Filterable {
    /**
     * The list the rows bind to; filtering clears and refills it in place, so it must be a mutable
     * list.
     */
    private List<BrandFriend> friendBeanList = null;
    /**
     * Full snapshot that performFiltering searches; filtering reads it but does not change it.
     */
    private List<BrandFriend> mCopyFriendBeanList = null;
    private Context mContext;

    public UserFriendListAdapter(Context mContext, List<BrandFriend> friendBeanList, List<BrandFriend> mCopyFriendBeanList) {
        this.mContext = mContext;
        this.friendBeanList = friendBeanList;
        this.mCopyFriendBeanList = mCopyFriendBeanList;
    }

    /**
     * adapter数据配置
     *
     * @param data
     */
    public void copyData(List<BrandFriend> data) {
        // The snapshot gets its own copy so it stays whole when the filter clears and refills the
        // shown list, while the shown list becomes the caller's own list object.
        mCopyFriendBeanList = new ArrayList<>();
        mCopyFriendBeanList.addAll(data);
        this.friendBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * adapter数据配置
     *
     * @param datas
     */
    public void addData(List<BrandFriend> datas) {
        // Appends to both the shown list and the snapshot, so added items survive the next
        // filter pass.
        this.friendBeanList.addAll(datas);
        this.mCopyFriendBeanList.addAll(datas);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.friend_item, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VH vh = (VH) holder;
        final BrandFriend brandFriend;
        brandFriend = friendBeanList.get(position);
        // The section is the character code of the first sort letter, and the header shows only on
        // the first row found with that code. Example: sort letters A, A, B give section 65 for
        // rows 0 and 1; getPositionForSection(65) returns 0, so only row 0 shows "A", and row 2
        // shows "B".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            vh.tv_zimu.setVisibility(View.VISIBLE);
            vh.tv_zimu.setText(brandFriend.getSortLetters());
        } else {
            vh.tv_zimu.setVisibility(View.GONE);
        }
        vh.user_head.setImageURI(Uri.parse("http://media.example/" + brandFriend.getPortrait_url()));
        vh.title.setText(ContentUtils.setNikeName(brandFriend.getNickname(), brandFriend.getRemarksname()));
        // The listener is attached on every bind and captures this row's friend, so a reused view
        // reports the friend it currently shows.
        vh.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCliclListener != null) {
                    onItemCliclListener.setOnItemClick(brandFriend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendBeanList.size();
    }

    /**
     * 搜索过滤器
     *
     * @return
     */
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread and iterates over a copy of the snapshot
                // taken at the start.
                FilterResults results = new FilterResults();
                // FilterResults.values为过滤后的结果,会在publishResults中获取并显示
                final List<BrandFriend> source = new ArrayList<>(mCopyFriendBeanList);
                // An empty query returns the snapshot list itself rather than the copy.
                if (constraint == null || constraint.length() == 0) {
                    /** 没有过滤的内容，则使用源数据*/
                    results.values = mCopyFriendBeanList;
                    results.count = mCopyFriendBeanList.size();
                } else {

                    String prefixString = constraint.toString();
                    final int count = source.size();
                    ArrayList<BrandFriend> newValues = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        final BrandFriend value = source.get(i);
                        final String keyWord = value.getNickname();
                        // The match is a case-sensitive substring test on the nickname, so the
                        // query "li" keeps "Alice" but not "ALICE".
                        if (keyWord.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          Filter.FilterResults results) {
                // Runs on the main thread and replaces the shown list's contents with the result.
                friendBeanList.clear();
                friendBeanList.addAll((List<BrandFriend>) results.values);
                // A non-empty result is redrawn and handed to the listener. Zero matches for a
                // typed query leaves the list empty and redraws. Zero with an empty query means
                // the snapshot is empty, and copyData resets both lists from it.
                if (results.count > 0) {
                    notifyDataSetChanged();
                    if (onItemCliclListener != null) {
                        onItemCliclListener.setRfreshList(friendBeanList);
                    }
                } else {
                    if (constraint.length() != 0) {
                        notifyDataSetChanged();
                    } else {
                        copyData(mCopyFriendBeanList);
                    }
                }
            }
        };
        return filter;
    }

    @Override
    public Object[] getSections() {
        // No section objects are offered, so the indexer is only used through the two position
        // methods.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly from the top, so each call can take a full pass over the list. It
        // compares the upper-cased first sort letter with sectionIndex as a character code and
        // returns -1 when no row matches.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = friendBeanList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort letter's character code as it is, without upper-casing.
        return friendBeanList.get(position).getSortLetters().charAt(0);
    }

    /**
     * Holds the avatar, name and letter-header views of one friend row.
     */
    class VH extends RecyclerView.ViewHolder {
        SimpleDraweeView user_head;
        TextView title;
        TextView tv_zimu;

        public VH(View itemView) {
            super(itemView);
            user_head = (SimpleDraweeView) itemView.findViewById(R.id.user_head);
            tv_zimu = (TextView) itemView.findViewById(R.id.tv_zimu);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * 【item】点击监听
     */
    private OnItemCliclListener onItemCliclListener;

    //item点击监听
    public interface OnItemCliclListener {

        /**
         * Called with the friend whose name was tapped.
         */
        void setOnItemClick(BrandFriend brandFriend);

        /**
         * Called after a filter pass that found at least one match, with the refreshed shown list.
         */
        void setRfreshList(List<BrandFriend> friendBeanList);
    }

    /**
     * 【item】点击监听
     */

    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }


}
