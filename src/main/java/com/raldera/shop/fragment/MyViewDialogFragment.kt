/*
 * Shows one of many dialog kinds from a single DialogFragment, chosen by the integer dialogType
 * given at construction and compared with the ACTION_ constants in the companion object. Callers
 * construct it, call the setters their type reads (trade item, order limits, listeners), then show
 * it. onCreateView inflates the layout for the type and wires simple close and menu handlers;
 * onActivityCreated then sizes the window and wires the logic that reads the injected data.
 * Several flows chain dialogs: a step opens another instance as a child fragment and passes an
 * inner handler that forwards the result back to its own listener or network call. Captcha id and
 * image live in companion fields shared by every instance, and finished server calls post EventBus
 * events and dismiss the dialog.
 */
package com.raldera.shop.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.king.zxing.util.CodeUtils
import com.moving.kotlin.frame.ext.loadImage
import com.caltanex.custom.ext.dp2px
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.activity.WebActivity
import com.raldera.shop.activity.task.AuthActivity
import com.raldera.shop.activity.transaction.ChatActivity
import com.raldera.shop.dialog.DialogPopwindow
import com.raldera.shop.entity.CheckCodeBean
import com.raldera.shop.entity.GongGaoBean
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.entity.TradListItemBean
import com.raldera.shop.entity.TradPopBean
import com.raldera.shop.entity.UploadPicBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.EncryptAndDecodeUtils
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.MathUtils
import com.raldera.shop.utils.StringColorUtil
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * The dialog kind is fixed for the fragment's life by dialogType. Every later branch in
 * onCreateView and onActivityCreated tests it against the ACTION_ constants, so a new kind needs a
 * branch in both methods plus any setters its handlers read.
 */
class MyViewDialogFragment : DialogFragment {
    /**
     * Context passed to the constructor and kept apart from the fragment's attached context;
     * saveToLocal and the nested ACTION_PAY_PASSWORD_CODE dialog use it.
     */
    private val mContext: Context
    private val dialogType: Int
    /**
     * Text used both as the title of the ACTION_RECHARGE_QR dialog and as the "type" field inside
     * its encrypted QR payload; it must be set through setQRtype before the view is built,
     * otherwise both stay empty.
     */
    private var qrType = ""
    var mCheckCodePassword = ""
    /**
     * Number dialled by callPhone; NormalcallPhone writes it just before showing the confirmation
     * popup, so the popup text and the dialled number always match.
     */
    var phoneNum = ""

    /**
     * Confirmation popup created by NormalcallPhone; it stays null until the first call, which is
     * why onClickListener uses safe calls on it.
     */
    private var dialogPopwindow: DialogPopwindow? = null
    /**
     * Handler given to the popup: the cancel id only closes the popup, the confirm id closes it
     * and then opens the dialer with phoneNum. Any other id is ignored.
     */
    var onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.cancel_tv -> {
                dialogPopwindow?.dismiss()
            }
            R.id.sure_tv -> {
                dialogPopwindow?.dismiss()
                callPhone()
            }
        }
    }

    /**
     * Stores the QR type text read by the ACTION_RECHARGE_QR branch of onCreateView; calling it
     * after the view exists has no visible effect.
     */
    fun setQRtype(type: String) {
        qrType = type
    }

    /**
     * The listener and data fields below start null and are filled only through their setters;
     * each handler that uses one either checks for null and does nothing, or asserts it with !!.
     */
    private var mSelectItemClickListener: SelectItemClickListener? = null
    private var payClickListener: PayClickListener? = null
    private var payCodeCheckClickListener: PayCodeCheckClickListener? = null
    private var mCreateOrderInputPwdCodeListener: CreateOrderInputPwdCodeListener? = null
    /**
     * Announcement shown by ACTION_NOTIFY_HINT; its is_close value also decides whether the exit
     * icon just closes the dialog or ends the process.
     */
    private var mGongGaoData: GongGaoBean? = null
    /**
     * Data for ACTION_POP_HINT, read with safe calls so a missing value leaves the title and
     * content empty.
     */
    private var mTradPopData: TradPopBean? = null


    /*
     * param tyep
     * 1 支付密码
     * 2 交易菜单
     * 3 交易码
     * 4 公告
     * 5 密码验证码
     * 6 还款确认
     * 7 上传还款、求增图片
     * 8 交易中 买入
     * 9 撤销订单
     * 10 发布订单
     * 11 公告2弹窗
     * 12 买入上传求增需要的参数
     * 13 求增需要的参数
     * 14 求增需要的参数
     * 15 卖单-提供卖方的信息
     * 16 上传还款、求增图片  跟7一样  但是必须上传图片
     * 17 用户没有认证提示
     * 18 隐私协议
     */
    constructor(context: Context, type: Int) {
        // Both values are assigned once and never changed; dialogType selects layout, window size
        // and handlers for the whole life of the fragment.
        mContext = context
        dialogType = type
    }

    // The system recreates a shown dialog through this constructor, without the data and listeners
    // that its caller set, so onCreate closes it again.
    constructor() : this(MyApplication.mContext, 0)

    /**
     * With a non-null saved state the fragment is a restored copy built through the no-argument
     * constructor, where dialogType is 0; no branch of onCreateView handles 0, so closing it here
     * keeps an empty dialog from staying on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Only the ACTION_TRADING_MENU items read this listener; without it each item still closes the
     * menu but calls nothing.
     */
    fun setSelectItemClickListener(lis: SelectItemClickListener) {
        mSelectItemClickListener = lis
    }


    /**
     * Announcement data for ACTION_NOTIFY_HINT, read when onCreateView builds the title, content
     * and exit rule.
     */
    fun setGongGaoData(temp: GongGaoBean) {
        mGongGaoData = temp
    }

    /**
     * Shares its name with the overload above but stores a TradPopBean for ACTION_POP_HINT; Kotlin
     * picks the overload from the argument's type.
     */
    fun setGongGaoData(temp: TradPopBean) {
        mTradPopData = temp
    }

    /**
     * Requests a fresh captcha from SystemConst.CHECK_CODE with the common parameters. The reply
     * goes to CheckCodeListener, which writes the id and image into the shared companion fields
     * and draws the image into codeImg. Every code dialog calls this when built and again on each
     * tap of the image, so each tap replaces the stored id with a new one.
     */
    private fun loadCodeID(codeImg: ImageView) {
        val para: JSONObject? = CommonJson.getPublicPara("")
        // The anonymous TypeToken subclass keeps the generic type ResponModel<CheckCodeBean> at
        // runtime, so the network layer can parse the reply into the CheckCodeBean that
        // onNetCallBack casts to.
        val type = object : TypeToken<ResponModel<CheckCodeBean>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(para.toString()).context(activity).command(62859).type(
                type.type
            ), SystemConst.CHECK_CODE, CheckCodeListener(codeImg)
        )
    }

    /**
     * 检查验证码
     */
    internal inner class CheckCodeListener : NetWorkListener {
        /**
         * Image view captured when the request is made; the reply is drawn into this view even if
         * the user tapped for another captcha in between.
         */
        private var mCodeImg: ImageView

        constructor(codeImg: ImageView) {
            mCodeImg = codeImg
        }

        /**
         * The cast to CheckCodeBean holds only because loadCodeID passes the matching TypeToken; a
         * different type there would throw ClassCastException here.
         */
        override fun onNetCallBack(command: Int, result: Any) {
            val bean = result as CheckCodeBean
            setForm(bean, mCodeImg)
        }

        /**
         * Failures are ignored: the companion fields keep the id and image of the last successful
         * reply, and the image view keeps its old picture.
         */
        override fun onError(errorCode: Int) {}
    }

    /**
     * Stores the captcha in the companion fields before decoding, so confirm handlers can send the
     * id even if decoding yields no image. The data-URI prefix is removed first, for example
     * "data:image/png;base64,AAAA" becomes "AAAA".
     */
    private fun setForm(bean: CheckCodeBean, codeImg: ImageView) {
        loadCheckCodeBeanImg = bean.img
        loadCheckCodeBeanID = bean.id
        val pic = loadCheckCodeBeanImg.replace("data:image/png;base64,", "")
        val decodeData = Base64.decode(pic.toByteArray(), Base64.NO_WRAP)
        // decodeByteArray returns null for bytes that are not an image, and setImageBitmap(null)
        // then clears the view instead of throwing.
        val bmData = BitmapFactory.decodeByteArray(decodeData, 0, decodeData.size)
        codeImg.setImageBitmap(bmData)
    }

    /**
     * Stores the password typed in the previous step of the ACTION_PAY_PASSWORD flow on the child
     * dialog.
     */
    fun setCheckCode(pwd: String) {
        mCheckCodePassword = pwd
    }

    /**
     * Callback of the ACTION_PAY_PASSWORD_CODE dialog: it receives the captcha id from the
     * companion field and the code the user typed, in that order.
     */
    interface PayCodeCheckClickListener {
        fun check(codeId: String, codeStr: String)
    }

    fun setPayCodeCheckClickListener(lis: PayCodeCheckClickListener) {
        payCodeCheckClickListener = lis
    }

    /**
     * Joins the two steps of the password flow. The ACTION_PAY_PASSWORD dialog creates it with the
     * typed password and gives it to its child ACTION_PAY_PASSWORD_CODE dialog; when the child
     * confirms, check validates the values, remembers the password app-wide and forwards password,
     * captcha id and code to the parent's payClickListener.
     */
    internal inner class PayCheckCodeClickHandler :
        PayCodeCheckClickListener {
        internal var password = ""
        private var mParent: MyViewDialogFragment

        constructor(parent: MyViewDialogFragment, pwd: String) {
            password = pwd
            mParent = parent

        }

        /**
         * Each empty value stops the flow with a toast, checked in the order password, captcha id,
         * code; only the first failing one is reported.
         */
        override fun check(codeId: String, codeStr: String) {
            if (password.isEmpty()) {
                ToastUtils.showToast("请输入支付密码")
                return
            }
            if (codeId.isEmpty()) {
                ToastUtils.showToast("验证码错误")
                return
            }
            if (codeStr.isEmpty()) {
                ToastUtils.showToast("验证码错误")
                return
            }
            // Storing the password in MyApplication makes every later ACTION_PAY_PASSWORD dialog
            // skip the password layout and show only the captcha step, which sends this stored
            // value.
            MyApplication.mPayPassWord = password
            // The parent closes only when a payClickListener was set on it; without one nothing is
            // sent and the parent stays open, while the child closes itself after calling check.
            if (mParent.payClickListener != null) {
                mParent.payClickListener!!.pay(password, codeId, codeStr)
                mParent.dismiss()
            }
        }
    }

    /**
     * Runs after onCreateView, so dialogView and the create-order fields already exist. It first
     * applies window gravity, size and outside-touch rules for the type, then attaches the
     * handlers that read data passed through setters, such as the trade item, order limits and
     * listeners. A setter read here but not called before show leads to a NullPointerException on
     * the !! accesses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each block below reads the attributes, changes them and assigns them back through
        // window.attributes, so the window manager applies the new gravity and size.
        val window = dialog!!.window
        // The privacy sheet sits at the bottom at full width and cannot be closed by touching
        // outside, so the user has to press one of its two buttons.
        if (dialogType == ACTION_PRIVACY_AGREEMENT){
            val params = window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(false) // 外部取消
        }
        // The verification hint is a centred, content-sized card that closes on an outside touch.
        if (dialogType == ACTION_USER_HINT_RENZHENG) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(true) // 外部取消
        }
        // These flows cover the whole screen and ignore outside touches, so a half-filled
        // password, code or upload step is not lost by a stray tap.
        if (dialogType == ACTION_UPLOAD_CONFIRM_REQUEST_NEW ||
            dialogType == ACTION_BUY_NEW ||
            dialogType == ACTION_TRAD_QIUZENG_PWD_CODE_NEW ||
            dialogType == ACTION_TRAD_QIUZENG_PWD_CODE ||
            dialogType == ACTION_TRAD_FALMES_PWD_CODE ||
            dialogType == ACTION_CONFIRM_REQUEST ||
            dialogType == ACTION_UPLOAD_CONFIRM_REQUEST ||
            dialogType == ACTION_BUY ||
            dialogType == ACTION_REVOKE_ORDER
        ) {

            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(false) // 外部取消
        }

        // The order form is a full-width bottom sheet sized to its content; outside touches do not
        // close it.
        if (dialogType == ACTION_CREATE_ORDER) {
            val params = window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(false) // 外部取消
        }

        // Both password layouts fill the screen but, unlike the flows above, do close on an
        // outside touch.
        if (dialogType == ACTION_PAY_PASSWORD || dialogType == ACTION_PAY_PASSWORD_CODE){
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(true) // 外部取消
        }
        // A top-anchored, content-sized popup menu. The margins are fractions of the screen, so
        // verticalMargin 0.05F leaves a gap of five percent of the screen height above it.
        if (dialogType == ACTION_TRADING_MENU) {
            val params = window!!.attributes
            params.gravity = Gravity.TOP
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.horizontalMargin = 1F
            params.verticalMargin = 0.05F
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(true) // 外部取消
        }
        // The QR card is centred at content size and closes on an outside touch.
        if (dialogType == ACTION_RECHARGE_QR) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(true) // 外部取消
        }

        // The announcement cannot be closed by touching outside; the only way out is the exit
        // icon, whose handler applies the is_close rule.
        if (dialogType == ACTION_NOTIFY_HINT) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            dialog!!.setCanceledOnTouchOutside(false) // 外部取消
        }

        // Unlike the other types, this one fills the window with a translucent dark colour and
        // also dims the screen behind by 0.7, while still closing on an outside touch.
        if (dialogType == ACTION_POP_HINT) {
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D060606")))
            window.setDimAmount(0.7f)
            dialog!!.setCanceledOnTouchOutside(true) // 外部取消
        }

        // Confirm validates in order: price range first, then for type 2 only the minimum count,
        // for other types the balance in mUserJflames and then the minimum. For example with
        // day_low 8 and day_high 10, price 10.5 is rejected; price 9, count 3 and mMinTradHM 5 is
        // rejected; with type 1 and mUserJflames "2", count 3 fails the balance check first.
        if (dialogType == ACTION_CREATE_ORDER) {
            confirmView!!.setOnClickListener {
                val priceStr = inputPriceView!!.text.toString()
                // parseDouble throws on text that is not a number, such as an empty field; the
                // text watchers below disable this button while any of the four fields is empty.
                val price = java.lang.Double.parseDouble(priceStr)
                if (price > day_high || price < day_low) {
                    ToastUtils.showToast("低于或者高于指导价")
                    return@setOnClickListener
                }
                val count = inputCountView!!.text.toString()
                val countDouble = java.lang.Double.parseDouble(count)
                // Type 2 skips the balance check, so only types other than 2 are limited by
                // mUserJflames.
                if (createOrderType == 2) {
                    if (countDouble < mMinTradHM) {
                        ToastUtils.showToast("交易数量不能低于$mMinTradHM")
                        return@setOnClickListener
                    }
                } else {
                    // mUserJflames is parsed here on every tap, so setCreateOrder must give it a
                    // numeric string.
                    if (countDouble > java.lang.Double.parseDouble(mUserJflames)) {
                        ToastUtils.showToast("您当前火苗不足")
                        return@setOnClickListener
                    }
                    if (countDouble < mMinTradHM) {
                        ToastUtils.showToast("交易数量不能低于$mMinTradHM")
                        return@setOnClickListener
                    }
                }
                // Local checks passed; uploadOrder adds one more requirement, a non-empty mCodeKey
                // from the code step.
                uploadOrder()
            }
            // The same rule runs after any change to price, count, password or code: the button is
            // disabled while any of the four is empty, otherwise enabled only when price and count
            // both parse as positive floats. For example price "0" or count "0.0" keeps it
            // disabled. Text that does not parse throws, is caught, and leaves the button as it
            // was.
            inputPriceView!!.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val inputPrice = inputPriceView!!.text.toString()
                        val inputCount = inputCountView!!.text.toString()
                        val inputPassword = inputPwdView!!.text.toString()
                        val inputCopde = inputCodeView!!.text.toString()
                        if (inputPrice.isNullOrEmpty() || inputCount.isNullOrEmpty() || inputPassword.isNullOrEmpty() || inputCopde.isNullOrEmpty()){
                            confirmView!!.isEnabled = false
                            return
                        }
                        confirmView!!.isEnabled = inputPrice.toFloat() > 0f && inputCount.toFloat() > 0f
                    }catch (e:Exception){
                    }
                }

            })
            // The count, password and code fields get copies of the price watcher, so a change to
            // the enabling rule must be made in all four.
            inputCountView!!.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val inputPrice = inputPriceView!!.text.toString()
                        val inputCount = inputCountView!!.text.toString()
                        val inputPassword = inputPwdView!!.text.toString()
                        val inputCopde = inputCodeView!!.text.toString()
                        if (inputPrice.isNullOrEmpty() || inputCount.isNullOrEmpty() || inputPassword.isNullOrEmpty() || inputCopde.isNullOrEmpty()){
                            confirmView!!.isEnabled = false
                            return
                        }
                        confirmView!!.isEnabled = inputPrice.toFloat() > 0f && inputCount.toFloat() > 0f

                    }catch (e:Exception){
                    }
                }

            })
            inputPwdView!!.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val inputPrice = inputPriceView!!.text.toString()
                        val inputCount = inputCountView!!.text.toString()
                        val inputPassword = inputPwdView!!.text.toString()
                        val inputCopde = inputCodeView!!.text.toString()
                        if (inputPrice.isNullOrEmpty() || inputCount.isNullOrEmpty() || inputPassword.isNullOrEmpty() || inputCopde.isNullOrEmpty()){
                            confirmView!!.isEnabled = false
                            return
                        }
                        confirmView!!.isEnabled = inputPrice.toFloat() > 0f && inputCount.toFloat() > 0f
                    }catch (e:Exception){
                    }
                }

            })
            inputCodeView!!.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val inputPrice = inputPriceView!!.text.toString()
                        val inputCount = inputCountView!!.text.toString()
                        val inputPassword = inputPwdView!!.text.toString()
                        val inputCopde = inputCodeView!!.text.toString()
                        if (inputPrice.isNullOrEmpty() || inputCount.isNullOrEmpty() || inputPassword.isNullOrEmpty() || inputCopde.isNullOrEmpty()){
                            confirmView!!.isEnabled = false
                            return
                        }
                        confirmView!!.isEnabled = inputPrice.toFloat() > 0f && inputCount.toFloat() > 0f
                    }catch (e:Exception){
                    }
                }

            })
            // Adds 1 to the price as a Float, for example "12.5" becomes "13.5" and "12" becomes
            // "13.0"; empty or unparsable text leaves the field unchanged. Setting the text also
            // triggers the price watcher.
            inputPriceAddView!!.setOnClickListener {
                val value = inputPriceView!!.text.toString().trim()
                if (value.isNotEmpty()){
                    val valueFloat = value.toFloatOrNull() ?: return@setOnClickListener
                    inputPriceView!!.setText("${valueFloat+1}")
                }
            }
            // Fills the count with the cached user's account.jflames; CacheUtil.getUser() is
            // asserted non-null here.
            allJflameView!!.setOnClickListener {
                inputCountView!!.setText("${CacheUtil.getUser()!!.account.jflames}")
            }
            // Opens MyCodeDialogFragment as a child. Its result reaches TencentCodeHandler, which
            // calls checkTencent; on success mCodeKey is set and the 60-second countdown makes
            // this view unclickable until it ends.
            sendCodeView!!.setOnClickListener {
                val fragment = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_CODE)
                fragment.setPassWordStr("")
                // Inside the click lambda, this is the enclosing fragment, so the handler's
                // mParent is this dialog.
                fragment.setTencentCodeListener(TencentCodeHandler(this))
                fragment.show(childFragmentManager, "mdf")
            }
        }

        // The older buy screen fills the seller card from mTradListItemBean, which must be set
        // through setConfirmRequestOrderId before show. Only payment types with state 1 are
        // offered; the first is preselected and its image shown, and tapping the image asks for
        // storage permission and saves the currently selected type's image.
        if (dialogType == ACTION_BUY) {
            val pic = dialogView!!.findViewById<ImageView>(R.id.pic)
            val avatar = dialogView!!.findViewById<CircleImageView>(R.id.avatar)
            // Server image paths are relative, so every image load prefixes the image host before
            // the path.
            loadImage(avatar, "http://img.example/" + mTradListItemBean!!.img)
            val name = dialogView!!.findViewById<TextView>(R.id.name)
            name.text = mTradListItemBean!!.nickname
            val mobile = dialogView!!.findViewById<TextView>(R.id.mobile)
            mobile.text = mTradListItemBean!!.member_mobile
            val content = dialogView!!.findViewById<TextView>(R.id.content)
            // The quantity line is the item's price and quantity joined by "*", for example
            // "2.5*4"; the total comes from sum_price as sent by the server.
            content.text = mTradListItemBean!!.price + "*" + mTradListItemBean!!.quantity
            val sumPrice = dialogView!!.findViewById<TextView>(R.id.sumPrice)
            sumPrice.text = "总价" + mTradListItemBean!!.sum_price

            val call = dialogView!!.findViewById<ImageView>(R.id.call)
            call.setOnClickListener {
                NormalcallPhone(mTradListItemBean!!.member_mobile)
            }
            val recyclerView = dialogView!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            val payTypeList = ArrayList<PayTypeBean>()
            val mContext = activity
            // Types without state 1 are dropped; a null or empty type_list leaves the list empty,
            // so no image or adapter is set.
            if (mTradListItemBean!!.type_list != null && mTradListItemBean!!.type_list.size > 0) {
                for (payTypeBean in mTradListItemBean!!.type_list) {
                    if (payTypeBean.state == 1) {
                        payTypeList.add(payTypeBean)
                    }
                }
                if (payTypeList.size > 0) {
                    // Marking the first entry selected lets both the adapter and the image tap
                    // handler find the current choice through the select flag.
                    payTypeList[0].select = 1
                    loadImage(pic, "http://img.example/" + payTypeList[0].payimg)
                    pic.setOnClickListener {
                        var picUrl = ""
                        for (payTypeBean in payTypeList) {
                            if (payTypeBean.select == 1) {
                                picUrl = "http://img.example/" + payTypeBean.payimg
                            }
                        }
                        rxPermissionTest(picUrl)
                    }
                    val payTypeAdapter = PayTypeAdapter(payTypeList, pic, mContext)
                    recyclerView.adapter = payTypeAdapter
                }
            }
            // Confirm opens a password-and-code dialog of type ACTION_TRAD_QIUZENG_PWD_CODE as a
            // child of this one, using the activity as its context.
            val confirm = dialogView!!.findViewById<TextView>(R.id.frame)
            confirm.setOnClickListener {
                val fragmentManager = activity!!

                val fragment = MyViewDialogFragment(fragmentManager, ACTION_TRAD_QIUZENG_PWD_CODE)
                fragment.setQiuZengOrderInputPwdCodeListener(object : QiuZengOrderInputPwdCodeListener {
                    override fun check(inputCodeString: String, loadCheckCodeBeanID: String, pwd: String, picUrl: String) {

                    }

                })
                fragment.show(childFragmentManager, "mdf")
            }
        }

        if (dialogType == ACTION_BUY_NEW) {
            val avatar = dialogView!!.findViewById<CircleImageView>(R.id.avatar)
            loadImage(avatar, "http://img.example/" + mTradListItemBean!!.img)
            val name = dialogView!!.findViewById<TextView>(R.id.name)
            name.text = mTradListItemBean!!.nickname
            val mobile = dialogView!!.findViewById<TextView>(R.id.mobile)
            mobile.text = mTradListItemBean!!.mobile
            val content = dialogView!!.findViewById<TextView>(R.id.content)
            val sumPrice = dialogView!!.findViewById<TextView>(R.id.sumPrice)
            sumPrice!!.text = "总价" + MathUtils.round(mTradListItemBean!!.quantity * mTradListItemBean!!.price.toDouble(), 2)
            content!!.text = mTradListItemBean!!.price + "*" + mTradListItemBean!!.quantity
            val wechataliShowLayout = dialogView!!.findViewById<LinearLayout>(R.id.wechataliShowLayout)
            val pic = dialogView!!.findViewById<ImageView>(R.id.pic)
            val usdtAddress = dialogView!!.findViewById<TextView>(R.id.usdtAddress)
            val usdtCopy = dialogView!!.findViewById<TextView>(R.id.usdtCopy)
            // Copies the address shown in usdtAddress at the time of the tap, so after switching
            // types in the adapter the newly shown address is copied.
            usdtCopy.setOnClickListener {
                CommonUtils.copyClipboard(activity,usdtAddress!!.text.toString())
                ToastUtils.showToast("复制成功")
            }

            val bankShowLayout = dialogView!!.findViewById<RelativeLayout>(R.id.bankShowLayout)
            val bankName = dialogView!!.findViewById<TextView>(R.id.bankName)
            val bankCard = dialogView!!.findViewById<TextView>(R.id.bankCard)
            val bankCardUserName = dialogView!!.findViewById<TextView>(R.id.bankCardUserName)
            val bankCardUserMobile = dialogView!!.findViewById<TextView>(R.id.bankCardUserMobile)

            val call = dialogView!!.findViewById<ImageView>(R.id.call)
            call.setOnClickListener {
                NormalcallPhone(mTradListItemBean!!.mobile)
            }
            val recyclerView = dialogView!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Same filtering as the older buy screen: only entries with state 1 are kept, and the
            // first becomes selected.
            val payTypeList = ArrayList<PayTypeBean>()
            val mContext = activity
            if (mTradListItemBean!!.type_list != null && mTradListItemBean!!.type_list.size > 0) {
                for (payTypeBean in mTradListItemBean!!.type_list) {
                    if (payTypeBean.state == 1) {
                        payTypeList.add(payTypeBean)
                    }
                }
                if (payTypeList.size > 0) {
                    payTypeList[0].select = 1
                    // mTradPayType starts as the preselected type; PayTypeAdapter18 overwrites it
                    // on each tap and buyOrderQzNew sends it as pay_type.
                    mTradPayType = payTypeList[0].type
                    // 1 微信 2 支付宝 3 银行卡 4 USDT
                    when (payTypeList[0].type) {
                        1, 2 -> {
                            wechataliShowLayout.visibility = View.VISIBLE
                            bankShowLayout.visibility = View.GONE
                            usdtAddress.visibility = View.GONE
                            usdtCopy.visibility = View.GONE
                            loadImage(pic, "http://img.example/" + payTypeList[0].payimg)
                        }
                        3 -> {
                            wechataliShowLayout.visibility = View.GONE
                            bankShowLayout.visibility = View.VISIBLE
                            bankName.text = payTypeList[0].bankaddress
                            // The name is hidden as INVISIBLE rather than GONE when empty or null,
                            // so its space in the bank panel stays reserved and the other rows do
                            // not shift.
                            if ("" == payTypeList[0].bankaddress || null == payTypeList[0].bankaddress){
                                bankName.visibility = View.INVISIBLE
                            }else{
                                bankName.visibility = View.VISIBLE
                            }
                            bankCard.text = payTypeList[0].bankcard
                            bankCardUserName.text = payTypeList[0].nickname
                            bankCardUserMobile.text = payTypeList[0].mobile
                        }
                        4 -> {
                            wechataliShowLayout.visibility = View.VISIBLE
                            bankShowLayout.visibility = View.GONE
                            usdtAddress.visibility = View.VISIBLE
                            usdtCopy.visibility = View.VISIBLE
                            loadImage(pic, "http://img.example/" + payTypeList[0].payimg)
                            usdtAddress.text = payTypeList[0].usdtaddress
                        }
                    }
                    // Opens the selected type's image in the full-screen viewer; the loop reads
                    // the select flag at tap time, so it follows changes made in the adapter.
                    pic.setOnClickListener {
                        var picUrl = ""
                        for (payTypeBean in payTypeList) {
                            if (payTypeBean.select == 1) {
                                picUrl = "http://img.example/" + payTypeBean.payimg
                            }
                        }
                        var photos = ArrayList<String>()
                        photos.add(picUrl)
                        ImageManager.getInstance().displayImage(context, photos, 0)
                    }
                    // The adapter gets the same panel views so a tap on another type switches them
                    // with the rules used for the preselection above.
                    val payTypeAdapter = PayTypeAdapter18(payTypeList, wechataliShowLayout, bankShowLayout, usdtAddress, usdtCopy, pic, bankName, bankCard, bankCardUserName, bankCardUserMobile, mContext)
                    recyclerView.adapter = payTypeAdapter
                }else{
                    ToastUtils.showToast("对方还没设置收款方式")
                    dismiss()
                    return
                }
            }
            // Confirm opens the upload dialog of type ACTION_UPLOAD_CONFIRM_REQUEST_NEW; after an
            // image is uploaded and confirmed there, TradQiuZengPicHandler calls buyOrderQzNew on
            // this dialog.
            val confirm = dialogView!!.findViewById<TextView>(R.id.frame)
            confirm.setOnClickListener {
                val fragmentManager = activity!!

                val fragment = MyViewDialogFragment(fragmentManager, ACTION_UPLOAD_CONFIRM_REQUEST_NEW)
                fragment.setTradQiuZengPicListener(TradQiuZengPicHandler(this))
                fragment.show(childFragmentManager, "mdf")
            }
        }

        // The captcha id is not read here but at tap time from the companion field, filled when
        // onCreateView loaded the image; the order id comes from setRevokeOrderId.
        if (dialogType == ACTION_REVOKE_ORDER) {
            val inputCode = dialogView!!.findViewById<EditText>(R.id.inputCode)
            val inputPwd = dialogView!!.findViewById<EditText>(R.id.inputPwd)
            val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
            confirm.setOnClickListener {
                val codeStr = inputCode.text.toString().trim()
                val pwd = inputPwd.text.toString().trim()
                if (codeStr.isEmpty()) {
                    ToastUtils.showToast("验证码不能为空")
                    return@setOnClickListener
                }
                if (pwd.isEmpty()) {
                    ToastUtils.showToast("支付密码不能为空")
                    return@setOnClickListener
                }
                revokeOrder(codeStr, loadCheckCodeBeanID, pwd)
            }
        }
        // Tapping the frame asks for storage and camera permissions and then opens the picker;
        // onActivityResult uploads the chosen file and fills mTradQiuZengPicStr. Confirm passes
        // the current values even when nothing was uploaded, leaving the check for an empty path
        // to the listener, and then closes.
        if (dialogType == ACTION_UPLOAD_CONFIRM_REQUEST) {
            val frameLayout = dialogView!!.findViewById<FrameLayout>(R.id.frame)
            frameLayout.setOnClickListener { getPermission() }
            mTradQiuZengPic = dialogView!!.findViewById(R.id.pic)
            mTradQiuZengPicHint = dialogView!!.findViewById(R.id.picHint)
            val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
            confirm.setOnClickListener {
                if (mTradQiuZengPicListener != null) {
                    mTradQiuZengPicListener!!.check(mTradQiuZengPicStr, mTradQiuZengPicStrLocal)
                    dismiss()
                }
            }
        }

        // Same as the older upload dialog except that confirm does nothing until an upload has
        // succeeded and mTradQiuZengPicStr is non-empty.
        if (dialogType == ACTION_UPLOAD_CONFIRM_REQUEST_NEW) {
            val frameLayout = dialogView!!.findViewById<FrameLayout>(R.id.frame)
            frameLayout.setOnClickListener { getPermission() }
            mTradQiuZengPic = dialogView!!.findViewById(R.id.pic)
            mTradQiuZengPicHint = dialogView!!.findViewById(R.id.picHint)
            val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
            confirm.setOnClickListener {
                if (mTradQiuZengPicListener != null) {
                    if (mTradQiuZengPicStr.isNotEmpty()){
                        mTradQiuZengPicListener!!.check(mTradQiuZengPicStr, mTradQiuZengPicStrLocal)
                        dismiss()
                    }
                }
            }
        }

        // Cancel and confirm act only when a PrivacyClickListener was set; without one a tap does
        // nothing and the dialog stays open, since outside touches do not close it either.
        if (dialogType == ACTION_PRIVACY_AGREEMENT){
            //私密协议
            val textStr = dialogView?.findViewById<TextView>(R.id.textStr)
            textStr?.setOnClickListener {
                startActivity(Intent(context, WebActivity::class.java))
            }

            val cancel = dialogView?.findViewById<TextView>(R.id.cancel)
            cancel?.setOnClickListener {
                if (mPrivacyClickListener != null) {
                    mPrivacyClickListener!!.cancel()
                    dismiss()
                }
            }
            val ok = dialogView?.findViewById<TextView>(R.id.confirm)
            ok?.setOnClickListener {
                if (mPrivacyClickListener != null) {
                    mPrivacyClickListener!!.ok()
                    dismiss()
                }
            }
        }
    }

    /**
     * Builds the view for dialogType. requestWindowFeature has to come before any content is
     * added, so it runs first, and the transparent background lets each layout draw its own shape.
     * Every branch stores its root in dialogView, which onActivityCreated and NormalcallPhone read
     * later; a type without a branch returns null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        when (dialogType) {
            ACTION_PRIVACY_AGREEMENT -> {
                // 隐私协议
                dialogView = inflater.inflate(R.layout.dialogfragment_privacy_agreement, container)
                val textStr = dialogView?.findViewById<TextView>(R.id.textStr)
                // Colours the bracketed policy name inside the sentence with R.color.c_ec2428; the
                // tap that opens WebActivity is attached in onActivityCreated.
                val foregroundText = StringColorUtil(context)
                    .fillColor("请阅读并同意《隐私政策》，了解您的用户权益及相关使用数据的处理方法。", "《隐私政策》", R.color.c_ec2428)
                textStr!!.text = foregroundText.result
            }

            ACTION_USER_HINT_RENZHENG -> {
                // 用户认证提示
                dialogView = inflater.inflate(R.layout.dialog_fragment_hint_rz_layout, container)
                val topLayout = dialogView?.findViewById<LinearLayout>(R.id.jumpTopLayout)
                // Tapping the top area opens AuthActivity and closes the hint.
                topLayout?.setOnClickListener {
                    startActivity(Intent(activity, AuthActivity::class.java))
                    dismiss()
                }
            }

            ACTION_POP_HINT -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trad_pop, container)
                val title = dialogView?.findViewById<TextView>(R.id.title)
                // Safe calls leave title and content empty when no TradPopBean was set.
                title?.text = mTradPopData?.title
                val content = dialogView?.findViewById<TextView>(R.id.content)
                content?.text = mTradPopData?.notice
                val exit = dialogView?.findViewById<ImageView>(R.id.exit)
                exit?.setOnClickListener { dismiss() }
            }

            // This branch only finds the form views. Their listeners are attached in
            // onActivityCreated, which asserts each one with !!, so these ids must stay in the
            // layout.
            ACTION_CREATE_ORDER -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_create_order, container)
                val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }
                inputPriceView = dialogView!!.findViewById(R.id.etPrice)
                inputCountView = dialogView!!.findViewById(R.id.etCount)
                inputPriceAddView = dialogView!!.findViewById(R.id.priceAdd)
                inputPwdView = dialogView!!.findViewById(R.id.etPwd)
                inputCodeView = dialogView!!.findViewById(R.id.etCode)
                sendCodeView = dialogView!!.findViewById(R.id.sendCodeView)
                allJflameView = dialogView!!.findViewById(R.id.allJflame)
                confirmView = dialogView!!.findViewById(R.id.confirm)

            }

            ACTION_NOTIFY_HINT -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_gonggao, container)
                val title = dialogView?.findViewById<TextView>(R.id.title)
                title?.text = mGongGaoData?.title
                val content = dialogView?.findViewById<TextView>(R.id.content)
                content?.text = mGongGaoData?.info
                val exit = dialogView?.findViewById<ImageView>(R.id.exit)
                exit?.setOnClickListener {
                    // is_close 1 only closes the dialog; 0 closes it and then ends the process
                    // with System.exit(0). Any other value, or no data at all, makes the exit icon
                    // do nothing, and outside touches are disabled for this type.
                    if (mGongGaoData != null && mGongGaoData!!.is_close == 1) {
                        dismiss()
                    }
                    if (mGongGaoData != null && mGongGaoData!!.is_close == 0) {
                        dismiss()
                        System.exit(0)
                    }
                }
            }
            ACTION_RECHARGE_QR -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trading_qr, container)
                val title = dialogView?.findViewById<TextView>(R.id.title)
                title?.text = qrType
                val pic = dialogView?.findViewById<ImageView>(R.id.pic)

                // The payload is a JSON object with type, mobile and nickname, encrypted by
                // EncryptAndDecodeUtils and drawn as a QR bitmap 200 dp on each side. With no
                // cached user, put receives null and the key is left out of the object.
                val obj = JSONObject()
                obj.put("type", qrType)
                obj.put("mobile", CacheUtil.getUser()?.mobile)
                obj.put("nickname", CacheUtil.getUser()?.nickname)
                var qrBitmap: Bitmap? = null
                // Without an attached context the bitmap stays null and the image view is cleared
                // rather than showing a code.
                context?.let {
                    val widthAndHeight = it.dp2px(200)
                    qrBitmap = CodeUtils.createQRCode(EncryptAndDecodeUtils.encrypt(obj.toString()), widthAndHeight)
                }
                pic?.setImageBitmap(qrBitmap)
            }
            // Each menu item calls its method on mSelectItemClickListener when one is set, and
            // closes the menu in every case.
            ACTION_TRADING_MENU -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trading_menu, container)
                val itemTrad = dialogView?.findViewById<TextView>(R.id.itemTrad)
                itemTrad?.setOnClickListener {
                    if (mSelectItemClickListener != null)
                        mSelectItemClickListener!!.itemTrading()
                    dismiss()
                }
                val itemRecharge = dialogView?.findViewById<TextView>(R.id.itemRecharge)
                itemRecharge?.setOnClickListener {
                    if (mSelectItemClickListener != null)
                        mSelectItemClickListener!!.itemRecharge()
                    dismiss()
                }
                val itemTradMine = dialogView?.findViewById<TextView>(R.id.itemTradMine)
                itemTradMine?.setOnClickListener {
                    if (mSelectItemClickListener != null)
                        mSelectItemClickListener!!.itemTradMine()
                    dismiss()
                }

                val itemSao = dialogView?.findViewById<TextView>(R.id.itemSao)
                itemSao?.setOnClickListener {
                    if (mSelectItemClickListener != null)
                        mSelectItemClickListener!!.sao()
                    dismiss()
                }

                val itemGame = dialogView?.findViewById<TextView>(R.id.itemGame)
                itemGame?.setOnClickListener {
                    if (mSelectItemClickListener != null)
                        mSelectItemClickListener!!.gameTrading()
                    dismiss()
                }
            }
            // Two layouts share this type. With no remembered password the user types one and a
            // child ACTION_PAY_PASSWORD_CODE dialog collects the captcha; with a password already
            // stored in MyApplication only the captcha layout is shown and confirm sends that
            // stored password.
            ACTION_PAY_PASSWORD -> {
                if (MyApplication.mPayPassWord.isNullOrEmpty()) {
                    //输入密码
                    dialogView = inflater.inflate(R.layout.dialogfragment_input_password, container)
                    val passwordInputView = dialogView!!.findViewById<EditText>(R.id.inputPassword)
                    val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                    cancel.setOnClickListener { dismiss() }
                    val next = dialogView!!.findViewById<TextView>(R.id.next)
                    next.setOnClickListener {
                        val pwd = passwordInputView.text.toString().trim()
                        if (pwd.isEmpty()) {
                            ToastUtils.showToast("密码不能为空")
                            return@setOnClickListener
                        }
                        // The child is created with the constructor context and shown through
                        // childFragmentManager, so it is a child fragment of this dialog.
                        val fragment = MyViewDialogFragment(mContext, ACTION_PAY_PASSWORD_CODE)
                        fragment.setCheckCode(pwd)
                        // this inside the click lambda is the fragment, so
                        // PayCheckCodeClickHandler forwards to this dialog's payClickListener and
                        // closes this dialog.
                        fragment.setPayCodeCheckClickListener(PayCheckCodeClickHandler(this, pwd))
                        fragment.show(childFragmentManager, "mdf")
                    }
                } else {
                    //已有支付密码，输入验证码
                    dialogView = inflater.inflate(R.layout.dialogfragment_input_password_code, container)
                    val codeInputView = dialogView!!.findViewById<EditText>(R.id.inputCode)
                    val codeImg = dialogView!!.findViewById<ImageView>(R.id.code)
                    loadCodeID(codeImg)
                    codeImg.setOnClickListener { loadCodeID(codeImg) }

                    val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                    cancel.setOnClickListener { dismiss() }
                    val next = dialogView!!.findViewById<TextView>(R.id.confirm)
                    // clickSystemTime is taken once when the view is built and never updated, so
                    // taps in the first second after the layout appears are ignored and all later
                    // taps pass.
                    var clickSystemTime = System.currentTimeMillis()
                    next.setOnClickListener {
                        if (System.currentTimeMillis() > clickSystemTime + 1000) {
                            // Both companion fields start empty, so a tap before the first captcha
                            // reply shows a toast. They are shared, so a reply received by another
                            // of these dialogs also fills them.
                            if (loadCheckCodeBeanID.isEmpty() || loadCheckCodeBeanImg.isEmpty()) {
                                ToastUtils.showToast("请稍后再试")
                                return@setOnClickListener
                            }
                            val codeStr = codeInputView.text.toString().trim()
                            if (codeStr.isEmpty()) {
                                ToastUtils.showToast("验证码不能为空")
                                return@setOnClickListener
                            }
                            // Without a payClickListener the code is checked but nothing is sent
                            // and the dialog stays open.
                            if (payClickListener != null) {
                                payClickListener!!.pay(MyApplication.mPayPassWord, loadCheckCodeBeanID, codeStr)
                                dismiss()
                            }

                        }
                    }
                }

            }
            // Second step of the password flow; confirm hands the captcha id and code to
            // payCodeCheckClickListener, which in that flow is PayCheckCodeClickHandler holding
            // the password from the first step.
            ACTION_PAY_PASSWORD_CODE -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_input_password_code, container)
                val codeInputView = dialogView!!.findViewById<EditText>(R.id.inputCode)
                val codeImg = dialogView!!.findViewById<ImageView>(R.id.code)
                loadCodeID(codeImg)
                codeImg.setOnClickListener { loadCodeID(codeImg) }
                val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }
                val next = dialogView!!.findViewById<TextView>(R.id.confirm)
                var clickSystemTime = System.currentTimeMillis()
                next.setOnClickListener {
                    if (System.currentTimeMillis() > clickSystemTime + 1000) {
                        if (loadCheckCodeBeanID.isEmpty() || loadCheckCodeBeanImg.isEmpty()) {
                            ToastUtils.showToast("请稍后再试")
                            return@setOnClickListener
                        }
                        val codeStr = codeInputView.text.toString().trim()
                        if (codeStr.isEmpty()) {
                            ToastUtils.showToast("验证码不能为空")
                            return@setOnClickListener
                        }
                        // The same one-second gate as above applies, measured from when this
                        // layout was built.
                        if (payCodeCheckClickListener != null) {
                            payCodeCheckClickListener!!.check(loadCheckCodeBeanID, codeStr)
                            dismiss()
                        }

                    }
                }

            }
            // Shows a captcha that refreshes on each tap of its image; the close icon dismisses.
            ACTION_CONFIRM_REQUEST -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_confirm_request, container)
                val close = dialogView!!.findViewById<ImageView>(R.id.close)
                close.setOnClickListener { dismiss() }
                val codeInputView = dialogView!!.findViewById<EditText>(R.id.inputCode)
                val codeImg = dialogView!!.findViewById<ImageView>(R.id.code)
                loadCodeID(codeImg)
                codeImg.setOnClickListener { loadCodeID(codeImg) }
            }
            // Both upload types share one layout; their different confirm rules are attached in
            // onActivityCreated.
            ACTION_UPLOAD_CONFIRM_REQUEST, ACTION_UPLOAD_CONFIRM_REQUEST_NEW -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_upload_confirm_request, container)
                val close = dialogView!!.findViewById<ImageView>(R.id.close)
                close.setOnClickListener { dismiss() }
            }

            // Loads the captcha whose id revokeOrder sends; the input fields are read in
            // onActivityCreated.
            ACTION_REVOKE_ORDER -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_revoke_order, container)
                val close = dialogView!!.findViewById<ImageView>(R.id.close)
                close.setOnClickListener { dismiss() }
                val codeImg = dialogView!!.findViewById<ImageView>(R.id.code)
                loadCodeID(codeImg)
                codeImg.setOnClickListener { loadCodeID(codeImg) }
            }

            // Here codeInputView is the captcha image, not an input field. Empty code or password
            // is ignored without a toast, and the listener receives captcha id, code and password
            // in that order.
            ACTION_TRAD_FALMES_PWD_CODE -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trad_flames_password_code, container)
                val codeInputView = dialogView!!.findViewById<ImageView>(R.id.code)
                val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }

                val passwordInputView = dialogView!!.findViewById<EditText>(R.id.inputPassword)
                val codeInput = dialogView!!.findViewById<EditText>(R.id.inputCode)

                loadCodeID(codeInputView)
                codeInputView.setOnClickListener { loadCodeID(codeInputView) }
                val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val codeStr = codeInput.text.toString().trim()
                    val passwordStr = passwordInputView.text.toString().trim()
                    if (codeStr.isEmpty() || passwordStr.isEmpty()) {
                        return@setOnClickListener
                    }
                    if (mCreateOrderInputPwdCodeListener != null) {
                        mCreateOrderInputPwdCodeListener!!.check(loadCheckCodeBeanID, codeStr, passwordStr)
                        dismiss()
                    }
                }
            }

            // With both fields filled, opens an ACTION_UPLOAD_CONFIRM_REQUEST child.
            // QiuZengPicHandler carries the code and password, so once an image is confirmed this
            // dialog's mQiuZengOrderInputPwdCodeListener gets code, captcha id, password and image
            // path together.
            ACTION_TRAD_QIUZENG_PWD_CODE -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trad_qiuzeng_password_code, container)
                val codeInputView = dialogView!!.findViewById<ImageView>(R.id.code)
                val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }

                val passwordInputView = dialogView!!.findViewById<EditText>(R.id.inputPassword)
                val codeInput = dialogView!!.findViewById<EditText>(R.id.inputCode)

                loadCodeID(codeInputView)
                codeInputView.setOnClickListener { loadCodeID(codeInputView) }
                val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val codeStr = codeInput.text.toString().trim()
                    val passwordStr = passwordInputView.text.toString().trim()
                    if (codeStr.isEmpty() || passwordStr.isEmpty()) {
                        ToastUtils.showToast("请输入正确参数")
                        return@setOnClickListener
                    }
                    val fragmentManager = activity!!
                    val fragment = MyViewDialogFragment(fragmentManager, ACTION_UPLOAD_CONFIRM_REQUEST)
                    fragment.setTradQiuZengPicListener(QiuZengPicHandler(this, codeStr, passwordStr))
                    fragment.show(childFragmentManager, "mdf")
                }
            }

            // Uses the same layout as the type above but, instead of asking for an image, passes
            // code, captcha id and password directly to mTradQZparamsPwdCodeListerner. The order
            // differs from ACTION_TRAD_FALMES_PWD_CODE, which sends the id first.
            ACTION_TRAD_QIUZENG_PWD_CODE_NEW -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_trad_qiuzeng_password_code, container)
                val codeInputView = dialogView!!.findViewById<ImageView>(R.id.code)
                val cancel = dialogView!!.findViewById<TextView>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }

                val passwordInputView = dialogView!!.findViewById<EditText>(R.id.inputPassword)
                val codeInput = dialogView!!.findViewById<EditText>(R.id.inputCode)

                loadCodeID(codeInputView)
                codeInputView.setOnClickListener { loadCodeID(codeInputView) }
                val confirm = dialogView!!.findViewById<TextView>(R.id.confirm)
                confirm.setOnClickListener {
                    val codeStr = codeInput.text.toString().trim()
                    val passwordStr = passwordInputView.text.toString().trim()
                    if (codeStr.isEmpty() || passwordStr.isEmpty()) {
                        ToastUtils.showToast("请输入正确参数")
                        return@setOnClickListener
                    }
                    if (mTradQZparamsPwdCodeListerner != null) {
                        mTradQZparamsPwdCodeListerner!!.check(codeStr, loadCheckCodeBeanID, passwordStr)
                        dismiss()
                    }
                }
            }

            // Both buy types share this layout; their content and payment panels are filled in
            // onActivityCreated.
            ACTION_BUY -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_buy, container)
                val close = dialogView!!.findViewById<ImageView>(R.id.close)
                close.setOnClickListener {
                    dismiss()
                }
            }

            ACTION_BUY_NEW -> {
                dialogView = inflater.inflate(R.layout.dialogfragment_buy, container)
                val close = dialogView!!.findViewById<ImageView>(R.id.close)
                close.setOnClickListener {
                    dismiss()
                }
            }
        }
        return dialogView
    }

    /**
     * Requests storage permissions through RxPermissions on the hosting activity, then loads the
     * full image URL as a bitmap with Glide and saves it; if permission is refused nothing
     * happens. The cast requires the fragment's context to be a FragmentActivity.
     */
    private fun rxPermissionTest(url: String) {
        val fragmentActivity = context as FragmentActivity
        RxPermissions(fragmentActivity)
            .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .subscribe { granted ->
                if (granted) {
                    // url 已带图片域名
                    Glide.with(context!!).asBitmap().load(url)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                saveToLocal(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
    }

    /**
     * Writes the bitmap into a folder named after the app at the root of external storage, as
     * "view_" plus the current milliseconds; any exception is only printed, so the user sees no
     * toast on failure.
     */
    private fun saveToLocal(bitmap: Bitmap) {
        try {
            val file = File(Environment.getExternalStorageDirectory(), mContext.getString(R.string.app_name))
            if (!file.exists()) {
                file.mkdir()
            }
            val file2 = File(file, "view_" + System.currentTimeMillis() + ".jpg")
            try {
                val out = FileOutputStream(file2)
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                    out.flush()
                    out.close()
                    val uri = Uri.fromFile(file2)
                    // The media-scanner broadcast asks the system to index the new file so gallery
                    // apps can list it.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    mContext.sendBroadcast(intent)
                    ToastUtils.showToast("保存图片到相册成功")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Menu callbacks for ACTION_TRADING_MENU, one per item in the menu layout.
     */
    interface SelectItemClickListener {
        fun itemTrading()
        fun itemRecharge()
        fun itemTradMine()
        fun sao()
        fun gameTrading()
    }

    /**
     * Receives payment password, captcha id and typed code from both paths of the
     * ACTION_PAY_PASSWORD flow.
     */
    interface PayClickListener {
        fun pay(password: String, codeId: String, codeStr: String)
    }

    fun setPayClickListener(lis: PayClickListener) {
        payClickListener = lis

    }

    /**
     * Receives code, captcha id, password and uploaded image path, called from QiuZengPicHandler
     * once an image was confirmed.
     */
    interface QiuZengOrderInputPwdCodeListener {
        fun check(inputCodeString: String, loadCheckCodeBeanID: String, pwd: String, picUrl: String)
    }

    fun setQiuZengOrderInputPwdCodeListener(lis: QiuZengOrderInputPwdCodeListener) {
        mQiuZengOrderInputPwdCodeListener = lis
    }

    /**
     * Result of ACTION_TRAD_FALMES_PWD_CODE: captcha id first, then the typed code and password.
     */
    interface CreateOrderInputPwdCodeListener {
        fun check(codeId: String, codeStr: String, pwd: String)
    }

    fun setCreateOrderInputPwdCodeListener(lis: CreateOrderInputPwdCodeListener) {
        mCreateOrderInputPwdCodeListener = lis
    }

    /**
     * url is the server path returned by the upload and localUrl the path of the picked file on
     * the device.
     */
    interface TradQiuZengPicListener {
        fun check(url: String, localUrl: String)
    }

    /**
     * Result of ACTION_TRAD_QIUZENG_PWD_CODE_NEW, with the typed code before the captcha id.
     */
    interface TradQZparamsPwdCodeListener {
        fun check(inputCodeString: String, codeId: String, inputPWDString: String)
    }

    fun setTradQZparamsPwdCodeListener(lis: TradQZparamsPwdCodeListener) {
        mTradQZparamsPwdCodeListerner = lis
    }

    interface PrivacyClickListener{
        fun ok()
        fun cancel()
    }

    fun setPrivacyClickListener(lis: PrivacyClickListener){
        mPrivacyClickListener = lis
    }

    private var mQiuZengOrderInputPwdCodeListener: QiuZengOrderInputPwdCodeListener? = null
    private var mTradQiuZengPicListener: TradQiuZengPicListener? = null
    /**
     * Set through setTradQZparamsPwdCodeListener; the misspelt name is used as it stands in that
     * setter and in onCreateView.
     */
    private var mTradQZparamsPwdCodeListerner: TradQZparamsPwdCodeListener? = null
    private var mPrivacyClickListener: PrivacyClickListener? = null

    fun setTradQiuZengPicListener(lis: TradQiuZengPicListener) {
        mTradQiuZengPicListener = lis
    }

    /**
     * Root built by onCreateView; also the anchor NormalcallPhone uses to position the call popup.
     */
    private var dialogView: View? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Create-order form views, found only for ACTION_CREATE_ORDER and null for every other type.
     */
    var inputPriceView: EditText? = null
    var inputCountView: EditText? = null
    var inputPriceAddView: TextView? = null
    var inputPwdView: EditText? = null
    var inputCodeView: EditText? = null
    var sendCodeView: TextView? = null
    var allJflameView: TextView? = null
    var confirmView: TextView? = null
    /**
     * Price bounds from setCreateOrder; a price equal to a bound is accepted.
     */
    var day_high = 0.0
    var day_low = 0.0

    /**
     * Starts a 60-second countdown ticking every second. Each tick shows the whole seconds left,
     * for example 42700 ms gives 42, and keeps the send view unclickable; onFinish restores its
     * text and clickability. The null checks let the timer outlive a view that was never found.
     */
    private fun updateUIDownload() {
        countDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                if (sendCodeView != null) {
                    sendCodeView!!.text = (millisUntilFinished / 1000).toString() + "后再发送"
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

    /**
     * Receives MyCodeDialogFragment's result: inputCodeString is written to the shared
     * loadCheckCodeBeanImg, and the other two values go to checkTencent, where they are sent as
     * strrand and itcket.
     */
    internal inner class TencentCodeHandler : MyCodeDialogFragment.TencentCodeListener {

        internal lateinit var mParent: MyViewDialogFragment

        constructor(parent: MyViewDialogFragment) {
            mParent = parent
        }

        override fun check(inputCodeString: String, loadCheckCodeBeanID: String, inputPWDString: String) {
            loadCheckCodeBeanImg = inputCodeString
            mParent.checkTencent(loadCheckCodeBeanID, inputPWDString)

        }
    }


    /**
     * Key returned by checkTencent's server call; uploadOrder refuses to send until it is
     * non-empty and then sends it as "key".
     */
    var mCodeKey = ""

    /**
     * Posts the random string, the ticket and the cached user's mobile. On success keeps the
     * returned key and starts the resend countdown; failures are ignored, so mCodeKey keeps its
     * previous value.
     */
    private fun checkTencent(randstr: String, ticket: String) {
        val json = CommonJson.getPublicPara("")
        val typeToken = object : TypeToken<ResponModel<RegisterFirstBean>>() {}
        json?.put("strrand", randstr)
        json?.put("itcket", ticket)
        json?.put("mobile", CacheUtil.getUser()!!.mobile)
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(json.toString()).context(
                activity
            ).command(10043).type(typeToken.type),
            SystemConst.CHECK_TENCENT_CODE, object : NetWorkListener {
                override fun onError(errorCode: Int) {

                }

                override fun onNetCallBack(command: Int, result: Any) {
                    val bean = result as RegisterFirstBean
                    mCodeKey = bean.key
                    updateUIDownload()
                }
            }
        )
    }

    /**
     * Balance string from setCreateOrder, parsed as Double on each confirm for order types other
     * than 2.
     */
    var mUserJflames = ""
    /**
     * Smallest allowed count; the default 1 applies when setCreateOrder is not called.
     */
    var mMinTradHM = 1
    /**
     * 1 sends to the sell endpoint and 2 to the buy endpoint in uploadOrder; only types other than
     * 2 check the balance.
     */
    var createOrderType = 1

    /**
     * Trade item used by both buy screens and by buyOrderQzNew; null until
     * setConfirmRequestOrderId.
     */
    var mTradListItemBean: TradListItemBean? = null

    /**
     * Order id sent as "tid" by revokeOrder; 0 until setRevokeOrderId is called.
     */
    var mRevokeOrderId = 0

    fun setRevokeOrderId(orderId: Int) {
        mRevokeOrderId = orderId
    }

    /**
     * Must be called before show for ACTION_CREATE_ORDER. The bounds are inclusive, so with
     * dday_high 10 a price of 10 passes and 10.01 is rejected.
     */
    fun setCreateOrder(type: Int, dday_high: Double, dday_low: Double, jflame: String, minTradHM: Int) {
        createOrderType = type
        day_high = dday_high
        day_low = dday_low
        mUserJflames = jflame
        mMinTradHM = minTradHM
    }

    /**
     * Sends the four trimmed fields plus the cached mobile and mCodeKey; the endpoint depends on
     * createOrderType. On success it posts CREATE_TRAD_ORDER on EventBus so other screens can
     * refresh, then closes; errors leave the form open.
     */
    private fun uploadOrder() {
        if (mCodeKey.isEmpty()) {
            ToastUtils.showToast("请获取验证码")
            return
        }
        val inputPriceStr = inputPriceView!!.text.toString().trim()
        val inputCountStr = inputCountView!!.text.toString().trim()
        val inputPwdStr = inputPwdView!!.text.toString().trim()
        val inputCodeStr = inputCodeView!!.text.toString().trim()
        var api = ""

        val json = CommonJson.getPublicPara("")
        json?.put("pay_password", inputPwdStr)
        json?.put("ordernumber", inputCountStr)
        json?.put("unitprice", inputPriceStr)
        json?.put("mobile", CacheUtil.getUser()!!.mobile)
        json?.put("code", inputCodeStr)
        json?.put("key", mCodeKey)

        // 1 卖出 2 买入
        if (1 == createOrderType) {
            // Any createOrderType other than 1 or 2 leaves api empty.
            api = SystemConst.TRAD_CREATE_ORDER
        } else if (2 == createOrderType) {
            api = SystemConst.TRAD_CREATE_BUY_ORDER
        }

        val typeToken = object : TypeToken<ResponModel<Any>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(json.toString()).context(activity).command(10044).type(
                typeToken.type
            ), api,
            object : NetWorkListener {
                override fun onError(errorCode: Int) {
                }

                override fun onNetCallBack(command: Int, result: Any) {
                    EventBus.getDefault().post(EventBusConfig.CREATE_TRAD_ORDER)
                    dismiss()
                }
            }
        )
    }

    /**
     * Provides the trade item read by ACTION_BUY, ACTION_BUY_NEW and buyOrderQzNew.
     */
    fun setConfirmRequestOrderId(item: TradListItemBean) {
        mTradListItemBean = item
    }

    /**
     * Given to the upload child by ACTION_TRAD_QIUZENG_PWD_CODE. It records the upload result on
     * the parent; a non-empty path is forwarded with the stored code, the shared captcha id and
     * the password, and the parent closes. An empty path only shows a toast, and the child has
     * already closed itself by then.
     */
    internal inner class QiuZengPicHandler : TradQiuZengPicListener {

        private var yanzhengmaStr = ""
        internal var passwordStr = ""
        internal lateinit var mParent: MyViewDialogFragment

        constructor(parent: MyViewDialogFragment, yanzhengma: String, paramsPassword: String) {
            passwordStr = paramsPassword
            yanzhengmaStr = yanzhengma
            mParent = parent
        }

        override fun check(url: String, localUrl: String) {
            mParent.mTradQiuZengPicStr = url
            mParent.mTradQiuZengPicStrLocal = localUrl
            if (mParent.mTradQiuZengPicStr.isNotEmpty()) {
                if (mParent.mQiuZengOrderInputPwdCodeListener != null) {
                    // loadCheckCodeBeanID is read when the image is confirmed, so it is the id of
                    // the latest captcha loaded by any of these dialogs.
                    mParent.mQiuZengOrderInputPwdCodeListener!!.check(yanzhengmaStr, loadCheckCodeBeanID, passwordStr, url)
                    mParent.dismiss()
                }
            } else {
                ToastUtils.showToast("请上传图片")
            }
        }
    }

    /**
     * Used by ACTION_BUY_NEW: it stores both paths on the parent and calls buyOrderQzNew, which
     * submits the order. The NEW upload dialog only calls it after an upload succeeded.
     */
    internal inner class TradQiuZengPicHandler : TradQiuZengPicListener {

        internal lateinit var mParent: MyViewDialogFragment

        constructor(parent: MyViewDialogFragment) {
            mParent = parent
        }

        override fun check(url: String, localUrl: String) {
            mParent.mTradQiuZengPicStr = url
            mParent.mTradQiuZengPicStrLocal = localUrl
            mParent.buyOrderQzNew(url,localUrl)
        }
    }

    /**
     * Preview and hint views of the upload layout, found in onActivityCreated; onActivityResult
     * asserts both are non-null.
     */
    var mTradQiuZengPic: ImageView? = null
    var mTradQiuZengPicHint: ImageView? = null
    /**
     * Server path of the last successful upload, empty until one succeeds; the NEW upload dialog
     * blocks confirm while it is empty.
     */
    var mTradQiuZengPicStr = ""
    var mTradQiuZengPicStrLocal = ""
    /**
     * Request code matched in onActivityResult to tell the picker's result apart.
     */
    var REQUEST_CODE_CHOOSE = 1

    /**
     * RxPermissions is bound to this fragment; the picker opens only when all three permissions
     * are granted, otherwise a toast is shown.
     */
    private fun getPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .subscribe(Consumer<Boolean?> { aBoolean ->
                if (aBoolean == true) {
                    pickImage()
                } else {
                    ToastUtils.showToast("请打开相机权限")
                }
            })
    }

    /**
     * Lets the user pick one image or take a photo, saved through the app's FileProvider
     * authority; the result returns to this fragment's onActivityResult with REQUEST_CODE_CHOOSE.
     */
    fun pickImage() {
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(1)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.raldera.shop.fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Takes the first picked path, records it as the local path immediately, then uploads it as
     * form field "file". On success it stores the returned path, shows it in the preview and hides
     * the hint; a failed upload leaves the previous server path, so if none succeeded earlier the
     * NEW dialog keeps ignoring confirm.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainPathResult(data)
            val files = ArrayList<File>()
            files.add(File(mSelected[0]))
            mTradQiuZengPicStrLocal = mSelected[0].toString()
            val typeToken = object : TypeToken<ResponModel<UploadPicBean>>() {}
            ModelSuperImpl.netWork().uploadPic(
                ParamsBuilder.build().context(activity).command(10017).type(
                    typeToken.type
                ), SystemConst.UPLOAD_QIUZNEG_PIC,
                "file", files, object : NetWorkListener {
                    override fun onError(errorCode: Int) {
                    }

                    override fun onNetCallBack(command: Int, result: Any) {
                        mTradQiuZengPicStr = (result as UploadPicBean).pic_path
                        loadImage(mTradQiuZengPic!!, "http://img.example/" + mTradQiuZengPicStr)
                        mTradQiuZengPicHint!!.visibility = View.GONE
                    }
                }
            )
        }
    }


    /**
     * Sends the typed code, the captcha id, the payment password and mRevokeOrderId. On success
     * posts TRAD_ORDER_REVOKE and closes; errors are ignored and the dialog stays open for another
     * try.
     */
    fun revokeOrder(codeStr: String, codeId: String, pwd: String) {
        val json = CommonJson.getPublicPara("")
        json?.put("captcha_code", codeStr)
        json?.put("captcha_id", codeId)
        json?.put("pay_password", pwd)
        json?.put("tid", mRevokeOrderId)
        val typeToken = object : TypeToken<ResponModel<Any>>() {}
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(json.toString()).context(
                activity
            ).command(10016).type(typeToken.type),
            SystemConst.TRAD_ORDER_REVOLE, object : NetWorkListener {
                override fun onError(errorCode: Int) {

                }

                override fun onNetCallBack(command: Int, result: Any) {
                    EventBus.getDefault().post(EventBusConfig.TRAD_ORDER_REVOKE)
                    dismiss()

                }
            }
        )
    }

    /**
     * On success opens ChatActivity with the trade item under "data" and the local image path
     * under "sendImg", posts CREATE_TRAD_ORDER and UPDATE_TASK_LIST, then closes. Errors are
     * ignored and the dialog stays open.
     */
    fun buyOrderQzNew(url: String, localUrl: String) {

        val json = CommonJson.getPublicPara("")
        // mTradListItemBean must be set through setConfirmRequestOrderId before this call.
        // mTradPayType is the preselected type or the last type chosen in the adapter, or 1 by default.
        json?.put("tid", mTradListItemBean!!.tid)
        json?.put("pay_img", url)
        json?.put("pay_type", mTradPayType)
        val typeToken = object : TypeToken<ResponModel<Any>>() {}
        ModelSuperImpl.netWork().gankPost(
            false, ParamsBuilder.build().json(json.toString()).context(
                activity
            ).command(10018).type(typeToken.type),
            SystemConst.TRAD_ORDER_QZ_NEW, object : NetWorkListener {
                override fun onError(errorCode: Int) {

                }

                override fun onNetCallBack(command: Int, result: Any) {
                    startActivity(Intent(activity,ChatActivity::class.java).also {
                        val bundle = Bundle()
                        bundle.putSerializable("data",mTradListItemBean)
                        bundle.putString("sendImg",localUrl)
                        it.putExtras(bundle)
                    })
                    EventBus.getDefault().post(EventBusConfig.CREATE_TRAD_ORDER)
                    EventBus.getDefault().post(EventBusConfig.UPDATE_TASK_LIST)
                    dismiss()

                }
            }
        )
    }

    /**
     * Payment type sent by buyOrderQzNew; defaults to 1 and is overwritten by the preselection and
     * by each adapter tap.
     */
    var mTradPayType = 1
    /**
     * Horizontal type chooser for ACTION_BUY. Types 1 and 3 share one icon, 2 and 4 the other, and
     * unknown types use the first. The selected row's layout is disabled so it ignores taps;
     * tapping another row clears every select flag, marks this one, rebinds the list, loads its
     * image into pic and records its type.
     */
    internal inner class PayTypeAdapter(private val list: ArrayList<PayTypeBean>,
                                        private val pic: ImageView,
                                        private val mContext: Context?) : RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.pic_item_layout, parent, false)
            return PayTypeViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: PayTypeViewHolder, position: Int) {
            when (list[position].type) {
                1 -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
                2 -> holder.imgView.setImageResource(R.mipmap.ic_ali_selector)
                3 -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
                4 -> holder.imgView.setImageResource(R.mipmap.ic_ali_selector)
                else -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
            }
            if (1 == list[position].select) {
                holder.layout.isEnabled = false
            } else {
                holder.layout.isEnabled = true
            }
            holder.layout.setOnClickListener {
                for (i in list.indices) {
                    list[i].select = 0
                }
                list[position].select = 1
                // notifyDataSetChanged rebinds every row, so each row's enabled state and click
                // closure match the new select flags.
                this.notifyDataSetChanged()
                loadImage(pic, "http://img.example/" + list[position].payimg)
                mTradPayType = list[position].type
            }
        }

        internal inner class PayTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var imgView: ImageView
            var layout: LinearLayout

            init {
                imgView = itemView.findViewById(R.id.image)
                layout = itemView.findViewById(R.id.layout)
            }
        }
    }

    /**
     * Chooser for ACTION_BUY_NEW with the same icon and select logic as PayTypeAdapter; a tap also
     * switches the payment panels with the same type rules as the preselection in
     * onActivityCreated, so a change to those rules has to be made in both places.
     */
    internal inner class PayTypeAdapter18(private val list: ArrayList<PayTypeBean>,
                                          private val wechataliShowLayout: LinearLayout,
                                          private val bankShowLayout: RelativeLayout,
                                          private val usdtAddress: TextView,
                                          private val usdtCopy: TextView,
                                          private val pic: ImageView,
                                          private val bankName: TextView,
                                          private val bankCard: TextView,
                                          private val bankCardUserName: TextView,
                                          private val bankCardUserMobile: TextView,
                                          private val mContext: Context?) : RecyclerView.Adapter<PayTypeAdapter18.PayTypeViewHolder>() {

        override fun onBindViewHolder(holder: PayTypeAdapter18.PayTypeViewHolder, position: Int) {

            when (list[position].type) {
                1 -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
                2 -> holder.imgView.setImageResource(R.mipmap.ic_ali_selector)
                3 -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
                4 -> holder.imgView.setImageResource(R.mipmap.ic_ali_selector)
                else -> holder.imgView.setImageResource(R.mipmap.ic_wechat_selector)
            }
            if (1 == list[position].select) {
                holder.layout.isEnabled = false
            } else {
                holder.layout.isEnabled = true
            }
            holder.layout.setOnClickListener {
                for (i in list.indices) {
                    list[i].select = 0
                }
                list[position].select = 1
                this.notifyDataSetChanged()
                when (list[position].type) {
                    1, 2 -> {
                        wechataliShowLayout.visibility = View.VISIBLE
                        bankShowLayout.visibility = View.GONE
                        usdtAddress.visibility = View.GONE
                        usdtCopy.visibility = View.GONE
                        loadImage(pic, "http://img.example/" + list[position].payimg)
                    }
                    3 -> {
                        wechataliShowLayout.visibility = View.GONE
                        bankShowLayout.visibility = View.VISIBLE
                        bankName.text = list[position].bankaddress
                        if ("" == list[position].bankaddress || null == list[position].bankaddress){
                            bankName.visibility = View.INVISIBLE
                        }else{
                            bankName.visibility = View.VISIBLE
                        }
                        bankCard.text = list[position].bankcard
                        bankCardUserName.text = list[position].nickname
                        bankCardUserMobile.text = list[position].mobile
                    }
                    4 -> {
                        wechataliShowLayout.visibility = View.VISIBLE
                        bankShowLayout.visibility = View.GONE
                        usdtAddress.visibility = View.VISIBLE
                        usdtCopy.visibility = View.VISIBLE
                        usdtAddress.text = list[position].usdtaddress
                        loadImage(pic, "http://img.example/" + list[position].payimg)
                    }
                }
                // Recorded last so buyOrderQzNew sends the type the user tapped most recently.
                mTradPayType = list[position].type

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.pic_item_layout, parent, false)
            return PayTypeViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        internal inner class PayTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var imgView: ImageView
            var layout: LinearLayout

            init {
                imgView = itemView.findViewById(R.id.image)
                layout = itemView.findViewById(R.id.layout)
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still starts the call.
     */
    fun callPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Stores the number for callPhone and shows a centred confirmation popup anchored on
     * dialogView; the call starts only from the popup's confirm button.
     */
    private fun NormalcallPhone(mobile: String) {
        phoneNum = mobile
        dialogPopwindow = DialogPopwindow(activity, onClickListener, "呼叫  $phoneNum", "取消", "确定")
        dialogPopwindow!!.showAtLocation(dialogView, Gravity.CENTER, 0, 0)
    }

    /**
     * The constants select dialogType. The two vars are shared by every instance: each captcha
     * reply overwrites both, TencentCodeHandler overwrites the image field, and confirm handlers
     * read them at tap time.
     */
    companion object {
        // 密码验证码
        const val ACTION_PAY_PASSWORD = 1
        // 交易类型
        const val ACTION_TRADING_MENU = 2
        // 交易码
        const val ACTION_RECHARGE_QR = 3
        // 公告
        const val ACTION_NOTIFY_HINT = 4
        // 密码连接验证码
        const val ACTION_PAY_PASSWORD_CODE = 5
        // 还款确认
        const val ACTION_CONFIRM_REQUEST = 6
        // 还款上传
        const val ACTION_UPLOAD_CONFIRM_REQUEST = 7
        // 求增上传
        const val ACTION_UPLOAD_CONFIRM_REQUEST_NEW = 16
        // 买入
        const val ACTION_BUY = 8
        const val ACTION_BUY_NEW = 15
        // 撤销挂单
        const val ACTION_REVOKE_ORDER = 9
        // 创建买入卖出订单
        const val ACTION_CREATE_ORDER = 10
        // 交易弹窗提示
        const val ACTION_POP_HINT = 11

        /**
         * Password-and-captcha step whose result goes to CreateOrderInputPwdCodeListener.
         */
        const val ACTION_TRAD_FALMES_PWD_CODE = 12

        /**
         * Password-and-captcha step that then asks for an image and reports through
         * QiuZengOrderInputPwdCodeListener.
         */
        const val ACTION_TRAD_QIUZENG_PWD_CODE = 13

        /**
         * Password-and-captcha step that reports straight to TradQZparamsPwdCodeListener without
         * an image step.
         */
        const val ACTION_TRAD_QIUZENG_PWD_CODE_NEW = 14

        // 没有进行认证
        const val ACTION_USER_HINT_RENZHENG = 17
        // 隐私协议
        const val ACTION_PRIVACY_AGREEMENT = 18

        /**
         * Id of the most recent captcha loaded by any instance; the confirm handlers send it with
         * the typed code.
         */
        var loadCheckCodeBeanID = ""
        var loadCheckCodeBeanImg = ""
    }

}
