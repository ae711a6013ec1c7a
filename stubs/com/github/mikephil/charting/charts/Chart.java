/** Stand-in for MPAndroidChart v3 (com.github.mikephil.charting), which no registry serves: base of the chart views; keeps the data, description and legend it is given. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; invalidate(); }
    public Description getDescription() { return description; }
    /**
     * Kept but never drawn here; MPAndroidChart draws the description text on the chart.
     */
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }
    /** Touch is not handled by this stand-in. */
    public void setTouchEnabled(boolean enabled) {}
    public void notifyDataSetChanged() { invalidate(); }
    /** The stand-in draws the final frame at once. */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
}
