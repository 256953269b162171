/*
 * Describes grouped data in the shape of an expandable list adapter: counts and items for each
 * group and its children, and views built for each one with convertView reuse.
 */
package com.ixvovel.mobile.main.brandclassify.controller;

import android.view.View;
import android.view.ViewGroup;

public interface IDockingAdapterDataSource {
    int getGroupCount();
    Object getGroup(int groupPosition);
    int getChildCount(int groupPosition);
    Object getChild(int groupPosition, int childPosition);

    View getGroupView(int groupPosition, boolean isExpanded,
                      View convertView, ViewGroup parent);
    View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                      View convertView, ViewGroup parent);
}
