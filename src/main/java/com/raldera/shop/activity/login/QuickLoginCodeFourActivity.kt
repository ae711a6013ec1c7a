/*
 * Collects a verification code from VerifyCodeFourView and, according to the intent's flag, either
 * logs in with it or checks it before a password is set. initView copies flag, mobile, invitation
 * and key from the intent into fields. The view's completion callback then reads the entered code
 * and calls loginCheck or registCheck. Both calls post key, mobile and code with the shared public
 * parameters. A login reply stores the token and broadcasts LoginSuccessBean, while a check reply
 * forwards every field plus the code to RegisterSetPassActivity. Either success closes this
 * screen, as does a LOGIN_COMPLETE event with pause set.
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
import com.raldera.shop.view.VerifyCodeFourView
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class QuickLoginCodeFourActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_quick_code_four


    /**
     * Defaults to 0 when the intent carries no flag extra, which selects the login path; any value
     * other than 0, 1 or 2 matches no branch in inputComplete, so no request is sent.
     */
    var flag = 0
    var mobile = ""
    var invitation = ""
    /**
     * Key from the earlier code request, sent again with every check and passed on to the next
     * screen.
     */
    var key = ""

    override fun initView() {
        flag = intent.getIntExtra("flag", 0)
        mobile = intent.getStringExtra("mobile").toString()
        invitation = intent.getStringExtra("invitation").toString()
        key = intent.getStringExtra("key").toString()

        // Shows the number the code was sent to.
        findViewById<TextView>(R.id.mobile_tv).text = mobile
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<VerifyCodeFourView>(R.id.verify_code_view).setInputCompleteListener(object :
            VerifyCodeFourView.InputCompleteListener {
            // Left empty, so only a completed entry triggers a request.
            override fun invalidContent() {

            }

            // flag 0 logs in with the code; 1 and 2 verify it before a password is set
            override fun inputComplete() {
                if (flag == 0) {
                    loginCheck(findViewById<VerifyCodeFourView>(R.id.verify_code_view).getEditContent())
                } else if (flag == 1) {
                    registCheck(findViewById<VerifyCodeFourView>(R.id.verify_code_view).getEditContent())
                } else if (flag == 2) {
                    registCheck(findViewById<VerifyCodeFourView>(R.id.verify_code_view).getEditContent())
                }
            }
        })
    }

    /**
     * Posts to SystemConst.LOGINMOBILE with the entered code plus the stored key and mobile.
     */
    fun loginCheck(code: String) {
        val paraJson = CommonJson.getPublicPara("")
        paraJson?.put("key", key)
        paraJson?.put("mobile", mobile)
        paraJson?.put("code", code)

        // Parsed as ResponModel<LoginBean>; the callback receives the inner LoginBean.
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
                    // The token goes to CacheUtil before the event is posted, so anything reacting
                    // to LoginSuccessBean runs after the token has been stored.
                    CacheUtil.setToken(result.token)
                    EventBus.getDefault().post(LoginSuccessBean(result.token, "",""))
                    finish()
                }

                override fun onError(code: Int) {

                }
            })
    }

    /**
     * Posts the same three fields to SystemConst.CHECKCODE; the reply is typed as
     * ResponModel<String>, and only whether it is non-null decides what happens next.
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
                    // A null result leaves the user here to re-enter the code.
                    result?.let {
                        val intent =
                            Intent(
                                getActivity(),
                                RegisterSetPassActivity::class.java
                            )
                        intent.putExtra("mobile", mobile)
                        intent.putExtra("invitation", invitation)
                        intent.putExtra("key", key)
                        // The verified code is forwarded so the password screen can send it with
                        // the new password.
                        intent.putExtra("code", code)
                        // The flag is passed on unchanged, keeping values 1 and 2 distinct for the
                        // next screen.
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
     * Closes this screen only for LOGIN_COMPLETE with pause true.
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
