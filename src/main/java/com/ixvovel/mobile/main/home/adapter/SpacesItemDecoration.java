/*
 * Adds the same space, in pixels, on all four sides of every item, so neighbouring items end up
 * twice that far apart. Example: space 8 gives 16 between two items and 8 at the outer edges.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space around every item of a staggered grid.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
