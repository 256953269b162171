/*
 * Gives every photo cell the same inset on all four sides, scaled by the screen's display density.
 */
package com.ixvovel.mobile.main.brandcircle.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the photos of the three-column publish grid 4dp apart.
 */
public class PublishPhotoItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        // Each side gets half the gap, so two neighbours add up to the full space. At density 3.0,
        // space is 12px and each side is 6px. At density 1.75, the cast makes space 7px, and
        // integer halving leaves 3px a side.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
