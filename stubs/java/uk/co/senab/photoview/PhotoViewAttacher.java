// Stand-in for chrisbanes' PhotoViewAttacher: a small working replacement (tap, double-tap and pinch zoom, drag, by the image matrix).
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Switches the view to matrix mode only while zoomed past 1 and restores its own scale type
 * otherwise, whereas the library keeps the view in matrix mode throughout.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;
    private final ImageView mImageView;
    private final ImageView.ScaleType mScaleType;
    private final Matrix mSuppMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mScaleType = imageView.getScaleType();
        imageView.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between scale 1 and 2; the library steps through its medium (1.75) and
                // maximum (3) scales.
                float factor = getScale() > 1.01f ? 1 / getScale() : 2f;
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1.01f) {
                    // Moves freely, with no clamping to the image edges as the library does.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / getScale(), Math.min(MAX_SCALE / getScale(), detector.getScaleFactor()));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    /** Drops the user's zoom and drag, so a new drawable is shown fitted. */
    public void update() {
        mSuppMatrix.reset();
        apply();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The matrix that fits the drawable in the view, then the user's zoom and drag. */
    private Matrix getDrawMatrix(RectF drawableRect) {
        Drawable d = mImageView.getDrawable();
        float w = mImageView.getWidth(), h = mImageView.getHeight();
        drawableRect.set(0, 0, d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : w,
                d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : h);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(drawableRect), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    private RectF getDisplayRect() {
        RectF rect = new RectF();
        getDrawMatrix(rect).mapRect(rect);
        return rect;
    }

    private void apply() {
        if (getScale() <= 1.01f) {
            mSuppMatrix.reset();
            mImageView.setScaleType(mScaleType);
        } else {
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
            mImageView.setImageMatrix(getDrawMatrix(new RectF()));
        }
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
