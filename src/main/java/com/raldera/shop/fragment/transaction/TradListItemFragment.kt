/*
 * Shows a paged list of trade listings for one category and lets the user place a request (求赠) on
 * another member's listing. updateViews reads the category argument, builds the row adapter and
 * starts a refresh. Each refresh or load-more calls loadData, which appends the returned page to
 * mData. A row's button runs checkPayWay and then goOrder, whose dialog passes the captcha and pay
 * password to pwdCodeCreate. On success, that call refreshes the list, opens the order detail
 * through getOrderInfo and runs loginIM to cache chat credentials.
 */
package com.raldera.shop.fragment.transaction

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.IMLoginBean
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.entity.TradListBean
import com.raldera.shop.entity.TradListItemBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.view.CircleImageView
import com.caltanex.custom.log.Log
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber

/**
 * 求赠的Fragment
 */
class TradListItemFragment : BaseFragment2() {
    /**
     * One-based page number sent with each list request. Refresh resets it to 1, load-more raises
     * it before loading, and a failed load steps it back unless it is already 1.
     */
    var page = 1
    private var mAdapter: CommonAdapter<TradListItemBean>? = null
    /**
     * Backing list of the row adapter. loadData only appends to it; the refresh listener is what
     * empties it.
     */
    var mData = ArrayList<TradListItemBean>()
    /**
     * Category string read from the "positionStr" argument in updateViews and sent as the "type"
     * parameter of the list request.
     */
    var positionInt = ""
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_tradlist_item
    }

    /**
     * Creates a separate fragment and stores the category under "positionStr", the key updateViews
     * reads back. The instance it is called on is left unchanged.
     */
    fun getInstance(positon: String): TradListItemFragment {
        val fragment = TradListItemFragment()
        val bundle = Bundle()
        bundle.putString("positionStr", positon)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 检测接口支付
     */
    internal fun checkPayWay(item: TradListItemBean) {

        // Sends only the public parameters to the pay-check endpoint. The response body is not
        // read: any successful callback goes on to goOrder, and an error does nothing.
        val params = CommonJson.getPublicPara("")

        val type = object : TypeToken<ResponModel<String>>() {

        }.type
        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build()
                        .json(params.toString())
                        .context(activity as Context?)
                        .command(10028)
                        .type(type), SystemConst.CHECK_USER_PAY, object : NetWorkListener {
                    override fun onError(code: Int) {}

                    override fun onNetCallBack(command111: Int, result: Any?) {
                        //模拟下单弹出界面
                        goOrder(item)
                    }
                })
    }

    fun goOrder(item: TradListItemBean) {
        val list = ArrayList<PayTypeBean>()


        // A null type_list ends the flow here. Otherwise only entries with state 1 are kept, so
        // states [0, 1, 1] give a list of two.
        if (item.type_list == null) return
        for (item in item.type_list) {
            if (item.state == 1) {
                list.add(item)
            }
        }
        // The first payment type with state 1 starts out selected. Without such an entry in
        // type_list, no dialog is shown.
        if (list.isEmpty()) return
        // list holds the same PayTypeBean objects as item.type_list, so this flag is also set on
        // the listing's own entry that the dialog receives.
        list[0].select = 1
        val pwdCode = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_TRAD_QIUZENG_PWD_CODE_NEW)

        pwdCode.setConfirmRequestOrderId(item)
        // The dialog reports the typed captcha, its id and the pay password through check. These
        // are forwarded with the listing to pwdCodeCreate.
        pwdCode.setTradQZparamsPwdCodeListener(object : MyViewDialogFragment.TradQZparamsPwdCodeListener {
            override fun check(inputCodeString: String, codeId: String, inputPWDString: String) {
                pwdCodeCreate(item, inputCodeString, codeId, inputPWDString)
            }
        })
        pwdCode.show(childFragmentManager, "mdf")
    }

    override fun updateViews() {
        // With no arguments, the null string's toString() gives the text "null", and that text is
        // then sent as the category.
        positionInt = arguments?.getString("positionStr").toString()
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = LinearLayoutManager(activity)
        //构建适配器
        mAdapter = object : CommonAdapter<TradListItemBean>(activity!!, R.layout.fragment_trad_list_mine_item, mData) {
            override fun convert(holder: ViewHolder, item: TradListItemBean, position: Int) {
                holder.setText(R.id.name, item.nickname)
                val avatar = holder.getView<CircleImageView>(R.id.avatar)
                avatar.loadImage("http://img.shop.example/${item.img}")
                holder.setText(R.id.countNum, "数量 ${item.quantity}")
                holder.setText(R.id.allAccount, "总额￥${item.sum_price}")
                holder.setText(R.id.price, "￥${item.price}")
                val member_id = item.member_id
                val themib = CacheUtil.getUser()
                // The request button shows when no user is cached or the listing belongs to
                // someone else. For example, a listing member_id of 5 with a cached member_id of 5
                // hides it.
                if (themib == null || member_id != themib.member_id) {
                    holder.setVisible(R.id.qiuzeng, true)
                } else {
                    holder.setVisible(R.id.qiuzeng, false)
                }
                // A new list is built on every bind, so each row's inner adapter holds only that
                // row's payment types with state 1.
                var mTypeData = ArrayList<PayTypeBean>()
                holder.setOnClickListener(R.id.qiuzeng) {
                    checkPayWay(item);
                }
                // Rows with no payment types skip the inner adapter setup. Their inner adapter is
                // cleared, so a recycled holder shows no icons from an earlier row.
                if (item.type_list == null || item.type_list.isEmpty()) {
                    holder.getView<RecyclerView>(R.id.payTypeRecyclerView).adapter = null
                } else {

                    for (item in item.type_list) {
                        if (item.state == 1) {
                            mTypeData.add(item)
                        }
                    }

                    // The payment icons are laid out in a horizontal strip inside the row.
                    holder.getView<RecyclerView>(R.id.payTypeRecyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    holder.getView<RecyclerView>(R.id.payTypeRecyclerView).adapter = object : CommonAdapter<PayTypeBean>(activity, R.layout.trad_item_pay_type_item, mTypeData) {
                        override fun convert(holder: ViewHolder, iitem: PayTypeBean, position: Int) {
                            holder.getView<ImageView>(R.id.iv).loadImage("http://img.shop.example/${iitem.img}")
                        }
                    }
                }
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = mAdapter
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
        view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener {
            // Refresh returns to page 1 and clears the rows before loading, so the first page
            // replaces the old content instead of being appended to it.
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        // Load-more raises page before the request. A failure is undone in loadData's onError.
        view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener { page++;loadData() }
    }

    /**
     * 核搓支付成功，获取详情
     */
    fun getOrderInfo(tid: Int) {
        // Asks for the listing with the given tid and shows it in a buy dialog. Errors are
        // ignored.
        val params = CommonJson.getPublicPara("")
        params?.put("tid", tid)
        val type = object : TypeToken<ResponModel<TradListItemBean>>() {

        }.type

        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build()
                        .json(params.toString())
                        .context(activity as Context?)
                        .command(10030)
                        .type(type), SystemConst.ORDER_INFO, object : NetWorkListener {
                    override fun onError(code: Int) {

                    }

                    override fun onNetCallBack(command111: Int, result: Any?) {

                        // The reply can arrive after the fragment is detached. At that point
                        // activity is null, and activity!! below would throw.
                        if (!isAdded) return
                        val bean = result as TradListItemBean

                        val pwdCode = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_BUY_NEW)
                        pwdCode.setConfirmRequestOrderId(bean)
                        //模拟下单弹出界面
                        pwdCode.show(childFragmentManager, "mdf")
                    }
                })
    }

    /**
     * 核搓支付
     */
    fun pwdCodeCreate(item: TradListItemBean, inputCodeString: String, codeId: String, inputPWDString: String) {
        // Sends the captcha code, captcha id, pay password and listing tid to create the order.
        val params = CommonJson.getPublicPara("")
        params?.put("captcha_code", inputCodeString)
        params?.put("captcha_id", codeId)
        params?.put("pay_password", inputPWDString)
        params?.put("tid", item.tid)
        val type = object : TypeToken<ResponModel<String>>() {

        }.type

        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build()
                        .json(params.toString())
                        .context(activity as Context?)
                        .command(10015)
                        .type(type), SystemConst.TRAD_PWD_CODE_CREATE_ORDER, object : NetWorkListener {
                    // A failed order only ends any running refresh animation and leaves the list
                    // as it is.
                    override fun onError(code: Int) {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    }

                    // After a successful order, three independent requests follow: reload the
                    // list, fetch the order detail for the buy dialog, and log in to chat.
                    override fun onNetCallBack(command: Int, result: Any?) {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
                        getOrderInfo(item.tid)
                        loginIM()

                    }
                })
    }

    private fun loginIM() {
        val params = CommonJson.getPublicPara("")
        // Requires a cached user. getUser()!! throws if none is stored.
        params?.put("mobile", CacheUtil.getUser()!!.mobile)
        val type = object : TypeToken<ResponModel<IMLoginBean>>() {

        }.type

        ModelSuperImpl.netWork()
                .gankImPost(false, ParamsBuilder.build()
                        .json(params.toString())
                        .context(activity as Context?)
                        .command(10022)
                        .type(type), SystemConst.IM_LOGIN, object : NetWorkListener {
                    override fun onError(code: Int) {

                    }

                    override fun onNetCallBack(command: Int, result: Any?) {
                        Log.d("-------IM----登陆成功")
                        // The returned chat login is cached through CacheUtil.setImUser, and
                        // nothing else uses it here.
                        val bean = result as IMLoginBean
                        CacheUtil.setImUser(bean)
                    }
                })
    }

    /**
     * Requests one page of listings for the current category and page.
     */
    private fun loadData() {
        val params = CommonJson.getPublicPara("")
        params?.put("type", positionInt)
        params?.put("page", page)
        val type = object : TypeToken<ResponModel<TradListBean>>() {

        }.type

        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build()
                        .json(params.toString())
                        .context(activity as Context?)
                        .command(10007)
                        .type(type), SystemConst.HM_TRAD_LIST, object : NetWorkListener {
                    override fun onError(code: Int) {
                        // Stepping back keeps the page number in line with the data already shown.
                        // For example, a failed load of page 3 leaves page at 2, so the next
                        // load-more asks for 3 again.
                        if (page > 1) page--
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    }

                    override fun onNetCallBack(command: Int, result: Any?) {
                        // When the view is gone, the reply is dropped and no list or visibility
                        // updates run.
                        if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout) == null) {
                            return
                        }
                        view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
                                ?.finishRefresh()
                        view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
                                ?.finishLoadMore()
                        // A null result leaves mData and the adapter untouched, though both
                        // spinners have already stopped.
                        if (result != null) {

                            val list = (result as TradListBean).list
                            // An empty page turns off load-more, and a non-empty page turns it
                            // back on and appends its rows. A refresh that returns an empty first
                            // page therefore also disables load-more.
                            if (list.isEmpty()) {
                                view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                            } else {
                                view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
                                mData.addAll(list)
                            }
                            // Visibility is decided by all loaded rows, not just this page. An
                            // empty first page shows nodata_lv and hides the list, while an empty
                            // later page keeps the earlier rows visible.
                            if (mData.isEmpty()) {
                                view?.findViewById<LinearLayout>(R.id.nodata_lv)?.visibility = View.VISIBLE
                                view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
                            } else {
                                view?.findViewById<LinearLayout>(R.id.nodata_lv)?.visibility = View.GONE
                                view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * Receives string events from the event bus. Only CREATE_TRAD_ORDER is handled, and it
     * restarts the refresh so the list reloads from page 1.
     */
    @Subscriber
    fun updateData(msg: String) {
        when (msg) {

            EventBusConfig.CREATE_TRAD_ORDER -> {
                view?.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)?.autoRefresh()
            }
        }
    }
}
