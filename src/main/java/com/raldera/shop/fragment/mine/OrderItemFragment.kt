/*
 * Shows one tab of the member's trade orders as a pull-to-refresh list and lets the user pay, open
 * a chat about, copy or revoke an order. The two arguments read in updateViews drive everything
 * after: status picks which order endpoint loadData posts to, and positionInt is sent as the list
 * type and also decides whether a one-second countdown runs. loadData fills the shared mData list
 * that the adapter renders, and updateUIDownload keeps lowering each unpaid order's end_time in
 * that same list, refreshing the list when a countdown runs out. Order actions go through
 * MyViewDialogFragment dialogs or ChatActivity. A successful revoke broadcasts UPDATE_TASK_LIST,
 * and updateData answers that event by refreshing.
 */
package com.raldera.shop.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.caltanex.custom.log.Log
import com.raldera.shop.R
import com.raldera.shop.activity.transaction.ChatActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.TradListItemBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.MathUtils
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_order_item.*
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class OrderItemFragment : BaseFragment2() {
    /**
     * Built in updateViews over mData, so rows always show whatever mData holds at the last
     * notifyDataSetChanged.
     */
    private var mAdapter: CommonAdapter<TradListItemBean>? = null
    var userBean: UserInfoBean? = CacheUtil.getUser()
    /**
     * Tab type from the "positionStr" argument; sent to the server as "type", and "3" or "0" also
     * turn on the countdown in loadData.
     */
    var positionInt: String = ""

    /**
     * Endpoint selector from the "status" argument: 1 posts to TRAD_ORDER_MINE, and any other
     * value posts to TRAD_ORDER_MINE_TWO.
     */
    var status: Int = 1
    /**
     * At most one ticking timer is kept; updateUIDownload and onDestroyView cancel the old one
     * before replacing or dropping it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Shared by the adapter, loadData, which appends pages, and the timer, which changes end_time
     * in place.
     */
    var mData: ArrayList<TradListItemBean> = ArrayList()
    var page: Int = 1

    /**
     * Packs both values into the arguments Bundle, so they survive fragment re-creation and are
     * read back in updateViews.
     */
    fun getInstance(positon: String,statu: Int): OrderItemFragment {
        val fragment = OrderItemFragment()
        val bundle = Bundle()
        bundle.putString("positionStr", positon)
        bundle.putInt("status", statu)
        fragment.arguments = bundle
        return fragment
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_order_item
    }

    override fun updateViews() {
        // The !! makes a missing arguments Bundle fail here at once.
        status= arguments?.getInt("status")!!
        positionInt=arguments?.getString("positionStr").toString()

        Log.e("type",positionInt);

        recyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = object :
            CommonAdapter<TradListItemBean>(activity!!, R.layout.fragment_order_list_item, mData) {
            override fun convert(holder: ViewHolder, item: TradListItemBean, position: Int) {
                holder.setText(R.id.name, item.nickname)
                holder.setText(R.id.mobile, item.mobile)

                val img = holder.getView(R.id.iv_logo) as CircleImageView
                // Joins the image path to the host with exactly one slash: "/a.png" is appended as
                // is, while "a.png" gets a "/" first.
                if (item.img.startsWith("/")) {
                    img.loadImage("http://img.example${item.img}")
                } else {
                    img.loadImage("http://img.example/${item.img}")
                }

                holder.setText(R.id.content, item.price + "*" + item.quantity)
                // The price string is parsed as a Double and multiplied by quantity, then rounded
                // to 2 places; for example "1.5" times 3 gives 4.5. A price that is not numeric
                // throws here.
                holder.setText(R.id.total, "总价 " + "${MathUtils.round(item.price.toDouble() * item.quantity,2)}")
                // Status 3 adds the remaining seconds formatted by DateUtils.secToTime, so this
                // label changes as the timer lowers end_time. Any status not listed gets an empty
                // label.
                holder.setText(R.id.status,
                    if (1 == item.status) "已确认" else if (3 == item.status) "待付款" + DateUtils.secToTime(item.end_time) else if (
                        4 == item.status
                    ) "待确认" else if (5 == item.status || 6 == item.status || 7 == item.status || 8 == item.status) "已取消" else "")

                holder.setText(R.id.orderNo, item.order_no)

                // The action menu only shows for unpaid orders placed by another member
                if(3 == item.status){
                    if(CacheUtil.getUser()!!.member_id!=item.member_id){
                        holder.setVisible(R.id.menuLayout,true)
                    }else{
                        holder.setVisible(R.id.menuLayout,false)
                    }
                }else{
                    holder.setVisible(R.id.menuLayout,false)
                }

                // Only statuses 3 and 4 react to the bottom button, and they go through
                // checkPayWay before any screen opens.
                holder.setOnClickListener(R.id.bottomBtn) {
                    if (3 == item.status|| 4 == item.status) {
                        checkPayWay(item)
                    }
                }
                holder.setOnClickListener(R.id.menuCancel) {
                    cancelOrder(item)
                }
                holder.setOnClickListener(R.id.menuConfirm) {
                    payOrder(item.tid)
                }
                holder.setOnClickListener(R.id.orderNo) {
                    CommonUtils.copyClipboard(activity, item.order_no)
                    ToastUtils.showToast("复制成功")
                }
            }
        }
        recyclerview.adapter = mAdapter

        // The refresh listener is set on the next lines, after this call. Load-more is switched
        // off, so only the refresh listener normally fetches data.
        refreshLayout.autoRefresh()
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            // Resets paging and empties the list before the fetch, so page 1 results replace the
            // old rows instead of being added to them.
            page = 1
            mData!!.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
    }

    /**
     * Its reply is never read: any successful callback moves on to goOrder. onError does nothing,
     * so the tap has no visible effect when the request fails.
     */
    fun checkPayWay(item: TradListItemBean) {
        val json = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<String>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build()
                    .json(json.toString())
                    .context(activity)
                    .command(10027)
                    .type(type.type),
                SystemConst.CHECK_USER_PAY,
                object : NetWorkListener {
                    override fun onNetCallBack(arg: Int, result: Any?) {
                        goOrder(item)
                    }

                    override fun onError(result: Int) {}
                })
    }

    /**
     * An order owned by the current user opens ChatActivity with the item under "data". For anyone
     * else's order, a missing pay_img shows the ACTION_BUY_NEW dialog for it, and otherwise the
     * chat opens as well.
     */
    fun goOrder(item: TradListItemBean){
        if(item.member_id==CacheUtil.getUser()!!.member_id){
            val intent = Intent(activity, ChatActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", item)
            intent.putExtras(bundle)
            startActivity(intent)
        }else{
            if(item.pay_img.isNullOrEmpty()){
                val mdf = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_BUY_NEW)
                mdf.setConfirmRequestOrderId(item)
                mdf.show(childFragmentManager, "mdf")
            }else{
                val intent = Intent(activity, ChatActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("data", item)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Fetches the current order details by tid instead of using the row's copy, then shows the
     * ACTION_BUY_NEW dialog with that fresh bean.
     */
    fun payOrder(tid:Int) {
        try {
            val json = CommonJson.getPublicPara("")
            json?.put("tid", tid)
            val type = object : TypeToken<ResponModel<TradListItemBean>>() {}
            ModelSuperImpl.netWork()
                .gankPost(
                    false,
                    ParamsBuilder.build()
                        .json(json.toString())
                        .context(activity)
                        .command(10030)
                        .type(type.type),
                    SystemConst.ORDER_INFO,
                    object : NetWorkListener {
                        override fun onNetCallBack(arg: Int, result: Any?) {
                            // The TypeToken passed above decides this type; a null result would
                            // fail on this cast.
                            val bean = result as TradListItemBean

                            val mdf = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_BUY_NEW)
                            mdf.setConfirmRequestOrderId(bean)
                            mdf.show(childFragmentManager, "mdf")
                        }

                        override fun onError(result: Int) {
                        }
                    })
        } finally {
        }

    }

    /**
     * The request is sent only from the dialog's check callback, with the captcha id, the captcha
     * code and the pay password the user typed in.
     */
    internal fun cancelOrder(item:TradListItemBean) {
        val mdf = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_TRAD_FALMES_PWD_CODE)
        mdf.setCreateOrderInputPwdCodeListener(object :
            MyViewDialogFragment.CreateOrderInputPwdCodeListener {
            override fun check(codeId: String, codeStr: String, pwd: String) {
                try {
                    val json = CommonJson.getPublicPara("")
                    json?.put("tid", item.tid)
                    json?.put("captcha_code", codeStr)
                    json?.put("captcha_id", codeId)
                    json?.put("pay_password", pwd)
                    val type = object : TypeToken<ResponModel<String>>() {}
                    ModelSuperImpl.netWork()
                        .gankPost(
                            false,
                            ParamsBuilder.build()
                                .json(json.toString())
                                .context(activity)
                                .command(10046)
                                .type(type.type),
                            SystemConst.TRAD_ORDER_REVOKE,
                            object : NetWorkListener {
                                override fun onNetCallBack(arg: Int, result: Any?) {
                                    // Success reloads this list and also posts UPDATE_TASK_LIST,
                                    // so every subscriber's updateData refreshes too.
                                    refreshLayout.autoRefresh()
                                    EventBus.getDefault().post(EventBusConfig.UPDATE_TASK_LIST)
                                }

                                override fun onError(result: Int) {}
                            })
                } finally {
                }
            }
        })
        mdf.show(childFragmentManager, "mdf")
    }

    private fun loadData() {
        try {
            // Any running timer's onFinish body is run before the new request is built.
            if (countDownTimer != null) {
                countDownTimer!!.onFinish()
            }
            val json = CommonJson.getPublicPara("")
            json?.put("page", page)
            json?.put("type", positionInt)

            // TRAD_ORDER_MINE_TWO is also the fallback when status is neither 1 nor 2.
            var URL = SystemConst.TRAD_ORDER_MINE_TWO
            if(1 == status){
                URL=SystemConst.TRAD_ORDER_MINE
            }else if(2 == status){
                URL=SystemConst.TRAD_ORDER_MINE_TWO
            }

            val type = object : TypeToken<ResponModel<ArrayList<TradListItemBean>>>() {}
            ModelSuperImpl.netWork()
                .gankPost(
                    false,
                    ParamsBuilder.build()
                        .json(json.toString())
                        .context(activity)
                        .command(10045)
                        .type(type.type),
                    URL,
                    object : NetWorkListener {
                        override fun onNetCallBack(arg: Int, result: Any?) {
                            // The reply can arrive after the view is destroyed; this return stops
                            // the synthetic view lookups below from running on a missing layout.
                            if (view == null) return
                            refreshLayout.finishRefresh()
                            refreshLayout.finishLoadMore()
                            if (null != result) {
                                val data = result as ArrayList<TradListItemBean>
                                // The empty-state view is decided only from the first page: an
                                // empty page 1 hides the list and shows nodata_lv. Later pages
                                // only add rows.
                                if (1 == page) {
                                    if (data.isEmpty() || data.size == 0) {
                                        nodata_lv.visibility = View.VISIBLE
                                        refreshLayout.visibility = View.GONE
                                    } else {
                                        nodata_lv.visibility = View.GONE
                                        refreshLayout.visibility = View.VISIBLE
                                    }
                                }
                                mData!!.addAll(data)

                                if (mData!!.size > 0) {
                                    // Tab "3" always starts the countdown when rows exist. Tab "0"
                                    // starts it only if some row has status 3 and end_time above
                                    // 0.
                                    if(positionInt=="3"){
                                        updateUIDownload()
                                    }else if(positionInt=="0"){
                                        var downloadTime = false
                                        mData!!.forEachIndexed{ index,item->
                                            if (item.status == 3 && item.end_time > 0) {
                                                downloadTime = true
                                            }
                                        }
                                        if (downloadTime) {
                                            updateUIDownload()
                                        }
                                    }
                                } else {
                                    // With no rows there is nothing to count down, so any old
                                    // timer is stopped.
                                    if (null != countDownTimer) {
                                        countDownTimer!!.onFinish()
                                        countDownTimer!!.cancel()
                                    }
                                }
                                if (null != mAdapter) {
                                    mAdapter!!.notifyDataSetChanged()
                                }
                            } else {
                                nodata_lv.visibility = View.VISIBLE
                                refreshLayout.visibility = View.GONE
                            }
                        }

                        override fun onError(result: Int) {
                            if (view == null) return
                            refreshLayout.finishRefresh()
                            refreshLayout.finishLoadMore()
                        }
                    })
        } finally {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled and set to null so no tick touches refreshLayout or mAdapter after the views
        // are gone.
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Ticks every 1000 ms for Long.MAX_VALUE ms, so in practice it only stops when cancelled. It
     * lowers end_time by 1 per tick for each status 3 row while the value is above 1. Example: 3
     * becomes 2 on the first tick and 1 on the second, and on the third tick the row sets download
     * and the list refreshes.
     */
    private fun updateUIDownload() {
        if (null != countDownTimer) {
            countDownTimer!!.onFinish()
            countDownTimer!!.cancel()
        }

        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (mData!!.size > 0) {
                    var download = false
                    mData!!.forEachIndexed{ index,item->
                        if (item.status == 3) {
                            if (item.end_time > 1) {
                                item.end_time = item.end_time - 1
                            } else {
                                download = true
                            }
                        }
                    }
                    if (download) {
                        // The whole list is refetched so the server reports the new status of
                        // expired orders. A row whose end_time stays at 1 or lower triggers this
                        // refresh again on every tick.
                        refreshLayout.autoRefresh()
                    }
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    // Calling onFinish by hand runs its autoRefresh, but the timer keeps ticking
                    // because it is not cancelled.
                    countDownTimer!!.onFinish()
                }
            }

            override fun onFinish() {
                refreshLayout.autoRefresh()
            }
        }.start()
    }

    /**
     * Receives string events from the default EventBus; any message other than UPDATE_TASK_LIST is
     * ignored.
     */
    @Subscriber
    fun updateData(msg: String) {
        if (msg == EventBusConfig.UPDATE_TASK_LIST) {
            refreshLayout.autoRefresh()
        }
    }

}
