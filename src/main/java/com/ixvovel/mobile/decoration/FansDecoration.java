/*
 * Spaces a horizontal row of items: only the first item gets a leading gap, and every item gets a
 * trailing one.
 */
package com.ixvovel.mobile.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selredex.lcommon.utils.Dp2Px;

/**
 * Gaps of a horizontal row of avatars: 15dp before the first, 10dp after each.
 */
public class FansDecoration extends RecyclerView.ItemDecoration {
    private final int mStart;
    private final int mGap;

    public FansDecoration(Context context) {
        mStart = Dp2Px.Dp2Px(context, 15);
        mGap = Dp2Px.Dp2Px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets 15dp left plus 10dp right; NO_POSITION (-1) while an item is removed
        // counts as not first.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? mStart : 0;
        outRect.right = mGap;
    }
}
