// Stand-in for oginotihiro's CropView: a small working replacement that shows a bitmap under a crop frame of the asked aspect, lets it be dragged, and crops it.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image once, doubling the sample size until the longer side is at most 2048 px (5000
 * px gives a sample size of 4 and 1250 px), and keeps a crop rect of fixed size, the largest of
 * the aspect that fits the bitmap. Drags only move that rect and there is no zoom, so getOutput
 * always returns a region of that size.
 */
public class CropView extends View {
    private static final int MAX_SIZE = 2048;
    private Uri mSource;
    private int mAspectX = 1, mAspectY = 1;
    private Bitmap mBitmap;
    /** The part of the bitmap under the frame, in bitmap pixels. */
    private final RectF mCrop = new RectF();
    private final RectF mFrame = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float mLastX, mLastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView of(Uri source) {
        mSource = source;
        return this;
    }

    public CropView withAspect(int x, int y) {
        mAspectX = x;
        mAspectY = y;
        return this;
    }

    public void initialize(Context context) {
        mBitmap = null;
        if (mSource != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                decode(context, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                    options.inSampleSize *= 2;
                }
                mBitmap = decode(context, options);
            } catch (IOException ignored) {
            }
        }
        if (mBitmap != null) {
            fit(mCrop, mBitmap.getWidth(), mBitmap.getHeight());
        }
        invalidate();
    }

    private Bitmap decode(Context context, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(mSource);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Sets rect to the largest centred rect of the aspect that fits in width x height. */
    private void fit(RectF rect, float width, float height) {
        float w = width, h = w * mAspectY / mAspectX;
        if (h > height) {
            h = height;
            w = h * mAspectX / mAspectY;
        }
        rect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    public Bitmap getOutput() {
        if (mBitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, Math.round(mCrop.left), Math.round(mCrop.top),
                Math.min(Math.round(mCrop.width()), mBitmap.getWidth() - Math.round(mCrop.left)),
                Math.min(Math.round(mCrop.height()), mBitmap.getHeight() - Math.round(mCrop.top)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        fit(mFrame, getWidth(), getHeight());
        float scale = mFrame.width() / mCrop.width();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(mFrame.left - mCrop.left * scale, mFrame.top - mCrop.top * scale);
        canvas.drawBitmap(mBitmap, matrix, mPaint);
        Path outside = new Path();
        outside.addRect(mFrame, Path.Direction.CW);
        outside.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        mPaint.setColor(0x99000000);
        canvas.drawPath(outside, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mFrame.width() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = mFrame.width() / mCrop.width();
            // Moves the crop opposite to the finger, converted to bitmap pixels and clamped so it
            // stays inside the bitmap.
            float dx = Math.max(-mCrop.left, Math.min(mBitmap.getWidth() - mCrop.right, (mLastX - event.getX()) / scale));
            float dy = Math.max(-mCrop.top, Math.min(mBitmap.getHeight() - mCrop.bottom, (mLastY - event.getY()) / scale));
            mCrop.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
