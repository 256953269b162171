// Stand-in for isanwenyu's HighLight: a small working replacement that dims the screen around anchor views and shows tip layouts.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {
    private final FrameLayout mRoot;
    private final List<Object[]> mItems = new ArrayList<Object[]>();
    private boolean mAutoRemove = true, mNext;
    private HighLightInterface.OnClickCallback mClickCallback;
    private Overlay mOverlay;
    private int mIndex;

    public HighLight(Context context) {
        mRoot = (FrameLayout) ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        mNext = true;
        return this;
    }

    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                callback.onLayouted();
            }
        });
        mRoot.requestLayout();
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        mClickCallback = callback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(mRoot.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        mItems.add(new Object[]{view, decorLayoutId, onPosCallback, lightShape});
        return this;
    }

    public HighLight show() {
        if (mOverlay == null) {
            mOverlay = new Overlay(mRoot.getContext());
            mRoot.addView(mOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndex = 0;
        mOverlay.showItems(mNext ? mItems.subList(0, Math.min(1, mItems.size())) : mItems);
        return this;
    }

    public HighLight next() {
        if (mOverlay != null && mIndex + 1 < mItems.size()) {
            mIndex++;
            mOverlay.showItems(mItems.subList(mIndex, mIndex + 1));
        } else {
            remove();
        }
        return this;
    }

    public HighLight remove() {
        if (mOverlay != null) {
            mRoot.removeView(mOverlay);
            mOverlay = null;
        }
        return this;
    }

    private class Overlay extends FrameLayout {
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(0xCC000000);
            mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAutoRemove) {
                        remove();
                    }
                    if (mClickCallback != null) {
                        mClickCallback.onClick();
                    }
                }
            });
        }

        void showItems(List<Object[]> items) {
            removeAllViews();
            mPath.reset();
            int[] root = new int[2], loc = new int[2];
            mRoot.getLocationInWindow(root);
            for (Object[] item : items) {
                View view = (View) item[0];
                view.getLocationInWindow(loc);
                RectF rect = new RectF(loc[0] - root[0], loc[1] - root[1], loc[0] - root[0] + view.getWidth(), loc[1] - root[1] + view.getHeight());
                ((LightShape) item[3]).shape(mPath, rect);
                MarginInfo info = new MarginInfo();
                ((OnPosCallback) item[2]).getPos(mRoot.getWidth() - rect.right, mRoot.getHeight() - rect.bottom, rect, info);
                View tip = LayoutInflater.from(getContext()).inflate((Integer) item[1], this, false);
                LayoutParams lp = (LayoutParams) tip.getLayoutParams();
                lp.leftMargin = (int) info.leftMargin;
                lp.topMargin = (int) info.topMargin;
                lp.rightMargin = (int) info.rightMargin;
                lp.bottomMargin = (int) info.bottomMargin;
                lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
                addView(tip, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Path path, RectF rect);
    }

    public static class MarginInfo {
        public float topMargin, leftMargin, rightMargin, bottomMargin;
    }
}
