/*
 * Collects a verification code from VerifyCodeView and either logs in with it or checks it before
 * a password is set, following the same flow as QuickLoginCodeFourActivity. initView reads flag,
 * mobile, invitation and key from the intent. The view's completion callback picks loginCheck for
 * flag 0, or registCheck for flags 1 and 2. loginCheck stores the returned token and posts
 * LoginSuccessBean. registCheck forwards all fields plus the code to RegisterSetPassActivity. Each
 * success finishes this activity, and a LOGIN_COMPLETE event with pause set does too.
 */
package com.raldera.shop.activity.login

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.LoginBean
import com.raldera.shop.entity.LoginSuccessBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.eventbus.EventBusMessage
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.view.VerifyCodeView
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class QuickLoginTwoActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_quick_login_two


    /**
     * Defaults to 0 without an extra, meaning login; values outside 0, 1 and 2 leave inputComplete
     * doing nothing.
     */
    var flag = 0
    var mobile = ""
    var invitation = ""
    /**
     * Server key from the code request, echoed in each check and forwarded.
     */
    var key = ""

    override fun initView() {
        flag = intent.getIntExtra("flag", 0)
        mobile = intent.getStringExtra("mobile").toString()
        invitation = intent.getStringExtra("invitation").toString()
        key = intent.getStringExtra("key").toString()

        findViewById<TextView>(R.id.mobile_tv).text = mobile
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<VerifyCodeView>(R.id.verify_code_view).setInputCompleteListener(object :
            VerifyCodeView.InputCompleteListener {
            // Empty, so incomplete or invalid input sends nothing.
            override fun invalidContent() {

            }

            // flag 0 logs in with the code; 1 and 2 verify it before a password is set
            override fun inputComplete() {
                if (flag == 0) {
                    loginCheck(findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent())
                } else if (flag == 1) {
                    registCheck(findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent())
                } else if (flag == 2) {
                    registCheck(findViewById<VerifyCodeView>(R.id.verify_code_view).getEditContent())
                }
            }
        })
    }

    /**
     * Sends key, mobile and the entered code to SystemConst.LOGINMOBILE, expecting
     * ResponModel<LoginBean>.
     */
    fun loginCheck(code: String) {
        val paraJson = CommonJson.getPublicPara("")
        paraJson?.put("key", key)
        paraJson?.put("mobile", mobile)
        paraJson?.put("code", code)

        val type = object : TypeToken<ResponModel<LoginBean>>() {}
        ModelSuperImpl.netWork().gankPost(true, ParamsBuilder.build()
            .json(paraJson.toString())
            .context(getActivity())
            .command(46)
            .type(type.type),
            SystemConst.LOGINMOBILE,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as LoginBean
                    // Saving the token first means handlers of LoginSuccessBean run after it is
                    // stored.
                    CacheUtil.setToken(result.token)
                    EventBus.getDefault().post(LoginSuccessBean(result.token, "",""))
                    // Finishing here returns the user past this screen once logged in.
                    finish()
                }

                override fun onError(code: Int) {

                }
            })
    }

    /**
     * Sends the same fields to SystemConst.CHECKCODE; the String payload itself is unused, and a
     * non-null reply counts as success.
     */
    fun registCheck(code: String) {

        val paraJson = CommonJson.getPublicPara("")
        paraJson?.put("key", key)
        paraJson?.put("mobile", mobile)
        paraJson?.put("code", code)

        val type = object : TypeToken<ResponModel<String>>() {}
        ModelSuperImpl.netWork().gankPost(true, ParamsBuilder.build()
            .json(paraJson.toString())
            .context(getActivity())
            .command(51)
            .type(type.type),
            SystemConst.CHECKCODE,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // On a null reply there is no navigation, so the code can be entered again.
                    result?.let {
                        val intent =
                            Intent(
                                getActivity(),
                                RegisterSetPassActivity::class.java
                            )
                        intent.putExtra("mobile", mobile)
                        intent.putExtra("invitation", invitation)
                        intent.putExtra("key", key)
                        // Code and key are both forwarded because the password screen needs them
                        // after this check.
                        intent.putExtra("code", code)
                        // Passes the flag on so the next screen still sees 1 or 2.
                        intent.putExtra("flag", flag)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onError(code: Int) {

                }
            })
    }

    /**
     * Finishes only on LOGIN_COMPLETE with pause true; other events are ignored.
     */
    @Subscriber
    fun switchAsk(msg: EventBusMessage) {
        if (msg.type == EventBusConfig.LOGIN_COMPLETE) {
            if (msg.pause) {
                finish()
            }
        }
    }
}
