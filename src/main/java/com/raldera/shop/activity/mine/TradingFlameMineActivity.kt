/*
 * Shows the user's "交易火苗" balance, lets them transfer an amount of it, and pages through that
 * balance's history. Each onResume refetches the user and the displayed balance, checks whether a
 * payment password is set, and reloads page 1 of the history into mData, which backs the
 * RecyclerView adapter. Submitting reads the amount, then opens a password dialog whose callback
 * sends the transfer, or opens SetPasswordActivity when isSetPayPassword is not 1.
 * onActivityResult decodes a scanned JSON payload and opens SaoFlameActivity for the two type
 * values it accepts.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.TradingDetailsBean
import com.raldera.shop.entity.TradingDetailsItem
import com.raldera.shop.entity.TradingResultBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.EncryptAndDecodeUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class TradingFlameMineActivity : BaseActivity() {
    /**
     * Built in initView around mData, so it is null until initView has run; the ?. calls elsewhere
     * skip notifying in that case.
     */
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    /**
     * Last user returned by loadUserInfo; the same object is also written to CacheUtil.
     */
    var userBean: UserInfoBean? = null

    // 是否设置支付密码 1=是
    var isSetPayPassword = 0

    /**
     * Page number sent by loadData; reset to 1 on resume and on pull-to-refresh, increased by
     * load-more and stepped back by onError when above 1.
     */
    var page = 1
    /**
     * Shared with the adapter, and loadData appends each page to it, so it has to be cleared
     * before page 1 is requested again or rows would repeat.
     */
    var mData: ArrayList<TradingDetailsItem> = ArrayList()
    override fun layout(): Int {
        return R.layout.activity_trading_flame_mine
    }

    /**
     * Runs on first show and whenever the user comes back, for example from SetPasswordActivity,
     * so the password flag and the balance are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()

        updatePassword()

        // Clearing and notifying before the request empties the list at once, so the page-1
        // response fills it instead of adding to old rows.
        page = 1
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        loadData()
    }

    /**
     * Asks the server whether a payment password is set. The TypeToken makes the callback receive
     * an Int, and the callback casts it.
     */
    private fun updatePassword() {
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<Int?>?>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build()
                    .json(jsonObject.toString())
                    .context(activity)
                    .command(
                        73
                    ).type(type.type), SystemConst.ISSETPAYPASSWORD, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, `object`: Any?) {
                        // Only a value of 1 changes the flag; any other value leaves it as it was.
                        if (`object` as Int == 1) {
                            isSetPayPassword = 1


                        }

                    }

                    // Errors are ignored, so the flag keeps its previous value.
                    override fun onError(code: Int) {

                    }


                }
            )


    }


    /**
     * Fetches the current user and stores it in CacheUtil, which is where the QR click handler
     * reads the mobile number. It then shows account.jflames in the account TextView.
     */
    private fun loadUserInfo() {
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<UserInfoBean?>?>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build()
                    .json(jsonObject.toString())
                    .context(activity)
                    .command(
                        72
                    ).type(type.type), SystemConst.UPDATE_USER, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, `object`: Any?) {
                        userBean = `object` as UserInfoBean?
                        CacheUtil.setUser(userBean)
                        // If userBean or account is null, the safe-call chain yields null and
                        // toString() renders it as the text "null".
                        findViewById<TextView>(R.id.account).text =
                            userBean?.account?.jflames.toString()
                    }

                    override fun onError(code: Int) {

                    }


                }
            )
    }

    override fun initView() {
        initTitleNew(true, true, "交易火苗")
        // A QR code is only offered when a cached mobile number exists; otherwise a toast is shown
        // and the click handler returns early.
        findViewById<ImageView>(R.id.qr).setOnClickListener {
            var mobile = CacheUtil.getUser()?.mobile
            if (mobile.isNullOrEmpty()) {
                ToastUtils.showToast("请重新登录")
                return@setOnClickListener
            }
            var dialogFragment = MyViewDialogFragment(activity, MyViewDialogFragment.ACTION_RECHARGE_QR)
            // This label is one of the two type values that onActivityResult accepts from a scan.
            dialogFragment.setQRtype("交易火苗")
            dialogFragment.show(supportFragmentManager, "mdf")
        }

        findViewById<Button>(R.id.submit).setOnClickListener {

            submit()
        }

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        mAdapter = object :
            CommonAdapter<TradingDetailsItem>(activity!!, R.layout.item_recharge_flame, mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the first row shows the table header. The else branch is needed because
                // ViewHolders are recycled and would otherwise keep a header shown from an earlier
                // position.
                if (position == 0)
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                else
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                holder.setText(R.id.title, item.account_type)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // create_time is in seconds and Date takes milliseconds, so a value of 60 becomes
                // 60000 ms.
                holder.setText(R.id.time, sdf.format(Date(item.create_time * 1000L)))
                holder.setText(R.id.tvCount, item.flames_data)
                // An amount starting with "+" gets one color; every other amount, such as one
                // starting with "-", gets the other.
                if (item.flames_data.startsWith("+")) {
                    holder.setTextColorRes(R.id.tvCount, R.color.c_FF6E00)
                } else {
                    holder.setTextColorRes(R.id.tvCount, R.color.c_07C087)
                }

            }

        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        // Load-more starts disabled; loadData enables it only after a page with items arrives.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // A pull-to-refresh resets the state in the same way as onResume before loading page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page number is advanced before the request, and onError rolls it back if the
            // request fails.
            page++
            loadData()
        }


    }

    /**
     * Only an empty amount is caught here. The text is passed on unchanged as a string and ends up
     * as quotaflames in trading.
     */
    private fun submit() {
        var count = findViewById<EditText>(R.id.count).text.toString()
        if (count.isEmpty()) {
            ToastUtils.showToast("请输入火苗数量")
        } else {
            checkPassword(count)
        }
    }

    /**
     * Sends the transfer request. On success it clears the amount field, stores the password
     * through MyApplication.setMPayPassWord, shows a toast and closes the screen.
     */
    private fun trading(
        countStr: String,
        password: String,
        code: String,
        key: String,
        randstr: String,
        ticket: String
    ) {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("quotaflames", countStr)
        jsonObject?.put("pay_password", password)
        // The dialog's ticket and randstr values are sent under the keys itcket and strrand
        // exactly as written.
        jsonObject?.put("itcket", ticket)
        jsonObject?.put("strrand", randstr)
        // When called from checkPassword, code and key are always empty strings.
        jsonObject?.put("code", code)
        jsonObject?.put("key", key)

        val type = object : TypeToken<ResponModel<TradingResultBean?>?>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build()
                    .json(jsonObject.toString())
                    .context(activity)
                    .command(
                        70
                    ).type(type.type), SystemConst.TRADING_MYTRANTORECHARGE, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, `object`: Any?) {
                        findViewById<EditText>(R.id.count).setText("")
                        MyApplication.setMPayPassWord(password)
                        ToastUtils.showToast("划转成功")

                        finish()

                    }

                    // Errors are ignored, so the screen stays open and the entered amount is kept.
                    override fun onError(code: Int) {

                    }


                }
            )
    }


    /**
     * isSetPayPassword is fetched asynchronously in onResume. A submit made before that response
     * arrives still sees 0 and opens SetPasswordActivity.
     */
    private fun checkPassword(countStr: String) {


        if (1 == isSetPayPassword) {
            var dialogFragment = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_PASSWORD)
            dialogFragment.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
                // The dialog supplies the password together with randstr and ticket, and all three
                // are forwarded to trading unchanged.
                override fun check(pwd: String, randstr: String, ticket: String) {

                    trading(countStr, pwd, "", "", randstr, ticket)
                }
            })
            dialogFragment.show(supportFragmentManager, "mdf")


        } else {
            startActivity(
                Intent(
                    activity,
                    SetPasswordActivity::class.java
                )
            )

        }

    }

    /**
     * Requests the history for the current value of page, with type set to jflames.
     */
    private fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("type", "jflames")
        jsonObject?.put("page", page)
        val type = object : TypeToken<ResponModel<TradingDetailsBean?>?>() {}


        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build()
                    .json(jsonObject.toString())
                    .context(activity)
                    .command(
                        79
                    ).type(type.type), SystemConst.TRADING_LIST_DETAILS, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, `object`: Any?) {


                        // Both finishRefresh and finishLoadMore are called, because either gesture
                        // may have started this request.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        var bean = `object` as TradingDetailsBean
                        // A null or empty page disables load-more, which marks the end of the
                        // list.
                        if (bean.list == null || bean.list!!.isEmpty()) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(
                                false
                            )
                        } else {
                            mData.addAll(bean.list!!)
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(
                                true
                            )

                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                View.VISIBLE
                        }
                        // The empty view depends on the accumulated mData, not on this page alone.
                        // For example, an empty page 3 after two full pages keeps the list
                        // visible.
                        if (mData.isEmpty()) {
                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.VISIBLE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                View.VISIBLE
                        }
                        mAdapter?.notifyDataSetChanged()
                    }

                    override fun onError(code: Int) {
                        // Stepping back makes the next load-more ask for the same page again; page
                        // never drops below 1.
                        if (page > 1) page--
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                }
            )
    }

    /**
     * Only a successful result with requestCode 1 is handled, which is where the scanned text
     * arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // Any exception, such as from a null extra or a payload that is not JSON, is
                    // caught and nothing is shown.
                    val result = EncryptAndDecodeUtils.decode(data?.getStringExtra("SCAN_RESULT"))

                    val jsonObject = JSONObject(result)
                    if (jsonObject.has("type") && jsonObject.has("mobile")) {
                        val type: String = jsonObject.optString("type")
                        val mobile: String = jsonObject.optString("mobile")
                        val nickname: String = jsonObject.optString("nickname")

                        // The scanned mobile is compared with the cached user's mobile, and
                        // transfers to oneself are refused with a toast.
                        if (mobile == CacheUtil.getUser()?.mobile) {
                            ToastUtils.showToast("不能给自己转账")
                            return
                        }
                        // Both accepted types start SaoFlameActivity with the same extras; type is
                        // passed along so the target screen can tell them apart.
                        if (type == "充值火苗") {
                            val intent = Intent(activity, SaoFlameActivity::class.java)
                            intent.putExtra("type", type)
                            intent.putExtra("mobile", mobile)
                            intent.putExtra("nickname", nickname)
                            startActivity(intent)
                        } else if (type == "交易火苗") {
                            val intent = Intent(activity, SaoFlameActivity::class.java)
                            intent.putExtra("type", type)
                            intent.putExtra("mobile", mobile)
                            intent.putExtra("nickname", nickname)
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast("暂不支持")
                        }
                    } else {
                        ToastUtils.showToast("暂不支持")
                    }
                } catch (e: Exception) {

                }
            }
        }
    }


}
