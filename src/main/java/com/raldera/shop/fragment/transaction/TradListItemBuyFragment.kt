/*
 * Shows one tab of a paged trading list in a RecyclerView inside a SmartRefreshLayout, requesting
 * each page with the tab type taken from the fragment arguments and the current page number. Each
 * row has a qiuzeng button that starts a chain: checkPayWay posts a check, its success opens a
 * MyViewDialogFragment through goOrder, and the dialog's listener passes the entered code, code id
 * and password to pwdCodeCreate, which posts the order and then calls loginIM. The refresh and
 * load-more listeners and the loadData callback all share mData, page and mAdapter. updateViews
 * must run first, because it builds the adapter and installs the listeners; an event-bus message
 * equal to EventBusConfig.CREATE_TRAD_ORDER also starts a refresh.
 */
package com.raldera.shop.fragment.transaction

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.ImageLoaderKt
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.caltanex.custom.log.Log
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
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.json.JSONObject
import org.simple.eventbus.Subscriber

class TradListItemBuyFragment : BaseFragment2() {
    /**
     * Despite its name this holds a string; updateViews copies it from the "positionStr" argument
     * and loadData sends it as "type".
     */
    var positionInt = ""
    /**
     * The adapter holds this same list by reference, so clearing or appending here changes what it
     * shows after the next notifyDataSetChanged.
     */
    var mData: ArrayList<TradListItemBean> = ArrayList()
    /**
     * One-based page number sent with each list request; refresh sets it back to 1 and load-more
     * increments it.
     */
    var page = 1
    private var mAdapter: CommonAdapter<TradListItemBean>? = null
    /**
     * This is an instance method, so callers need some instance to call it on; it returns a new
     * fragment whose arguments carry positon under the key updateViews reads.
     */
    public fun getInstance(positon: String): TradListItemBuyFragment {
        val tradListItemFragment = TradListItemBuyFragment()
        val bundle = Bundle()
        bundle.putString("positionStr", positon)
        tradListItemFragment.arguments = bundle
        return tradListItemFragment
    }

    /**
     * Only the public parameters are posted and the response body is ignored, so any success moves
     * on to goOrder; onError is empty, so a failed check ends the flow with no message.
     */
    internal fun checkPayWay(item: TradListItemBean) {
        val plainText = ""
        val json = CommonJson.getPublicPara(plainText)
        var typeI = object : TypeToken<ResponModel<String>>() {
        }
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json("$json").context(activity).command(10028).type(typeI.type),
            SystemConst.CHECK_USER_PAY,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    goOrder(item)
                }

                override fun onError(code: Int) {

                }
            })
    }

    fun goOrder(item: TradListItemBean) {
        val typeData = ArrayList<PayTypeBean>()
        // A null type_list counts as empty, and only beans with state 1 are kept.
        for (bean: PayTypeBean in item.type_list ?: emptyList<PayTypeBean>()) {
            if (bean.state == 1)
                typeData.add(bean)
        }

        // The first enabled type, if any, becomes the default selection.
        if (typeData.isNotEmpty()) typeData[0].select = 1
        // activity!! throws if the fragment is no longer attached when the check succeeds.
        var dialog =
            MyViewDialogFragment(
                activity!!,
                MyViewDialogFragment.ACTION_TRAD_QIUZENG_PWD_CODE_NEW
            )
        // The dialog gets the whole item, and its listener later sends the user's input together
        // with that same item to pwdCodeCreate.
        dialog.setConfirmRequestOrderId(item)
        dialog.setTradQZparamsPwdCodeListener(
            object : MyViewDialogFragment.TradQZparamsPwdCodeListener {
                override fun check(inputCodeString: String, codeId: String, inputPWDString: String) {
                    pwdCodeCreate(item, inputCodeString,codeId,inputPWDString)
                }
            })
        // The dialog is shown through childFragmentManager under the tag "mdf".
        dialog.show(childFragmentManager,"mdf")

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_tradlist_item_buy
    }

    override fun updateViews() {
        // If the argument is missing, toString on the null result turns positionInt into the text
        // "null", and that text is then sent as the type.
        positionInt = arguments?.getString("positionStr").toString()
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            LinearLayoutManager(activity)
        mAdapter = object :
            CommonAdapter<TradListItemBean>(
                activity!!,
                R.layout.fragment_trad_list_mine_buy_item,
                mData
            ) {
            // Binds one trade row; for example quantity 3 and price 12 produce the quantity label
            // followed by "3" and a price label of "￥12".
            override fun convert(holder: ViewHolder, item: TradListItemBean, position: Int) {
                holder.setText(R.id.name, item.nickname)
                var iv = holder.getView<CircleImageView>(R.id.avatar)
                ImageLoaderKt.loadImage(
                    iv,
                    "http://shop-media.example/" + item.img
                )
                holder.setText(R.id.quantity, "数量 " + item.quantity)
                holder.setText(R.id.allAccount, "总额￥" + item.sum_price)
                holder.setText(R.id.price, "￥" + item.price)
//购买用户是否是自己
                val targetId = item.member_id
                val userInfo = CacheUtil.getUser()
                // With no cached user the button stays visible, and only an exact member_id match
                // hides it; both branches set visibility explicitly because a recycled holder
                // keeps whatever state the previous row left.
                if (userInfo == null) {
                    holder.setVisible(R.id.qiuzeng, true)
                } else {
                    if (targetId == userInfo.member_id) {
                        holder.setVisible(R.id.qiuzeng, false)
                    } else {
                        holder.setVisible(R.id.qiuzeng, true)
                    }
                }
                // A new list is made on every bind, so the nested adapters of different rows never
                // share pay-type data.
                val typeData = ArrayList<PayTypeBean>()

                // The listener is replaced on every bind, so a click always acts on the item
                // currently bound to this holder.
                holder.setOnClickListener(
                    R.id.qiuzeng, View.OnClickListener {
                    checkPayWay(item)
                })
                // Rows without pay types clear any adapter the recycled payTypeRecyclerView
                // had from an earlier bind.
                if (item.type_list == null || item.type_list.isEmpty()) {
                    holder.getView<RecyclerView>(R.id.payTypeRecyclerView).adapter = null
                } else {
                    for (bean: PayTypeBean in item.type_list) {
                        if (bean.state == 1)
                            typeData.add(bean)
                    }
                    var recyclerView = holder.getView<RecyclerView>(R.id.payTypeRecyclerView)
                    // Each bind gives the row a new horizontal layout manager and adapter; if
                    // every type has a state other than 1, the adapter gets an empty list and no
                    // icons appear.
                    recyclerView.layoutManager = LinearLayoutManager(
                        activity,
                        RecyclerView.HORIZONTAL, false
                    )
                    recyclerView.adapter =
                        object : CommonAdapter<PayTypeBean>(
                            activity,
                            R.layout.trad_item_pay_type_item,
                            typeData
                        ) {
                            override fun convert(
                                holder: ViewHolder,
                                iitem: PayTypeBean,
                                position: Int
                            ) {
                                val iv = holder.getView<ImageView>(R.id.iv)
                                ImageLoaderKt.loadImage(
                                    iv,
                                    "http://shop-media.example/" + iitem.img
                                )
                            }

                        }
                }

            }

        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Resetting page and clearing mData before the request, then notifying, stops old
                // rows from staying on screen while page 1 loads.
                page = 1
                mData.clear()
                mAdapter?.notifyDataSetChanged()
                loadData()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener {
                // Load-more only increments the page and appends, so page numbers must stay in
                // step with what mData already holds; a failed request steps page back.
                page++
                loadData()
            }
    }

    /**
     * Sends the captcha code, captcha id, pay password and the item's tid along with the public
     * parameters.
     */
    fun pwdCodeCreate(item: TradListItemBean, inputCodeString: String, codeId: String, inputPWDString: String) {
        var json1 = CommonJson.getPublicPara("")
        json1?.put("captcha_code", inputCodeString)
        json1?.put("captcha_id", codeId)
        json1?.put("pay_password", inputPWDString)
        json1?.put("tid", item.tid)
        var typeIc = object : TypeToken<ResponModel<String>>() {
        }
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json("$json1").context(activity)
                    .command(10049).type(typeIc.type), SystemConst.TRAD_PWD_CODE_CREATE_ORDER_TWO,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // On success it shows a toast, refreshes the list so the row reflects the
                        // new order, and then calls loginIM.
                        ToastUtils.showToast("请前往我的订单查看进度")
                        // Skipped if the view is already gone when this callback arrives.
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.autoRefresh()
                        //登录一下im
                        loginIM()
                    }

                    // On failure only the refresh indicator is finished; the list data is left as
                    // it was.
                    override fun onError(code: Int) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh()
                    }
                }
            )
    }

    /**
     * Requires a cached user, because the !! on getUser throws otherwise; the mobile number is
     * posted to the IM login endpoint.
     */
    private fun loginIM() {
        val plainText = ""
        val json = CommonJson.getPublicPara(plainText)
        json?.put(
            "mobile",
            CacheUtil.getUser()!!.mobile
        )
        var typeIc = object : TypeToken<ResponModel<IMLoginBean>>() {
        }
        ModelSuperImpl.netWork().gankImPost(
            false,
            ParamsBuilder.build().json("$json")
                .context(activity).command(10022).type(typeIc.type), SystemConst.IM_LOGIN,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    Log.d("-------IM----登陆成功")
                    // The callback result is cast straight to IMLoginBean and stored through
                    // CacheUtil.setImUser.
                    var b: IMLoginBean = result as IMLoginBean
                    CacheUtil.setImUser(b)
                }

                override fun onError(code: Int) {
                }

            })
    }

    /**
     * Requests the page stored in page for the tab in positionInt; the response is parsed as
     * TradListBean.
     */
    private fun loadData() {
        val plainText = ""
        val json = CommonJson.getPublicPara(plainText)
        json?.put("type", positionInt)
        json?.put("page", page)
        var type = object : TypeToken<ResponModel<TradListBean>>() {
        }

        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json("$json").context(activity)
                    .command(10009).type(type.type), SystemConst.HM_TRAD_LIST_BUY,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // the fragment's view may already be gone when the response arrives
                        if (view?.findViewById<View>(R.id.refreshLayout) == null) {
                            return
                        }
                        // Both indicators are finished whichever action started the request, so
                        // one handler serves refresh and load-more.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore()
                        // A null result finishes the indicators but leaves mData, load-more and
                        // visibility unchanged.
                        if (result != null) {
                            var list = (result as TradListBean).list
                            // An empty page turns load-more off, and it stays off until a later
                            // response with items turns it back on; for example, if page 3 is
                            // empty, load-more stops until a refresh returns a non-empty page 1.
                            if (list.isEmpty()) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .setEnableLoadMore(false)
                            } else {
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                    .setEnableLoadMore(true)
                                mData.addAll(list)
                            }
                            // The empty state depends on the accumulated mData and not on this
                            // page: an empty page 2 after ten rows keeps the list visible, while
                            // an empty page 1 shows nodata_lv.
                            if (mData.isEmpty()) {
                                requireView().findViewById<LinearLayout>(R.id.nodata_lv).visibility =
                                    View.VISIBLE
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                    View.GONE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.nodata_lv).visibility =
                                    View.GONE
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                    View.VISIBLE
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }

                    // On error both states finish and a failed load-more steps the page back.
                    override fun onError(code: Int) {
                        // The page is stepped back before the view check, so it stays correct even
                        // when no view is left; for example, a failed load-more of page 3 returns
                        // page to 2, and a failed refresh leaves it at 1.
                        if (page > 1) page--
                        if (view == null) return
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishRefresh()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore()
                    }
                })
    }

    @Subscriber
    fun updateData(msg: String) {
        // Any other message string is ignored; a matching one starts the same refresh as a user
        // pull.
        if (msg == EventBusConfig.CREATE_TRAD_ORDER) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }
}
