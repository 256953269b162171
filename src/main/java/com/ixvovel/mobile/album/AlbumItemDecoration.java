/*
 * Gives every grid cell the same inset on all four sides.
 */
package com.ixvovel.mobile.album;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the album grid cells 2dp apart.
 */
public class AlbumItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // density is pixels per dp, so each side gets 1dp truncated: 2.75 gives 2px.
        int space = (int) view.getResources().getDisplayMetrics().density;
        outRect.set(space, space, space, space);
    }
}
