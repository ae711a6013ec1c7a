/** Stand-in for MPAndroidChart v3 (com.github.mikephil.charting), which no registry serves: base of the chart data; keeps the data sets. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) { this.dataSets = dataSets; }

    public int getDataSetCount() { return dataSets.size(); }
    /**
     * An index out of range throws here; the library returns null.
     */
    public T getDataSetByIndex(int index) { return dataSets.get(index); }
    /** Bounds are computed when the chart draws, so there is nothing to recompute here. */
    public void notifyDataChanged() {}
    /** Values are not drawn by this stand-in. */
    public void setDrawValues(boolean enabled) {}
    public void setValueFormatter(PercentFormatter formatter) {}
    public void setValueTextSize(float size) {}
    public void setValueTextColor(int color) {}
}
