package com.raldera.shop.activity.login

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.LoginBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.eventbus.EventBusMessage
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
import io.dcloud.PandoraEntryActivity
import org.simple.eventbus.EventBus

/**
 * Screen for setting a password, either when registering or when resetting a forgotten password;
 * the "flag" extra chooses the path.
 */
class RegisterSetPassActivity : BaseActivity() {

    var flag = 0
    var mobile = "" //手机号
    var invitation = "" //邀请码
    var key = ""
    var code = ""

    override fun initView() {
        flag = intent.getIntExtra("flag", 0)
        // toString() on a missing extra gives the text "null" rather than an empty string, so a
        // missing mobile, invitation, key or code is sent to the server as the word "null".
        mobile = intent.getStringExtra("mobile").toString()
        invitation = intent.getStringExtra("invitation").toString()
        key = intent.getStringExtra("key").toString()
        code = intent.getStringExtra("code").toString()

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        findViewById<Button>(R.id.sureBtn).setOnClickListener {
            // Only flag 2 resets the password; any other value, including the default 0 when the
            // extra is absent, registers a new account.
            if (flag == 2) {
                //忘记密码设置密码
                forgetPass()
            } else
                requestReg()
        }
    }

    /**
     * @method forgetPass
     * @return void
     * @desc 修改密码
     */
    fun forgetPass() {
        val pass = findViewById<EditText>(R.id.regPassEt).text.toString()
        val passConfirm = findViewById<EditText>(R.id.regPassConfirmEt).text.toString()
        if (!CheckUtils.checkStringNoNull(pass)) {
            ToastUtils.showToast("请输入密码")
            return
        }
        // Only emptiness is checked here and below; there is no rule on length or content, and any
        // two equal non-empty strings pass.
        if (!CheckUtils.checkStringNoNull(passConfirm)) {
            ToastUtils.showToast("请两次输入密码")
            return
        }
        if (pass != passConfirm) {
            ToastUtils.showToast("两次输入的密码不一致")
            return
        }

        // The code and key come from the previous screen, so this request depends on that screen
        // having passed them in the intent.
        val json = CommonJson.getPublicPara("")
        json?.put("mobile", mobile)
        json?.put("password", pass)
        json?.put("code", code)
        json?.put("key", key)

        val type = object : TypeToken<ResponModel<String?>?>() {}.type
        ModelSuperImpl.netWork().gankPost(
            true,
            ParamsBuilder.build().type(type).json(json.toString()).context(
                getActivity()
            )
                .command(52),
            SystemConst.FORGETUPDATEPWD,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // On success the screen just closes, with no message and no login; the user
                    // has to sign in with the new password.
                    finish()
                }

                // Errors leave the screen open so the user can try again; any message shown is up
                // to the network layer.
                override fun onError(code: Int) {

                }
            })
    }

    /**
     * @method requestReg
     * @return void
     * @desc 注册
     */
    fun requestReg() {
        val pass = findViewById<EditText>(R.id.regPassEt).text.toString()
        val passConfirm = findViewById<EditText>(R.id.regPassConfirmEt).text.toString()
        if (!CheckUtils.checkStringNoNull(pass)) {
            ToastUtils.showToast("请输入密码")
            return
        }
        if (!CheckUtils.checkStringNoNull(passConfirm)) {
            ToastUtils.showToast("请两次输入密码")
            return
        }
        if (pass != passConfirm) {
            ToastUtils.showToast("两次输入的密码不一致")
            return
        }

        val json = CommonJson.getPublicPara("")
        json?.put("mobile", mobile)
        json?.put("password", pass)
        json?.put("code", code)
        json?.put("key", key)
        json?.put("shareusermobile", invitation)

        val type = object : TypeToken<ResponModel<LoginBean?>?>() {}.type
        ModelSuperImpl.netWork().gankPost(
            true,
            ParamsBuilder.build().type(type).json(json.toString()).context(
                getActivity()
            )
                .command(55),
            SystemConst.SIGNUPTWO,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // This cast assumes the response type set above, ResponModel<LoginBean?>, has
                    // been unwrapped to a non-null LoginBean; a null result would throw here.
                    val loginBean = result as LoginBean
                    // The token is stored before the follow-up request and the next screen, so
                    // both already run as the signed-in user.
                    CacheUtil.setToken(loginBean.token)
                    //通知多刷账号
                    notifyDuoShua(mobile,pass)
                    startActivity(
                        Intent(
                            getActivity(),
                            PandoraEntryActivity::class.java
                        )
                    )
                    // Sent after the entry screen starts so that earlier screens listening for
                    // login completion can close themselves.
                    EventBus.getDefault().post(EventBusMessage(EventBusConfig.LOGIN_COMPLETE, true))
                    finish()
                }

                override fun onError(code: Int) {

                }
            })
    }


    /**
     * @method notifyDuoShua
     * @return void
     * @desc 注册成功后，通知多刷
     */
    private fun notifyDuoShua(mobile: String, pwd: String) {

        val json = CommonJson.getPublicPara("")
        json?.put("mobile", mobile)
        json?.put("password",pwd)

        val type = object : TypeToken<ResponModel<String?>?>() {}.type
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().type(type).json(json.toString()).context(
                getActivity()
            )
                .command(5555),
            SystemConst.NOTIFY_DUOSHUA,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                }

                override fun onError(code: Int) {

                }
            })
    }

    override fun layout(): Int {
        return R.layout.activity_register_setpass
    }
}
