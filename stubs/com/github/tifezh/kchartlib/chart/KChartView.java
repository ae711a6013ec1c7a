/** Stand-in for tifezh KChartLib's KChartView, which no registry serves (renderer): draws the grid; touching selects the point under the finger and tells the listener. */
package com.github.tifezh.kchartlib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class KChartView extends View {
    public interface OnSelectedChangedListener {
        void onSelectedChanged(KChartView view, Object point, int index);
    }

    private BaseKChartAdapter adapter;
    private int gridRows = 4, gridColumns = 4, selectedIndex = -1;
    private OnSelectedChangedListener listener;
    private final Paint paint = new Paint();

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public BaseKChartAdapter getAdapter() { return adapter; }
    public void setAdapter(BaseKChartAdapter adapter) { this.adapter = adapter; selectedIndex = -1; invalidate(); }
    public int getGridRows() { return gridRows; }
    public void setGridRows(int rows) { gridRows = rows; invalidate(); }
    public int getGridColumns() { return gridColumns; }
    public void setGridColumns(int columns) { gridColumns = columns; invalidate(); }
    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = adapter == null ? 0 : adapter.getCount();
        if (n == 0 || getWidth() == 0) return super.onTouchEvent(event);
        int index = Math.max(0, Math.min(n - 1, (int) (event.getX() / getWidth() * n)));
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) listener.onSelectedChanged(this, adapter.getItem(index), index);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        for (int i = 1; i < gridRows; i++) canvas.drawLine(0, h * i / gridRows, w, h * i / gridRows, paint);
        for (int i = 1; i < gridColumns; i++) canvas.drawLine(w * i / gridColumns, 0, w * i / gridColumns, h, paint);
    }
}
