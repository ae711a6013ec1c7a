/*
 * Lets the logged-in user change their login password in two steps. Tapping codeSend opens
 * MyCodeDialogFragment, and its check callback hands randstr and ticket to checkTencent.
 * checkTencent posts them with the cached user's mobile to CHECK_TENCENT_CODE. On success it
 * stores the returned key and that pair in the three fields and starts a 60-second countdown on
 * codeSend. Submit validates the form and will not send until those three fields are filled, so a
 * successful checkTencent must come first.
 */
package com.raldera.shop.activity.mine

import android.os.CountDownTimer
import android.view.View
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_set_login_password.*

/**
 * 修改登录密码的逻辑
 * */
class SetLoginPasswordActivity : BaseActivity() {

    override fun layout(): Int = R.layout.activity_set_login_password

    // Key from the CHECK_TENCENT_CODE response, sent as "key" on submit; it stays empty until
    // checkTencent's success callback runs.
    var mCodeKey = ""
    // Set together with mTicket and mCodeKey only after the server accepts the pair, so submit
    // always sends the same pair that was checked.
    var mRandstr = ""
    var mTicket = ""

    override fun initView() {
        initTitleNew(true, true, "修改密码")
        codeSend.setOnClickListener {
            // The dialog is opened with ACTION_CODE and an empty password string; only its check
            // callback is used here, and its pwd argument is ignored.
            MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_CODE).apply {
                this.setPassWordStr("")
                this.setTencentCodeListener(object : MyCodeDialogFragment.TencentCodeListener {
                    override fun check(pwd: String, randstr: String, ticket: String) {
                        // Any exception thrown while checkTencent builds or sends its request
                        // becomes a "wrong verification code" toast.
                        try {
                            checkTencent(randstr, ticket)
                        } catch (e: Exception) {
                            ToastUtils.showToast("验证码错误")
                        }
                    }
                })
            }.show(this.supportFragmentManager, "mdf")
        }
        submitBtn.setOnClickListener {
            val oldPass = oldPassTv.text.toString()
            val newPass = newpassTv.text.toString()
            val code = etCode.text.toString()
            val confirmPass = confirmpassTv.text.toString()
            // The checks run in a fixed order and stop at the first failure, so only one toast
            // shows: old password, new password, confirmation, match, code, then whether a code
            // was sent.
            if (!CheckUtils.checkStringNoNull(oldPass)) {
                ToastUtils.showToast("请输入原密码")
                return@setOnClickListener
            }
            if (!CheckUtils.checkStringNoNull(newPass)) {
                ToastUtils.showToast("请输入新密码")
                return@setOnClickListener
            }
            if (!CheckUtils.checkStringNoNull(confirmPass)) {
                ToastUtils.showToast("请再次输入密码")
                return@setOnClickListener
            }
            // This is an exact, case-sensitive comparison, so "abc" and "ABC" count as different.
            if (!newPass.equals(confirmPass)) {
                ToastUtils.showToast("两次输入密码不一致")
                return@setOnClickListener
            }
            if (!CheckUtils.checkStringNoNull(code)) {
                ToastUtils.showToast("验证码不能为空")
                return@setOnClickListener
            }
            // If the user typed a code without a successful send, these fields are still empty and
            // the request is not made.
            if (mRandstr.isNullOrEmpty() || mTicket.isNullOrEmpty() || mCodeKey.isNullOrEmpty()) {
                ToastUtils.showToast("请发送验证码")
                return@setOnClickListener
            }
            // The puts below use ?., so if getPublicPara returns null, none of them run.
            val publicPara = CommonJson.getPublicPara("")
            publicPara?.put("mobile", CacheUtil.getUser()?.mobile)
            publicPara?.put("password", oldPass)
            publicPara?.put("new_password", newPass)
            // These keys are spelled the same as in checkTencent, so the server gets the checked
            // pair under the same names.
            publicPara?.put("itcket", mTicket)
            publicPara?.put("strrand", mRandstr)
            publicPara?.put("code", code)
            publicPara?.put("key", mCodeKey)
            val parameterizedType =
                object : TypeToken<ResponModel<String>>() {}
            ModelSuperImpl.netWork().gankPost(
                true,
                ParamsBuilder.build()
                    .type(parameterizedType.type)
                    .json("$publicPara").context(activity).command(86),
                SystemConst.UPDATEPWD, object : NetWorkListener {
                    override fun onError(code: Int) {}
                    // Any non-null result counts as success: it shows "changed successfully" and
                    // closes the screen, while onError does nothing.
                    override fun onNetCallBack(command: Int, result: Any?) {
                        result?.let {
                            ToastUtils.showToast("修改成功")
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * 点击获取验证码--->获取腾讯验证码---->请求服务器发送短信
     * */
    fun checkTencent(randstr: String, ticket: String) {
        // Builds the public parameters, adds the pair from the dialog and the cached mobile, then
        // posts to CHECK_TENCENT_CODE.
        val data = CommonJson.getPublicPara("")
        val parameterizedType =
            object : TypeToken<ResponModel<RegisterFirstBean>>() {}
        //参数
        data?.put("strrand", randstr)
        data?.put("itcket", ticket)
        data?.put("mobile", CacheUtil.getUser()!!.mobile)
        ModelSuperImpl.netWork().gankPost(
            false
            , ParamsBuilder.build().json("$data").context(activity).command(10043)
                .type(parameterizedType.type),
            SystemConst.CHECK_TENCENT_CODE,
            object : NetWorkListener {
                override fun onError(code: Int) {}
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The cast matches the RegisterFirstBean TypeToken given to the builder.
                    val data = result as RegisterFirstBean
                    mCodeKey = data.key
                    mRandstr = randstr
                    mTicket = ticket
                    updateUIDownload()
                }
            })
    }

    /**
     * 获取验证码：点击倒计时
     */
    var countDownTimer: CountDownTimer? = null

    private fun updateUIDownload() {
        // The timer runs 60 000 ms and ticks every 1000 ms; updateUIDownload replaces
        // countDownTimer each time it is called.
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onFinish() {
                // If codeSend can no longer be found, the timer ends without touching it.
                if (null != findViewById<View>(R.id.codeSend)) {
                    codeSend.text = "获取验证码"
                    codeSend.isClickable = true
                }
            }

            // l is the milliseconds left, and integer division gives whole seconds; for example,
            // 42 500 ms shows "42后再发送" ("resend in 42").
            override fun onTick(l: Long) {
                if (null != findViewById<View>(R.id.codeSend)) {
                    codeSend.text = (l / 1000).toString() + "后再发送"
                    codeSend.isClickable = false
                }
            }
        }.apply {
            this.start()
        }
    }
}
