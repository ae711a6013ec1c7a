/*
 * Shows one list of orders from the trading-centre endpoint, with pull-to-refresh, an empty-state
 * view and a revoke action on each row. updateViews ties the RecyclerView adapter to mData and
 * hangs loading on the SmartRefreshLayout. Each refresh clears mData, then loadData posts the
 * request, and its callback appends the returned selllist, toggles the empty view and stops the
 * spinner. Event-bus messages for revoked or created orders, and taps on the empty view, all go
 * through autoRefresh, so every reload follows the same clear-then-load path.
 */
package com.raldera.shop.fragment.transaction

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.OrderBean
import com.raldera.shop.entity.TradCenterBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.simple.eventbus.Subscriber

class TransactionBuyFragment : BaseFragment2() {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_transaction_buy
    }

    fun loadData() {
        // The request carries type 1 on top of the shared public parameters; the history screen
        // sends type 2 to the same URL.
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("type", 1)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(10012)
                .type(object : TypeToken<ResponModel<TradCenterBean?>?>() {}.type),
            SystemConst.TRAD_CENTER_LIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The reply can arrive after the view is gone; returning here keeps
                    // requireView from throwing.
                    if (view == null) return
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    if (result != null) {
                        val selllist = (result as TradCenterBean).selllist
                        // This appends rather than replaces: the refresh listener has already
                        // cleared mData, so calling loadData on its own would add the rows a
                        // second time.
                        mData.addAll(selllist)
                        // Emptiness is checked after appending, so a successful reply with an
                        // empty selllist swaps the list for nodata_lv.
                        if (mData.isEmpty()){
                            requireView().findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.VISIBLE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        }else{
                            requireView().findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(code: Int) {
                    if (view == null) return
                    // Passing false marks the refresh as failed; mData and the rows on screen are
                    // left as they were.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                }
            })
    }

    /**
     * Shared by reference with mAdapter, so in-place changes show after notifyDataSetChanged.
     */
    var mData: ArrayList<OrderBean> = ArrayList()
    private var mAdapter: CommonAdapter<OrderBean>? = null
    override fun updateViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        mAdapter = object : CommonAdapter<OrderBean>(activity!!, R.layout.fragment_transaction_item, mData) {
            protected override fun convert(holder: ViewHolder, item: OrderBean, position: Int) {
                // Only the first row shows the table header, and backgrounds alternate by parity:
                // position 0 gets the header plus c_f6f6f6, position 1 gets c_1C1C1E, and position
                // 2 gets c_f6f6f6 again.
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

                // Opens a dialog carrying this row's tid; within this file the list reloads only
                // when a TRAD_ORDER_REVOKE event arrives.
                holder.setOnClickListener(R.id.chedan) {
                    val dial = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_REVOKE_ORDER)
                    dial.setRevokeOrderId(item.tid)
                    dial.show(childFragmentManager, "mdf")
                }

            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Clearing before loadData keeps the append in the callback from duplicating rows.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener{
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }

        // All rows come from one request with no page parameter.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        // Tapping the empty view retries: it shows the list area again and starts a refresh
        // through the clear-and-load listener.
        requireView().findViewById<LinearLayout>(R.id.nodata_lv).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    @Subscriber
    fun updateData(msg: String) {
        // A revoked order and a newly created order trigger the same refresh; any other string is
        // ignored.
        if (msg == EventBusConfig.TRAD_ORDER_REVOKE) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        } else if (msg == EventBusConfig.CREATE_TRAD_ORDER) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }
}
