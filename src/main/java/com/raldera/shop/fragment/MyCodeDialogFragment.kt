/*
 * A DialogFragment that shows one of three dialogs, chosen by dialogType: a pay-password prompt, a
 * full-screen WebView captcha, or a bottom sheet that asks for a trade password and a code.
 * onCreateView inflates the layout for the type into the companion dialogView, and
 * onActivityCreated then sizes the window and wires listeners on that view, so the two must run in
 * that order. On the password path, the password is posted to the server, and on success a nested
 * captcha dialog opens whose result goes to mTencentPwdListener. On the combined path, the send
 * button opens a captcha dialog, checkTencent verifies its result to get a key and starts a
 * 60-second resend countdown, and confirm hands every value to mTencentPwdCodeListener.
 */
package com.raldera.shop.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.gson.reflect.TypeToken
import com.caltanex.custom.log.Log
import com.raldera.shop.R
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.okhttps.builder.ParamsBuilder

import org.json.JSONException
import org.json.JSONObject

class MyCodeDialogFragment() : DialogFragment() {
    // dialogType is kept in the arguments, so the system can recreate a shown dialog through the
    // no-argument constructor.
    private val dialogType: Int get() = requireArguments().getInt("dialogType")

    /**
     * Stores only the type in the arguments; the Context parameter is not kept by this
     * constructor.
     */
    constructor(mContext: Context, dialogType: Int) : this() {
        arguments = Bundle().apply { putInt("dialogType", dialogType) }
    }

    private var webview: WebView? = null
    private var webSettings: WebSettings? = null
    /**
     * Used only by the combined type, and called from its confirm button only after password,
     * code, mCodeKey, mRandstr and mTicket are all non-empty.
     */
    var mTencentPwdCodeListener: TencentPwdCodeListener? = null


    fun setTencentPwdCodeListener(lis: TencentPwdCodeListener) {
        mTencentPwdCodeListener = lis
    }


    interface TencentPwdCodeListener{
        /**
         * codeKey comes from the server reply in checkTencent, and randstr and ticket are the
         * captcha values saved there, not the ones from the latest captcha.
         */
        fun check(pwd:String,code: String, codeKey: String, randstr: String, ticket: String)
    }

    fun setTencentPwdListener(lis: TencentPwdListener) {
        mTencentPwdListener = lis
    }

    //带有输入密码的接口
    interface TencentPwdListener{
        @Throws(JSONException::class)
        fun check(pwd: String,randstr: String, ticket: String)
    }

    fun setTencentCodeListener(lis: TencentCodeListener) {
        mTencentCodeListener = lis
    }

    interface TencentCodeListener{
        fun check(pwd:String,randstr: String, ticket: String)
    }

    /**
     * Writes the companion passwordStr, which every instance shares, so the last caller wins;
     * JsInterface passes it as the first argument of TencentCodeListener.check.
     */
    fun setPassWordStr(pwdStr: String) {
        passwordStr = pwdStr
    }

    /**
     * These fields are shared by every instance. A nested captcha dialog replaces dialogView and
     * instance when its onCreateView runs, and its setters replace the listeners before it is
     * shown.
     */
    companion object {
        const val ACTION_PASSWORD = 1;
        const val ACTION_CODE = 2;
        const val ACTION_PASSOWRD_INPUT_CODE = 3;
        var dialogView: View? = null
        var passwordStr: String = ""
        var instance: MyCodeDialogFragment?=null;
        var mTencentPwdListener: TencentPwdListener? = null
        var mTencentCodeListener: TencentCodeListener? = null
    }

    class JsInterface(var mContext: Context, var webViewNew: WebView) {
        // Receives the captcha result posted by code.html
        @JavascriptInterface
        fun getData(data: String) {
            Log.d("验证码返回数据---$data")
            try {
                // With no listener set, the data is ignored and the dialog stays open.
                if (mTencentCodeListener != null) {
                    val obj = JSONObject(data)
                    // Only a JSON object with both keys reaches the listener:
                    // {"randstr":"a","ticket":"b"} calls check(passwordStr, "a", "b") and then
                    // closes the dialog. Missing keys or a parse error just close it.
                    if (obj.has("randstr") && obj.has("ticket")) {
                        val randstr = obj.optString("randstr")
                        val ticket = obj.optString("ticket")
                        mTencentCodeListener!!.check(passwordStr,randstr, ticket)
                        // instance is the fragment whose onCreateView ran last, which is the
                        // captcha dialog that hosts this WebView.
                        instance!!.dismiss()
                    } else {
                        instance!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                instance!!.dismiss()
            }

        }

        @JavascriptInterface
        fun close() {
            instance!!.dismiss()
        }
    }

    /**
     * Filled only by a successful checkTencent; while any of them is empty, confirm shows a prompt
     * instead of submitting.
     */
    var mRandstr=""
    var mTicket=""
    var mCodeKey=""

    var passwordInputView: EditText? = null;
    var passwordCancelView: TextView? = null;
    var passwordNextView: TextView? = null;
    var inputPwdView: EditText? = null;
    var inputCodeView: EditText? = null;
    var sendCodeView: TextView? = null;
    var confirmView: TextView? = null;
    var countDownTimer: CountDownTimer? = null;



    /**
     * Relies on onCreateView having set dialogView, and webview for the captcha type; every branch
     * dereferences them with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val window = dialog!!.window
        // Captcha type: the window fills the screen, JavaScript is on, caching is off, and the
        // bundled asset code.html is loaded.
        if (dialogType == ACTION_CODE) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog.setCanceledOnTouchOutside(true)
            webSettings=webview!!.settings;
            webSettings!!.useWideViewPort = true
            webSettings!!.loadWithOverviewMode= true
            webSettings!!.cacheMode=WebSettings.LOAD_NO_CACHE
            // An empty WebViewClient keeps page navigation inside this WebView instead of handing
            // URLs to another app.
            webview!!.webViewClient= object : WebViewClient() {}
            webSettings!!.javaScriptEnabled=true
            webview!!.addJavascriptInterface(JsInterface(context!!,webview!!), "jsBridge");
            webview!!.loadUrl("file:///android_asset/code.html")
        }
        if (dialogType == ACTION_PASSWORD) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog.setCanceledOnTouchOutside(true)
            passwordInputView=dialogView!!.findViewById(R.id.inputPassword)
            passwordCancelView=dialogView!!.findViewById(R.id.cancel)
            passwordCancelView!!.setOnClickListener {
                dismiss()
            }

            passwordNextView=dialogView!!.findViewById(R.id.next)
            passwordNextView!!.setOnClickListener {
                val pwd= passwordInputView!!.text.toString();
                // The input is trimmed, so a password of only spaces counts as empty, and the
                // trimmed value is what gets sent.
                val input=pwd.trim();
                if (input.isEmpty()){
                    ToastUtils.showToast("密码不能为空");
                    return@setOnClickListener;
                }
                checkPassWord(input);
            }
        }
        // Combined type: the window sits at the bottom and wraps its content height.
        if (dialogType == ACTION_PASSOWRD_INPUT_CODE) {
            val params = window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            dialog.setCanceledOnTouchOutside(true)
            inputPwdView=dialogView!!.findViewById(R.id.etPwd)
            inputCodeView=dialogView!!.findViewById(R.id.etCode)
            sendCodeView=dialogView!!.findViewById(R.id.tvSendCode)
            confirmView=dialogView!!.findViewById(R.id.tvSubmit)
            confirmView!!.setOnClickListener {
                val pwd =inputPwdView!!.text.toString()
                val code=inputCodeView!!.text.toString()
                // These checks do not trim, unlike the password path, and they run in order:
                // password, code, then the captcha fields.
                if (pwd.isEmpty()){
                    ToastUtils.showToast("交易密码不能为空");
                    return@setOnClickListener;
                }
                if (code.isEmpty()){
                    ToastUtils.showToast("验证码不能为空");
                    return@setOnClickListener;
                }
                if (mRandstr.isEmpty()||mTicket.isEmpty()||mCodeKey.isEmpty()){
                    ToastUtils.showToast("请发送验证码");
                    return@setOnClickListener;
                }
                mTencentPwdCodeListener?.check(pwd,code,mCodeKey,mRandstr,mTicket);
                dismiss()
            }

            sendCodeView!!.setOnClickListener {
                // The nested captcha gets an empty passwordStr; its result comes back to
                // checkTencent on this fragment. It is shown through childFragmentManager, so it
                // belongs to this dialog.
                val fragment=MyCodeDialogFragment(activity!!,ACTION_CODE);
                fragment.setPassWordStr("")
                fragment.setTencentCodeListener(object :TencentCodeListener{
                    override fun check(pwd: String, randstr: String, ticket: String) {
                        checkTencent(randstr,ticket)
                    }
                })
                fragment.show(childFragmentManager, "mdf")
            }
        }
    }

    @Throws(JSONException::class)
    private fun checkTencent(randstr:String, ticket:String){
        // Sends the captcha values under the keys as written, plus the cached user's mobile, as
        // command 10043. On success it casts the result to RegisterFirstBean, saves its key and
        // the captcha values, and starts the countdown. onError does nothing, so the fields stay
        // empty.
        val type=object : TypeToken<com.quavoria.abcd.okhttps.builder.ResponModel<RegisterFirstBean>>() {};
        val map= CommonJson.getPublicPara("")
        map?.put("strrand",randstr)
        map?.put("itcket", ticket)
        map?.put("mobile", CacheUtil.getUser()!!.mobile)
        val build= ParamsBuilder.build().json(map.toString()).command(10043).type(type.type).context(activity as Context?)
        ModelSuperImpl.netWork().gankPost(false, build, SystemConst.CHECK_TENCENT_CODE, object :NetWorkListener{
            override fun onNetCallBack(command: Int, result: Any?) {
                var registerBean:RegisterFirstBean=result as RegisterFirstBean;
                mCodeKey = registerBean.key;
                mRandstr=randstr;
                mTicket=ticket;
                //更新界面（倒计时）
                updateUIDownload();
            }

            override fun onError(code: Int) {
            }

        });
    }


    /**
     * Calls onFinish directly, without cancelling the timer, to restore the send button text and
     * clickability, then drops the reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.onFinish()
            countDownTimer = null
        }
    }

    private fun updateUIDownload() {
        // Runs for 60000 ms with 1000 ms ticks. At 45999 ms left, 45999/1000 gives 45 by integer
        // division, and the button is not clickable until onFinish.
        countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (sendCodeView != null) {
                    sendCodeView!!.text = "${millisUntilFinished / 1000}后再发送"
                    sendCodeView!!.isClickable = false
                }
            }

            override fun onFinish() {
                if (sendCodeView != null) {
                    sendCodeView!!.text = "获取验证码"
                    sendCodeView!!.isClickable = true
                }
            }
        }.start()
    }

    private fun checkPassWord(pwd: String) {
        // Posts the trimmed pay password as command 10031. On success it opens a captcha dialog
        // carrying that password, and onError does nothing, so the dialog stays open.
        val type= object : TypeToken<com.quavoria.abcd.okhttps.builder.ResponModel<Any>>() {};
        var map=CommonJson.getPublicPara("");
        map?.put("pay_password",pwd);
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(map.toString()).command(10031).type(type.type).context(activity as Context?), SystemConst.CHECK_PAY_PASSWORD,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                   val fragment=MyCodeDialogFragment(activity!!,ACTION_CODE);
                    fragment.setPassWordStr(pwd);
                    fragment.setTencentCodeListener(object :TencentCodeListener{
                        // pwd here is the passwordStr that JsInterface passes in. This forwards to
                        // the companion mTencentPwdListener and then dismisses this password
                        // dialog.
                        override fun check(pwd: String,randstr: String, ticket: String) {
                            mTencentPwdListener?.check(pwd, randstr, ticket)
                            dismiss()
                        }

                    })
                    fragment.show(childFragmentManager, "mdf")
                }
                override fun onError(code: Int) {

                }
            })

    }

    /**
     * Sets instance, removes the title and makes the window background transparent so only the
     * inflated layout shows. The layout is inflated into container for the current type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        instance=this
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        when(dialogType){
            ACTION_PASSWORD->{
                dialogView = inflater.inflate(R.layout.dialogfragment_password, container)
            }

            ACTION_CODE->{
                dialogView = inflater.inflate(R.layout.dialogfragment_code_tencent, container)
                // Only the captcha layout holds a WebView, so webview stays null for the other
                // types.
                webview=dialogView!!.findViewById(com.fn.sdk.R.id.webView)
            }

            ACTION_PASSOWRD_INPUT_CODE->{
                dialogView = inflater.inflate(R.layout.dialogfragment_trad_pwd_code_check, container)
            }
        }
        return dialogView
    }


}
