/*
 * Lets the user drag an image view with the finger by adding each move's raw screen delta to its
 * translation.
 */
package com.ixvovel.mobile.video.view;

import android.content.Context;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A sticker laid over a picture or video; the user drags it into place.
 */
public class StickerItem extends SimpleDraweeView {
    private float mLastX, mLastY;

    public StickerItem(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger, which would
        // skew view-relative ones.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - mLastX);
            setTranslationY(getTranslationY() + event.getRawY() - mLastY);
        }
        // The point is saved on every event, so ACTION_DOWN gives the first move its origin.
        mLastX = event.getRawX();
        mLastY = event.getRawY();
        return true;
    }
}
