/*
 * Exposes native screens and actions to uni-app JavaScript pages. loginNative opens the native
 * login screen and passes the JS callback along with it. addShop reads the type string in its
 * options and, depending on that value, starts a native activity, clears the cached login, or
 * fetches poster links before opening the share screen. Both methods share a one-second click
 * throttle that lives in a companion field, so it holds across every instance of the module.
 * goTask asks the server for the user's authentication status and then either shows a hint dialog
 * or opens the task screen.
 */
package com.raldera.shop.unimodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.raldera.shop.activity.exchange.ExchangeActivity
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.activity.mine.MyStarClusterActivity
import com.raldera.shop.activity.mine.OrderListActivity
import com.raldera.shop.activity.mine.ReportFormActivity
import com.raldera.shop.activity.mine.SetLoginPasswordActivity
import com.raldera.shop.activity.mine.SetPasswordActivity
import com.raldera.shop.activity.mine.ShareErcodeActivity
import com.raldera.shop.activity.mine.StarClusterActivity
import com.raldera.shop.activity.mine.WalletCenterActivity
import com.raldera.shop.activity.pay.PaymentMethodActivity
import com.raldera.shop.activity.task.TaskActivity
import com.raldera.shop.entity.RenZhengBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule
import androidx.fragment.app.FragmentActivity

class MyModule : UniModule() {
    companion object {
        /**
         * Time in milliseconds of the last accepted call. A call is acted on only when more than
         * 1000 ms have passed since then: with a last call at 5000, calls up to 6000 are dropped.
         */
        var mClickSystemTime:Long = 0
    }

    /*
     * 打开原生登录页
     */
    @UniJSMethod(uiThread = true)
    fun loginNative(options: JSONObject?, callback: UniJSCallback?) {
        try {
            // The throttle is shared with addShop, so a login tap within a second of an addShop
            // call is ignored.
            if (System.currentTimeMillis() > mClickSystemTime + 1000) {
                mClickSystemTime = System.currentTimeMillis()
                // A missing callback makes !! throw. The catch below swallows it, so nothing opens
                // and no error reaches JS.
                LoginActivity.startLogin(mUniSDKInstance.context, callback!!)
            }
        } catch (e: Exception) {
        }
    }

    @UniJSMethod(uiThread = true)
    fun addShop(options: JSONObject) {
        try {
            if (System.currentTimeMillis() > mClickSystemTime + 1000) {
                mClickSystemTime = System.currentTimeMillis()
                // Options with no type key, or with a type not listed below, do nothing but still
                // use up the one-second throttle, because the timestamp was already set.
                if (options.containsKey("type")) {
                    when (options.getString("type")) {
                        "tradingcenter" -> {// 交易中心
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, ExchangeActivity::class.java))
                        }
                        "qrcode" -> {
                            //邀请二维码
                            var jsonObject = CommonJson.getPublicPara("")
                            // The poster response is parsed as a ResponModel wrapping a list of
                            // strings.
                            var type: TypeToken<ResponModel<ArrayList<String>>> =
                                object : TypeToken<ResponModel<ArrayList<String>>>() {}
                            ModelSuperImpl.netWork().gankPost(false,
                                ParamsBuilder.build().json(jsonObject.toString()).context(mUniSDKInstance.context)
                                    .type(type.type), SystemConst.MEMBERPOSTER,
                                object : NetWorkListener {
                                    override fun onNetCallBack(command: Int, result: Any) {
                                        // The result is serialized with fastjson and parsed back
                                        // as a list of Strings, which the loop then copies into a
                                        // plain ArrayList.
                                        var promotionBeans = JSONObject.parseArray(
                                            JSON.toJSONString(result),
                                            String::class.java
                                        )
                                        var link = ArrayList<String>();
                                        // A null or empty list still opens the share screen, just
                                        // with no links.
                                        if (promotionBeans != null && promotionBeans.size > 0) {
                                            for (i in promotionBeans.indices) {
                                                link.add(promotionBeans.get(i))
                                            }
                                        }
                                        val intent = Intent(mUniSDKInstance.context, ShareErcodeActivity::class.java)
                                        val bundle = Bundle()
                                        //传递的数据
                                        bundle.putStringArrayList("promotionBean", link);     //传递数据的name,数据value
                                        //把bundle放到intent中
                                        intent.putExtras(bundle);
                                        mUniSDKInstance.context.startActivity(intent)
                                    }

                                    // A failed poster request leaves the user on the current page
                                    // with no message.
                                    override fun onError(command: Int) {

                                    }
                                })
                        }
                        "setpay" -> { //支付密码
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, SetPasswordActivity::class.java))
                        }
                        "mymarket" -> { //我的星群
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, MyStarClusterActivity::class.java))
                        }
                        "quit" -> {
                            // Logging out clears the cached user, the token and the login flag
                            // without opening any screen. After this, getPublicPara no longer adds
                            // a mobile field.
                            CacheUtil.setUser(null)
                            CacheUtil.setToken("");
                            CacheUtil.setIsLogin(false)
                        }
                        "myreport" -> {
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, ReportFormActivity::class.java))
                        }
                        "mywallet" -> { //我的钱包
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, WalletCenterActivity::class.java))
                        }
                        "myzodiac" -> { // 我的星座
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, StarClusterActivity::class.java))
                        }
                        "password" -> { // 修改登陆密码
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, SetLoginPasswordActivity::class.java))
                        }
                        "zorderform" -> { // 星愿订单
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, OrderListActivity::class.java))
                        }
                        "taskcenter" -> {// 任务中心
                            // This type only shows a retry toast. goTask is not reached from this
                            // branch.
                            ToastUtils.showToast("请稍后重试")
                        }
                        "bindingpay" -> {// 绑定信息
                            mUniSDKInstance.context.startActivity(Intent(mUniSDKInstance.context, PaymentMethodActivity::class.java))
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // 请求任务中心
    fun goTask(context: Context) {
        // Unlike the JS-facing methods, this has no click throttle, so repeated calls each send a
        // request.
        val jsonObject = CommonJson.getPublicPara("")
        val type: TypeToken<ResponModel<RenZhengBean>> =
            object : TypeToken<ResponModel<RenZhengBean>>() {}

        // Command 677 and the RenZhengBean response type go with a post to SystemConst.AUTH_CHECK.
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(jsonObject.toString()).context(context)
                .command(677).type(type.type), SystemConst.AUTH_CHECK,
            object : NetWorkListener {
                // Network failures are ignored here, so the user sees nothing.
                override fun onError(command: Int) {
                }

                override fun onNetCallBack(command: Int, result: Any?) {
                    // Any is_auth value other than 1, such as 0, shows the authentication hint
                    // dialog, and only 1 opens the task screen. The casts require a non-null
                    // RenZhengBean result and a FragmentActivity context.
                    if ((result as RenZhengBean).is_auth != 1) {
                        MyViewDialogFragment(context, MyViewDialogFragment.ACTION_USER_HINT_RENZHENG).show((context as FragmentActivity).supportFragmentManager, "mdf")
                    } else {
                        context.startActivity(Intent(context, TaskActivity::class.java))
                    }
                }
            })
    }
}
