/** Stand-in for MPAndroidChart v3 LineDataSet, which no registry serves: keeps the line's points and settings; the chart draws color and width only. */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor, fillColor;
    /**
     * Line width starts at 1 here; the library's starts at 2.5.
     */
    private float lineWidth = 1f, circleRadius, formLineWidth, formSize;
    private DashPathEffect formLineDashEffect;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    public float getLineWidth() { return lineWidth; }
    /**
     * Stored as given; the library clamps to 0–10 dp and converts to px.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public float getFormLineWidth() { return formLineWidth; }
    public void setFormLineWidth(float width) { formLineWidth = width; }
    public DashPathEffect getFormLineDashEffect() { return formLineDashEffect; }
    public void setFormLineDashEffect(DashPathEffect effect) { formLineDashEffect = effect; }
    public float getFormSize() { return formSize; }
    public void setFormSize(float size) { formSize = size; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    /** Circles, dashes and fills are not drawn by this stand-in. */
    public void setDrawCircles(boolean enabled) {}
    public void setDrawCircleHole(boolean enabled) {}
    public void setDrawFilled(boolean enabled) {}
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {}
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {}
}
