/*
 * Edits one USDT payment entry (mobile number, wallet address and receipt QR image) and saves it
 * back as part of the user's whole payment-type list. The entry and the list arrive as intent
 * extras, read in layout(), and initView fills the form and wires every button. Verification runs
 * through a code dialog: its callback posts randstr and ticket to the server, stores the returned
 * key and starts a one-minute countdown on the code button. The image path goes permission
 * request, Matisse picker, onActivityResult, Luban compression, upload, which sets mData.payimg.
 * submit validates the form, copies edits into mData, swaps it into mDataList and updatePay sends
 * the list with the code and key.
 */
package com.raldera.shop.activity.pay

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer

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
import com.raldera.shop.utils.CommonUtils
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

import java.io.File

import kotlinx.android.synthetic.main.activity_payment_method_edit_usdt.*

import org.simple.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class EditUSDTPaymentMethodActivity : BaseActivity() {
    override fun layout(): Int {
        // Both extras are read here, before any view exists, because initView dereferences mData
        // with !!; the launcher must supply "data" and "list", or these casts throw.
        mData = intent.getSerializableExtra("data") as PayTypeBean
        mDataList = intent.getSerializableExtra("list") as ArrayList<PayTypeBean>
        return R.layout.activity_payment_method_edit_usdt
    }

    var mData: PayTypeBean? = null
    var mDataList: ArrayList<PayTypeBean> = arrayListOf()
    /**
     * Passed to Matisse's forResult and matched again in onActivityResult to recognise the
     * picker's result.
     */
    var REQUEST_CODE_CHOOSE = 1
    /**
     * Empty until checkTencent succeeds; updatePay sends it alongside the typed code.
     */
    var key = ""
    override fun initView() {
        initTitleNew(true,true,"编辑资料")
        mobile.setText(CacheUtil.getUser()!!.mobile)
        if (!mData!!.name.isNullOrEmpty()) {
            titleHint.text = "请填写${mData!!.name}信息"
        }
        // An existing QR image is treated as a saved entry, so its mobile and address overwrite
        // the cached user's mobile set just above.
        if (mData != null && !mData!!.payimg.isNullOrEmpty()) {
            updateUI()
        }


        confirm.setOnClickListener {
            submit()
        }

        mobileHint.setOnClickListener {
            mobile.showKeyboard()
        }

        payImg.setOnClickListener {
            //上传图片
            getPermission()
        }

        addressHint.setOnClickListener {
            address.setText(CommonUtils.pasteClipboard(this))
        }


        codeHint.setOnClickListener {

            val registDialog = MyCodeDialogFragment(activity!!, MyCodeDialogFragment.ACTION_CODE)
            registDialog.setPassWordStr("")
            // Only randstr and ticket are forwarded; pwd is ignored, and only exceptions thrown
            // synchronously by checkTencent reach the catch below.
            registDialog.setTencentCodeListener(object : MyCodeDialogFragment.TencentCodeListener {
                override fun check(pwd: String, randstr: String, ticket: String) {
                    try {
                        checkTencent(randstr,ticket)

                    } catch (e: Exception) {
                        ToastUtils.showToast("验证码错误")
                    }
                }

            })
            registDialog.show(supportFragmentManager, "mdf")
        }
    }

    var countDownTimer: CountDownTimer? = null

    private fun checkTencent(randstr: String, ticket: String) {
        val map = CommonJson.getPublicPara("")
        map?.put("strrand", randstr)
        map?.put("itcket", ticket)
        map?.put("mobile", CacheUtil.getUser()!!.mobile)
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(map.toString()).context(activity).command(10040)
                .type(object : TypeToken<ResponModel<RegisterFirstBean>>() {
                    }.type), SystemConst.CHECK_TENCENT_CODE, object : NetWorkListener {
            // The response key is stored before the countdown starts; onError is empty, so a
            // failed check leaves key unchanged and the button clickable.
            override fun onNetCallBack(command: Int, result: Any?) {
                val mYbBean = result as RegisterFirstBean
                key = mYbBean.key
                updateUIDownload()
            }

            override fun onError(code: Int) {

            }
        })
    }

    /**
     * Checks run in a fixed order and the first failing one shows its toast and returns, so
     * nothing is changed or sent until all pass. Any exception inside is swallowed.
     */
    private fun submit() {
        try {
            val mobile1 = mobile.text.toString().trim()
            val mobileConfirm1 = mobileConfirm.text.toString().trim()
            if (mobile1.isEmpty()) {
                ToastUtils.showToast("手机号不能为空")
                return
            }
            if (mobileConfirm1.isEmpty()) {
                ToastUtils.showToast("确认手机号不能为空")
                return
            }
            if (mobileConfirm1 != mobile1) {
                ToastUtils.showToast("俩次输入的手机号不一致")
                return
            }
            val address1 = address.text.toString().trim()
            if (address1.isEmpty()) {
                ToastUtils.showToast("地址不能为空")
                return
            }
            // payimg is set either by updateUI's saved data or by a successful uploadPic, so a
            // fresh entry needs an uploaded image first.
            if (mData!!.payimg.isNullOrEmpty()) {
                ToastUtils.showToast("收款二维码不能为空")
                return
            }
            val code1 = code.text.toString().trim()
            if (code1.isEmpty()) {
                ToastUtils.showToast("验证码不能为空")
                return
            }
            mData!!.mobile = mobile1
            mData!!.nickname = CacheUtil.getUser()!!.nickname
            mData!!.usdtaddress = address1
            // Every element whose type equals mData's type is replaced; for example, with a list
            // of three types where the second matches, only index 1 changes. If none matches, the
            // edits never reach the list sent by updatePay.
            if (mDataList.size > 0) {
                for (index in mDataList.indices) {
                    if (mDataList[index].type == mData!!.type) {
                        mDataList[index] = mData!!
                    }
                }
            }
            updatePay(code1)
        } catch (e: Exception) {

        }
    }

    private fun updateUI() {
        try {
            mobile.setText(mData!!.mobile)
            mobileConfirm.setText(mData!!.mobile)
            address.setText(mData!!.usdtaddress)
            payImg.loadImage("http://images.example/" + mData!!.payimg)
        } catch (e: Exception) {

        }
    }

    private fun updatePay(codeStr: String) {
        val map = CommonJson.getPublicPara("")
        // The whole list is serialized, not just the edited entry, while mobile comes from the
        // cached user rather than the form.
        map?.put("type_list", GsonUtil.ser(mDataList))
        map?.put("mobile", CacheUtil.getUser()!!.mobile)
        map?.put("code", codeStr)
        map?.put("key", key)
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(map.toString()).context(activity).command(10041)
                .type(object : TypeToken<ResponModel<String>>() {
                    }.type), SystemConst.UPDATE_PAY_TYPE_LIST_S, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // Broadcasts the change so listeners for UPDATE_PAY_WAY can refresh before this
                // screen closes.
                EventBus.getDefault().post(EventBusConfig.UPDATE_PAY_WAY)
                finish()
            }

            override fun onError(code: Int) {

            }
        })
    }


    @SuppressLint("CheckResult")
    private fun getPermission() {
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits true only when all three requested permissions are granted; any
        // denial shows the camera-permission toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(Consumer {
            if (it == true) {
                pickImage()
            } else {
                ToastUtils.showToast("请打开相机权限")
            }
        })
    }

    fun pickImage() {
        // Limits the picker to a single image and enables camera capture, storing shots through
        // the given FileProvider authority.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(CaptureStrategy(true, "com.raldera.shop.fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine()) //加载方式
                .forResult(REQUEST_CODE_CHOOSE)
    }

    /**
     * Files under 100 KB are passed through uncompressed by Luban; a successful result goes
     * straight to uploadPic, and compression errors are ignored.
     */
    private fun compressionPic(fileStr: String) {
        try {
            Luban.with(this)
                    .load(fileStr)
                    .ignoreBy(100)
                    .filter { path -> (!path.isNullOrEmpty() || path.toLowerCase().endsWith(".gif")) }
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

    private fun uploadPic(tempFile: File) {
        val list = arrayListOf<File>()
        list.add(tempFile)
        // The single file is sent under the form field name "file".
        ModelSuperImpl.netWork().uploadPic(ParamsBuilder.build().context(activity).command(10042).type(object : TypeToken<ResponModel<UploadPicBean>>() {
        }.type), SystemConst.BING_PAY_ERWEIMA, "file", list, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                val picsBean = result as UploadPicBean
                // Storing pic_path in mData is what lets submit's QR check pass.
                mData!!.payimg = picsBean.pic_path
                payImg.loadImage("http://images.example/" + mData!!.payimg)
            }

            override fun onError(code: Int) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, which matches maxSelectable(1) in pickImage.
            val get = Matisse.obtainPathResult(data)[0]
            compressionPic(get)
        }
    }

    private fun updateUIDownload() {
        //倒计时 1分钟
        countDownTimer = object : CountDownTimer(1000 * 60L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // codeHint is null-checked before each update, since the timer can keep firing
                // after the view is gone.
                if (codeHint != null) {
                    codeHint.text = "${millisUntilFinished / 1000}后再发送"
                    codeHint.isClickable = false
                }
            }

            override fun onFinish() {
                if (codeHint != null) {
                    codeHint.text = "获取验证码"
                    codeHint.isClickable = true
                }
            }
        }.start()
    }
}
