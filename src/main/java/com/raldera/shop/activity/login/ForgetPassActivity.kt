/*
 * Lets a user request a password-reset code by phone number and then opens the code-entry screen.
 * The code button reads the mobile field and shows a toast instead when the value is rejected.
 * Otherwise it hides the keyboard and posts the number, with the shared public parameters, to
 * SystemConst.FORGETGETMOBILECODE. A non-null reply is read as RegisterFirstBean; its key, the
 * number and flag 2 go to QuickLoginCodeFourActivity, and this screen closes. A LOGIN_COMPLETE
 * event with pause set also closes it.
 */
package com.raldera.shop.activity.login

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.eventbus.EventBusMessage
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.simple.eventbus.Subscriber

class ForgetPassActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_forgetpass
    override fun initView() {

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.codeBtn).setOnClickListener {

            val mobile = findViewById<EditText>(R.id.regmobileEt).text.toString()

            // When CheckUtils.checkStringNoNull rejects the number, the handler returns before any
            // request is built.
            if (!CheckUtils.checkStringNoNull(mobile)) {
                ToastUtils.showToast("请输入手机号")
                return@setOnClickListener
            }

            CommonUtils.hideInputKeyboard(findViewById<EditText>(R.id.regmobileEt), getActivity() as Context)

            // getPublicPara can give null, hence the safe calls; the mobile number is added on top
            // of whatever shared fields it returns.
            val paraJson = CommonJson.getPublicPara("")

            paraJson?.put("mobile", mobile)
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so the reply
            // can be parsed as ResponModel<RegisterFirstBean>; the cast inside onNetCallBack
            // relies on that.
            val type = object : TypeToken<ResponModel<RegisterFirstBean>>() {}
            ModelSuperImpl.netWork().gankPost(true,
                ParamsBuilder.build()
                    .json(paraJson.toString())
                    .context(getActivity())
                    .command(35)
                    .type(type.type),
                SystemConst.FORGETGETMOBILECODE,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // A null result skips navigation, leaving the user on this screen.
                        result?.let {
                            result as RegisterFirstBean
                            val intent =
                                Intent(
                                    getActivity(),
                                    QuickLoginCodeFourActivity::class.java
                                )
                            // Flag 2 makes the code screen's inputComplete call registCheck rather
                            // than loginCheck.
                            intent.putExtra("flag", 2)
                            intent.putExtra("mobile", mobile)
                            // The server's key must travel onward, because the code screen sends
                            // it back together with mobile and code.
                            intent.putExtra("key", result.key)
                            startActivity(intent)
                            finish()
                        }                    }

                    override fun onError(code: Int) {
                    }
                })
        }
    }

    /**
     * Closes this screen only when the message is LOGIN_COMPLETE and its pause field is true; any
     * other message is ignored.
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
