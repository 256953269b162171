// Stand-in for MPAndroidChart's bar data: bar width and grouping of the sets' entries along x.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * MPAndroidChart throws unless at least two data sets are held; this stub groups any count,
     * even one.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float interval = getGroupWidth(groupSpace, barSpace);
        for (int j = 0; j < mDataSets.size(); j++) {
            BarDataSet set = mDataSets.get(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * interval + groupSpace / 2 + j * (mBarWidth + barSpace) + (barSpace + mBarWidth) / 2);
            }
        }
    }
}
