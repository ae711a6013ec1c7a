/*
 * Builds a trading screen: when the base class calls updateViews, it requests a one-off pop-up
 * notice, wires a two-page ViewPager of order lists to a pair of tab labels, and hooks buy and
 * sell buttons that open separate activities. It also starts a repeating trade-hint poll and
 * attaches a fresh adapter to the candlestick chart. The poll runs through updateTade and
 * loadTradHint, which share the one handler, and onDestroyView clears that handler so no posted
 * refresh runs after the view is gone. Every view lookup goes through requireView, so each step
 * assumes the view exists when it runs.
 */
package com.raldera.shop.fragment

import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.github.tifezh.kchartlib.chart.KChartView
import com.caltanex.custom.ext.startActivityExt
import com.raldera.shop.R
import com.raldera.shop.activity.transaction.TradingBuyActivity
import com.raldera.shop.activity.transaction.TradingSellActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.TradHintBean
import com.raldera.shop.entity.TradPopBean
import com.raldera.shop.fragment.transaction.TransactionBuyFragment
import com.raldera.shop.fragment.transaction.TransactionBuyHistoryFragment
import com.raldera.shop.fragment.transaction.chart.KChartAdapter
import com.raldera.shop.fragment.transaction.chart.KLineEntity
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

class TransactionFragment3 : BaseFragment2() {
    /**
     * Pages for the ViewPager; MyPagerAdapter receives this list in the same order as mTitleList,
     * so index 0 is the current-order page and index 1 the history page.
     */
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mTitleList: MutableList<String> = ArrayList()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the posted refreshes run on that looper.
     */
    var handler:Handler?= Handler()
    private fun getPopMsg(){

        var obj=CommonJson.getPublicPara("")
        // Sends command 10001 to SystemConst.TRAD_POP with the public parameters from CommonJson;
        // the TypeToken tells the parser to decode a ResponModel wrapping a TradPopBean.
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(obj.toString()).context(activity).command(10001)
            .type(object : TypeToken<ResponModel<TradPopBean?>?>() {}.type), SystemConst.TRAD_POP,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    val tbean = result as TradPopBean?
                    if (tbean!!.state==1) {
                        val jungleDisDialog: MyViewDialogFragment =
                            MyViewDialogFragment(activity!!,MyViewDialogFragment.ACTION_POP_HINT)
                        jungleDisDialog.setGongGaoData(tbean)

                        // The dialog goes through childFragmentManager under the tag "mdf", so it
                        // belongs to this fragment rather than to the activity.
                        jungleDisDialog.show(childFragmentManager, "mdf")


                    }
                }

                // A failed notice request is dropped with no retry.
                override fun onError(code: Int) {}
            })
    }
    /**
     * The two network requests start first and the view setup runs while they are in flight;
     * updateTade begins the hint cycle that keeps rescheduling itself.
     */
    override fun updateViews() {
        getPopMsg()
        setInit()
        setOnClick()
        updateTade()
        updateChartView()
    }
    private lateinit var mAdapter: KChartAdapter
    /**
     * Each call replaces the adapter. Landscape gets 3 rows by 8 columns and portrait 4 by 4; any
     * other orientation value keeps the view's own grid settings.
     */
    private fun updateChartView() {
        mAdapter = KChartAdapter()
        requireView().findViewById<KChartView>(R.id.mKChartView).adapter = mAdapter
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            requireView().findViewById<KChartView>(R.id.mKChartView).gridRows = 3
            requireView().findViewById<KChartView>(R.id.mKChartView).gridColumns = 8
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            requireView().findViewById<KChartView>(R.id.mKChartView).gridRows = 4
            requireView().findViewById<KChartView>(R.id.mKChartView).gridColumns= 4
        }

        // The listener assumes every chart item is a KLineEntity and only logs the selected index
        // and close price.
        requireView().findViewById<KChartView>(R.id.mKChartView).setOnSelectedChangedListener { view, o, index ->
            val data = o as KLineEntity
            Log.i("onSelectedChanged", "index:$index closePrice:" + data.closePrice)
        }
    }
    // Schedules the next trade hint refresh in five seconds.
    fun loadTradHint() {
        // The posted lambda holds this fragment; any earlier pending post is dropped first, and
        // onDestroyView removes the pending post.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({ this.updateTade() }, 5000)
    }
    override fun onDestroyView() {
        // Pending posts are removed before the view is torn down, so a queued updateTade cannot
        // run against a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    /**
     * Each reply or error calls loadTradHint while the view exists, so this reschedules itself
     * every 5 s; one thrown call ends the cycle, since the catch does not reschedule.
     */
    private fun updateTade(){
        try {
            val obj = CommonJson.getPublicPara("")
            // Command 666 goes to SystemConst.UPDATETADEMSG, and the reply is decoded as a
            // ResponModel wrapping a TradHintBean.
            ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(obj.toString()).context(activity).command(666)
                .type(object : TypeToken<ResponModel<TradHintBean?>?>() {}.type), SystemConst.UPDATETADEMSG,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // A reply can arrive after the view is destroyed; returning here also
                        // skips loadTradHint, which ends the poll.
                        if (view == null) return
                        val tbean = result as TradHintBean

                        // Each value fills two labels: hm goes to tv1 and tradM, and cny goes to
                        // tv2 and tradR.
                        requireView().findViewById<TextView>(R.id.tv1).text=tbean.hm
                        requireView().findViewById<TextView>(R.id.tv2).text=tbean.cny

                        requireView().findViewById<TextView>(R.id.tradM).text=tbean.hm
                        requireView().findViewById<TextView>(R.id.tradR).text=tbean.cny

                        loadTradHint()
                    }

                    override fun onError(code: Int) {
                        if (view != null) loadTradHint()
                    }
                })
        }catch (e:Exception) {
        }
    }
    private fun setOnClick() {



        // Marks buy as the selected side by swapping both backgrounds and text colours, then opens
        // TradingBuyActivity; the sell listener below mirrors this and opens TradingSellActivity.
        requireView().findViewById<TextView>(R.id.buyTv).setOnClickListener {
            requireView().findViewById<TextView>(R.id.buyTv).setBackgroundResource(R.mipmap.icon_transaction_left_true)
            requireView().findViewById<TextView>(R.id.selloutTv).setBackgroundResource(R.mipmap.icon_transaction_right_false)

            requireView().findViewById<TextView>(R.id.buyTv).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.selloutTv).setTextColor(resources.getColor(R.color.c_80FFFFFF))
            startActivityExt(TradingBuyActivity::class.java)
        }
        requireView().findViewById<TextView>(R.id.selloutTv).setOnClickListener {
            requireView().findViewById<TextView>(R.id.buyTv).setBackgroundResource(R.mipmap.icon_tramsaction_left_false)
            requireView().findViewById<TextView>(R.id.selloutTv).setBackgroundResource(R.mipmap.icon_transaction_right_true)

            requireView().findViewById<TextView>(R.id.buyTv).setTextColor(resources.getColor(R.color.c_80FFFFFF))
            requireView().findViewById<TextView>(R.id.selloutTv).setTextColor(resources.getColor(R.color.white))
            startActivityExt(TradingSellActivity::class.java)
        }

        // Tapping a label moves the ViewPager directly. onPageSelected in setInit applies the same
        // backgrounds when the user swipes, so both paths leave the labels in agreement.
        requireView().findViewById<TextView>(R.id.trad_local_tv).setOnClickListener {
            requireView().findViewById<TextView>(R.id.trad_local_tv).background =resources.getDrawable(R.drawable.tradnsaction_local_select)

            requireView().findViewById<TextView>(R.id.trad_old_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
            requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 0
        }
        requireView().findViewById<TextView>(R.id.trad_old_tv).setOnClickListener {


            requireView().findViewById<TextView>(R.id.trad_local_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
            requireView().findViewById<TextView>(R.id.trad_old_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_select)

            requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        }
    }

    /**
     * Titles and fragments are appended in matching order because the adapter pairs them by index;
     * the adapter is given fragmentManager, not childFragmentManager.
     */
    fun setInit() {
        mTitleList.add("当前委托")
        mTitleList.add("历史委托")
        mFragmentList.add(TransactionBuyFragment())
        mFragmentList.add(TransactionBuyHistoryFragment())
        requireView().findViewById<ViewPager>(R.id.viewPager).setAdapter(
            MyPagerAdapter(
                fragmentManager,
                mFragmentList,
                mTitleList
            )
        )
        // The screen opens on the current-order page, which matches the label backgrounds set by a
        // tap on trad_local_tv.
        requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }

            // Only pages 0 and 1 restyle the labels; any other index leaves them as they are.
            override fun onPageSelected(arg0: Int) {

                if (arg0==0){
                    requireView().findViewById<TextView>(R.id.trad_local_tv).background =resources.getDrawable(R.drawable.tradnsaction_local_select)
                    requireView().findViewById<TextView>(R.id.trad_old_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)

                }else if (1==arg0){
                    requireView().findViewById<TextView>(R.id.trad_local_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_unselect)
                    requireView().findViewById<TextView>(R.id.trad_old_tv).background =resources.getDrawable(R.drawable.tradnsaction_weituo_select)


                }

            }

            override fun onPageScrollStateChanged(arg0: Int) {}
        })
    }

    /**
     * Supplies the layout that requireView lookups throughout this fragment depend on.
     */
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_transaction3
    }

    fun setProgress() {}
}
