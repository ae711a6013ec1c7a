/*
 * Shows the user's produced flame balance and a paged history of flame records, and lets them
 * transfer an amount out after a pay-password check. initView wires the list, refresh and
 * load-more, the fill-all button, the fee preview and the submit button, then fetches the fee rate
 * into gas. onResume reloads the balance, the password flag and page 1 of the history. Submit goes
 * to checkPassword, which opens either the password dialog or the setup screen, and the dialog's
 * callback runs trading. All replies come back through NetWorkListener callbacks that write
 * straight into the views and shared fields.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.BrokerageBean
import com.raldera.shop.entity.TradingDetailsBean
import com.raldera.shop.entity.TradingDetailsItem
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class OutputFlameActivity : BaseActivity() {
    /**
     * Becomes 1 only when updatePassword's reply is 1, and nothing here sets it back to 0.
     * checkPassword reads it to choose between the password dialog and the setup screen.
     */
    var isSetPayPassword = 0
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    /**
     * Fee rate set by loadBrokerage. The hint multiplies the typed amount by it, so 100 typed with
     * a rate of 0.05 shows a fee of 5.0.
     */
    var gas: Double? = 0.0
    /**
     * Page number sent by loadData. It is reset to 1 on refresh and in onResume, raised on
     * load-more, and lowered again by onError when above 1.
     */
    var page = 1
    override fun layout(): Int {
        return R.layout.activity_output_flame
    }

    /**
     * Backing list shared with mAdapter. Every change to it is followed by notifyDataSetChanged so
     * the rows stay in step.
     */
    var mData = ArrayList<TradingDetailsItem>()
    override fun initView() {
        initTitleNew(true, true, "产出火苗")
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        // Binds each record to a row with its type, date, signed amount and a colour chosen by the
        // sign.
        mAdapter = object : CommonAdapter<TradingDetailsItem>(activity!!, R.layout.item_recharge_flame, mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the row at position 0 shows the table header, so the header appears once at
                // the top.
                if (position == 0) {
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                } else {
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                }
                holder.setText(R.id.title, item.account_type)
                // create_time is in seconds. Multiplying by 1000L keeps the product a Long in
                // milliseconds for Date, formatted as year-month-day.
                holder.setText(R.id.time, SimpleDateFormat("yyyy-MM-dd").format(Date(item.create_time * 1000L)))
                holder.setText(R.id.value, item.flames_data)
                // Amounts beginning with "+" get one colour. Every other value, signed or not,
                // gets the other.
                if (item.flames_data.startsWith("+")) {
                    holder.setTextColorRes(R.id.value, R.color.c_FF6E00)
                } else {
                    holder.setTextColorRes(R.id.value, R.color.c_07C087)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Refresh restarts at page 1 and empties the list before the request, so old rows are
            // not mixed with the new first page.
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page is raised before the request. If it fails, onError lowers it again so the
            // same page is asked for next time.
            page++
            loadData()
        }
        loadBrokerage()
        //全部提出
        findViewById<TextView>(R.id.allCount).setOnClickListener {
            // Reads the cached user saved by loadUserInfo and fills the field with the balance
            // truncated to a whole number, so 12.7 becomes "12".
            val user = CacheUtil.getUser()
            var money: Float? = null
            val account = user?.account
            if (account != null) {
                money = account.cflames
            }
            findViewById<EditText>(R.id.count).setText(money?.toInt().toString())
        }
        findViewById<EditText>(R.id.count).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Recomputes the preview after every edit as typed value times gas. A parse failure or
            // a null gas throws, and the empty catch leaves the previous hint text as it was.
            override fun afterTextChanged(s: Editable?) {
                try {
                    var e: Double? = null
                    val s1 = findViewById<EditText>(R.id.count).text.toString()
                    if (s1.isEmpty()) {
                        findViewById<TextView>(R.id.hint).text = "扣除贡献值 = *** 扣除手续费 = ***"
                    } else {
                        e = s1.toDouble()
                        findViewById<TextView>(R.id.hint).text = "扣除贡献值 = " + findViewById<EditText>(R.id.count).text.toString() + " 扣除手续费 = " + e * gas!!
                    }
                } catch (ex: Exception) {
                }
            }
        })
        findViewById<Button>(R.id.submit).setOnClickListener { submit() }
    }

    /**
     * Sends the amount together with the password and verification values returned by the dialog
     * to the transfer endpoint. The amount is the raw string from the field.
     */
    private fun trading(countStr: String, pwd: String, code: String, codeKey: String, randstr: String, ticket: String) {
        val `object` = CommonJson.getPublicPara("")
        `object`?.put("quotaflames", countStr)
        `object`?.put("pay_password", pwd)
        `object`?.put("itcket", ticket)
        `object`?.put("strrand", randstr)
        `object`?.put("code", code)
        `object`?.put("key", codeKey)
        ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().json(`object`.toString()).context(activity).command(85)
                        .type(object : TypeToken<ResponModel<String?>?>() {}.type),
                SystemConst.TRADING_MYTOTRANSACTIONG,
                object : NetWorkListener {
                    // Runs only on success. It clears the field, stores the password in
                    // MyApplication, refreshes the history and reloads the balance and password
                    // flag.
                    override fun onNetCallBack(url: Int, model: Any?) {
                        findViewById<EditText>(R.id.count).setText("")
                        MyApplication.setMPayPassWord(pwd)
                        ToastUtils.showToast("划转成功")
                        // autoRefresh fires the refresh listener set in initView, which resets
                        // page and mData before loading again.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        loadUserInfo()
                        updatePassword()
                    }

                    override fun onError(url: Int) {}
                })
    }

    /**
     * With the flag at 1, the dialog collects the password and verification values and forwards
     * them with the amount to trading. Otherwise the user is sent to SetPasswordActivity.
     */
    private fun checkPassword(countStr: String) {
        if (1 == isSetPayPassword) {
            val dialog = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_PASSOWRD_INPUT_CODE)
            dialog.setTencentPwdCodeListener(object : MyCodeDialogFragment.TencentPwdCodeListener {
                override fun check(pwd: String, code: String, codeKey: String, randstr: String, ticket: String) {
                    trading(countStr, pwd, code, codeKey, randstr, ticket)
                }
            })
            dialog.show(supportFragmentManager, "mdf")
        } else {
            startActivity(Intent(
                    activity, SetPasswordActivity::class.java))
        }
    }

    /**
     * Only an empty field is rejected here. The number itself is not parsed or range-checked
     * before checkPassword.
     */
    private fun submit() {
        val count = findViewById<EditText>(R.id.count).text.toString()
        if (count.isEmpty()) {
            ToastUtils.showToast("请输入火苗数量")
            return
        }
        checkPassword(count)
    }

    /**
     * Fetches the fee rate and the explanatory text once, from initView. Until the reply arrives,
     * gas keeps its starting value of 0.0.
     */
    private fun loadBrokerage() {
        val `object` = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().json(`object`.toString()).context(activity).command(80)
                        .type(object : TypeToken<ResponModel<BrokerageBean?>?>() {}.type),
                SystemConst.TRADING_BROKERAGE,
                object : NetWorkListener {
                    override fun onNetCallBack(url: Int, model: Any?) {
                        // A non-null BrokerageBean is assumed, so a reply of any other type makes
                        // this cast throw.
                        val brokerageBean = model as BrokerageBean
                        gas = brokerageBean.brokerage
                        findViewById<TextView>(R.id.requestHint).text = brokerageBean.infoStr
                    }

                    override fun onError(url: Int) {}
                })
    }

    /**
     * Runs after initView on the first show and again on each return, for example from
     * SetPasswordActivity. This is how the password flag and balance are re-read after leaving the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        updatePassword()
        page = 1
        mData.clear()
        // The list is cleared and notified before loadData, so its reply appends to an empty list
        // starting from page 1.
        mAdapter?.notifyDataSetChanged()
        loadData()
    }

    private fun updatePassword() {
        val `object` = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().json(`object`.toString()).context(activity).command(58)
                        .type(object : TypeToken<ResponModel<Int?>?>() {}.type),
                SystemConst.ISSETPAYPASSWORD,
                object : NetWorkListener {
                    override fun onNetCallBack(url: Int, model: Any?) {
                        // Only a reply of 1 changes the field. Any other value leaves it as it
                        // was.
                        if (model as Int == 1) {
                            isSetPayPassword = 1
                        }
                    }

                    override fun onError(url: Int) {}
                })
    }

    //更新余额
    private fun loadUserInfo() { //更新个人信息
        val `object` = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().json(`object`.toString()).context(activity).command(59)
                        .type(object : TypeToken<ResponModel<UserInfoBean?>?>() {}.type), SystemConst.UPDATE_USER, object : NetWorkListener {
            override fun onNetCallBack(url: Int, model: Any?) {
                // Caches the fresh user so the fill-all button reads the updated balance, then
                // shows that balance in the account view.
                val userInfoBean = model as UserInfoBean?
                CacheUtil.setUser(userInfoBean)
                findViewById<TextView>(R.id.account).text = userInfoBean?.account?.cflames.toString() + ""
            }

            override fun onError(url: Int) {}
        })
    }

    /**
     * Requests the page in page for records of type "cflames" and appends the results to mData
     * rather than replacing it.
     */
    private fun loadData() {
        val `object` = CommonJson.getPublicPara("")
        `object`?.put("type", "cflames")
        `object`?.put("page", page)
        ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().json(`object`.toString()).context(activity).command(76)
                        .type(object : TypeToken<ResponModel<TradingDetailsBean?>?>() {}.type),
                SystemConst.TRADING_LIST_DETAILS,
                object : NetWorkListener {
                    override fun onNetCallBack(url: Int, model: Any?) {
                        // Both finish calls run on every reply, whichever gesture started the
                        // request, so the refresh header or footer stops spinning.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        val bean = model as TradingDetailsBean
                        // An empty or missing page turns off load-more; a page with records turns
                        // it back on.
                        if (bean.list == null || bean.list.isEmpty()) {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                            mData.addAll(bean.list)
                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        }
                        // The empty state depends on the whole list, not this page alone. An empty
                        // later page keeps the earlier rows visible and only turns off load-more.
                        if (mData.isEmpty()) {
                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.VISIBLE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        }
                        // One notification after appending redraws the list, including the header
                        // row at position 0.
                        if (mAdapter != null) {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // On error the page counter is rolled back, so the next load-more asks for
                    // the page that failed again.
                    override fun onError(url: Int) {
                        if (page > 1) page--
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        // Stops the spinners even on failure, so the layout does not stay in its
                        // loading state.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    }
                })
    }
}
