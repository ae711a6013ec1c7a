/*
 * A screen for changing the phone number, where both steps key off the cached user's current
 * mobile. Tapping getCodeTv requests a code for that number, keeps the returned key and starts a
 * 60-second countdown that disables the button. Submit checks that the new number and the code are
 * present, then sends the new number, key and code. On a non-null reply it sends the old and new
 * numbers to a second endpoint without waiting for an answer. It then shows a toast, posts
 * EventBusConfig.UPDATE_USER and closes. The key field ties the two taps together, so submit only
 * carries a server-issued key after a code request has succeeded.
 */
package com.raldera.shop.activity.mine

import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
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
import org.simple.eventbus.EventBus

class UpdateMobileActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_update_mobile

    /**
     * Holds the running countdown. download replaces it after every successful code request.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Filled from the code request's reply and sent with the typed code on submit. Until a request
     * succeeds it keeps its initial value.
     */
    var key: String = ""

    override fun initView() {
        findViewById<TextView>(R.id.title_tv).text = "修改手机号"
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        // The code is requested for this cached current number, not for the new one typed below.
        findViewById<TextView>(R.id.mobileTv).text = CacheUtil.getUser()?.mobile
        findViewById<TextView>(R.id.getCodeTv).setOnClickListener {
            val json = CommonJson.getPublicPara("")
            json?.put("mobile", CacheUtil.getUser()?.mobile)
            ModelSuperImpl.netWork().gankPost(true,
                ParamsBuilder.build()
                    .type(object : TypeToken<ResponModel<RegisterFirstBean>>() {}.type)
                    .json(json.toString())
                    .context(getActivity())
                    .command(45),
                SystemConst.BINDMOBILECODE, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // A null result does nothing: no key is stored and the countdown does not
                        // start.
                        result?.let {
                            result as RegisterFirstBean
                            key = result.key
                            download()
                        }
                    }

                    override fun onError(code: Int) {
                    }

                })
        }

        findViewById<Button>(R.id.submit).setOnClickListener {
            val code = findViewById<EditText>(R.id.codeEt).text.toString()
            val newMobile = findViewById<EditText>(R.id.newMobileEt).text.toString()
            // The new number is checked before the code, so when both are missing only the first
            // toast appears and no request is sent.
            if (!CheckUtils.checkStringNoNull(newMobile)) {
                ToastUtils.showToast("请输入新手机号")
                return@setOnClickListener
            }

            if (!CheckUtils.checkStringNoNull(code)) {
                ToastUtils.showToast("请输入验证码")
                return@setOnClickListener
            }
            val json = CommonJson.getPublicPara("")
            json?.put("mobile", newMobile)
            json?.put("key", key)
            json?.put("code", code)
            ModelSuperImpl.netWork().gankPost(true,
                ParamsBuilder.build()
                    .type(object : TypeToken<ResponModel<String>>() {}.type)
                    .json(json.toString())
                    .context(getActivity())
                    .command(84),
                SystemConst.MODIFYMOBILE, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        result?.let {
                            // This screen has not changed the cached user, so the mobile read here
                            // is still the old number when it is paired with the new one.
                            CacheUtil.getUser()?.mobile?.let { oldMobile -> updateDSMobile(oldMobile, newMobile) }
                            ToastUtils.showToast("修改成功")
                            // Listeners for UPDATE_USER can refresh their user data. This screen
                            // does not update CacheUtil itself.
                            EventBus.getDefault().post(EventBusConfig.UPDATE_USER)
                            finish()
                        }
                    }

                    override fun onError(code: Int) {
                    }
                })
        }
    }

    /**
     * Sends both numbers under command 884. Both callbacks are empty, so the outcome is never
     * shown to the user and does not delay the toast or finish in the caller.
     */
    fun updateDSMobile(oldMobile:String,newMobile:String){
        val json = CommonJson.getPublicPara("")
        json?.put("mobile", oldMobile)
        json?.put("new_mobile", newMobile)
        ModelSuperImpl.netWork().gankPost(true,
            ParamsBuilder.build()
                .type(object : TypeToken<ResponModel<String>>() {}.type)
                .json(json.toString())
                .context(getActivity())
                .command(884),
            SystemConst.NOTIFY_DUOSHUA_UPDATE_MOBILE, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {

                }

                override fun onError(code: Int) {
                }
            })
    }

    fun download() {
        // Runs 60000 ms with a tick every 1000 ms. l is the remaining time in ms, so integer
        // division turns l = 42750 into a label of 42.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(l: Long) {
                // Skips the update whenever the view lookup returns null.
                if (findViewById<TextView>(R.id.getCodeTv) != null) {
                    findViewById<TextView>(R.id.getCodeTv).text = "${l / 1000}后再发送"
                    // Blocks repeat code requests while counting. onFinish makes the view
                    // clickable again and restores its label.
                    findViewById<TextView>(R.id.getCodeTv).isClickable = false
                }
            }

            override fun onFinish() {
                if (findViewById<TextView>(R.id.getCodeTv) != null) {
                    findViewById<TextView>(R.id.getCodeTv).text = "获取验证码"
                    findViewById<TextView>(R.id.getCodeTv).isClickable = true
                }
            }
        }.apply {
            start()
        }

    }
}
