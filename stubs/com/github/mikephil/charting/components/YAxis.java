/** Stand-in for MPAndroidChart v3 YAxis, which no registry serves: keeps the range the line chart draws in (NaN until set: then the data's range is used). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float axisMinimum = Float.NaN, axisMaximum = Float.NaN;

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
}
