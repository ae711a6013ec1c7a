/** Stand-in for MPAndroidChart v3 LineChart, which no registry serves (renderer): draws each data set as a plain polyline. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    /** Grid background, drag and zoom are not drawn or handled by this stand-in. */
    public void setDrawGridBackground(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float w = getWidth(), h = getHeight();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            List<Entry> v = set.getValues();
            if (v.size() < 2) continue;
            // Each set spans its own x range here; MPAndroidChart gives all sets one shared range.
            float minX = v.get(0).getX(), maxX = v.get(v.size() - 1).getX();
            // Left axis limits apply even to sets on the right axis.
            float minY = axisLeft.getAxisMinimum(), maxY = axisLeft.getAxisMaximum();
            if (Float.isNaN(minY) || Float.isNaN(maxY)) {
                minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
                for (Entry e : v) { minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY()); }
            }
            float dx = maxX > minX ? maxX - minX : 1, dy = maxY > minY ? maxY - minY : 1;
            Path path = new Path();
            for (int i = 0; i < v.size(); i++) {
                float x = (v.get(i).getX() - minX) / dx * w, y = h - (v.get(i).getY() - minY) / dy * h;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
    }
}
