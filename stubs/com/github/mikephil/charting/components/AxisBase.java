/** Stand-in for MPAndroidChart v3 (com.github.mikephil.charting), which no registry serves: base of the axes, whose labels, lines and grid are not drawn. */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    public void setDrawLabels(boolean enabled) {}
    public void setDrawAxisLine(boolean enabled) {}
    public void setDrawGridLines(boolean enabled) {}
}
