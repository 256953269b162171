/*
 * Receives taps and long presses on a list item, with its parent, view, data and position.
 */
package com.selredex.lcommon.recyclerview.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
