/** Stand-in for fujianlian KLineChart's adapter, which no registry serves: keeps the bars and tells the chart view of changes. */
package com.github.fujianlian.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {
    private final List<KLineEntity> datas = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    /** Appends the bars after the ones already held. */
    public void addFooterData(List<KLineEntity> data) { datas.addAll(data); }
    public void notifyDataSetChanged() { observable.notifyChanged(); }
    public int getCount() { return datas.size(); }
    public KLineEntity getItem(int position) { return datas.get(position); }
    void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }
    void unregisterDataSetObserver(DataSetObserver observer) { observable.unregisterObserver(observer); }
}
