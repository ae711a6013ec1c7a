/** Stand-in for MPAndroidChart v3 ILineDataSet, which no registry serves: what the line chart reads to draw a set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
    int getColor();
    float getLineWidth();
}
