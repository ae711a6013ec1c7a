/*
 * On each resume, the screen fetches the user's info and whether a pay password exists, then lets
 * the user move a typed flame count to the game side. The user info is kept in userBean, cached
 * through CacheUtil, and its account jflames is shown. A tap on submit needs a non-empty count and
 * then reads isSetPayPassword, which an earlier asynchronous reply may have set to 1. With 1, a
 * MyCodeDialogFragment in password mode collects the password, randstr and ticket and hands them
 * to trading for the transfer request. With any other value, SetPasswordActivity opens instead.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.TradingResultBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

class TradingGameFlameMineActivity:BaseActivity() {

    override fun layout() = R.layout.activity_game_trading_flame_mine
    /**
     * Last user returned by loadUserInfo, also handed to CacheUtil.setUser.
     */
    var userBean: UserInfoBean?=null
    /**
     * Both requests run again every time the screen comes back to the foreground, so a pay
     * password set in SetPasswordActivity is picked up on return.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        updatePassword()
    }
    /**
     * Starts at 0 and nothing here resets it. Once a reply of 1 arrives it stays 1 for the life of
     * this activity.
     */
    var isSetPayPassword = 0

    private fun updatePassword() {
        val json = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(730)
                .type(object : TypeToken<ResponModel<Int>>() {}.type),
            SystemConst.ISSETPAYPASSWORD, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Only the value 1 changes the flag; any other integer leaves it as it was.
                    if (result as Int == 1) {
                        isSetPayPassword = 1
                    }
                }

                override fun onError(code: Int) {
                }
            })
    }


    private fun loadUserInfo() {
        val json = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(720)
                .type(object : TypeToken<ResponModel<UserInfoBean>>() {}.type),
            SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    userBean = result as UserInfoBean?
                    CacheUtil.setUser(userBean)
                    // Shows the account's jflames. If the user or account is null, Kotlin's
                    // toString on null puts the text null in the view.
                    findViewById<TextView>(R.id.account).text = userBean?.account?.jflames.toString()
                }

                override fun onError(code: Int) {
                }
            })
    }

    override fun initView() {
        initTitleNew(true, true, "游戏交易火苗")

        findViewById<Button>(R.id.submit).setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        val  flames = findViewById<EditText>(R.id.count).text.toString()
        // Only emptiness is checked; the count is sent as the typed text without numeric parsing.
        if(flames.isEmpty()){
            ToastUtils.showToast("请输入火苗数量")
            return
        }
        checkPassword(flames)
    }

    /**
     * code and codeKey arrive empty from checkPassword, while randstr and ticket come from the
     * dialog callback and go out under the keys strrand and itcket.
     */
    private fun trading(count:String,password:String, code:String, codeKey:String, randstr:String, ticket:String){
         val json = CommonJson.getPublicPara("")
        json?.put("quotaflames",count)
        json?.put("pay_password",password)
        json?.put("itcket",ticket)
        json?.put("strrand",randstr)
        json?.put("code",code)
        json?.put("key",codeKey)
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(700)
                .type(object : TypeToken<ResponModel<TradingResultBean>>() {}.type),
            SystemConst.TRADING_TRADTOGAMETRAD, object : NetWorkListener{
                override fun onNetCallBack(command: Int, result: Any?) {
                    findViewById<EditText>(R.id.count).setText("")
                    // The password is stored in MyApplication only after the server accepted the
                    // transfer. onError does nothing, so the field and the screen stay as they
                    // are.
                    MyApplication.setMPayPassWord(password)
                    ToastUtils.showToast("划转成功")
                    finish()


                }

                override fun onError(code: Int) {
                }

            })
    }
    private fun checkPassword(count: String) {
        // Uses whatever value the flag holds at click time, so a click made before the command 730
        // reply arrives takes the else branch.
        if (1 == isSetPayPassword) {
            val dialogFragmentPassword =
                getActivity()?.let { MyCodeDialogFragment(it, MyCodeDialogFragment.ACTION_PASSWORD) }
            dialogFragmentPassword!!.setTencentPwdListener(object :
                MyCodeDialogFragment.TencentPwdListener {
                override fun check(pwd: String, randstr: String, ticket: String) {
                    trading(count, pwd, "", "", randstr, ticket)
                }
            })
            dialogFragmentPassword.show(supportFragmentManager, "mdf")
        } else {
            // No pay password yet: ask the user to set one first
            startActivity(Intent(getActivity(), SetPasswordActivity::class.java))
        }
    }
}
