/*
 * Sets the user's secondary password after SMS verification. Tapping codeTv posts the cached
 * mobile to PAYPWDCODE. A non-null RegisterFirstBean response stores its key in `key` and starts a
 * 60-second countdown that locks codeTv. Submit validates the code and both password fields, then
 * posts key, code and password to MODIFYPAYPASSWORD. On success it posts UPDATE_PASSWORD on the
 * default EventBus, empties MyApplication.mPayPassWord and finishes.
 */
package com.raldera.shop.activity.mine

import android.os.CountDownTimer
import android.view.View
import com.google.gson.reflect.TypeToken
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.eventbus.EventBusConfig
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
import kotlinx.android.synthetic.main.activity_set_password.*
import org.simple.eventbus.EventBus

class SetPasswordActivity : BaseActivity() {

    override fun layout(): Int = R.layout.activity_set_password

    override fun initView() {
        // This is the same cached mobile that the code request sends.
        mobileTv.text = CacheUtil.getUser()?.mobile
        initTitleNew(true, true, "设置二级密码")
        codeTv.setOnClickListener {
            // This is true when there is no cached user, no mobile, or an empty mobile, and no
            // request is sent.
            if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                ToastUtils.showToast("手机号不能为空")
                return@setOnClickListener
            }
            val data = CommonJson.getPublicPara("")
            data?.put("mobile", CacheUtil.getUser()?.mobile)
            val parameterizedType =
                object : TypeToken<ResponModel<RegisterFirstBean>>() {}
            ModelSuperImpl.netWork().gankPost(
                true,
                ParamsBuilder.build().type(parameterizedType.type)
                    .json("$data")
                    .context(activity).command(33),
                SystemConst.PAYPWDCODE,
                object : NetWorkListener {
                    override fun onError(code: Int) {
                    }

                    // Only a non-null result is cast and used; a null result does nothing.
                    override fun onNetCallBack(command: Int, result: Any?) {
                        result?.let {
                            result as RegisterFirstBean
                            // Only this callback sets `key`, so submit sends an empty key if no
                            // code was received.
                            key = result.key
                            download()
                        }
                    }
                })
        }

        submitBtn.setOnClickListener {
            val pass = passEt.text.toString()
            val confirmpass = confirmPassEt.text.toString()
            val code = codeVerEt.text.toString()
            // The checks stop at the first failure in this order: code, password, confirmation,
            // match.
            if (!CheckUtils.checkStringNoNull(code)) {
                ToastUtils.showToast("请输入验证码")
                return@setOnClickListener
            }
            if (!CheckUtils.checkStringNoNull(pass)) {
                ToastUtils.showToast("请输入二级密码")
                return@setOnClickListener
            }
            if (!CheckUtils.checkStringNoNull(confirmpass)) {
                ToastUtils.showToast("请重新输入二级密码")
                return@setOnClickListener
            }
            // This is an exact, case-sensitive comparison of the two entries.
            if (!pass.equals(confirmpass)) {
                ToastUtils.showToast("两次输入密码不一致")
                return@setOnClickListener
            }
            val data = CommonJson.getPublicPara("")
            data?.put("key", key)
            data?.put("code", code)
            data?.put("password", pass)
            val parameterizedType =
                object : TypeToken<ResponModel<String>>() {}
            ModelSuperImpl.netWork().gankPost(
                true,
                ParamsBuilder.build().type(parameterizedType.type)
                    .json("$data").context(activity).command(41),
                SystemConst.MODIFYPAYPASSWORD,
                object : NetWorkListener {
                    override fun onError(code: Int) {

                    }

                    // Any non-null result counts as success; onError does nothing, so a failure
                    // leaves the screen open with no message from here.
                    override fun onNetCallBack(command: Int, result: Any?) {
                        result?.let {
                            ToastUtils.showToast("修改成功")
                            // The event is posted before finish(), so subscribers receive
                            // UPDATE_PASSWORD while this screen is still closing.
                            EventBus.getDefault().post(EventBusConfig.UPDATE_PASSWORD)
                            MyApplication.mPayPassWord = ""
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * Key from the PAYPWDCODE response, sent with the code on submit.
     */
    var key = ""

    /**
     * 获取验证码：点击倒计时
     */
    var countDownTimer: CountDownTimer? = null

    fun download() {
        // The timer runs 60 000 ms and ticks every 1000 ms; each call to download replaces
        // countDownTimer.
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onFinish() {
                // If codeTv can no longer be found, the timer ends without touching it.
                if (null != findViewById<View>(R.id.codeTv)) {
                    codeTv.text = "获取验证码"
                    codeTv.isClickable = true
                }
            }

            // l / 1000 drops the fraction, so 59 999 ms shows "59后再发送" ("resend in 59"), and
            // codeTv stays unclickable until onFinish.
            override fun onTick(l: Long) {
                if (null != findViewById<View>(R.id.codeTv)) {
                    codeTv.text = (l / 1000).toString() + "后再发送"
                    codeTv.isClickable = false
                }
            }
        }.apply {
            this.start()
        }
    }

}
