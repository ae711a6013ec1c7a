/*
 * Shows a server-fetched list of StarClusterItem entries for the tab passed in "positionStr", and
 * on tab "0" lets the user exchange an item for flames. updateViews builds the adapter and refresh
 * layout; each refresh resets page to 1, clears data1 and re-requests the list, the balance and
 * the pay-password status. An exchange click checks the cached balance, shows BuyStarDialog, then
 * checkPassword opens either the code dialog or SetPasswordActivity, and the code dialog's
 * callback runs buyStar. userBean and isSetPayPassword are shared state that requestBalance and
 * updatePassword overwrite asynchronously, and the click handler reads them fresh on each click.
 */
package com.raldera.shop.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.caltanex.custom.log.Log
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.activity.mine.SetPasswordActivity
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.dialog.BuyStarDialog
import com.raldera.shop.entity.StarClusterBean
import com.raldera.shop.entity.StarClusterItem
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlinx.android.synthetic.main.fragment_starcluster_item.*

import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.Subscriber
import android.widget.ImageView
import java.lang.reflect.Type

class StarClusterItemFragment : BaseFragment2() {


    /**
     * Needs an existing instance to call; it builds a separate fragment whose "positionStr"
     * argument updateViews later reads back into positionInt.
     */
    fun getInstance(positon: String): StarClusterItemFragment {
        var fragment: StarClusterItemFragment = StarClusterItemFragment()
        var bundle: Bundle = Bundle()
        bundle.putString("positionStr", positon)
        fragment.arguments = bundle
        return fragment
    }


    private var mAdapter: CommonAdapter<StarClusterItem>? = null
    /**
     * Starts from the cache and is replaced by every requestBalance response; the click handler
     * takes flames and cflames from it.
     */
    var userBean: UserInfoBean? = CacheUtil.getUser()
    /**
     * Tab key "0", "1" or "2"; it is sent as "type" in requestData and decides whether the
     * exchange button shows.
     */
    var positionInt: String = ""
    /**
     * Backing list shared with the adapter; requestData appends to it and the refresh listener
     * empties it.
     */
    var data1: ArrayList<StarClusterItem> = ArrayList<StarClusterItem>()
    /**
     * 1-based; only a page-1 response can switch the empty view on or off.
     */
    var page: Int = 1

    /**
     * Starts at 0 and only ever becomes 1 in the shown code, so once set it stays set for this
     * fragment instance.
     */
    var isSetPayPassword: Int = 0

    /**
     * 更新密码
     */
    @Subscriber
    fun updatePwd(msg: String) {
        // Only the UPDATE_PASSWORD event re-queries the status, letting the flag flip after a
        // password is set elsewhere.
        if (msg.equals(EventBusConfig.UPDATE_PASSWORD)) {
            updatePassword()
        }
    }

    /**
     * Posts command 57 with only the public parameters and expects an Int status back.
     */
    private fun updatePassword() {
        var jsonObject: JSONObject? = CommonJson.getPublicPara("")
        val type: Type = object :
            TypeToken<ResponModel<Int>>() {}.type

        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(57)
                .type(type),
            SystemConst.ISSETPAYPASSWORD, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Only a result of 1 changes the flag; any other value leaves it as it was.
                    if (result as Int == 1) {
                        isSetPayPassword = 1
                    }
                }

                override fun onError(code: Int) {


                }
            }
        )
    }

    /**
     * Re-querying here picks up a password set in SetPasswordActivity and a balance changed since
     * the last visit.
     */
    override fun onResume() {
        super.onResume()
        updatePassword()
        requestBalance()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_starcluster_item
    }


    override fun updateViews() {
        updatePassword()
        // If arguments are null this yields the string "null", which matches none of the tab
        // branches below.
        positionInt = arguments?.getString("positionStr").toString()
        Log.e("type", positionInt)
        requestBalance()
        recyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = object :
            CommonAdapter<StarClusterItem>(activity!!, R.layout.fragment_star_cluster_item_item, data1) {
            override fun convert(helper: ViewHolder, gtem: StarClusterItem, pos: Int) {

                helper.setOnClickListener(R.id.exchangeTextview) {
                    // Clicks do nothing except on tab "0" while amount differs from zinpurchase,
                    // the same limit that greys the button below.
                    if (positionInt == "0" && gtem.amount != gtem.zinpurchase) {
                        // Cached flames plus cflames must cover zexchange, e.g. 30 + 20 = 50
                        // passes for "40" but shows the top-up toast for "60"; the cache may lag
                        // until requestBalance returns.
                        if (userBean?.account?.flames!! + userBean?.account?.cflames!! >= gtem.zexchange?.toFloat()!!) {
                            var dialog = BuyStarDialog(activity)


                            dialog.setData(gtem, ((userBean?.account?.flames!! + userBean?.account?.cflames!!).toString()))
                            dialog.show()
                            // The callback's view and type are ignored; any confirm closes the
                            // dialog and moves on to the password step.
                            dialog.setOnClickback { view, type ->
                                dialog.dismiss()
                                checkPassword(gtem)
                            }

                        } else {
                            ToastUtils.showToast("余额不足,请充值")
                        }
                    }


                }

                helper.setText(R.id.zuanDuiTv, gtem.zexchange.toString())
                helper.setText(R.id.nameTv, gtem.zname)
                // When zexchange is empty, the earnings text views are not set for this row.
                if (CheckUtils.checkStringNoNull(gtem.zexchange)) {


                    // For zexchange "100" and zcycleprofit 0.2, earnings is 120.0, shown as 120;
                    // with zfrequency 4 the per-time figure is 120 / 4 = 30, formatted by
                    // keepFour.
                    var earnings = gtem.zexchange!!.toDouble() * (1 + gtem.zcycleprofit)
                    helper.setText(R.id.earningsTv, "产出火苗：" + earnings.toInt().toString())


                    helper.setText(
                        R.id.AvgEarningsTv,
                        "预计" + CacheUtil.keepFour(earnings / gtem.zfrequency) + "/次"
                    )
                }

                helper.setText(R.id.empirical, "活跃度：" + gtem.zactive)
                helper.setText(R.id.cardnum_cardtimeTv, "次数/周期：" + gtem.zfrequency + "/" + gtem.zinvalidcycle)
                helper.setText(R.id.cardnumTv, "已兑/上限：" + gtem.amount + "/" + gtem.zinpurchase)


                // Tabs "1" and "2" hide the button; any other value leaves its visibility
                // untouched.
                if (positionInt == "0") {
                    helper.setText(R.id.exchangeTextview, "兑换")
                    if (gtem.amount.toString() == gtem.zinpurchase.toString()) {

                        helper.setBackgroundRes(R.id.exchangeTextview, R.drawable.shape_button_hui_bg)

                    } else {

                        helper.setBackgroundRes(R.id.exchangeTextview, R.drawable.shape_button_green_bg)
                    }
                    helper.setVisible(R.id.exchangeTextview, true)
                } else if (positionInt == "1") {

                    helper.setVisible(R.id.exchangeTextview, false)
                } else if (positionInt == "2") {
                    helper.setVisible(R.id.exchangeTextview, false)
                }

                var imageBgView = helper.getView<ImageView>(R.id.shengxiaoImg)
                // The image is loaded only when zheadimg is non-empty.
                if (CheckUtils.checkStringNoNull(gtem.zheadimg)) {
                    ImageManager.getInstance()
                        ?.loadPhotoImage(mContext, "http://img.example/" + gtem.zheadimg, imageBgView)
                }


            }
        }
        recyclerview.adapter = mAdapter
        // updateViews never calls requestData itself, so the first list load depends on this
        // autoRefresh reaching the refresh listener set below.
        refreshLayout.autoRefresh()
        // With load more disabled, page moves only through the refresh listener.
        refreshLayout.setEnableLoadMore(false)

        refreshLayout.setOnRefreshListener {
            // page must be 1 before the request so the response takes the empty-view branch;
            // clearing and notifying first removes the old rows at once.
            page = 1
            data1.clear()
            mAdapter?.notifyDataSetChanged()
            requestData()
            requestBalance()
            updatePassword()
        }
        refreshLayout.setOnLoadMoreListener {

            page++
            requestData()
        }

    }


    /**
     * Purchases go ahead only when the status query reported a pay password.
     */
    private fun checkPassword(gtem: StarClusterItem) {


        if (1 == isSetPayPassword) {


            // The dialog's check callback passes the entered code, rand string and ticket straight
            // to buyStar.
            var customDialogFragment = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_PASSWORD)
            customDialogFragment.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
                @Throws(JSONException::class)
                override fun check(code: String, strRandStr: String, strTicket: String) {
                    buyStar(gtem, code, strRandStr, strTicket)
                }

            })
            customDialogFragment.show(childFragmentManager, "mdf");
        } else {
            // The chosen item is not kept, so the user has to click it again after setting a
            // password.
            startActivity(Intent(getActivity(), SetPasswordActivity::class.java))


        }


    }

    /**
     * Posts command 62 with the item's zexchange and id, the pay password, the ticket under key
     * "itcket" and the rand string under "strrand".
     */
    @Throws(JSONException::class)
    fun buyStar(item: StarClusterItem, pwd: String, randstr: String, ticket: String) {
        var jsonObject: JSONObject? = CommonJson.getPublicPara("")
        jsonObject?.put("zexchange", item.zexchange)//兑换的代币数量
        jsonObject?.put("zodiaid", item.id)//圣物id
        jsonObject?.put("pay_password", pwd)  //支付密码

        jsonObject?.put("itcket", ticket)

        jsonObject?.put("strrand", randstr)

        val type: Type = object :
            TypeToken<ResponModel<String>>() {}.type

        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(62)
                .type(type),
            SystemConst.EXCHANGE_HUOMIAO, object : NetWorkListener {
                // The result is ignored; any success stores the password, refetches the balance
                // and reloads the list so the amount counts update.
                override fun onNetCallBack(command: Int, result: Any?) {


                    MyApplication.setMPayPassWord(pwd)
                    ToastUtils.showToast("兑换成功")
                    requestBalance()

                    refreshLayout.autoRefresh()

                }

                // Failures change nothing on screen here.
                override fun onError(code: Int) {


                }
            }
        )
    }


    /**
     * Posts command 69 with the current page and positionInt as "type".
     */
    private fun requestData() {
        var jsonObject: JSONObject? = CommonJson.getPublicPara("")
        jsonObject?.put("page", page)
        jsonObject?.put("type", positionInt)
        val type: Type = object :
            TypeToken<ResponModel<StarClusterBean?>>() {}.type


        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(69)
                .type(type),
            SystemConst.ZODIACLIST, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The view may be gone by the time the response arrives; without this check
                    // the synthetic view lookups below would fail.
                    if (view == null) return
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()

                    if (result != null) {
                        var starClusterBean = result as StarClusterBean
                        if (page == 1) {
                            // On page 1 only a non-null empty list shows the empty view; a null
                            // list keeps the list visible and adds nothing.
                            if (starClusterBean.list != null && starClusterBean.list.size == 0) {


                                nodata_lv.visibility = View.VISIBLE

                                refreshLayout.visibility = View.GONE

                            } else {

                                nodata_lv.visibility = View.GONE

                                refreshLayout.visibility = View.VISIBLE

                            }
                        }


                        starClusterBean.list?.let { data1.addAll(it) }

                        mAdapter?.notifyDataSetChanged()
                    } else {
                        // A null result shows the empty view whatever the page.
                        nodata_lv.visibility = View.VISIBLE

                        refreshLayout.visibility = View.GONE

                    }
                }

                override fun onError(code: Int) {
                    if (view == null) return
                    // Errors only end the refresh animation and leave the current rows in place.
                    refreshLayout.finishRefresh()

                }
            }
        )

    }


    /**
     * Posts command 61 and refreshes the user record that the exchange balance check reads.
     */
    fun requestBalance() {
        var jsonObject: JSONObject? = CommonJson.getPublicPara("")
        val type: Type = object :
            TypeToken<ResponModel<UserInfoBean?>>() {}.type
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(61)
                .type(type),
            SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Even a null result replaces userBean and is written to the cache; the next
                    // click reads this new value.
                    userBean = result as UserInfoBean?


                    CacheUtil.setUser(userBean)

                }

                override fun onError(code: Int) {

                }
            }
        )
    }

}
