/*
 * Shows two order tables, sell and buy, filled from one trading-centre request. updateViews builds
 * an adapter over mSellData and one over mBuyData, then calls loadData once both exist. The
 * callback replaces both lists from the reply's selllist and buylist and notifies both adapters.
 * An UPDATE_TASK_LIST event on the bus reruns the same load.
 */
package com.raldera.shop.fragment.transaction

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.OrderBean
import com.raldera.shop.entity.TradCenterBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.simple.eventbus.Subscriber

class TransactionBuyHistoryFragment : BaseFragment2() {
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_transaction_buy_history
    }

    fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        // Type 2 and command 10011 set this request apart from the open-order screen, which sends
        // type 1 and command 10012 to the same URL.
        jsonObject?.put("type", 2)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(10011)
                .type(object : TypeToken<ResponModel<TradCenterBean?>?>() {}.type),
            SystemConst.TRAD_CENTER_LIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // There is no view check or refresh layout here; a null result leaves both
                    // lists unchanged.
                    if (result != null) {
                        val result = result as TradCenterBean
                        // Both lists are cleared before filling, so repeated loads replace rows
                        // instead of stacking them. A reply with three sells and no buys leaves
                        // mSellData at three entries and mBuyData empty.
                        mSellData.clear()
                        mBuyData.clear()
                        mSellData.addAll(result.selllist)
                        mBuyData.addAll(result.buylist)
                        mSellAdapter?.notifyDataSetChanged()
                        mBuyAdapter?.notifyDataSetChanged()
                    }
                }

                // Failures are ignored, and the tables keep whatever they last showed.
                override fun onError(code: Int) {}
            })
    }

    /**
     * Each list is held by reference by its adapter, so it must be changed in place; a reassigned
     * list would not reach the adapter.
     */
    var mSellData: ArrayList<OrderBean> = ArrayList()
    var mBuyData: ArrayList<OrderBean> = ArrayList()
    private var mSellAdapter: CommonAdapter<OrderBean>? = null
    private var mBuyAdapter: CommonAdapter<OrderBean>? = null
    override fun updateViews() {
        requireView().findViewById<RecyclerView>(R.id.selloutRlv).layoutManager = LinearLayoutManager(activity)
        mSellAdapter = object : CommonAdapter<OrderBean>(activity!!, R.layout.fragment_transaction_item_history, mSellData) {
            // Row binding matches the open-order list: the header shows only at position 0,
            // backgrounds alternate c_f6f6f6 and c_1C1C1E by even and odd position, and there is
            // no revoke action.
            protected override fun convert(holder: ViewHolder, item: OrderBean, position: Int) {
                if (position == 0) {
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                } else {
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                }
                if (position % 2 == 0) {
                    holder.setBackgroundColor(R.id.itemContent, resources.getColor(R.color.c_f6f6f6))
                } else {
                    holder.setBackgroundColor(R.id.itemContent, resources.getColor(R.color.c_1C1C1E))
                }
                holder.setText(R.id.time, item.create_time)
                holder.setText(R.id.price, item.price)
                holder.setText(R.id.tv1, item.order_num.toString())
            }
        }
        requireView().findViewById<RecyclerView>(R.id.selloutRlv).adapter = mSellAdapter

        requireView().findViewById<RecyclerView>(R.id.buyRlv).layoutManager = LinearLayoutManager(activity)
        // Binding is identical to the sell adapter; only the backing list and the RecyclerView
        // differ.
        mBuyAdapter = object : CommonAdapter<OrderBean>(activity!!, R.layout.fragment_transaction_item_history, mBuyData) {
            protected override fun convert(holder: ViewHolder, item: OrderBean, position: Int) {
                if (position == 0) {
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                } else {
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                }
                if (position % 2 == 0) {
                    holder.setBackgroundColor(R.id.itemContent, resources.getColor(R.color.c_f6f6f6))
                } else {
                    holder.setBackgroundColor(R.id.itemContent, resources.getColor(R.color.c_1C1C1E))
                }
                holder.setText(R.id.time, item.create_time)
                holder.setText(R.id.price, item.price)
                holder.setText(R.id.tv1, item.order_num.toString())
            }
        }
        requireView().findViewById<RecyclerView>(R.id.buyRlv).adapter = mBuyAdapter

        // Loaded after both adapters are assigned, so the callback's notifyDataSetChanged calls
        // reach real adapters rather than null.
        loadData()
    }

    @Subscriber
    fun updateData(msg: String) {
        // Only UPDATE_TASK_LIST reloads; other messages are ignored.
        if (msg == EventBusConfig.UPDATE_TASK_LIST) {
            loadData()
        }
    }
}
