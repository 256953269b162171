// Stand-in for MPAndroidChart's pie slice entry.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value, null);
    }
}
