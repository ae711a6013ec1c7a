/*
 * Builds the exchange screen, which has a price line chart, a buy/sell pair of buttons and a
 * two-page pager of current and past orders. initView runs everything once. It makes two
 * asynchronous posts: one may show an announcement dialog, and the other fills the guide-price
 * label. Between them it builds the pager and its tab listeners, then draws the chart from random
 * local data. Tab highlighting is set from two places, the tab click listeners and the pager's
 * page listener, so both must agree on page 0 being current orders and page 1 being history.
 */
package com.raldera.shop.activity.exchange

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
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
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.TradHMEntity
import com.raldera.shop.entity.TradPopBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.fragment.transaction.TransactionBuyFragment
import com.raldera.shop.fragment.transaction.TransactionBuyHistoryFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

import kotlinx.android.synthetic.main.activity_exchange.*

class ExchangeActivity : BaseActivity() {

    // Pager pages, filled in setInit in the same order as mTitleList; the tab listeners assume
    // index 0 is current orders and index 1 is history.
    var mFragmentList: MutableList<Fragment> = ArrayList()

    // Tab titles, matched to mFragmentList by index.
    var mTitleList: MutableList<String> = ArrayList()

    var handler: Handler? = Handler()

    // Layout resource for this screen, supplied to the base activity.
    override fun layout(): Int {

        return R.layout.activity_exchange
    }


    // setInit installs the pager adapter before setOnClick attaches the listeners that switch its
    // pages; the chart does not depend on either network reply.
    override fun initView() {
        initTitleNew(true,true,"交换中心")


        getPopMsg()

        setInit()
        setOnClick()
        updateChartView()

        getTradMessage()

    }

    /**
     * 获取弹窗数据
     */
    private fun getPopMsg(){
        // The common public parameters are serialised to JSON as the request body.
        val jsonPost = CommonJson.getPublicPara("")
        // The reply is parsed through the TypeToken as ResponModel<TradPopBean>, and the listener
        // receives the result.
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonPost.toString()).context(activity).command(10001)
                .type(object : TypeToken<ResponModel<TradPopBean>>() {}.type),
            SystemConst.TRAD_POP, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The cast requires a non-null TradPopBean; any state other than 1 shows
                    // nothing.
                    val dataBean = result as TradPopBean
                    if (dataBean.state == 1) {
                        val mdf = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_POP_HINT);
                        mdf.setGongGaoData(dataBean)
                        // The dialog is registered under the tag "mdf" in this activity's fragment
                        // manager.
                        mdf.show(this@ExchangeActivity.supportFragmentManager, "mdf");
                    }
                }

                // Failures are ignored, so no dialog appears.
                override fun onError(code: Int) {}
            })
    }



    /**
     * 获取交易中心首页数据
     */
    private fun getTradMessage(){
        val jsonPost = CommonJson.getPublicPara("")
        // Same request pattern as getPopMsg, but the reply is parsed as TradHMEntity.
        val paramsBuilder = ParamsBuilder.build().json(jsonPost.toString()).context(activity).command(10053).type(object : TypeToken<ResponModel<TradHMEntity>>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, paramsBuilder, SystemConst.TRAD_CENTER_MESSAGE, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                var dateBean = result as TradHMEntity
                // The label text "official guide price" is followed directly by set_pay_cny, with
                // no separator or formatting; a value of 7.2 is appended as "7.2".
                typeFlag.text = "官方指导价"+dateBean.set_pay_cny

            }

            // On error the label keeps whatever text the layout gave it.
            override fun onError(code: Int) {

            }

        })
    }


/**
 *  以下是曲线图的方法
 **/


    private fun updateChartView() {
        // no description text
        chart!!.setBackgroundColor(resources.getColor(R.color.c_1C1C1E))
        chart!!.getDescription().setEnabled(false)
        // With touch off the chart takes no gestures; the drag, scale and pinch settings below
        // only matter if touch is enabled again.
        chart!!.setTouchEnabled(false)
        // enable scaling and dragging
        chart!!.setDrawGridBackground(false)
        chart!!.setDragEnabled(true)
        chart!!.setScaleEnabled(true)
        chart!!.setPinchZoom(true)

        val l: YAxis = chart!!.getAxisLeft()
        // Fixed bounds keep the chart from rescaling to the data; generated y values run from 10
        // up to but not including 16.
        l.axisMinimum = 5f
        l.axisMaximum = 15f

        // Draws 150 points, at x = 0 to 149.
        setData(150, 0f)
        // Reveals the line from left to right over 1500 ms.
        chart!!.animateX(1500)
        chart!!.getLegend().form = Legend.LegendForm.LINE;

        // 不显示数据描述
        chart!!.getXAxis().setDrawLabels(false)
        chart!!.getXAxis().setDrawAxisLine(false)
        chart!!.getAxisLeft().setDrawAxisLine(false)
        chart!!.getAxisLeft().setDrawGridLines(false);
        chart!!.getAxisRight().setDrawAxisLine(false)
        chart!!.getAxisRight().setDrawGridLines(false);


        chart!!.getXAxis().setDrawGridLines(false)
        chart!!.getXAxis().setDrawAxisLine(false)

        // 不显示左右Y轴的数值
        chart!!.getAxisLeft().setDrawLabels(false)
        // With labels, axis lines and grid lines all turned off, the drawing is reduced to the
        // line, its fill and the legend.
        chart!!.getAxisRight().setDrawLabels(false)
    }

    // Builds count entries at x = i with y = 10 + random × 6; for example, a random value of 0.5
    // gives y = 13. If the chart already has data, the first set's values are replaced in place.
    // Otherwise a new styled set is built.
    private fun setData(count: Int, range: Float) {
        val values = ArrayList<Entry>()
        // 生成一段虚假折线图
        var i = 0
        while (i < count) {
            val y = 10 + Math.random() * 6
            values.add(Entry(i.toFloat(), y.toFloat()))
            i += 1
        }
        var set1: LineDataSet
        // The reuse branch keeps the existing styling, so only the first call reaches the styling
        // below.
        if ((chart!!.data != null) &&
            (chart!!.data.dataSetCount > 0)
        ) {
            set1 = chart!!.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            // The notifications run from the set, to the LineData, to the chart, so that bounds
            // are recalculated before the redraw.
            set1.notifyDataSetChanged()
            chart!!.data.notifyDataChanged()
            chart!!.notifyDataSetChanged()
        } else {
            // create a data set and give it a type
            set1 = LineDataSet(values, "")
            set1.setDrawIcons(false)

            set1.setDrawCircles(false)
            set1.setDrawValues(false)

            // 是否画虚线
            set1.enableDashedLine(50f,0f,0f)
            // 折线颜色黑色
            set1.color =Color.BLACK
            //circleColor黑色
            set1.circleColor = Color.BLACK
            // 折线宽度
            set1.lineWidth = 1f
            //设置小圆点的半径  3.0f
            set1.circleRadius = 3f
            // 是否画出小圆点圆心,false按照折线的颜色画
            set1.setDrawCircleHole(false)
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.valueTextSize = 9f

            // 高亮线是否虚线
            set1.enableDashedHighlightLine(10f, 5f, 0f)

            // 是否画填充区域
            set1.setDrawFilled(true)
            // API 18 and above fill with the fade drawable; older versions fall back to a plain
            // black fill colour.
            if (Utils.getSDKInt() >= 18) {
                set1.fillDrawable = resources.getDrawable(R.drawable.fade_red)
            } else {
                set1.fillColor = Color.BLACK
            }
            // The chart holds exactly one data set, which is the one the reuse branch reads back
            // at index 0.
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            // set data
            chart!!.data =data
        }
    }


    private fun setOnClick() {

        // Highlights buy and dims sell, then opens TradingBuyActivity; the highlight stays after
        // the user returns.
        buyTv.setOnClickListener {

            buyTv.setBackgroundResource(R.mipmap.icon_transaction_left_true)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_false)

            buyTv.setTextColor(resources.getColor(R.color.white))
            selloutTv.setTextColor(resources.getColor(R.color.c_80FFFFFF))

            startActivityExt(TradingBuyActivity::class.java)


        }


        // 出售
        selloutTv.setOnClickListener {

            // Mirror of the buy click: sell is highlighted and TradingSellActivity is opened.
            buyTv.setBackgroundResource(R.mipmap.icon_tramsaction_left_false)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_true)

            buyTv.setTextColor(resources.getColor(R.color.c_80FFFFFF))
            selloutTv.setTextColor(resources.getColor(R.color.white))

            startActivityExt(TradingSellActivity::class.java)


        }


        // Sets the tab backgrounds directly and then selects page 0, which also triggers
        // onPageSelected to set the same backgrounds.
        trad_local_tv.setOnClickListener {
            trad_local_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_local_select))
            trad_old_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_weituo_unselect))

            //这里要注意一下，点击这里的时候，ViewPager切换到第一页
            viewPager.currentItem = 0

        }


        // Selects page 1, the history page, with the matching backgrounds.
        trad_old_tv.setOnClickListener {
            trad_local_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_local_unselect))
            trad_old_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_weituo_select))

            //这里要注意一下，点击这里的时候，ViewPager切换到第二页
            viewPager.currentItem = 1

        }


    }


     // The lists are never cleared, so a second call would add the titles and fragments again and
     // duplicate the pages.
     fun setInit() {


        // 初始化标题
        mTitleList.add("当前委托");
        mTitleList.add("历史委托");

        // 初始化Fragment
        mFragmentList.add(TransactionBuyFragment())

        mFragmentList.add(TransactionBuyHistoryFragment())


        //给ViewPager设置数据
        viewPager.adapter = MyPagerAdapter(
            this@ExchangeActivity.supportFragmentManager,
            mFragmentList,
            mTitleList
        )

        // Starts on the current-orders page, matching the tab backgrounds expected at launch.
        viewPager.currentItem = 0;


        //设置ViewPager滚动监听
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab backgrounds in step when the user swipes; positions other than 0 and 1
            // leave them unchanged, and with two pages no other position occurs.
            override fun onPageSelected(position: Int) {

                //修改顶部的标签背景
                if (position == 0) {
                    trad_local_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_local_select))
                    trad_old_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_weituo_unselect))

                } else if (1 == position) {
                    trad_local_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_local_unselect))
                    trad_old_tv.setBackground(resources.getDrawable(R.drawable.tradnsaction_weituo_select))

                }


            }
        })


    }
}
