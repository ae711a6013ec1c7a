/*
 * Lets the user move "flames" (火苗) to another user's trading or recharge account, with the mode
 * chosen by the "type" extra. layout() reads the extras and initView() picks the layout for a
 * bound phone number or for manual entry, then fetches the recipient avatar. onResume() refreshes
 * the pay-password flag and the user's balance on every return to the screen. submit() validates
 * the amount, and checkPassword() either opens the verification dialog or sends the user to set a
 * password. The dialog callback calls trading(), which posts the transfer and closes the screen on
 * success. The fields type, mobile, userBean and isSetPayPassword are shared between these steps
 * and filled in by asynchronous network callbacks.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.MobileHeadingBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.MathUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_sao_flame.*
import org.json.JSONException

class SaoFlameActivity : BaseActivity() {
    /**
     * 标记当前是交易火苗还是充值火苗的操作，默认：交易火苗
     */
    var type: String? = "交易火苗"
    /**
     * The recipient's phone number from the intent; when null or empty, the screen asks for the
     * recipient account by hand and trading() reads it from that field instead.
     */
    var mobile: String? = null
    var nickname: String? = null
    var userBean: UserInfoBean? = null
    /**
     * Stays 0 until the pay-password query answers 1; checkPassword() branches on it.
     */
    var isSetPayPassword = 0

    override fun layout(): Int {
        // getStringExtra returns null when the extra is absent, so the default above is always
        // replaced, and the check below handles the null case.
        type = intent.getStringExtra("type")
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile")
        }
        if (intent.hasExtra("nickname")) {
            nickname = intent.getStringExtra("nickname")
        }
        // finish() only schedules closing, so the layout id is still returned and inflated.
        if (type.isNullOrEmpty()) {
            ToastUtils.showToast("数据异常")
            finish()
        }
        return R.layout.activity_sao_flame
    }

    override fun initView() {
        initTitleNew(true, true, type)
        if (mobile.isNullOrEmpty()) {
            // 未绑定
            mobileHas.visibility = View.GONE
            mobileNoHas.visibility = View.VISIBLE
            mobileHasOther.visibility = View.VISIBLE
            hintLabel.visibility = View.VISIBLE
        } else {
            // 已绑定
            mobileHas.visibility = View.VISIBLE
            mobileHasOther.visibility = View.GONE
            hintLabel.visibility = View.GONE

            mobileNoHas.visibility = View.GONE
            // Only the displayed text is masked; the unmasked mobile is still what trading()
            // sends.
            var mobileStr = MathUtils.hidePhoneNo(mobile)
            phone.text = mobileStr
            name.text = nickname
        }
        // 提交
        submit.setOnClickListener { submit() }
        // 转账提示
        if (type == "交易火苗") {
            hintLabel.text = "划转到对方交易账户"
        } else {
            hintLabel.text = "划转到对方充值账户"
        }
        // Fills the amount with the balance converted by toInt so it can pass submit()'s integer
        // check; before loadUserInfo() answers, userBean is null, the template yields "null", and
        // submit() then reports a format error.
        mobileNoHasAllCount.setOnClickListener {
            if (type == "交易火苗") {
                mobileNoHasCount.setText("${userBean?.account?.jflames?.toInt()}")
            } else if (type == "充值火苗") {
                mobileNoHasCount.setText("${userBean?.account?.jflames?.toInt()}")
            }
        }
        mobileHasAllCount.setOnClickListener {
            if (type == "交易火苗") {
                count.setText("${userBean?.account?.jflames?.toInt()}")
            } else if (type == "充值火苗") {
                count.setText("${userBean?.account?.jflames?.toInt()}")
            }
        }
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Running both queries here means coming back from SetPasswordActivity picks up a newly
        // set password, and the balance is refreshed after each visit.
        updatePassword()
        loadUserInfo()
    }

    /**
     * 查询是否设置了支付密码
     */
    private fun updatePassword() {
        val paraJson = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(paraJson.toString()).context(getActivity())
                .command(64)
                .type(object : TypeToken<ResponModel<Int?>?>() {}.type),
            SystemConst.ISSETPAYPASSWORD,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Any answer other than 1 leaves the flag as it was, so once set to 1 it is
                    // not reset while the activity lives.
                    if (result as Int == 1) {
                        // 设置了支付密码
                        isSetPayPassword = 1
                    }
                }

                override fun onError(code: Int) {}
            })
    }

    /**
     * 提交
     */
    fun submit() {
        // The amount is read from a different field depending on whether a mobile was passed in.
        if (mobile.isNullOrEmpty()) {
            // 说明未绑定手机号，需要手动填写
            val mobileNoHasMobileStr = mobileNoHasMobile.text.toString().trim()
            if (mobileNoHasMobileStr.isEmpty()) {
                ToastUtils.showToast("转出账户不能为空")
                return
            }
            // 转账数量
            val mobileNoHasCountStr = mobileNoHasCount.text.toString().trim()
            if (mobileNoHasCountStr.isEmpty()) {
                ToastUtils.showToast("转出数量不能为空")
                return
            } else if (mobileNoHasCountStr.toIntOrNull() == null) {
                ToastUtils.showToast("划转数量格式不正确")
            } else if (mobileNoHasCountStr.toInt() > 0) {
                checkPassword(mobileNoHasCountStr)
            } else {
                ToastUtils.showToast("划转数量不能为0")
            }
        } else {
            val countStr = count.text.toString().trim()
            if (countStr.isEmpty()) {
                ToastUtils.showToast("划转数量不能为空")
            } else if (countStr.toIntOrNull() == null) {
                ToastUtils.showToast("划转数量格式不正确")
            } else if (countStr.toInt() > 0) {
                checkPassword(countStr)
            } else {
                ToastUtils.showToast("划转数量不能为0")
            }
        }
    }

    /**
     * 校验支付密码和验证码
     * 1. 已设置支付密码，弹出验证弹窗
     * 2. 未设置支付密码，打开设置页面
     */
    private fun checkPassword(countStr: String) {
        // Password verification happens in the dialog; the transfer is sent only from its
        // callback, not directly from submit().
        if (1 == isSetPayPassword) {
            // 打开验证码操作界面
            val myCodeDialogFragment = MyCodeDialogFragment(getActivity()!!, MyCodeDialogFragment.ACTION_PASSWORD)
            myCodeDialogFragment.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
                @Throws(JSONException::class)
                override fun check(pwd: String, randstr: String, ticket: String) {
                    // Empty strings fill the code and codeKey slots; only the password and the
                    // randstr and ticket values from the dialog reach the request.
                    trading(countStr, pwd, "", "", randstr, ticket)
                }
            })
            myCodeDialogFragment.show(supportFragmentManager, "mdf")
        } else {
            // 跳转设置支付密码页面
            startActivity(Intent(getActivity(), SetPasswordActivity::class.java))
        }
    }

    /**
     * 交易
     */
    @Throws(JSONException::class)
    private fun trading(countStr: String, pwd: String, code: String?, codeKey: String?, randstr: String, ticket: String) {
        // The ?. calls below skip every put if getPublicPara returns null.
        val paramObject = CommonJson.getPublicPara("")
        // The UI label decides the server value: "交易火苗" sends "trade" and "充值火苗" sends
        // "torecharge". Any other type sends no "type" key.
        if (type == "交易火苗") {
            paramObject?.put("type", "trade")
        }
        else if (type == "充值火苗") {
            paramObject?.put("type", "torecharge")
        }

        // The recipient is the bound mobile when present, otherwise the text typed into the manual
        // field.
        if (mobile.isNullOrEmpty()) {
            paramObject?.put("touserflames",  mobileNoHasMobile.text.toString())
        } else {
            paramObject?.put("touserflames",  mobile)
        }
        paramObject?.put("quotaflames", countStr)
        paramObject?.put("pay_password", pwd)
        paramObject?.put("itcket", ticket)
        paramObject?.put("strrand", randstr)
        paramObject?.put("code", code)
        paramObject?.put("key", codeKey)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(paramObject.toString()).context(
                getActivity()
            ).command(77)
                .type(object : TypeToken<ResponModel<String?>?>() {}.type),
            SystemConst.TRADING_TO_USER,
            object : NetWorkListener {
                // On success, both amount fields are cleared, the password used is kept in
                // MyApplication, and the screen closes. Failures reach the empty onError below,
                // and nothing changes on screen.
                override fun onNetCallBack(command: Int, result: Any?) {
                    mobileNoHasCount.setText("")
                    count.setText("")
                    // 记录当前的支付密码
                    MyApplication.setMPayPassWord(pwd)
                    ToastUtils.showToast("划转成功")
                    finish()
                }

                override fun onError(code: Int) {}
            })
    }

    /**
     * 加载头像
     */
    private fun loadData() {
        val paramObject = CommonJson.getPublicPara("")
        // The avatar lookup is keyed by mobile, which is null when no number was passed in.
        paramObject?.put("mobile",  mobile)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(paramObject.toString()).context(
                getActivity()
            ).command(78)
                .type(object : TypeToken<ResponModel<MobileHeadingBean?>?>() {}.type),
            SystemConst.TRADING_MOBILE_GET_AVATAR,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The result is cast to MobileHeadingBean, and its headimg path is appended to
                    // a fixed base address to build the image URL.
                    val bean: MobileHeadingBean = result as MobileHeadingBean
                    avatar.loadImage("http://shop.example/" + bean.headimg)
                }

                override fun onError(code: Int) {}
            })
    }

    /**
     * Fetches the current user, caches it, and shows the flame balance that the "all" buttons copy
     * into the amount fields.
     */
    private fun loadUserInfo() {
        val paraJson = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build().json(paraJson.toString()).context(
                    getActivity()
                ).command(75)
                    .type(object : TypeToken<ResponModel<UserInfoBean?>?>() {}.type),
                SystemConst.UPDATE_USER,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // userBean is written here on the network callback, so it stays null until
                        // this first response arrives.
                        userBean = result as UserInfoBean?
                        CacheUtil.setUser(userBean)
                        // Shows jflames directly, so a null account or balance appears as "null".
                        account.text = userBean?.account?.jflames.toString()
                        // The per-mode balance label is filled only when a mobile extra was
                        // supplied, and both modes show the same jflames value.
                        if (intent.hasExtra("mobile")) {
                            if (type == "交易火苗") {
                                mobileHasFlameCount.text = "可用火苗：${userBean?.account?.jflames}"
                            }
                            else if (type == "充值火苗") {
                                mobileHasFlameCount.text = "可用火苗：${userBean?.account?.jflames}"
                            }
                        }
                    }

                    override fun onError(code: Int) {}
                })
    }
}
