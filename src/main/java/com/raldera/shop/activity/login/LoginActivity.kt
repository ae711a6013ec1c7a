package com.raldera.shop.activity.login

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.raldera.shop.R
import com.raldera.shop.entity.LoginBean
import com.raldera.shop.entity.LoginSuccessBean
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.eventbus.EventBusMessage
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ToastUtils
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * 登录：密码登录，或验证码登录（QuickLoginCodeFourActivity flag 0）；注册（flag 1）；忘记密码。
 * 登录成功后缓存用户，并把 token 交还给 uni-app 的回调。
 */
class LoginActivity : BaseActivity() {
    companion object {
        /**
         * Only one page's callback is held; a second startLogin replaces the first.
         */
        var mCallback: UniJSCallback? = null

        fun startLogin(context: Context, callback: UniJSCallback) {
            mCallback = callback
            // NEW_TASK is needed because the context need not be an Activity.
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun layout(): Int = R.layout.activity_login

    override fun initView() {
        findViewById<Button>(R.id.loginBtn).setOnClickListener { login() }
        // Flag 0 makes the code screen log in; flag 1 makes it register.
        findViewById<TextView>(R.id.codeLoginTv).setOnClickListener { sendCode(SystemConst.LOGINMOBILECODE, 0) }
        findViewById<TextView>(R.id.registerTv).setOnClickListener { sendCode(SystemConst.SIGNUP, 1) }
        findViewById<TextView>(R.id.forgetTv).setOnClickListener {
            startActivity(Intent(getActivity(), ForgetPassActivity::class.java))
        }
    }

    /**
     * Read on each call, so callbacks see the field as it is when they run.
     */
    private fun mobile(): String = findViewById<EditText>(R.id.mobileEt).text.toString()

    fun login() {
        val password = findViewById<EditText>(R.id.passwordEt).text.toString()
        if (!CheckUtils.checkStringNoNull(mobile())) {
            ToastUtils.showToast("请输入手机号")
            return
        }
        if (!CheckUtils.checkStringNoNull(password)) {
            ToastUtils.showToast("请输入密码")
            return
        }
        val json = CommonJson.getPublicPara("")
        json.put("mobile", mobile())
        json.put("password", password)
        // The TypeToken keeps ResponModel's generic argument at run time for parsing.
        val type = object : TypeToken<ResponModel<LoginBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(true, ParamsBuilder.build().type(type).json(json.toString())
            .context(getActivity()).command(45), SystemConst.LOGIN, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // result is the parsed data of the type above; any other class throws here.
                result as LoginBean
                // Stored before loginSuccess sends the user request.
                CacheUtil.setToken(result.token)
                loginSuccess(LoginSuccessBean(result.token, mobile(), password))
            }

            override fun onError(code: Int) {
            }
        })
    }

    /** Asks for an SMS code, then the code screen logs in (flag 0) or registers (flag 1). */
    fun sendCode(path: String, flag: Int) {
        if (!CheckUtils.checkStringNoNull(mobile())) {
            ToastUtils.showToast("请输入手机号")
            return
        }
        val invitation = findViewById<EditText>(R.id.invitationEt).text.toString()
        val json = CommonJson.getPublicPara("")
        json.put("mobile", mobile())
        // Only registration sends the invitation code.
        if (flag == 1) json.put("invitation", invitation)
        val type = object : TypeToken<ResponModel<RegisterFirstBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(true, ParamsBuilder.build().type(type).json(json.toString())
            .context(getActivity()).command(47), path, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                result as RegisterFirstBean
                val intent = Intent(getActivity(), QuickLoginCodeFourActivity::class.java)
                intent.putExtra("flag", flag)
                intent.putExtra("mobile", mobile())
                // The key from this response goes with the mobile to the code screen.
                intent.putExtra("key", result.key)
                if (flag == 1) intent.putExtra("invitation", invitation)
                startActivity(intent)
            }

            override fun onError(code: Int) {
            }
        })
    }

    /** Posted by the code screen; caches the user and hands the token back to the page that asked. */
    @Subscriber
    fun loginSuccess(bean: LoginSuccessBean) {
        val type = object : TypeToken<ResponModel<UserInfoBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().type(type)
            .json(CommonJson.getPublicPara("").toString()).context(getActivity()).command(100131),
            SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    CacheUtil.setUser(result as UserInfoBean)
                    // With no waiting page the call is skipped. Clearing it keeps a later success
                    // from calling it again.
                    mCallback?.invoke(JSONObject().fluentPut("token", bean.token))
                    mCallback = null
                    finish()
                }

                override fun onError(code: Int) {
                }
            })
    }

    /** Posted after registering, with the new member's token saved: signs them in as a login does. */
    @Subscriber
    fun switchAsk(msg: EventBusMessage) {
        // Reacts only to LOGIN_COMPLETE with pause set.
        if (msg.type == EventBusConfig.LOGIN_COMPLETE && msg.pause) {
            // CacheUtil.token must already be saved, or !! throws NullPointerException.
            loginSuccess(LoginSuccessBean(CacheUtil.token!!, "", ""))
        }
    }
}
