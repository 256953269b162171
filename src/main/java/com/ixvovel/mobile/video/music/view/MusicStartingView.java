/*
 * Draws three bars whose heights follow one animated phase that runs 0 to 1 and back, each leg
 * taking 600 ms. startAim starts the loop, stopAim cancels it and resets the bars, and detaching
 * from the window also stops it.
 */
package com.ixvovel.mobile.video.music.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three bars that rise and fall while the track of its row plays.
 */
public class MusicStartingView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPhase;
    private ValueAnimator mAnimator;

    public MusicStartingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#ea2533"));
    }

    public void startAim() {
        // A running animator is kept, so repeated calls don't stack animators.
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(600);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopAim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Phase 0 leaves the bars at 30%, 100% and 50% of the height.
        mPhase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        // Bar width is a fifth of the height, with bars two widths apart. A 50 px tall view
        // therefore draws 10 px bars at x 0, 20 and 40.
        float w = getHeight() / 5f;
        // At phase 1 the heights are 100%, 40% and 100%.
        float[] heights = {0.3f + 0.7f * mPhase, 1f - 0.6f * mPhase, 0.5f + 0.5f * mPhase};
        for (int i = 0; i < 3; i++) {
            float left = i * w * 2;
            canvas.drawRect(left, h * (1 - heights[i]), left + w, h, mPaint);
        }
    }
}
