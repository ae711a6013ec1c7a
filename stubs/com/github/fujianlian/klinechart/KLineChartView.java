/** Stand-in for fujianlian KLineChart's KLineChartView, which no registry serves (renderer): draws the grid and a plain polyline of the closing prices. */
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.fujianlian.klinechart.formatter.DateFormatter;

public class KLineChartView extends View {
    private KLineChartAdapter adapter;
    private DateFormatter dateTimeFormatter;
    private int gridRows = 4, gridColumns = 4;
    private boolean loading;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { invalidate(); }
    };

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public KLineChartAdapter getAdapter() { return adapter; }
    public void setAdapter(KLineChartAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        invalidate();
    }
    public DateFormatter getDateTimeFormatter() { return dateTimeFormatter; }
    public void setDateTimeFormatter(DateFormatter formatter) { dateTimeFormatter = formatter; }
    public void setGridRows(int rows) { gridRows = rows; invalidate(); }
    public void setGridColumns(int columns) { gridColumns = columns; invalidate(); }
    /** Hides the line until refreshEnd(). */
    public void justShowLoading() { loading = true; invalidate(); }
    public void refreshEnd() { loading = false; invalidate(); }
    /** The stand-in draws the final frame at once. */
    public void startAnimation() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        for (int i = 1; i < gridRows; i++) canvas.drawLine(0, h * i / gridRows, w, h * i / gridRows, paint);
        for (int i = 1; i < gridColumns; i++) canvas.drawLine(w * i / gridColumns, 0, w * i / gridColumns, h, paint);
        int n = adapter == null ? 0 : adapter.getCount();
        // Fewer than two bars draw only the grid here; the library draws a candle for each bar.
        if (loading || n < 2) return;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < n; i++) { min = Math.min(min, adapter.getItem(i).close); max = Math.max(max, adapter.getItem(i).close); }
        float range = max > min ? max - min : 1;
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = w * i / (n - 1), y = h - (adapter.getItem(i).close - min) / range * h;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
