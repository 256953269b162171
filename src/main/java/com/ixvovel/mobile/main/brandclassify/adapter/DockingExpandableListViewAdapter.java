/*
 * Passes group and child counts, items and views straight through to an IDockingAdapterDataSource.
 * It answers DockingExpandableListView's getDockingState calls from the expansion state of the
 * list it was built with, so that list must be the one the adapter is attached to.
 */
package com.ixvovel.mobile.main.brandclassify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixvovel.mobile.main.brandclassify.controller.IDockingAdapterDataSource;
import com.ixvovel.mobile.main.brandclassify.controller.IDockingController;

/**
 * Expandable-list adapter over a docking data source that also tells the list how to show the
 * pinned group header at a position.
 */
public class DockingExpandableListViewAdapter extends BaseExpandableListAdapter implements IDockingController {
    /**
     * Read only for isGroupExpanded in getDockingState.
     */
    private ExpandableListView mListView;
    private IDockingAdapterDataSource mSource;

    public DockingExpandableListViewAdapter(Context context, ExpandableListView listView, IDockingAdapterDataSource source) {
        mListView = listView;
        mSource = source;
    }

    @Override
    public int getGroupCount() {
        return mSource.getGroupCount();
    }

    /**
     * The source's child view is the grid of the whole group, so a group with children shows one row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return Math.min(1, mSource.getChildCount(groupPosition));
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mSource.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mSource.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id moves when groups before it
        // are added or removed.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mSource.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mSource.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Example with group 2 expanded and having children: a collapsed group gives HIDDEN. Group 2
     * at its single child row (childPosition 0, which is 1 - 1) gives DOCKING, the row where the
     * next header starts to push. Group 2 at its own header row (childPosition -1) gives DOCKED.
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // A group of -1 means the flat position maps to no group, so nothing is pinned.
        if (groupPosition < 0 || !mListView.isGroupExpanded(groupPosition)) {
            return DOCKING_HEADER_HIDDEN;
        }
        // For an expanded group with no children, the count is 0 and the header row's -1 equals 0
        // - 1, so the header row itself reports DOCKING.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return DOCKING_HEADER_DOCKING;
        }
        return DOCKING_HEADER_DOCKED;
    }
}
