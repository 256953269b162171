/*
 * Single-method callback, taking a View, for load-more events.
 */
package com.selredex.lcommon.recyclerview.listener;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View view);
}
