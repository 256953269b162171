/*
 * A RecyclerView divider decoration that applies the same four side flags, fixed at construction,
 * to every item.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DivderItemDecoration extends Y_DividerItemDecoration {
    boolean left, top, right, bottom;

    public DivderItemDecoration(Context context, float lineWidthDp, @ColorInt int colorRGB, boolean left, boolean top, boolean right, boolean bottom) {
        super(context, lineWidthDp, colorRGB);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The array follows the constructor order left, top, right, bottom, and itemPosition is
     * ignored, so every position gets the same sides.
     */
    @Override
    public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
        //启用item的上下左右哪些边需要绘制
        return new boolean[]{left, top, right, bottom};
    }
}
