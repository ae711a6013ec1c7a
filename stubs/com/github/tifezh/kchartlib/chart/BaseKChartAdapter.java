/** Stand-in for tifezh KChartLib (com.github.tifezh.kchartlib.chart), which no registry serves: the adapter type KChartView reads its points from. */
package com.github.tifezh.kchartlib.chart;

public abstract class BaseKChartAdapter {
    public abstract int getCount();
    public abstract Object getItem(int position);
}
