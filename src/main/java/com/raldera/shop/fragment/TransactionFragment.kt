/*
 * Builds a trading screen with a buy/sell toggle, a unit price stepper, two price lists, a two-tab
 * pager and a five-step progress selector, and polls a trade hint from the network. updateViews
 * sets these up in a fixed order and then sends the first hint request. Each response, success or
 * error, queues the next request on the shared handler 5 seconds later. onDestroyView clears that
 * handler, and the callbacks return early once the view is gone. The progress selector keeps its
 * checked state in a list and a last-checked index that its adapter closure shares.
 */
package com.raldera.shop.fragment

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.classic.adapter.BaseAdapterHelper
import com.classic.adapter.CommonRecyclerAdapter
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.activity.transaction.TrandingMapActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.TradHintBean
import com.raldera.shop.entity.TransactionProgressBean
import com.raldera.shop.fragment.transaction.TransactionBuyFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

import kotlinx.android.synthetic.main.fragment_transaction2.*

class TransactionFragment : BaseFragment2() {

    // Kept in the same order as mTitleList, so title i labels fragment i in the pager.
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mTitleList: MutableList<String> = ArrayList()
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_transaction2
    }
    // Holds the pending refresh runnable, so clearing this handler stops the polling cycle.
    var handler: Handler? = Handler()
    // The three setup calls bind the synthetic view references and must run while the view exists;
    // updateTade starts the first request.
    override fun updateViews() {
        setProgress()
        setInit()
        setOnClick()
        updateTade()
    }

    // Refreshes the trade hint again after 5 seconds
    fun  loadTradHint(){
        // The queued runnable is removed when the view goes away; updateViews starts the cycle
        // again when the view is recreated.
        handler?.postDelayed(Runnable { updateTade() }, 5000);
    }

    override fun onDestroyView() {
        // Passing null removes every queued runnable and message, including any pending refresh.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    // Posts command 666 with the public parameters, and the listener receives the response as a
    // TradHintBean. If an exception is thrown while building or sending the request, it is
    // swallowed and no further refresh is scheduled.
    private fun updateTade() {
        try {
            val param = CommonJson.getPublicPara("")
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so the
            // response can be parsed as ResponModel<TradHintBean>.
            val tradHintBeanTypeToken =
                object : TypeToken<ResponModel<TradHintBean>>() {}.type
            ModelSuperImpl.netWork().gankPost(
                false,
                ParamsBuilder.build()
                    .json(param.toString())
                    .context(activity)
                    .command(666)
                    .type(tradHintBeanTypeToken),SystemConst.UPDATETADEMSG,  object : NetWorkListener {
                    override fun onError(code: Int) {
                        // Reschedules only while the view exists, so errors after destruction end
                        // the cycle.
                        if (view != null) loadTradHint()
                    }

                    override fun onNetCallBack(command: Int, pojo: Any?) {
                        // The response can arrive after the view is destroyed; the synthetic
                        // references below would then have no view to look up.
                        if (view == null) return

                        var loadData = pojo as TradHintBean
                        // hm feeds tv1 and tradM; cny feeds tv2, tv_danjia and tradR.
                        tv1.setText(loadData.hm)
                        tv2.setText(loadData.cny)
                        tv_danjia.setText(loadData.cny)
                        tradM.setText(loadData.hm)
                        tradR.setText(loadData.cny)
                        // Each successful response schedules the next one, so the hint keeps
                        // refreshing every 5 seconds; onError schedules the next one as well.
                        loadTradHint()
                    }

                }, )


        } catch (e: Exception) {
        }
    }

    fun setOnClick() {
        // The toggle changes only backgrounds, text colours and the operation label; no buy or
        // sell mode is stored.
        buyTv.setOnClickListener {
            buyTv.setBackgroundResource(R.mipmap.icon_transaction_left_true)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_false)
            buyTv.setTextColor(resources.getColor(R.color.white))
            selloutTv.setTextColor(resources.getColor(R.color.c_333333))
            buyselOperTv.text = "买入"
        }
        selloutTv.setOnClickListener {
            buyTv.setBackgroundResource(R.mipmap.icon_tramsaction_left_false)
            selloutTv.setBackgroundResource(R.mipmap.icon_transaction_right_true)
            buyTv.setTextColor(resources.getColor(R.color.c_333333))
            selloutTv.setTextColor(resources.getColor(R.color.white))
            buyselOperTv.text = "卖出"

        }
        reduceTv.setOnClickListener {
            // Non-numeric text leaves the field untouched. Only a positive value is lowered by
            // 0.01, so 1.5 becomes 1.49 and 0 stays 0.
            var value = unitPriceEt.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            if (value > 0) {
                value = value - 0.01
            }
            unitPriceEt.setText(value.toString() + "")

        }
        addTv.setOnClickListener {
            // There is no upper bound; 2.0 becomes 2.01.
            var value = unitPriceEt.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            value = value + 0.01
            unitPriceEt.setText(value.toString() + "")
        }

        buyselOperTv.setOnClickListener {
            // Opens TrandingMapActivity in both buy and sell mode.
            startActivity(Intent(activity,TrandingMapActivity::class.java))
        }

    }

    fun setInit() {
        // Six items, "0" to "5". The bindings use only the position, never the item text.
        val dataList: MutableList<String> = ArrayList()
        for (i in 0..5) {
            dataList.add(i.toString() + "")
        }

        priceRlv.setLayoutManager(LinearLayoutManager(activity))
        priceRlv.setAdapter(object : CommonRecyclerAdapter<String>(activity!!, R.layout.fragment_transaction_price_item, dataList) {
            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {
                val progressBar = helper.getView(R.id.progressbar) as ProgressBar
                // Only rows 0 to 2 get a progress value here (40, 50, 60); rows 3 to 5 are not
                // set.
                when (position) {
                    0 -> progressBar.progress = 40
                    1 -> progressBar.progress = 50
                    2 -> progressBar.progress = 60
                }
            }
        })


        priceRlv2.setLayoutManager(LinearLayoutManager(activity))
        // Reuses the same six-item list and row layout, with no per-row binding.
        priceRlv2.setAdapter(object : CommonRecyclerAdapter<String>(activity!!, R.layout.fragment_transaction_price_item, dataList) {
            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {

            }
        })


        mTitleList.add("当前委托")
        mTitleList.add("历史委托")
        // Both tabs get their own TransactionBuyFragment instance.
        mFragmentList.add(TransactionBuyFragment())

        mFragmentList.add(TransactionBuyFragment())
        viewPager.adapter = MyPagerAdapter(childFragmentManager, mFragmentList, mTitleList)
        // Attached after the adapter is set, so the tab strip can read both titles.
        tablayout.setViewPager(viewPager)
        viewPager.setCurrentItem(0)
    }

    fun setProgress() {
        // Captured by the adapter and click closures. It holds the index of the furthest checked
        // step for as long as the adapter lives.
        var lastCheckPos = 0
        val dataList: MutableList<TransactionProgressBean> = ArrayList()
        // Five steps, 0 to 4, all unchecked at first.
        for (i in 0..4) {
            val data = TransactionProgressBean()
            data.isCheck = false
            data.pos = i
            dataList.add(data)
        }

        // Five columns put all five steps on a single row.
        progressRlv.setLayoutManager(GridLayoutManager(activity, 5))
        progressRlv.setAdapter(object : CommonRecyclerAdapter<TransactionProgressBean>(activity!!, R.layout.fragment_transaction_progress_item, dataList) {
            override fun onUpdate(helper: BaseAdapterHelper, item: TransactionProgressBean, position: Int) {
                val lineView = helper.getView(R.id.lineView)
                val progressImg = helper.getView(R.id.progressImg) as ImageView
                val progressTv = helper.getView(R.id.progressTv) as TextView
                val progressLv = helper.getView(R.id.progressLv) as LinearLayout

                // The first step has no step before it, so its connector line is hidden.
                if (position == 0) {
                    lineView.visibility = View.INVISIBLE
                } else {
                    lineView.visibility = View.VISIBLE
                }
                if (item.isCheck) {
                    progressImg.setImageResource(R.mipmap.icon_transaction_progress_true)
                    // Only the furthest checked step shows a label, where step n reads n×25%.
                    // Tapping step 3 checks steps 0 to 3 and labels step 3 "75%". Because of the >
                    // 0 check, step 0 never shows a label.
                    if (lastCheckPos == position && lastCheckPos > 0) {
                        progressTv.visibility = View.VISIBLE

                        when (position) {
                            0 -> progressTv.text = "0%"
                            1 -> progressTv.text = "25%"
                            2 -> progressTv.text = "50%"
                            3 -> progressTv.text = "75%"
                            4 -> progressTv.text = "100%"
                        }
                    } else {
                        progressTv.visibility = View.INVISIBLE
                    }

                    lineView.setBackgroundColor(resources.getColor(R.color.app_color))
                } else {
                    progressTv.visibility = View.INVISIBLE
                    progressImg.setImageResource(R.mipmap.icon_transaction_progress_false)
                    lineView.setBackgroundColor(resources.getColor(R.color.line))
                }
                // Checks every step up to the tapped one
                progressLv.setOnClickListener {
                    // The first pass clears all five steps; j always equals i.
                    var i = 0
                    var j = 0
                    while (i <= 4) {
                        dataList[j].isCheck = false
                        i++
                        j++
                    }
                    // The second pass checks steps 0 through the tapped position, so lastCheckPos
                    // ends equal to that position. Tapping position 2 checks steps 0, 1 and 2 and
                    // sets lastCheckPos to 2.
                    var k = 0
                    var l = 0
                    while (k <= 4) {
                        if (k <= position) {
                            dataList[l].isCheck = true
                            lastCheckPos = k
                        }

                        k++
                        l++
                    }
                    // The full rebind reruns onUpdate for every step, which redraws the icons,
                    // lines and label and attaches the click listeners again.
                    progressRlv.adapter?.notifyDataSetChanged()
                }
            }
        })
    }






}
