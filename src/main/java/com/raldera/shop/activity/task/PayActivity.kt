/*
 * Runs a payment screen that first asks the server for auth status, which gives an amount to show
 * and whether payment is already done. Submit either reports success at once, when already paid,
 * or fetches order parameters for the chosen method and hands them to the WeChat or Alipay SDK.
 * WeChat results come through a callback, while Alipay results return from a background thread
 * through mHandler. Every success path posts a RenZhengPayBean built from the intent's name and
 * card on EventBus, then finishes.
 */
package com.raldera.shop.activity.task

import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.PayReqBean
import com.raldera.shop.entity.RenZhengBean
import com.raldera.shop.entity.RenZhengPayBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.pay.alipay.PayResult
import com.raldera.shop.pay.weixin.WXPay
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_pay.*
import org.simple.eventbus.EventBus

class PayActivity : BaseActivity(){
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2
    /**
     * 1 selects WeChat and 2 selects Alipay; the two layout taps switch it, and WeChat is the
     * default.
     */
    var payType = 1
    /**
     * Stays 0 until the auth check response copies is_pay here; a value of 1 lets submit skip
     * payment.
     */
    private var isPay = 0
    private var name: String? = null
    private var card: String? = null
    private var mLoading: Dialog? = null
    private var mobile: String? = null

    override fun layout(): Int {
        // name and card are force-unwrapped on every success path, so the launching intent must
        // supply both.
        name = intent.getStringExtra("name")
        card = intent.getStringExtra("card")
        mobile = intent.getStringExtra("mobile")
        return R.layout.activity_pay
    }


    private fun getPayInfo() {
        if (payType==1){
            //微信支付参数
            val json = CommonJson.getPublicPara("")
            val gsontype = object : TypeToken<ResponModel<PayReqBean>>() {}.type
            ModelSuperImpl.netWork().gankPost(false,
                ParamsBuilder.build().
                json(json.toString()).
                context(activity).command(1011).
                type(gsontype), SystemConst.PAY_CREATE_WECHAT, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // The parsed result is turned back into a JSON string because doWXPay
                        // passes a string to WXPay.doPay.
                        val string = JSONObject.toJSONString(result)
                        doWXPay(string)
                    }

                    override fun onError(code: Int) {}
                })
        }else{
            //支付宝参数
            val json = CommonJson.getPublicPara("")
            val gsontype = object : TypeToken<ResponModel<String>>() {}.type
            ModelSuperImpl.netWork().gankPost(
                false,
                ParamsBuilder.build().json(json.toString())
                    .context(activity).command(1012)
                    .type(gsontype), SystemConst.PAY_CREATE_ALI, object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // The response text is used unchanged as the Alipay order string for
                        // payV2.
                        goAli(result.toString())
                    }

                    override fun onError(code: Int) {}
                })

        }


    }

    /**
     * 微信支付
     */
    private fun doWXPay(pay_param: String) {
        WXPay.init(
            activity,
            "YOUR_WECHAT_APP_ID"
        ) //要在支付前调用

        WXPay.getInstance().doPay(pay_param, object : WXPay.WXPayResultCallBack {
            override fun onSuccess() {
                ToastUtils.showToast("支付成功")
                EventBus.getDefault().post(RenZhengPayBean(name!!,card!!))
                finish()
            }

            override fun onError(error_code: Int) {
                // Only codes 1, 2 and 3 show a toast; any other code is silent and the screen
                // stays open.
                when(error_code){
                    1->{
                        ToastUtils.showToast("未安装微信或微信版本过低")
                    }
                    2->{
                        ToastUtils.showToast("参数错误")
                    }
                    3->{
                        ToastUtils.showToast("支付失败")
                    }
                }

            }

            override fun onCancel() {
                ToastUtils.showToast("支付取消")
            }
        })

    }

    /**
     * 支付宝支付
     */
    private var mHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                // msg.obj is the map returned by payV2. The handler does not check msg.what,
                // because goAli is the only sender.
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    EventBus.getDefault().post(RenZhengPayBean(name!!,card!!))
                    finish()
                }
            }
        }

    private fun goAli(msg: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result goes to
        // mHandler, which was created with the activity and so delivers on that thread.
        Thread(Runnable {
            // 调用支付接口，获取支付结果
            val result = PayTask(this@PayActivity).payV2(msg, true)

            val message = Message()
            message.what = SDK_PAY_FLAG
            message.obj = result
            mHandler.sendMessage(message)

        }).start()
    }

    override fun initView() {
        val titleView=findViewById<TextView>(R.id.titleView)
        submit.setOnClickListener {
            // Paid users skip the server call and get the same event and finish as a successful
            // payment.
            if (isPay == 1) {
                EventBus.getDefault().post(RenZhengPayBean(name!!,card!!))
                finish()
            } else {
                getPayInfo()
            }
        }
        aliLayout.setOnClickListener{
            ali_select.visibility = View.VISIBLE
            wx_select.visibility = View.GONE
            payType=2
        }

        wxLayout.setOnClickListener{
            ali_select.visibility = View.GONE
            wx_select.visibility = View.VISIBLE
            payType=1
        }

        //认证状态查询
        val json = CommonJson.getPublicPara("")
        val gsontype = object : TypeToken<ResponModel<RenZhengBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build()
            .json(json.toString()).context(activity).command(1014)
            .type(gsontype), SystemConst.AUTH_CHECK, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // The cast matches the RenZhengBean type given in gsontype; the amount appears
                // only after this response arrives.
                val beans = result as RenZhengBean
                isPay = beans.is_pay
                titleView.visibility = View.VISIBLE
                titleView.text = beans.money.toString()
            }

            override fun onError(code: Int) {}
        })
    }
}
