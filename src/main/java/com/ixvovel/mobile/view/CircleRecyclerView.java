/*
 * Lets touches that start in a bottom-right region of the grid pass through instead of being
 * handled by the list. The size of that region depends on the item count. The decision is made on
 * ACTION_DOWN and kept in cornerTouched for the rest of that gesture.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CircleRecyclerView  extends RecyclerView{
    /**
     * Set only on ACTION_DOWN, so every later move or up event in the gesture follows the choice
     * made at the down event.
     */
    boolean cornerTouched = false;

    public CircleRecyclerView(Context context) {
        super(context);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requires a GridLayoutManager to be set before any touch arrives.
        GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
        int itemCount = manager.getItemCount();

        int w = getWidth();
        int h = getHeight();

        float x = ev.getX();
        float y = ev.getY();
        Rect rect;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (itemCount == 5) {
                // With 5 items the region is the right third and lower half. For a 300x200 view
                // that is Rect(200, 100, 300, 200), so a touch at (250, 150) sets cornerTouched.
                rect = new Rect(w * 2 / 3, h / 2, w, h);
                if (rect.contains(Math.round(x), Math.round(y))) {
                    cornerTouched = true;
                } else {
                    cornerTouched = false;
                }
            } else if (itemCount == 7) {
                // With 7 items the region is the right two thirds of the bottom third; with 8
                // items it is the right third of the bottom third.
                rect = new Rect(w / 3, h * 2 / 3, w, h);
                if (rect.contains(Math.round(x), Math.round(y))) {
                    cornerTouched = true;
                } else {
                    cornerTouched = false;
                }
            } else if (itemCount == 8) {
                rect = new Rect(w * 2 / 3, h * 2 / 3, w, h);
                if (rect.contains(Math.round(x), Math.round(y))) {
                    cornerTouched = true;
                } else {
                    cornerTouched = false;
                }
            }else{
                // Any other count never passes touches through.
                cornerTouched = false;
            }

        }

        if (cornerTouched) {
            // Returning false reports the event as unhandled here and leaves the parent free to
            // intercept it.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
    }
