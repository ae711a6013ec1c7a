/*
 * Lets the user edit one bank-type payment method and save it back to the server. The method
 * arrives as an intent extra together with the full list of methods; the form is prefilled, a
 * verification step obtains a key, and a 60-second countdown blocks repeat requests. On submit,
 * the edited entry replaces its same-type entries in the list, and the whole list is posted with
 * the typed code and the stored key. Success broadcasts an event bus message and closes the
 * screen.
 */
package com.raldera.shop.activity.pay

import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.caltanex.custom.ext.showKeyboard
import com.raldera.shop.R
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.GsonUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.json.JSONObject
import org.simple.eventbus.EventBus
import java.lang.reflect.Type

class EditBankPaymentMethodActivity : BaseActivity() {
    override fun layout(): Int {
        // Both extras are read here, before the layout id is returned. initView dereferences mData
        // with !!, so it relies on this having run first.
        mData = intent.getSerializableExtra("data") as PayTypeBean
        mDataList = intent.getSerializableExtra("list") as ArrayList<PayTypeBean>

        return R.layout.activity_payment_method_edit_bank
    }

    var mData: PayTypeBean? = null
    var mDataList: ArrayList<PayTypeBean> = ArrayList()

    var countDownTimer: CountDownTimer? = null
    /**
     * Starts empty and is set only from a successful checkTencent response. updatePay sends
     * whatever value it holds at submit time.
     */
    var key = ""

    override fun initView() {
        initTitleNew(true, true, "编辑资料")

        // The cached user's name and phone are the defaults. When the method already has a bank
        // card, updateUI runs afterwards and overwrites them with the method's own values.
        findViewById<EditText>(R.id.nickName).setText(CacheUtil.getUser()!!.nickname)
        findViewById<EditText>(R.id.mobile).setText(CacheUtil.getUser()!!.mobile)

        if(!mData!!.name.isNullOrEmpty()){
            findViewById<TextView>(R.id.titleHint).text = "请填写" + mData!!.name + "信息"
        }

        // An existing bank card number is what marks the method as already filled in, so the saved
        // values are loaded only in that case.
        if (mData != null && !mData!!.bankcard.isNullOrEmpty()) {
            updateUI()
        }

        findViewById<Button>(R.id.confirm).setOnClickListener {
            submit()
        }

        findViewById<TextView>(R.id.nickNameHint).setOnClickListener {
            findViewById<EditText>(R.id.nickName).showKeyboard()
        }

        findViewById<TextView>(R.id.mobileHint).setOnClickListener {
            findViewById<EditText>(R.id.mobile).showKeyboard()
        }

        findViewById<TextView>(R.id.codeHint).setOnClickListener {
            // The dialog is opened with an empty password string, and only its randstr and ticket
            // are used. The try/catch below only catches errors thrown while the request is being
            // built, not errors from the network result.
            val codeDialogFragment = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_CODE)
            codeDialogFragment.setPassWordStr("")
            codeDialogFragment.setTencentCodeListener(object : MyCodeDialogFragment.TencentCodeListener{
                override fun check(pwd: String, randstr: String, ticket: String) {
                    try {
                        checkTencent(randstr,ticket)
                    } catch (e: Exception) {
                        ToastUtils.showToast("验证码错误")
                    }
                }

            })
            codeDialogFragment.show(supportFragmentManager, "mdf")
        }
    }


    /**
     * 校验验证码
     */
    fun checkTencent(randstr: String, ticket: String) {
        val json = CommonJson.getPublicPara("")
        val mRespone: Type = object : TypeToken<ResponModel<RegisterFirstBean>>() {

        }.type
        json?.put("strrand",randstr)
        json?.put("itcket",ticket)
        // The phone number sent is the cached user's, not whatever is in the mobile field.
        json?.put("mobile",CacheUtil.getUser()!!.mobile)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(json.toString()).context(activity)
                .command(10038)
                .type(mRespone),
            SystemConst.CHECK_TENCENT_CODE,
            object :
                NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The response is treated as a RegisterFirstBean. Its key is stored for the
                    // later updatePay call, and the resend countdown starts only after this
                    // succeeds.
                    val bean = result as RegisterFirstBean
                    key = bean.key
                    updateUIDownload()
                }

                // A failed check leaves key unchanged and starts no countdown.
                override fun onError(code: Int) {
                }
            })
    }


    /**
     * The checks run in field order, and the first empty or mismatched field shows its toast and
     * stops the submit. Any exception is swallowed silently, so nothing is sent in that case.
     */
    private fun submit() {
        try {
            val name = findViewById<EditText>(R.id.nickName).text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showToast("真实姓名不能为空")
                return
            }

            val mobile = findViewById<EditText>(R.id.mobile).text.toString().trim()
            val mobileConfirm = findViewById<EditText>(R.id.mobileConfirm).text.toString().trim()

            if (mobile.isEmpty()) {
                ToastUtils.showToast("手机号不能为空")
                return
            }
            if (mobileConfirm.isEmpty()) {
                ToastUtils.showToast("确认手机号不能为空")
                return
            }
            if (mobileConfirm != mobile) {
                ToastUtils.showToast("俩次输入的手机号不一致")
                return
            }
            // Unlike the other fields, the account number is not trimmed.
            val bankNumber = findViewById<EditText>(R.id.accountNumber).text.toString()
            if(bankNumber.isEmpty()){
                ToastUtils.showToast("银行账户不能为空")
                return
            }

            val code = findViewById<EditText>(R.id.code).text.toString().trim()

            if (code.isEmpty()) {
                ToastUtils.showToast("验证码不能为空")
                return
            }

            mData!!.nickname = name
            mData!!.mobile = mobile
            mData!!.bankcard =bankNumber
            mData!!.bankaddress = findViewById<EditText>(R.id.accountAddress).text.toString().trim()

            // Every list entry whose type equals mData's type is replaced with the edited object.
            // If no entry matches, the list is sent unchanged and the edits are not included.
            if (mDataList.size > 0) {
                for ((index,bean) in mDataList.withIndex()) {
                    if(bean.type == mData!!.type){
                        mDataList[index] = mData!!
                    }
                }
            }
            updatePay(code)
        }catch(e:Exception){}


    }

    private fun updateUI() {
        try {
            findViewById<EditText>(R.id.nickName).setText(mData!!.nickname)
            findViewById<EditText>(R.id.mobile).setText(mData!!.mobile)
            findViewById<EditText>(R.id.mobileConfirm).setText(mData!!.mobile)
            findViewById<EditText>(R.id.accountNumber).setText(mData!!.bankcard)
            findViewById<EditText>(R.id.accountAddress).setText(mData!!.bankaddress)
        } catch (e: Exception) {
        }
    }

    private fun updatePay(codeStr:String) {
        val json: JSONObject? = CommonJson.getPublicPara("")
        val mRespone: Type = object : TypeToken<ResponModel<String>>() {

        }.type
        // The whole payment-method list is serialized and sent, not just the edited entry.
        json?.put("type_list", GsonUtil.ser(mDataList))
        json?.put("mobile", CacheUtil.getUser()!!.mobile)
        json?.put("code", codeStr)
        json?.put("key", key)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(json.toString()).context(activity)
                .command(10039)
                .type(mRespone),
            SystemConst.UPDATE_PAY_TYPE_LIST_S,
            object :
                NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Other screens listening for UPDATE_PAY_WAY can refresh before this activity
                    // finishes. If the request fails, nothing happens and the screen stays open.
                    EventBus.getDefault().post(EventBusConfig.UPDATE_PAY_WAY)
                    finish()
                }

                override fun onError(code: Int) {
                }
            })
    }

    private fun updateUIDownload() {
        // The timer runs for 60,000 ms and ticks every 1,000 ms. For example, at
        // millisUntilFinished = 42,000 the label shows 42 followed by the resend text.
        countDownTimer = object : CountDownTimer(1000 * 60.toLong(), 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                if (findViewById<TextView>(R.id.codeHint) != null) {
                    findViewById<TextView>(R.id.codeHint).text =
                        (millisUntilFinished / 1000).toString() + "后再发送"
                    // Clicks on codeHint are turned off while the countdown runs, so the
                    // verification dialog cannot be reopened until onFinish turns them back on.
                    findViewById<TextView>(R.id.codeHint).isClickable = false
                }
            }

            //倒计时结束
            override fun onFinish() {
                if (findViewById<TextView>(R.id.codeHint) != null) {
                    findViewById<TextView>(R.id.codeHint).text = "获取验证码"
                    findViewById<TextView>(R.id.codeHint).isClickable = true
                }
            }
        }.start()
    }
}
