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
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 游戏充值火苗：游戏充值火苗（pflames）的明细，并兑换成充值火苗
 */
class GameRechargeFlameActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_game_trading_flame

    /**
     * 1 means a pay password is set; any other value sends submit to SetPasswordActivity. It is
     * re-read on every onResume, so a password set there counts on return.
     */
    var isSetPayPassword = 0
    /**
     * The wallet's pflames balance as text. It stays empty until the wallet loads, and allCount
     * does nothing while it is empty.
     */
    var mCurpflames = ""
    var page = 1
    var mData: ArrayList<TradingDetailsItem> = ArrayList()
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null

    override fun onResume() {
        super.onResume()
        post(SystemConst.ISSETPAYPASSWORD, object : TypeToken<ResponModel<Int>>() {}) { isSetPayPassword = it as Int }
        loadWallet()
        // Reset and clear before loading so that coming back to the screen replaces the list
        // instead of appending to it.
        page = 1
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        loadData()
    }

    override fun initView() {
        initTitleNew(true, true, "游戏充值火苗")
        allCount.setOnClickListener {
            // The balance may carry decimals, and toInt() drops them: "12.80" fills in 12.
            if (mCurpflames.isNotEmpty()) count.setText(mCurpflames.toFloat().toInt().toString())
        }
        submit.setOnClickListener {
            val countStr = count.text.toString()
            if (countStr.isEmpty()) {
                ToastUtils.showToast("请输入火苗数量")
            } else if (isSetPayPassword != 1) {
                startActivity(Intent(activity, SetPasswordActivity::class.java))
            } else {
                val fragment = MyCodeDialogFragment(activity, MyCodeDialogFragment.ACTION_PASSWORD)
                fragment.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
                    // The exchange runs only after the password dialog reports back, with the
                    // amount read when submit was tapped.
                    override fun check(pwd: String, randstr: String, ticket: String) = exchange(countStr, pwd, randstr, ticket)
                })
                fragment.show(supportFragmentManager, "mdf")
            }
        }
        recyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = object : CommonAdapter<TradingDetailsItem>(activity, R.layout.item_recharge_flame, mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the first row shows the table header.
                holder.setVisible(R.id.tableTitleLayoutView, position == 0)
                holder.setText(R.id.title, item.account_type)
                // create_time is in seconds, and Date takes milliseconds.
                holder.setText(R.id.time, SimpleDateFormat("yyyy-MM-dd").format(Date(item.create_time * 1000L)))
                holder.setText(R.id.account, item.flames_data)
                // Entries starting with "+" get c_FF6E00 and all others get c_07C087.
                holder.setTextColorRes(R.id.account, if (item.flames_data.startsWith("+")) R.color.c_FF6E00 else R.color.c_07C087)
            }
        }
        recyclerview.adapter = mAdapter
        // Load more is off and page never moves past 1, so only the first page is listed.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
    }

    private fun loadWallet() = post(SystemConst.MYWALLET, object : TypeToken<ResponModel<MyWalletBean>>() {}) {
        mCurpflames = (it as MyWalletBean).wallet.pflames
        account.text = mCurpflames
    }

    private fun loadData() {
        val json = CommonJson.getPublicPara("")
        json.put("type", "pflames")
        json.put("page", page)
        post(SystemConst.TRADING_GAMELOG, object : TypeToken<ResponModel<TradingDetailsBean>>() {}, json) {
            // Stop the spinner first, whether or not the page holds rows.
            refreshLayout.finishRefresh()
            mData.addAll((it as TradingDetailsBean).list)
            // The empty view and the list swap visibility, so exactly one of them shows.
            nodata_lv.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            refreshLayout.visibility = if (mData.isEmpty()) View.GONE else View.VISIBLE
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun exchange(countStr: String, pwd: String, randstr: String, ticket: String) {
        val json = CommonJson.getPublicPara("")
        json.put("quotaflames", countStr)
        json.put("pay_password", pwd)
        json.put("itcket", ticket)
        json.put("strrand", randstr)
        post(SystemConst.TRADING_GAMERECHARGETORECHARGE, object : TypeToken<ResponModel<String>>() {}, json) {
            count.setText("")
            MyApplication.setMPayPassWord(pwd)
            ToastUtils.showToast("兑换成功")
            // autoRefresh runs the refresh listener, which reloads page 1. loadWallet updates the
            // balance.
            refreshLayout.autoRefresh()
            loadWallet()
        }
    }

    /**
     * json defaults to the public params. done receives the result parsed as type, and each caller
     * casts it to match.
     */
    private fun post(path: String, type: TypeToken<*>, json: org.json.JSONObject = CommonJson.getPublicPara(""), done: (Any?) -> Unit) {
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(json.toString()).context(activity)
            .command(8600).type(type.type), path, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) = done(result)
            // On error, only the refresh spinner stops and done is not called. let { } makes the
            // expression Unit.
            override fun onError(code: Int) = refreshLayout.finishRefresh().let { }
        })
    }
}
