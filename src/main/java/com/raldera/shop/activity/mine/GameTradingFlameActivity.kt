/*
 * Shows the pjflames balance, a paged history of pjflames transactions and a form that transfers
 * an entered amount. Each onResume refetches whether a pay password exists, the wallet balance and
 * page one of the history, each through ModelSuperImpl.netWork().gankPost with a ResponModel
 * TypeToken that types the result handed to the callback. The balance goes into the shared
 * mCurpjflames and the account text, while history pages build up in mData, which backs the
 * RecyclerView adapter, with page holding the page to request. Submitting runs submit, then
 * checkPassword, which either opens the password dialog or sends the user to SetPasswordActivity,
 * then trading, whose success reloads both the history and the balance.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.MyWalletBean
import com.raldera.shop.entity.TradingDetailsBean
import com.raldera.shop.entity.TradingDetailsItem
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.activity_game_trading_flame.*

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 游戏交易火苗
 */
class GameTradingFlameActivity : BaseActivity() {
    override fun layout(): Int {
        return R.layout.activity_game_trading_flame
    }

    companion object {
        /**
         * Kept in the companion so one value is shared across instances and outlasts any single
         * one; loadUserInfo overwrites it, the all-count button reads it, and it stays empty until
         * the first wallet response arrives.
         */
        var mCurpjflames = ""  //当前可用火苗
    }

    /**
     * Becomes 1 once the server reports a pay password, and checkPassword reads it to choose
     * between the password dialog and SetPasswordActivity.
     */
    var isSetPayPassword: Int = 0   // 是否设置了密码
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    var userBean: UserInfoBean? = null
    /**
     * Page number sent with the history request; it starts at 1, rises on load-more and drops back
     * by one if that request fails.
     */
    var page = 1
    /**
     * The adapter is given this list by reference, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    var mData: ArrayList<TradingDetailsItem> = ArrayList()

    override fun onResume() {
        super.onResume()
        updatePassword()
        loadUserInfo()
        // Resetting page and clearing the list before loadData makes each resume show page 1 again
        // instead of appending the same rows twice; the safe call skips the notification if the
        // adapter is not built yet.
        page = 1
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        loadData()
    }

    private fun updatePassword() {
        val jsonObject: JSONObject? = CommonJson.getPublicPara("")
        val token = object : TypeToken<ResponModel<Int>>() {

        }
        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build().json(jsonObject.toString()).context(activity).command(50008).type(token.type), SystemConst.ISSETPAYPASSWORD,
                        object : NetWorkListener {
                            override fun onNetCallBack(command: Int, result: Any?) {
                                // Any value other than 1 leaves the flag as it was.
                                if (result as Int == 1) {
                                    isSetPayPassword = 1
                                }
                            }

                            override fun onError(code: Int) {

                            }
                        })
    }

    private fun loadUserInfo() {
        val jsonObject: JSONObject? = CommonJson.getPublicPara("")
        val token = object : TypeToken<ResponModel<MyWalletBean>>() {

        }
        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build().json(jsonObject.toString()).type(token.type).context(activity).command(310), SystemConst.MYWALLET,
                        object : NetWorkListener {
                            override fun onNetCallBack(command: Int, result: Any?) {
                                val bean: MyWalletBean = result as MyWalletBean
                                // The balance string is stored in the shared field and also shown
                                // in the account view.
                                mCurpjflames = bean.wallet!!.pjflames
                                account.text = mCurpjflames
                            }

                            override fun onError(code: Int) {

                            }
                        })
    }

    override fun initView() {
        initTitleNew(true, true, "游戏交易火苗")

        allCount.setOnClickListener {
            // The value is truncated toward zero, so a balance of "12.75" becomes 12.75f, then 12,
            // and the input shows "12"; an empty balance leaves the input untouched.
            if (!mCurpjflames.isNullOrEmpty()) {
                val endFloat = mCurpjflames.toFloat()
                val endInt = endFloat.toInt()
                count.setText(endInt.toString())
            }
        }

        submit.setOnClickListener {
            submit()
        }

        recyclerview.setLayoutManager(LinearLayoutManager(activity))
        mAdapter = object : CommonAdapter<TradingDetailsItem>(activity!!, R.layout.item_recharge_flame, mData) {

            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the first row shows the table header, so the header appears once, above the
                // first entry.
                if (position == 0) {
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                } else {
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                }
                holder.setText(R.id.title, item.account_type)
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // create_time is treated as seconds and multiplied by 1000L to get the
                // milliseconds Date expects; for example 86400 becomes 86,400,000 ms, one day
                // after the epoch, shown in yyyy-MM-dd form.
                holder.setText(R.id.time, simpleDateFormat.format(Date(item.create_time * 1000L)))
                holder.setText(R.id.account, item.flames_data)
                // Amounts starting with "+", such as "+50", are drawn in c_FF6E00, and any other
                // amount, such as "-20", is drawn in c_07C087.
                if (item.flames_data.startsWith("+")) {
                    holder.setTextColorRes(R.id.account, R.color.c_FF6E00)
                } else {
                    holder.setTextColorRes(R.id.account, R.color.c_07C087)
                }
            }
        }
        recyclerview.setAdapter(mAdapter)


        // Load-more starts disabled, and loadData turns it on only after a page comes back with
        // entries.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {

            // Pull-to-refresh repeats the onResume reset: page 1, an empty list and a fresh load.
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
    }

    private fun loadData() {
        val jsonObject: JSONObject? = CommonJson.getPublicPara("")
        // The request asks for the pjflames entries of the current page.
        jsonObject?.put("type", "pjflames")
        jsonObject?.put("page", page)
        val token = object : TypeToken<ResponModel<TradingDetailsBean>>() {

        }
        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build().json(jsonObject.toString()).context(activity).command(7900).type(token.type), SystemConst.TRADING_GAMELOG,
                        object : NetWorkListener {
                            override fun onNetCallBack(command: Int, result: Any?) {
                                // Both finish calls run whichever gesture started the request, so
                                // neither indicator stays spinning.
                                refreshLayout.finishRefresh()
                                refreshLayout.finishLoadMore()
                                val bean = result as TradingDetailsBean
                                // A non-empty page is appended and allows one more load-more,
                                // while an empty page turns load-more off and ends paging.
                                if (!bean.list.isNullOrEmpty()) {
                                    mData.addAll(bean.list)
                                    refreshLayout.setEnableLoadMore(true)
                                    nodata_lv.visibility = View.GONE
                                    refreshLayout.visibility = View.VISIBLE
                                } else {
                                    refreshLayout.setEnableLoadMore(false)
                                }
                                // Visibility follows the whole accumulated list, not just this
                                // page, so an empty later page keeps earlier rows visible and only
                                // a list with no rows at all shows the empty view.
                                if (mData.isNullOrEmpty()) {
                                    nodata_lv.visibility = View.VISIBLE
                                    refreshLayout.visibility = View.GONE
                                } else {
                                    nodata_lv.visibility = View.GONE
                                    refreshLayout.visibility = View.VISIBLE
                                }
                                mAdapter?.notifyDataSetChanged()
                            }

                            override fun onError(code: Int) {
                                // Undoes the load-more increment so the next attempt asks for the
                                // same page again; page 1 is never lowered.
                                if (page > 1) page--
                                refreshLayout.finishRefresh()
                                refreshLayout.finishLoadMore()
                            }
                        })
    }

    private fun submit() {
        val countStr = count.text.toString()
        // Only emptiness is checked here, and the text is sent to the server exactly as typed.
        if (countStr.isEmpty()) {
            ToastUtils.showToast("请输入火苗数量")
            return
        }
        checkPassword(countStr)
    }

    private fun checkPassword(countStr: String) {
        // With a pay password set, the dialog collects the password plus randstr and ticket values
        // and passes them to trading; otherwise the user is sent to set one, and the next onResume
        // fetches the flag again.
        if (1 == isSetPayPassword) {//已设置
            //验证支付密码
            var fragment: MyCodeDialogFragment? = null
            fragment = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_PASSWORD)
            fragment.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
                override fun check(pwd: String, randstr: String, ticket: String) {
                    // On this path the code and key fields are always sent as empty strings.
                    trading(countStr, pwd, "", "", randstr, ticket)
                }

            })
            fragment.show(supportFragmentManager, "mdf")
        } else {
            startActivity(Intent(activity, SetPasswordActivity::class.java))

        }
    }

    private fun trading(countStr: String, pwd: String, code: String, codeKey: String, randstr: String, ticket: String) {
        val jsonObject: JSONObject? = CommonJson.getPublicPara("")
        // The field names belong to the server request: ticket goes under "itcket" and randstr
        // goes under "strrand".
        jsonObject?.put("quotaflames", countStr)
        jsonObject?.put("pay_password", pwd)
        jsonObject?.put("itcket", ticket)
        jsonObject?.put("strrand", randstr)
        jsonObject?.put("code", code)
        jsonObject?.put("key", codeKey)
        val token = object : TypeToken<ResponModel<String>>() {

        }
        ModelSuperImpl.netWork()
                .gankPost(false, ParamsBuilder.build().json(jsonObject.toString()).context(activity).command(8500).type(token.type), SystemConst.TRADING_GAMETRADTOTRAD,
                        object : NetWorkListener {
                            override fun onNetCallBack(command: Int, result: Any?) {
                                // On success the input is cleared, the password is kept in
                                // MyApplication.mPayPassWord, the history is refreshed and the
                                // balance is fetched again so the screen shows the new amounts.
                                count.setText("")
                                MyApplication.mPayPassWord = pwd
                                ToastUtils.showToast("划转成功")
                                refreshLayout.autoRefresh()
                                loadUserInfo()
                            }

                            override fun onError(code: Int) {

                            }
                        })
    }
}
