/*
 * Shows the user's flame balance and a paged history of "jflames" records, and lets the user
 * submit an entered amount behind a pay-password dialog. onResume refreshes the user info and the
 * pay-password flag, then reloads the list from page 1. The activity's page, mData and
 * isSetPayPassword state is shared between those callbacks and the refresh handlers. submit leads
 * to checkPassword, which either opens the password dialog that calls trading or sends the user to
 * SetPasswordActivity. A menu and a QR scanner lead to other flame screens, and scan results come
 * back through onActivityResult with request code 1.
 */
package com.raldera.shop.activity.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.king.zxing.CaptureActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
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
import com.raldera.shop.utils.CommonUtils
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

import com.google.gson.reflect.TypeToken

class TradingFlameActivity : BaseActivity() {
    /**
     * Built in initView over the same mData list, so every change to mData must be followed by
     * notifyDataSetChanged.
     */
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    /**
     * Filled from the user-info response and also written to CacheUtil; the mobile checks in this
     * class read CacheUtil.getUser(), not this field.
     */
    var userBean: UserInfoBean? = null
    /**
     * Page number sent by loadData, starting at 1. It is reset to 1 on resume and on refresh,
     * raised by load-more, and lowered again by a failed load-more.
     */
    var page: Int = 1
    /**
     * Rows from all loaded pages in order. The adapter holds this same instance, so it is cleared
     * and appended in place rather than replaced.
     */
    var mData: ArrayList<TradingDetailsItem> = arrayListOf()
    /**
     * Starts at 0 and is only ever set to 1 here, by updatePassword; checkPassword reads it to
     * decide between the password dialog and SetPasswordActivity.
     */
    var isSetPayPassword: Int = 0

    /**
     * Also runs when returning from SetPasswordActivity, so a newly set pay password is picked up
     * by the flag request made here.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        updatePassword()
        // The page and rows are reset before loadData, so a resume replaces the list instead of
        // appending a second copy of page 1.
        page = 1
        mData.clear()
        // The adapter is told about the cleared list at once, so the RecyclerView does not keep
        // positions for rows that no longer exist.
        mAdapter?.notifyDataSetChanged()
        loadData()
    }

    /**
     * Asks SystemConst.ISSETPAYPASSWORD with command 73, and the response is typed as an Int.
     */
    private fun updatePassword() {
        var publicPara = CommonJson.getPublicPara("");
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(publicPara.toString()).context(getActivity())
                .command(73)
                .type(object : TypeToken<ResponModel<Int>>() {}.type),
            SystemConst.ISSETPAYPASSWORD,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as Int
                    // Any value other than 1 leaves isSetPayPassword unchanged.
                    if (1 == result) {
                        isSetPayPassword = 1
                    }
                }

                override fun onError(code: Int) {

                }
            }
        )
    }

    /**
     * Fetches the current user with command 72 from SystemConst.UPDATE_USER, typed as
     * UserInfoBean.
     */
    private fun loadUserInfo() {
        var publicPara = CommonJson.getPublicPara("");
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(publicPara.toString()).context(getActivity())
                .command(72)
                .type(object : TypeToken<ResponModel<UserInfoBean>>() {}.type),
            SystemConst.UPDATE_USER,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as UserInfoBean?
                    userBean = result
                    // Stored in CacheUtil so the mobile checks in the menu, QR and scan handlers
                    // see the refreshed user.
                    CacheUtil.setUser(userBean)
                    // Shows the account's jflames value; when userBean or account is null, the
                    // template prints the text "null".
                    findViewById<TextView>(R.id.account).setText("${userBean?.account?.jflames}")
                }

                override fun onError(code: Int) {

                }
            }
        )
    }

    /**
     * Used by the menu's sao entry when hasPermissions reports missing permissions; the three
     * permissions are requested together.
     */
    internal fun getPermission() {
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { t ->
                if (t == true) {
                    val intent = Intent(this@TradingFlameActivity, CaptureActivity::class.java)
                    // Request code 1 is the value onActivityResult checks before it reads a scan
                    // result.
                    startActivityForResult(intent, 1)
                } else {
                    ToastUtils.showToast("请打开相机权限")
                }
            }
    }

    override fun initView() {
        // The final icon becomes the right_icon view, whose click opens the menu dialog below.
        initTitleNew(true, true, "交易火苗", true, R.mipmap.icon_trading_flame_sao)

        findViewById<ImageView>(R.id.right_icon).setOnClickListener {

            // Each menu callback only opens its screen when the cached user has a non-empty
            // mobile.
            val mdf = MyViewDialogFragment(getActivity(), MyViewDialogFragment.ACTION_TRADING_MENU)
            mdf.setSelectItemClickListener(object : MyViewDialogFragment.SelectItemClickListener {
                override fun itemTrading() {
                    if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                    } else {
                        var intent: Intent = Intent(getActivity(), SaoFlameActivity::class.java)
                        // The type extra tells SaoFlameActivity which action it was opened for;
                        // the recharge entry sends "充值火苗" instead.
                        intent.putExtra("type", "交易火苗")
                        startActivity(intent)
                    }
                }

                override fun itemRecharge() {
                    if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                    } else {
                        var intent: Intent = Intent(getActivity(), SaoFlameActivity::class.java)
                        intent.putExtra("type", "充值火苗")
                        startActivity(intent)
                    }
                }

                override fun itemTradMine() {
                    if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                    } else {
                        startActivity(Intent(getActivity(), TradingFlameMineActivity::class.java))
                    }
                }

                override fun sao() {
                    // The scanner opens directly when hasPermissions returns true. Otherwise the
                    // permission request runs first, and the scanner opens only if every requested
                    // permission is granted.
                    if (CommonUtils.hasPermissions(
                            getActivity(),
                            mPermissions
                        )
                    ) {
                        val intent = Intent(this@TradingFlameActivity, CaptureActivity::class.java)
                        startActivityForResult(intent, 1)

                    } else {
                        getPermission()
                    }
                }

                override fun gameTrading() {
                    if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                    } else {
                        startActivity(
                            Intent(
                                getActivity(),
                                TradingGameFlameMineActivity::class.java
                            )
                        )
                    }
                }
            })
            mdf.show(supportFragmentManager, "mdf")

        }

        findViewById<ImageView>(R.id.qr).setOnClickListener {
            if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                ToastUtils.showToast("请重新登录")
            } else {
                // The QR dialog is shown only for a logged-in user with a mobile, and setQRtype
                // passes the same type string the scanner later matches.
                val mdf = MyViewDialogFragment(getActivity(), MyViewDialogFragment.ACTION_RECHARGE_QR)
                mdf.setQRtype("交易火苗")
                mdf.show(supportFragmentManager, "mdf")
            }
        }

        // The submit button goes through submit and then checkPassword, which decides whether
        // trading is reached at all.
        findViewById<Button>(R.id.submit).setOnClickListener {
            submit()
        }

        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(getActivity())
        mAdapter = object :
            CommonAdapter<TradingDetailsItem>(getActivity()!!, R.layout.item_recharge_flame, mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the first row shows the table header, so the column titles scroll with the
                // list instead of staying fixed.
                if (position == 0) {
                    holder.setVisible(R.id.tableTitleLayoutView, true)
                } else {
                    holder.setVisible(R.id.tableTitleLayoutView, false)
                }
                holder.setText(R.id.title, item.account_type)
                val format = SimpleDateFormat("yyyy-MM-dd")
                // create_time is in seconds and Date expects milliseconds, so it is multiplied by
                // 1000L. For example, 1000000000 becomes 1000000000000 ms; the Long keeps the Int
                // create_time from overflowing. The pattern is applied in
                // the device's default time zone.
                holder.setText(R.id.time, format.format(Date(item.create_time * 1000L)))
                holder.setText(2131231220, "${item.flames_data}")
                // The sign of flames_data picks the colour: "+5" gets c_FF6E00, while "-5" or an
                // unsigned value gets c_07C087.
                if (item.flames_data.startsWith("+")) {
                    holder.setTextColorRes(2131231220, R.color.c_FF6E00)
                } else {
                    holder.setTextColorRes(2131231220, R.color.c_07C087)
                }

            }
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        // Load-more starts off, and loadData turns it on only after a page comes back with rows.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // Pull-to-refresh repeats the resume reset: back to page 1, an emptied list, then a fresh
        // request.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            loadData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page is raised before the request; if the request fails, onError lowers it again
            // so the next attempt asks for the same page.
            page++
            loadData()
        }
    }

    override fun layout(): Int {
        return R.layout.activity_trading_flame
    }

    /**
     * Handles the scanner's return; other request codes or a cancelled scan skip all of this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫描二维码/条码回传
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                // CaptureActivity returns the scanned text under the SCAN_RESULT extra.
                var result = data?.getStringExtra("SCAN_RESULT")
                // The scanned text is passed through EncryptAndDecodeUtils.decode and parsed as
                // JSON, which must carry both type and mobile to be used.
                var decodeStr: String = EncryptAndDecodeUtils.decode(result)
                var decodeJson = JSONObject(decodeStr)
                if (decodeJson.has("type") && decodeJson.has("mobile")) {
                    var type = decodeJson.optString("type")
                    var mobile = decodeJson.optString("mobile")
                    var nickname = decodeJson.optString("nickname")
                    // Scanning one's own code is refused by comparing the scanned mobile with the
                    // cached user's mobile.
                    if (mobile == CacheUtil.getUser()?.mobile) {
                        ToastUtils.showToast("不能给自己转账")
                    } else {
                        // Both accepted types open SaoFlameActivity with the same three extras,
                        // and any other type gets the toast in the final branch.
                        if (type == "充值火苗") {
                            var intent: Intent = Intent(getActivity(), SaoFlameActivity::class.java)
                            intent.putExtra("type", type)
                            intent.putExtra("mobile", mobile)
                            intent.putExtra("nickname", nickname)
                            startActivity(intent)
                        } else if (type == "交易火苗") {
                            var intent: Intent = Intent(getActivity(), SaoFlameActivity::class.java)
                            intent.putExtra("type", type)
                            intent.putExtra("mobile", mobile)
                            intent.putExtra("nickname", nickname)
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast("暂不支持")
                        }
                    }
                } else {
                    ToastUtils.showToast("暂不支持")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only an empty amount is rejected here; the text is passed on as typed, without any numeric
     * check.
     */
    private fun submit() {
        var countStr = findViewById<EditText>(R.id.count).text.toString()
        if (countStr.isNullOrEmpty()) {
            ToastUtils.showToast("请输入火苗数量")
            return
        }
        checkPassword(countStr)
    }

    /**
     * Sends the amount, the pay password and the dialog's randstr and ticket with command 70 to
     * SystemConst.TRADING_MYTRANTORECHARGE.
     */
    private fun trading(countStr: String, s: String, randstr: String, ticket: String) {
        var publicPara = CommonJson.getPublicPara("");
        publicPara?.put("quotaflames", countStr)
        publicPara?.put("pay_password", s)
        publicPara?.put("itcket", ticket)
        publicPara?.put("strrand", randstr)
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(publicPara.toString()).context(getActivity())
                .command(70)
                .type(object : TypeToken<ResponModel<TradingResultBean>>() {}.type),
            SystemConst.TRADING_MYTRANTORECHARGE,
            object : NetWorkListener {
                // On success the amount field is cleared, the password just used is kept in
                // MyApplication, and the activity closes.
                override fun onNetCallBack(command: Int, result: Any?) {
                    findViewById<EditText>(R.id.count).setText("")
                    MyApplication.setMPayPassWord(s)
                    ToastUtils.showToast("划转成功")
                    finish()
                }

                override fun onError(code: Int) {

                }
            }
        )
    }

    /**
     * Checked by hasPermissions in the menu's sao entry; it lists the same three permissions that
     * getPermission requests, in a different order.
     */
    private val mPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * The countStr passed in here is held by the dialog listener and reaches trading only after
     * the user confirms in the dialog.
     */
    private fun checkPassword(countStr: String) {
        if (1 == isSetPayPassword) {
            // The password dialog gives check the password along with randstr and ticket, and
            // check passes all three to trading.
            val mdf = MyCodeDialogFragment(getActivity()!!, MyCodeDialogFragment.ACTION_PASSWORD)
            mdf.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {

                override fun check(s: String, randstr: String, ticket: String) {
                    trading(countStr, s, randstr, ticket)
                }
            })
            mdf.show(supportFragmentManager, "mdf")
        } else {
            // With no pay password set, the user is sent to set one; onResume then refreshes
            // isSetPayPassword when they come back.
            startActivity(Intent(getActivity(), SetPasswordActivity::class.java))
        }
    }

    /**
     * Requests one page of "jflames" records with command 79, using the current value of page.
     */
    private fun loadData() {
        var publicPara = CommonJson.getPublicPara("");
        publicPara?.put("type", "jflames")
        publicPara?.put("page", page)
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(publicPara.toString()).context(getActivity())
                .command(79)
                .type(object : TypeToken<ResponModel<TradingDetailsBean>>() {}.type),
            SystemConst.TRADING_LIST_DETAILS,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    // Loading more is disabled when a page comes back empty and turned on by a
                    // page with rows.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    // The result is cast to TradingDetailsBean, and its list is appended to what
                    // earlier pages loaded.
                    result as TradingDetailsBean
                    if (result.list.isNullOrEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    } else {
                        mData.addAll(result.list)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility =
                            View.GONE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                            View.VISIBLE
                    }

                    // The empty view depends on all loaded rows, not just this page. For example,
                    // an empty page 2 after 10 rows from page 1 keeps the list visible.
                    if (mData.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility =
                            View.VISIBLE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                            View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility =
                            View.GONE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                            View.VISIBLE
                    }

                    // The adapter is notified once, after both the append and the visibility
                    // switch.
                    mAdapter?.notifyDataSetChanged()
                }

                override fun onError(code: Int) {
                    // The spinners are stopped on error so the refresh layout is not left waiting.
                    // The existing rows stay as they were, and a failed load-more steps the page back.
                    if (page > 1) page--
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }
            }
        )
    }
}
