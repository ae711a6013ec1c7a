/** Stand-in for MPAndroidChart v3 PieChart, which no registry serves (renderer): keeps its data and settings, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private float rotationAngle;
    private boolean rotationEnabled = true, highlightPerTapEnabled = true;

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public float getRotationAngle() { return rotationAngle; }
    /**
     * Kept as given; the library keeps the angle normalized to 0–360.
     */
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    /** Drawing styles; this stand-in draws nothing. */
    public void setTransparentCircleRadius(float radius) {}
    public void setExtraOffsets(float left, float top, float right, float bottom) {}
    public void setDrawEntryLabels(boolean enabled) {}
    public void setDrawCenterText(boolean enabled) {}
}
