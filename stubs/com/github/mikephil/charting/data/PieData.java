/** Stand-in for MPAndroidChart v3 PieData, which no registry serves. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { super(List.of(dataSet)); }
}
