package com.raldera.shop.fragment.transaction.chart

import com.github.tifezh.kchartlib.chart.BaseKChartAdapter

/**
 * Adapter of the K chart in TransactionFragment3. It starts empty and nothing adds points to it yet,
 * so the chart shows only its grid.
 */
class KChartAdapter : BaseKChartAdapter() {

    /**
     * Always empty, so getCount is 0 and getItem is never reached.
     */
    private val datas: MutableList<KLineEntity> = ArrayList()

    override fun getCount(): Int {
        return datas.size
    }

    /**
     * Returns a KLineEntity, and callers cast it.
     */
    override fun getItem(position: Int): Any {
        return datas[position]
    }
}
