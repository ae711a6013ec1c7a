/*
 * Shows a candlestick chart above a list of placeholder rows. initView wires the chart to a lazily
 * built KLineChartAdapter and only then calls initData, which feeds that adapter. initData takes
 * the first 500 entries from DataRequest, lets DataHelper.calculate fill in their derived values,
 * and attaches them on the UI thread.
 */
package com.raldera.shop.activity.transaction

import androidx.recyclerview.widget.LinearLayoutManager
import com.classic.adapter.BaseAdapterHelper
import com.classic.adapter.CommonRecyclerAdapter
import com.github.fujianlian.klinechart.DataHelper
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_trandingmap.*

class TrandingMapActivity: BaseActivity() {

    private val adapter: KLineChartAdapter by lazy { KLineChartAdapter() }
    private var mainIndex = 0
    private var subIndex = -1

    private lateinit var datas: List<KLineEntity>

    override fun layout(): Int {
        return R.layout.activity_trandingmap
    }

    override fun initView() {

        initTitle(true,true,"BTC/USDT");


        val listItem: MutableList<String>  = ArrayList()

        var  i = 0;
        // Runs for i from 0 to 5 inclusive, so the list holds six strings, "0" to "5".
        while ( i <= 5) {


            listItem.add( i.toString())
            i++
        }

        recyclerview.layoutManager = LinearLayoutManager(getActivity())

        recyclerview.adapter = object : CommonRecyclerAdapter<String>(getActivity()!!,R.layout.activity_trandingmap_item,listItem){

            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {


            }
        }


        kLineChartView.adapter = adapter
        kLineChartView.dateTimeFormatter = DateFormatter()
        kLineChartView.setGridRows(4)
        kLineChartView.setGridColumns(4)

        initData()
    }

    private fun initData() {
        kLineChartView.justShowLoading()

        // subList(0, 500) needs at least 500 entries, otherwise it throws
        // IndexOutOfBoundsException.
        datas = DataRequest.getALL(getActivity()).subList(0, 500)
        DataHelper.calculate(datas)
        // If this is already the UI thread the block runs at once. The data is attached before the
        // animation starts and before refreshEnd ends the loading state set above.
        runOnUiThread {

            adapter.addFooterData(datas)
            adapter.notifyDataSetChanged()
            kLineChartView.startAnimation()
            kLineChartView.refreshEnd()
        }
    }

}
