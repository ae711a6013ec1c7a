/*
 * Builds a trading screen: it requests a popup notice and a guide-price message from the server,
 * fills a two-page ViewPager with current and history order lists, wires the buy, sell and tab
 * buttons, and draws a line chart from random values. Both network calls go through ModelSuperImpl
 * with a TypeToken, so each NetWorkListener callback receives an already parsed entity that it
 * casts. Tab taps set the ViewPager page, and the page listener sets the same two tab backgrounds,
 * so the highlight follows both taps and swipes. Views are reached through synthetic properties,
 * so the layout must be inflated before updateViews runs.
 */
package com.raldera.shop.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.gson.reflect.TypeToken
import com.caltanex.custom.ext.startActivityExt
import com.raldera.shop.R
import com.raldera.shop.activity.transaction.TradingBuyActivity
import com.raldera.shop.activity.transaction.TradingSellActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.TradHMEntity
import com.raldera.shop.entity.TradPopBean
import com.raldera.shop.fragment.transaction.TransactionBuyFragment
import com.raldera.shop.fragment.transaction.TransactionBuyHistoryFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.fragment_transaction4.*

class TransactionFragment4 : BaseFragment2() {



    // setInit appends to this without clearing; each entry lines up by index with mTitleList, so
    // index 0 is the current-orders page and index 1 the history page.
    var mFragmentList = mutableListOf<Fragment>() // 存放Fragment的集合
    var mTitleList = mutableListOf<String>() // 存放标题的集合

    var handler: Handler? = Handler()

    // Posts the common parameters with command 10001 to TRAD_POP; the TypeToken makes the network
    // layer parse ResponModel<TradPopBean>, which is why the callback can cast result straight to
    // TradPopBean.
    private fun getPopMsg() {
        val jsonObjectCommon = CommonJson.getPublicPara("")
        val gsontype =
            object : TypeToken<ResponModel<TradPopBean>>() {}.type
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build().json(jsonObjectCommon.toString()).context(activity)
                    .command(10001).type(gsontype)
                , SystemConst.TRAD_POP,
                object : NetWorkListener {
                    // A failed request is ignored, so no popup appears.
                    override fun onError(command: Int) {

                    }

                    override fun onNetCallBack(
                        command: Int,
                        result: Any?
                    ) {
                        val entity = result as TradPopBean
                        // The dialog is shown only when state is 1; any other state leaves the
                        // screen unchanged.
                        if (entity.state == 1) {
                            val vb = MyViewDialogFragment(activity!!,MyViewDialogFragment.ACTION_POP_HINT)
                            vb.setGongGaoData(entity)
                            // The dialog is attached to childFragmentManager under the tag "mdf".
                            vb.show(childFragmentManager, "mdf")
                        }
                    }

                }
            )

    }

    // Both requests are asynchronous, so their callbacks can arrive in either order and after the
    // pager, clicks and chart are set up.
    override fun updateViews() {


        getPopMsg()


        setInit()
        setOnClick()
        updateChartView()
        getTradMessage()
    }


    // Posts command 10053 to TRAD_CENTER_MESSAGE and writes the guide price into typeFlag; for
    // example, a set_pay_cny of 7.2 shows 官方指导价7.2.
    private fun getTradMessage() {
        val jsonObjectCommon = CommonJson.getPublicPara("")
        val gsontype =
            object : TypeToken<ResponModel<TradHMEntity>>() {}.type
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build().json(jsonObjectCommon.toString()).context(activity)
                    .command(10053).type(gsontype)
                , SystemConst.TRAD_CENTER_MESSAGE,
                object : NetWorkListener {
                    override fun onError(command: Int) {

                    }

                    override fun onNetCallBack(command: Int, result: Any?) {
                        val entity = result as TradHMEntity
                        typeFlag.text = "官方指导价" + entity.set_pay_cny
                    }

                }
            )

    }

    // Styles the chart, loads its data and hides every axis line, grid line and label, so only the
    // filled line and the legend remain.
    private fun updateChartView()
    {
        chart.setBackgroundColor(resources.getColor(R.color.c_1C1C1E))
        //界面背景色
        //描述
        chart.description.isEnabled = false //关闭描述
        // Touch is disabled, so the drag and zoom settings below have no effect while this is
        // false.
        chart.setTouchEnabled(false) //true可以进行点击响应
        chart.setDrawGridBackground(false)
        chart.setDragEnabled(true) //true可以上下左右拖拽
        chart.setScaleEnabled(true) //true 能够放大
        chart.setPinchZoom(true) // true 允许x和y轴一起放大
        val leftAxis = chart.axisLeft
        // The left axis is pinned to 5 to 15 and does not follow the data.
        leftAxis.axisMinimum = 5f
        leftAxis.axisMaximum  = 15f

        // Draws 150 points.
        setData(150, 0f)
        // Animates the line along x over 1500 milliseconds.
        chart.animateX(1500)
        val l = chart.legend
        l.form = Legend.LegendForm.LINE
        chart.xAxis.setDrawLabels(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisRight.setDrawLabels(false)
    }

    // Builds count entries, with x as the index and y uniform in [10, 16); for example,
    // Math.random() returning 0.5 gives 10 + 0.5 × 6 = 13. If the chart already has a dataset,
    // only its values are replaced and the chart is notified; otherwise a new styled dataset is
    // created.
    private fun setData(count: Int, range: Float) {
        val values = ArrayList<Entry>()
        var i = 0
        while (i < count) {
            val avg = 10
            val avg2 = 16
            val `val` = (avg + Math.random() * (avg2 - avg)).toFloat()
            values.add(
                Entry(
                    i.toFloat(),
                    `val`
                )
            )
            i++
        }
        val set1: LineDataSet
        // Reusing dataset 0 keeps its styling and avoids stacking a second line on repeated calls.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            set1 = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            // Both the data object and the chart must be notified before the new values are
            // redrawn.
            chart.notifyDataSetChanged()
        } else {
            //设置数据
            val lineChartName = ""
            set1 = LineDataSet(values, lineChartName)
            set1.setDrawIcons(false)
            set1.setDrawCircles(false)
            set1.setDrawValues(false)
            // The dash length is 50 with a space of 0, so the dashes touch.
            set1.enableDashedLine(50f, 0f, 0f) // 设置虚线

            set1.color = Color.BLACK //折线的颜色
            set1.setCircleColor(Color.BLACK) //点的颜色
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            //设置背景
            set1.setDrawFilled(true)
            // From API 18 the area under the line uses the fade_red drawable; older versions fall
            // back to solid black.
            if (Utils.getSDKInt() >= 18) {
                val drawable = resources.getDrawable(R.drawable.fade_red)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the datasets
            val data = LineData(dataSets)
            chart.data = data
        }
    }


    // Each buy or sell tap first swaps the two button backgrounds and text colours, then opens the
    // matching trading activity.
    private fun setOnClick() {
        buyTv.setOnClickListener {
            buyTv.setBackgroundResource(R.mipmap.icon_transaction_left_true)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_false)
            buyTv.setTextColor(resources.getColor(R.color.white))
            selloutTv.setTextColor(resources.getColor(R.color.c_80FFFFFF))
            startActivityExt(TradingBuyActivity::class.java)
        }
        selloutTv.setOnClickListener {
            buyTv.setBackgroundResource(R.mipmap.icon_tramsaction_left_false)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_true)
            buyTv.setTextColor(resources.getColor(R.color.c_80FFFFFF))
            selloutTv.setTextColor(resources.getColor(R.color.white))
            startActivityExt(TradingSellActivity::class.java)
        }


        // The tab taps only change backgrounds and the page; the page listener in setInit applies
        // the same backgrounds again, which leaves them unchanged.
        trad_local_tv.setOnClickListener {
            trad_local_tv.background = resources.getDrawable(R.drawable.tradnsaction_local_select)
            trad_old_tv.background = resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)

            viewPager.currentItem = 0

        }

        trad_old_tv.setOnClickListener {
            trad_local_tv.background =
                resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
            trad_old_tv.background = resources.getDrawable(R.drawable.tradnsaction_weituo_select)

            viewPager.currentItem = 1
        }

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_transaction4
    }

    // Titles and fragments must be added in matching order, because MyPagerAdapter receives both
    // lists together.
    fun setInit() {
        mTitleList.add("当前委托")
        mTitleList.add("历史委托")
        mFragmentList.add(TransactionBuyFragment()) // [当前委托]的Fragment
        mFragmentList.add(TransactionBuyHistoryFragment()) // [历史委托]的Fragment
        // The adapter uses the fragment's own fragmentManager, not childFragmentManager.
        viewPager.adapter = MyPagerAdapter(
            fragmentManager,
            mFragmentList,
            mTitleList
        )
        viewPager.currentItem = 0 // 选中第一页

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab highlight in step with swipes; positions other than 0 and 1 change
            // nothing.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    trad_local_tv.background =
                        resources.getDrawable(R.drawable.tradnsaction_local_select)
                    trad_old_tv.background =
                        resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
                } else if (1 == position) {
                    trad_local_tv.background =
                        resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
                    trad_old_tv.background =
                        resources.getDrawable(R.drawable.tradnsaction_weituo_select)
                }

            }
        })
    }

}
