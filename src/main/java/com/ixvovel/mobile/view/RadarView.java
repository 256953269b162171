/*
 * Draws nothing unless there are at least three values or titles. Otherwise it draws RINGS
 * concentric polygons and a spoke from the centre to each corner, then the data polygon, filled at
 * half alpha and outlined. At each spoke's end it draws the title, with an optional icon above it.
 * Spoke i points at angle 2πi/n clockwise from straight up, computed by x and y. The setters only
 * store their values and invalidate. If data or titles is the shorter array, the missing values
 * count as zero and the missing titles are left blank.
 */
package com.ixvovel.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart of the taste portrait: a web of rings and spokes, one spoke per value, the values
 * as a filled polygon scaled to maxValue, and each spoke's title (and icon, if given) at its end.
 */
public class RadarView extends View {
    private static final int RINGS = 4;
    private final Paint mMainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double[] mData = new double[0];
    private String[] mTitles = new String[0];
    private Bitmap[] mIcons;
    /**
     * The value that reaches the outer ring; setMaxValue turns zero or negative into 1, so the
     * division in polygon always has a positive divisor.
     */
    private float mMaxValue = 1;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMainPaint.setStyle(Paint.Style.STROKE);
        mMainPaint.setColor(Color.GRAY);
        mValuePaint.setColor(Color.BLUE);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(double[] data) {
        mData = data;
        invalidate();
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
        invalidate();
    }

    public void setIcons(int[] icons) {
        // Icons are decoded once here rather than on every draw; decodeResource gives null for a
        // resource it cannot decode, and onDraw skips null entries.
        mIcons = new Bitmap[icons.length];
        for (int i = 0; i < icons.length; i++) {
            mIcons[i] = BitmapFactory.decodeResource(getResources(), icons[i]);
        }
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue > 0 ? maxValue : 1;
        invalidate();
    }

    public void setMainPaintColor(int color) {
        mMainPaint.setColor(color);
        invalidate();
    }

    public void setValuePaintColor(int color) {
        mValuePaint.setColor(color);
        invalidate();
    }

    public void setTextPaintColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setTextPaintSize(int size) {
        mTextPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The spoke count comes from the longer array; e.g. 5 values and 6 titles give 6 spokes,
        // with the sixth value drawn as 0.
        int n = Math.max(mData.length, mTitles.length);
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Leaves three text sizes of margin for the labels; e.g. 600 px wide with 36 px text gives
        // a radius of 300 - 108 = 192.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mTextPaint.getTextSize() * 3;
        for (int r = 1; r <= RINGS; r++) {
            // Ring r sits at r/RINGS of the radius: 48, 96, 144 and 192 px in that example.
            canvas.drawPath(polygon(n, cx, cy, radius * r / RINGS, null), mMainPaint);
        }
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(i, n, cx, radius), y(i, n, cy, radius), mMainPaint);
        }
        Path values = polygon(n, cx, cy, radius, mData);
        mValuePaint.setStyle(Paint.Style.FILL);
        // setAlpha keeps the colour's RGB, so the fill is the value colour at half transparency.
        // Alpha goes back to full for the outline drawn over it.
        mValuePaint.setAlpha(128);
        canvas.drawPath(values, mValuePaint);
        mValuePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setAlpha(255);
        canvas.drawPath(values, mValuePaint);
        // Labels sit one and a half text sizes beyond the outer ring, inside the margin reserved
        // above.
        float textRadius = radius + mTextPaint.getTextSize() * 1.5f;
        for (int i = 0; i < n; i++) {
            float tx = x(i, n, cx, textRadius), ty = y(i, n, cy, textRadius);
            if (i < mTitles.length) {
                // The baseline moves down half a text size so the text sits roughly centred on the
                // spoke's end point.
                canvas.drawText(mTitles[i], tx, ty + mTextPaint.getTextSize() / 2, mTextPaint);
            }
            if (mIcons != null && i < mIcons.length && mIcons[i] != null) {
                canvas.drawBitmap(mIcons[i], tx - mIcons[i].getWidth() / 2f, ty - mTextPaint.getTextSize() / 2 - mIcons[i].getHeight(), null);
            }
        }
    }

    /**
     * The polygon through the n spokes at radius, or at each value's share of maxValue.
     */
    private Path polygon(int n, float cx, float cy, float radius, double[] values) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            // Each value's share of maxValue is capped at 1; e.g. with maxValue 100, a value of 50
            // lands halfway out and 150 lands on the outer ring.
            float r = values == null ? radius : (float) (radius * Math.min(1, (i < values.length ? values[i] : 0) / mMaxValue));
            if (i == 0) {
                path.moveTo(x(i, n, cx, r), y(i, n, cy, r));
            } else {
                path.lineTo(x(i, n, cx, r), y(i, n, cy, r));
            }
        }
        path.close();
        return path;
    }

    private float x(int i, int n, float cx, float r) {
        // sin for x and minus cos for y put i = 0 at the top and run clockwise, since screen y
        // grows downward; with n = 4, i = 1 is at the right.
        return (float) (cx + r * Math.sin(2 * Math.PI * i / n));
    }

    private float y(int i, int n, float cy, float r) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / n));
    }
}
