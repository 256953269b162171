// Stand-in for yanyusong's Y_DividerItemDecoration: a small working replacement that draws a line on the sides the subclass picks per item.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Uses one width and colour for every side and no line padding, whereas the library sets colour,
 * width and padding per side for each item.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLineWidth;
    private final Paint mPaint = new Paint();

    public Y_DividerItemDecoration(Context context, float lineWidthDp, @ColorInt int colorRGB) {
        mLineWidth = Math.round(lineWidthDp * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(colorRGB);
    }

    /** Returns {left, top, right, bottom}: which sides of the item get a line. */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(s[0] ? mLineWidth : 0, s[1] ? mLineWidth : 0, s[2] ? mLineWidth : 0, s[3] ? mLineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(child));
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (s[0]) c.drawRect(l - mLineWidth, t - mLineWidth, l, b + mLineWidth, mPaint);
            if (s[1]) c.drawRect(l - mLineWidth, t - mLineWidth, r + mLineWidth, t, mPaint);
            if (s[2]) c.drawRect(r, t - mLineWidth, r + mLineWidth, b + mLineWidth, mPaint);
            if (s[3]) c.drawRect(l - mLineWidth, b, r + mLineWidth, b + mLineWidth, mPaint);
        }
    }
}
