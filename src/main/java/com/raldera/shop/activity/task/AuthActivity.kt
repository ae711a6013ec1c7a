/*
 * Collects a name, phone number and ID card number, checks them on the device, then asks the
 * server whether that card is already verified and whether the verification fee is paid. Unpaid
 * users go to PayActivity with the trimmed inputs. Paid users go on to face verification: device
 * meta info plus name and card number are posted for a CertifyId, which is passed to ZIMFacade. A
 * successful verify refreshes and caches the user, sets RESULT_OK and closes the screen. Two
 * event-bus handlers either close the screen or restart the face step, reading the same EditTexts
 * that initView binds.
 */
package com.raldera.shop.activity.task

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.aliyunface.api.ZIMFacade
import com.aliyun.aliyunface.api.ZIMFacadeBuilder
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.entity.AliRenZheng
import com.raldera.shop.entity.RenZhengBean
import com.raldera.shop.entity.RenZhengPayBean
import com.raldera.shop.entity.RenZhengStatusBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.PhoneUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import org.simple.eventbus.Subscriber

/**
 * 个人认证流程——第一步申请认证信息 输入姓名、手机号、身份证号
 */
class AuthActivity: BaseActivity(),View.OnClickListener{

    private var mImgPosition = 0

    private var mLoading:Dialog? = null

    /**
     * Binds the input fields that every later handler dereferences with !!, so it must run before
     * any click, network callback or event handler touches them.
     */
    override fun initView() {
        findViewById<TextView>(R.id.titleView).text = "申请认证"
        findViewById<ImageView>(R.id.btn_back).setOnClickListener{finish()}
        mName = findViewById(R.id.name)
        mPhone = findViewById(R.id.phone)
        mCardNo = findViewById(R.id.card_no)
        mImgFront = findViewById(R.id.img_front)
        mImgBack = findViewById(R.id.img_back)

        findViewById<View>(R.id.btn_img_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
    }

    override fun layout(): Int {
        return R.layout.activity_auth
    }

    /**
     * These stay null until initView runs; every access uses !!, so reaching a handler earlier
     * throws.
     */
    private var mName:EditText?=null
    private var mPhone:EditText?=null
    private var mCardNo:EditText?=null

    //正面
    private var mImgFront: ImageView? = null
    //背面
    private var mImgBack: ImageView? = null
    private var mImgFrontHand: ImageView? = null

    /**
     * Only the submit id has a branch; any other view routed here is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> checkRenZhengMsg()
        }
    }

    /**
     * 检查填写的认证信息
     */
    private fun checkRenZhengMsg(){
        // Checks run in order (name, phone empty, phone format, card empty), and the first failure
        // shows a toast and returns before any request. Values are not trimmed here, so a field
        // holding only spaces counts as filled.
        if (TextUtils.isEmpty(mName!!.text.toString())) {
            ToastUtils.showToast(R.string.a_008)
            return
        }
        val phone = mPhone!!.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(R.string.a_010)
            return
        }
        if(!PhoneUtil.isPhone(phone)){
            ToastUtils.showToast("请输入正确手机号")
            return
        }
        val cardNo = mCardNo!!.text.toString()
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showToast(R.string.a_012)
            return
        }

        // Only the untrimmed card number goes to AUTH_CHECK (command 1003). The reply is parsed as
        // RenZhengBean.
        val json = CommonJson.getPublicPara("")!!
        json.put("id_card", cardNo)
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(json.toString()).context(activity)
                .command(1003).type(object : TypeToken<ResponModel<RenZhengBean>>() {}.type),
            SystemConst.AUTH_CHECK, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as RenZhengBean
                    // An already-verified card wins over payment state: a card with
                    // id_card_had_auth 1 never reaches payment or face verification.
                    if (1 == result.id_card_had_auth) {
                        ToastUtils.showToast("该身份证已认证")
                    } else {
                        if (1 == result.is_pay) {
                            paySuccess()
                        } else {
                            // Fields are re-read when the reply arrives, so edits made while the
                            // request was in flight are what PayActivity receives. The trim lambda
                            // drops every char up to a space, control chars included.
                            val name = mName!!.text.toString().trim { it <= ' ' }
                            val cardNo = mCardNo!!.text.toString().trim { it <= ' ' }
                            val mobile = mPhone!!.text.toString().trim { it <= ' ' }
                            val intent = Intent(this@AuthActivity, PayActivity::class.java)
                            intent.putExtra("name", name)
                            intent.putExtra("card", cardNo)
                            intent.putExtra("mobile", mobile)
                            startActivity(intent)
                        }
                    }
                }
                override fun onError(code: Int) {}
            }
        )
    }

    /**
     * 支付成功获取人脸access
     */
    private fun paySuccess() {
        // Reached both from the check reply and from the RenZhengPayBean event. Device meta info
        // from ZIMFacade is sent with name and card to AUTH_ALI_ID (command 1004) to obtain the
        // CertifyId used below.
        val metaInfos = ZIMFacade.getMetaInfos(this@AuthActivity)
        val name = mName!!.text.toString().trim { it <= ' ' }
        val cardNo = mCardNo!!.text.toString().trim { it <= ' ' }
        val json = CommonJson.getPublicPara("")!!
        json.put("MetaInfo", metaInfos)
        json.put("CertName", name)
        json.put("CertNo", cardNo)
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(json.toString()).context(activity)
                .command(1004).type(object : TypeToken<ResponModel<AliRenZheng>>() {}.type),
            SystemConst.AUTH_ALI_ID, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as AliRenZheng
                    // The verify callback counts only response code 1000 as success. A null
                    // response or any other code shows a failure toast and finishes without
                    // setting a result.
                    ZIMFacadeBuilder.create(this@AuthActivity)
                        .verify(
                            result.CertifyId,
                            true) { response ->
                            if (response != null && 1000 == response.code) {
                                getUserInfo()
                            } else {
                                ToastUtils.showToast("认证失败")
                                finish()
                            }
                            true
                    }
                }
                override fun onError(code: Int) {}
            })
    }

    /**
     * 更新本地用户信息
     */
    fun getUserInfo() {
        // Posts only the common parameters to UPDATE_USER (command 1006) and caches whatever
        // UserInfoBean comes back, possibly null. The caller therefore sees RESULT_OK only after
        // the face-verification path succeeds.
        val json = CommonJson.getPublicPara("")
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(json.toString()).context(activity)
                .command(1006).type(object : TypeToken<ResponModel<UserInfoBean>>() {}.type),
            SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    result as UserInfoBean?
                    CacheUtil.setUser(result)
                    setResult(RESULT_OK)
                    finish()
                }
                override fun onError(code: Int) {}
            })
    }

    /**
     * 收到认证状态通知，关闭页面
     */
    @Subscriber
    fun payStatus(msg: RenZhengStatusBean){
        // Any RenZhengStatusBean closes the screen, whatever its content.
        finish()
    }

    /**
     * 支付成功回传
     */
    @Subscriber
    fun payStatus(msg: RenZhengPayBean){
        // Resumes the face step after a payment notice, relying on the fields still holding the
        // entered name and card number.
        paySuccess()
    }
}
