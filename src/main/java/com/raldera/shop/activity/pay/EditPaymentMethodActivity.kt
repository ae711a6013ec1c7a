/*
 * Lets the user edit one payment method (real name, mobile number and a payment image) and save it
 * back as part of the full list of methods. layout() reads the method and the list from the intent
 * before initView fills the form. Tapping the image asks for permissions, opens the Matisse
 * picker, and sends the chosen file through onActivityResult, then Luban compression, then upload;
 * the returned path is stored in mData.payimg. The code hint opens a dialog whose callback runs
 * checkTencent, which stores key and starts a 60-second countdown. submit validates the form,
 * writes it into mData and the list, and updatePay sends everything; on success it posts an event
 * and closes the screen.
 */
package com.raldera.shop.activity.pay

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.caltanex.custom.ext.showKeyboard
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.entity.RegisterFirstBean
import com.raldera.shop.entity.UploadPicBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.GsonUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.functions.Consumer
import org.simple.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 * Prefix joined to the relative path kept in payimg to build the URL the image is loaded from,
 * e.g. payimg "a.png" loads base_url + "a.png".
 */
private const val base_url = "http://images.example/"

class EditPaymentMethodActivity: BaseActivity() {
    var countDownTimer: CountDownTimer?= null
    /**
     * The method being edited; it is set in layout() before initView reads it, and changed in
     * place by uploadPic and submit.
     */
    var mData:PayTypeBean?= null
    /**
     * All of the user's methods; submit swaps mData into it by type, and updatePay serializes the
     * whole list.
     */
    var mDataList = ArrayList<PayTypeBean>()
    /**
     * Passed to Matisse and matched again in onActivityResult to recognise the picker's result.
     */
    var REQUEST_CODE_CHOOSE = 1
    /**
     * Filled from the checkTencent response and sent by updatePay; it stays empty if no check has
     * succeeded.
     */
    var key = ""

    override fun layout(): Int {
        // The extras are read here because layout() runs before initView, which dereferences
        // mData; a missing extra makes these casts throw.
        mData = intent?.getSerializableExtra("data") as PayTypeBean
        mDataList = intent?.getSerializableExtra("list") as ArrayList<PayTypeBean>
        return R.layout.activity_payment_method_edit
    }

    override fun initView() {
        initTitleNew(true, true, "编辑资料")

        // Prefilled from the cached user; updateUI overwrites these when the method already has an
        // image.
        findViewById<EditText>(R.id.nickName).setText(CacheUtil.getUser()!!.nickname)
        findViewById<EditText>(R.id.mobile).setText(CacheUtil.getUser()!!.mobile)

        if(!mData!!.name.isNullOrEmpty()){
            findViewById<TextView>(R.id.titleHint).text = "请填写${mData!!.name}信息"
        }
        // A method that already has an image counts as saved before, so its own name and mobile
        // replace the cached user's values.
        mData?.let {
            if(!it.payimg.isNullOrEmpty()){
                updateUI()
            }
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
        findViewById<ImageView>(R.id.payImg).setOnClickListener {
            getPermission()
        }
        findViewById<TextView>(R.id.codeHint).setOnClickListener {
            var fragment = MyCodeDialogFragment(getActivity()!!,MyCodeDialogFragment.ACTION_CODE)
            fragment.setPassWordStr("")
            fragment.setTencentCodeListener(object :MyCodeDialogFragment.TencentCodeListener{
                override fun check(pwd: String, randstr: String, ticket: String) {
                    // A failure while building or sending the check shows a toast instead of
                    // escaping the dialog callback.
                    try {
                        checkTencent(randstr,ticket)
                    }catch (e:Exception){
                        ToastUtils.showToast("验证码错误")
                    }
                }
            })
            fragment.show(supportFragmentManager,"mdf")
        }
    }

    /**
     * 验证腾讯验证码
     */
    internal fun checkTencent(randstr:String,ticket:String) {
        // Sends the dialog's random string and ticket with the cached user's mobile; the parameter
        // names go out exactly as spelled here.
        val publicPara = CommonJson.getPublicPara("")
        publicPara?.put("strrand", randstr)
        publicPara?.put("itcket", ticket)
        publicPara?.put("mobile", CacheUtil.getUser()!!.mobile)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(publicPara.toString())
                .context(getActivity())
                .command(10037)
                .type(object : TypeToken<ResponModel<RegisterFirstBean>>() {}.type),
            SystemConst.CHECK_TENCENT_CODE, object : NetWorkListener {
                override fun onError(code: Int) {}
                // Only success stores key and starts the countdown; onError does nothing, so the
                // hint stays clickable and no key is set.
                override fun onNetCallBack(command: Int, result: Any) {
                    var bean = result as RegisterFirstBean
                    key = bean.key
                    updateUIDownload()
                }
            })
    }

    /**
     * Checks run in this order: name, mobile, confirmation, match, image, code. The first failure
     * shows a toast and returns without any request.
     */
    private fun submit() {
        try {
            findViewById<EditText>(R.id.nickName).text.toString().trim().let {
                if (it.isEmpty()) {
                    ToastUtils.showToast("真实姓名不能为空")
                    return
                }
            }


            var mobile = findViewById<EditText>(R.id.mobile).text.toString().trim()
            var mobileConfirm = findViewById<EditText>(R.id.mobileConfirm).text.toString().trim()
            if (mobile.isEmpty()) {
                ToastUtils.showToast("手机号不能为空")
                return
            } else if (mobileConfirm.isEmpty()) {
                ToastUtils.showToast("确认手机号不能为空")
                return
            } else if (mobileConfirm != mobile) {
                ToastUtils.showToast("俩次输入的手机号不一致")
                return
            }
            // When mData is null nothing is validated further and no request is sent.
            mData?.let { data ->
                if (data.payimg.isNullOrEmpty()) {
                    ToastUtils.showToast("收款二维码不能为空")
                    return
                } else {
                    findViewById<EditText>(R.id.code).text.toString().trim().let { code ->
                        if(code.isEmpty()){
                            ToastUtils.showToast("验证码不能为空")
                            return
                        }else{
                            findViewById<EditText>(R.id.nickName).text.toString().trim().let { nickname ->
                                data.nickname = nickname
                                data.mobile = mobile
                                // Each entry whose type equals mData's is replaced by mData
                                // itself. For example, with types [1, 2] and mData of type 2,
                                // index 1 is replaced. If no type matches, the list is sent
                                // unchanged and the edit is not in it.
                                if(mDataList.size>0){
                                    for((index,value) in mDataList.withIndex()){
                                        if(value.type==data.type){
                                            mDataList.set(index,data)
                                        }
                                    }
                                }
                                // By this point nickname and mobile are already written into
                                // mData, so they are included when the list is serialized.
                                updatePay(code)
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){

        }
    }

    private fun updateUI() {
        try {
            findViewById<EditText>(R.id.nickName).setText(mData!!.nickname)
            findViewById<EditText>(R.id.mobile).setText( mData!!.mobile)
            // The confirmation field gets the same number, so resubmitting an unchanged record
            // passes the match check.
            findViewById<EditText>(R.id.mobileConfirm).setText(mData!!.mobile)
            findViewById<ImageView>(R.id.payImg).loadImage(base_url+mData!!.payimg)
        }catch (e:Exception){

        }
    }

    /**
     * The whole list goes as one JSON string under type_list, together with the key from
     * checkTencent. The mobile sent is the cached user's, not the edited one.
     */
    private fun updatePay(codeStr:String){
        val publicPara = CommonJson.getPublicPara("")
        publicPara?.put("type_list", GsonUtil.ser(mDataList))
        publicPara?.put("mobile", CacheUtil.getUser()!!.mobile)
        publicPara?.put("code",codeStr)
        publicPara?.put("key",key)
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(publicPara.toString())
                .context(getActivity())
                .command(10036)
                .type(object : TypeToken<ResponModel<String>>() {}.type),
            SystemConst.UPDATE_PAY_TYPE_LIST_S, object : NetWorkListener {
                override fun onError(code: Int) {}
                override fun onNetCallBack(command: Int, result: Any) {
                    // The event lets other screens reload the methods before this one closes;
                    // onError leaves the screen open with no message.
                    EventBus.getDefault().post(EventBusConfig.UPDATE_PAY_WAY)
                    finish()
                }
            })
    }

    private fun getPermission(){
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial shows the toast instead.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean?) {
                    if(t==true){
                        pickImage()
                    }else{
                        ToastUtils.showToast("请打开相机权限")
                    }
                }
            })
    }

    /**
     * Allows one image, with an option to take a photo that is saved through the app's file
     * provider authority; the result arrives in onActivityResult.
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

    /*** 压缩图片*/
    private fun compressionPic(fileStr: String) {
        try {
            // ignoreBy(100) leaves files under 100 KB uncompressed. The output file goes straight
            // to uploadPic; compression errors are ignored, so the image stays as it was.
            Luban.with(this@EditPaymentMethodActivity).load(fileStr)
                .ignoreBy(100)
                .filter { path ->
                    !path.isNullOrEmpty() || path.lowercase(Locale.getDefault()).endsWith(".gif")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        uploadPic(file)
                    }

                    override fun onError(e: Throwable) {

                    }
                }).launch()
        } catch (e: Exception) {
        }
    }

    /**
     * 上传图片
     */
    private fun uploadPic(tempFile: File) {
        // The single file is sent under the form field name "file".
        val fileList = java.util.ArrayList<File>()
        fileList.add(tempFile)
        ModelSuperImpl.netWork().uploadPic(ParamsBuilder.build().context(getActivity()).command(10035)
            .type(object : TypeToken<ResponModel<UploadPicBean>>() {}.type),
            SystemConst.BING_PAY_ERWEIMA, "file",fileList,
            object : NetWorkListener {
                override fun onError(code: Int) {}
                override fun onNetCallBack(command: Int, result: Any) {
                    // Storing the server path in mData lets submit's image check pass and
                    // updateUI-style loading use base_url; the preview then shows the uploaded
                    // copy.
                    var bean = result as UploadPicBean
                    mData!!.payimg = bean.pic_path
                    findViewById<ImageView>(R.id.payImg).loadImage(base_url+mData!!.payimg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, which matches maxSelectable(1); a cancelled pick fails
            // the RESULT_OK check and does nothing.
            compressionPic(Matisse.obtainPathResult(data)[0])
        }
    }

    private fun updateUIDownload() {
        // Counts down 60 s in 1 s ticks, showing whole seconds left (e.g. 42000 ms left shows 42).
        // The hint is not clickable meanwhile, so the code dialog cannot be reopened.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val view = findViewById<View>(R.id.codeHint) as TextView?
                if (null != view) {
                    view.text = "${millisUntilFinished / 1000}后再发送"
                    view.isClickable = false
                }
            }
            // Restores the original text and clickability so the user can request another code.
            override fun onFinish() {
                val view = findViewById<View>(R.id.codeHint) as TextView?
                if (null != view) {
                    view.text = "获取验证码"
                    view.isClickable = true
                }
            }
        }.start()
    }
}
