/*
 * Draws 27 labels (A to Z, then #) stacked evenly down its height and turns a touch position into
 * one of them. onTouchEvent maps the finger's y to an index and stores it in mTouchedIndex. When
 * the index changes, it shows the label in the optional letter view and reports it to the
 * listener. Lifting or cancelling resets the index and hides the letter view, and onDraw reads the
 * same index to colour the touched label.
 */
package com.ixvovel.mobile.main.institute.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 好友列表右侧的 A-Z 索引条：按下或滑到某个字母时回调这个字母
 */
public class SideBar extends View {
    /**
     * Order matters: onDraw and onTouchEvent both turn a position into an index into this array.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is touched, so onDraw gives every label the plain colour.
     */
    private int mTouchedIndex = -1;
    /**
     * Optional; while it is null, touches still update the highlight and the listener.
     */
    private TextView mLetterView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 is scaled by scaledDensity so the labels follow the font size setting; at a
        // scaledDensity of 2.0 the text is 24 px.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slot; on a 540 px tall bar, h is 540 / 27 = 20 px.
        float h = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mTouchedIndex ? Color.parseColor("#ea2533") : Color.parseColor("#666666"));
            // The baseline is the slot centre minus half of ascent plus descent, which centres the
            // text vertically. ascent is negative, so this moves the baseline down; in slot 0 of a
            // 20 px slot the centre is at 10.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The reverse of onDraw's layout: y 250 on a 540 px bar gives 250 / 540 × 27 = 12.5, cast
        // to 12, which is M. The cast truncates toward zero, so a y just above the top still
        // yields 0; larger misses fall outside 0 to 26 and are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        int action = event.getAction();
        // The index is reset on up or cancel even if the finger ended outside the bar.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouchedIndex = -1;
            if (mLetterView != null) {
                mLetterView.setVisibility(INVISIBLE);
            }
        } else if (index != mTouchedIndex && index >= 0 && index < LETTERS.length) {
            mTouchedIndex = index;
            if (mLetterView != null) {
                mLetterView.setText(LETTERS[index]);
                mLetterView.setVisibility(VISIBLE);
            }
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        // Redraws on every event so the highlight follows the finger and clears after lifting.
        invalidate();
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * The view that shows the letter being touched.
     */
    public void setTextView(TextView textView) {
        mLetterView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
