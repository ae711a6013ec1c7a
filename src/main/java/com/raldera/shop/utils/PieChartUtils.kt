/*
 * Applies one fixed style to an MPAndroidChart PieChart and loads the caller's entries into it.
 * The style uses five slice colours and places values as text outside the slices, with leader
 * lines. It also hides the legend and description, locks rotation and plays a 1.4 second
 * animation.
 */
package com.raldera.shop.utils

import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter

class PieChartUtils {

    companion object {
        fun showPieChart(pieChart: PieChart, pieList: List<PieEntry>) {
            val dataSet = PieDataSet(pieList, "Label")
            val colors: MutableList<Int> = java.util.ArrayList()
            // MPAndroidChart cycles through these colours in order, so a sixth entry reuses the
            // first colour.
            colors.add(Color.rgb(0xFD, 0x5B, 0x15))
            colors.add(Color.rgb(0x38, 0x94, 0xFF))
            colors.add(Color.rgb(0x6C, 0x4B, 0xF8))
            colors.add(Color.rgb(0x62, 0xEC, 0x20))
            colors.add(Color.rgb(0xFF, 0x7A, 0x4B))
            dataSet.colors = colors
            val data = PieData(dataSet)
            val description = Description()
            // Disabling the description hides it instead of showing the default text.
            description.isEnabled=false
            pieChart.description = description //设置图表描述 默认在右下角
            
            //设置饼图中间是否为空
            pieChart.setTransparentCircleRadius(0f)
            //设置饼图旋转角度
            pieChart.rotationAngle = -15F
            //设置选中图形向外移出范围
            dataSet.valueLinePart1OffsetPercentage = 80f
            //设置选中图形移出的线条颜色
            dataSet.valueLineColor = -0x333334
            // Values sit outside the slices on leader lines, and the 26 left and right extra
            // offsets below leave room for them.
            dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            dataSet.sliceSpace = 0.5f
            dataSet.isHighlightEnabled = true
            //设置Label显隐
            pieChart.legend.isEnabled = false
            //最后会执行offset
            pieChart.setExtraOffsets(26f, 5f, 26f, 5f)
            //设置不可以手动旋转
            pieChart.isRotationEnabled = false
            //图形每一块是否可点击
            pieChart.isHighlightPerTapEnabled = true
            //设置图像动画
            pieChart.animateY(1400, Easing.EaseInOutQuad)
            //设置是否需要显示每个图形的名字文字
            pieChart.setDrawEntryLabels(true)

            //中心是否需要写字 就是setcenterText
            pieChart.setDrawCenterText(false)
            data.setDrawValues(true)
            data.setValueFormatter(PercentFormatter())
            data.setValueTextSize(10f)
            data.setValueTextColor(Color.DKGRAY)
            pieChart.data = data
            // postInvalidate schedules a redraw and may be called from a thread other than the UI
            // thread.
            pieChart.postInvalidate()
        }
    }
}
