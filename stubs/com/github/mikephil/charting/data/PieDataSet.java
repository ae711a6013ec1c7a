/** Stand-in for MPAndroidChart v3 PieDataSet, which no registry serves: keeps the slices and their settings. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { OUTSIDE_SLICE }

    private float valueLinePart1OffsetPercentage, sliceSpace;
    private int valueLineColor;
    private ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }
    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }
    public int getValueLineColor() { return valueLineColor; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public float getSliceSpace() { return sliceSpace; }
    /**
     * Stored as given; the library clamps to 0–20 dp and converts to px.
     */
    public void setSliceSpace(float space) { sliceSpace = space; }
}
