/*
 * Adds segment nodes to the record button. Each pause appends a node holding the ring angle,
 * progress and real time at that point, and onDraw marks each node as a white dot on the ring.
 * setDetProgress removes the last node and rewinds progress and time to the node before it.
 * setCacheProgress restores a saved point and appends its node. The remaining setters change the
 * count-down and speed that the base class reads while recording.
 */
package com.ixvovel.mobile.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ixvovel.mobile.video.NodeRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Record button that records in segments: each pause leaves a node on the ring, the last segment
 * can be taken back, a count-down can precede recording, and a speed changes how fast the ring
 * fills.
 */
public class VideoButton1 extends VideoButton {
    /**
     * Index 0 is a fixed start node at -90 degrees with zero progress and time. It is never
     * removed or drawn, so the list holds one node more than there are pauses.
     */
    private List<NodeRecordBean> mNodes = new ArrayList<>();

    public VideoButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNodes.add(new NodeRecordBean(-90, 0, 0, 0));
    }

    public List<NodeRecordBean> getNodeRecordBeen() {
        return mNodes;
    }

    @Override
    protected void onRecordStop() {
        // The angle follows the ring's start at -90; e.g. progress 7500 of 30000 gives -90 + 90 =
        // 0 degrees, the right side of the ring.
        mNodes.add(new NodeRecordBean(-90 + 360f * mProgress / mMax, mProgress, mProgress, mTime));
    }

    public void setDetProgress() {
        // The size check keeps the start node, so rewinding with no segments left resets progress
        // and time to zero.
        if (mNodes.size() > 1) {
            mNodes.remove(mNodes.size() - 1);
        }
        NodeRecordBean last = mNodes.get(mNodes.size() - 1);
        mProgress = last.getCurrentProgress();
        mTime = (int) last.getTime();
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setCacheProgress(int progress, long totalTime) {
        mProgress = progress;
        mTime = (int) totalTime;
        mNodes.add(new NodeRecordBean(-90 + 360f * progress / mMax, progress, progress, totalTime));
        invalidate();
    }

    public void setCountDown(boolean countDown) {
        // Either a three-second count-down or none.
        mCountDown = countDown ? 3 : 0;
    }

    public void setSpeedTime(float speed) {
        mSpeed = speed;
    }

    /** The camera changed: a pending count-down is dropped. */
    public void swichCameraView() {
        cancelCountDown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        mPaint.setColor(Color.WHITE);
        // Starts at 1 to skip the start node. r equals the base ring's radius (half the size minus
        // one stroke), so each dot sits on the ring's line.
        for (int i = 1; i < mNodes.size(); i++) {
            double angle = Math.toRadians(mNodes.get(i).getStartAngle());
            float r = size / 2 - getResources().getDisplayMetrics().density * 4;
            canvas.drawCircle(size / 2 + (float) (r * Math.cos(angle)), size / 2 + (float) (r * Math.sin(angle)), 3, mPaint);
        }
    }
}
