/** Stand-in for MPAndroidChart v3 (com.github.mikephil.charting), which no registry serves: base of the data sets; keeps values and colors; the label is for the legend, which is not drawn. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private List<T> values;
    /**
     * Defaults are dark grey and text size 0, unlike the library's light blue and 17.
     */
    private List<Integer> colors = new ArrayList<>(List.of(Color.DKGRAY));
    private float valueTextSize;
    private boolean highlightEnabled = true;

    public DataSet(List<T> values, String label) { this.values = values; }

    public List<T> getValues() { return values; }
    public void setValues(List<T> values) { this.values = values; }
    /** Bounds are computed when the chart draws, so there is nothing to recompute here. */
    public void notifyDataSetChanged() {}
    public int getColor() { return colors.get(0); }
    public void setColor(int color) { colors = new ArrayList<>(List.of(color)); }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    /** Values and icons are not drawn by this stand-in. */
    public void setDrawValues(boolean enabled) {}
    public void setDrawIcons(boolean enabled) {}
}
