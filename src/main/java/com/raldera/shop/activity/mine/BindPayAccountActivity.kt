/*
 * Lets the user attach an image to one entry of a pay-type list passed in the Intent, then saves
 * the whole list to the server. initView reads the list and index, then fills the title, the hint
 * and any existing image. The upload button asks for storage and camera permissions, opens a
 * one-image picker, and onActivityResult uploads the pick and stores the returned path in that
 * entry. Confirm then posts the full list and closes the screen on success. mData and position are
 * the state shared by the upload and confirm steps.
 */
package com.raldera.shop.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View

import com.moving.kotlin.frame.ext.loadImage
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.entity.UploadPicBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.GsonUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_pay_bind_account.*

import org.json.JSONObject

class BindPayAccountActivity : BaseActivity() {
    /**
     * Index into mData of the entry being edited, read from the "position" extra with 0 as the
     * default.
     */
    var position: Int = 0
    /**
     * Passed to forResult in pickImage and matched in onActivityResult, so both sides must use the
     * same value.
     */
    var REQUEST_CODE_CHOOSE = 1
    /**
     * Full pay-type list from the "data" extra; upDataPayList sends all of it back, not just the
     * edited entry.
     */
    var mData: ArrayList<PayTypeBean> = ArrayList()
    override fun initView() {
        position = intent.getIntExtra("position", 0)
        mData = intent.getSerializableExtra("data") as ArrayList<PayTypeBean>
        initTitle(false, true, "")
        title_name.setTextColor(activity.resources.getColor(R.color.white))
        bindTitle.text = mData[position].name + "绑定"
        // Entries whose name contains 银 get a bank-card hint in place of the layout's default
        // text.
        if (mData[position].name.contains("银")) {
            titleHint.text = "上传银行卡信息"
        }
        // The stored value is a relative path, so it is prefixed with the media host before
        // loading; with no path the upload hint is shown instead.
        if (mData[position].payimg.isNullOrEmpty()) {
            uploadHint.visibility = View.VISIBLE
        } else {
            erweima.loadImage("http://media.example/" + mData[position].payimg)
            uploadHint.visibility = View.GONE
        }
        upload.setOnClickListener {
            getPermission()
        }
        confirm.setOnClickListener {
            // Confirm does nothing until the entry has an image path, either from the Intent or
            // from a successful upload in onActivityResult.
            if (!mData[position].payimg.isNullOrEmpty()) {
                upDataPayList()
            }
        }
    }
    //获取权限
    @SuppressLint("CheckResult")
    private fun getPermission() {
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted; any refusal shows a toast and the picker stays closed.
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { aBoolean ->
            if (aBoolean) {//允许
                pickImage()
            } else {//拒绝
                ToastUtils.showToast("请打开相机权限")
            }
        }
    }

    fun pickImage() {
        // Single-image picker with camera capture through the given FileProvider authority; the
        // result returns under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(1)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.raldera.shop.fileprovider")
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick for our request code is handled, so a cancel leaves mData
        // unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainPathResult(data)
            val paths = ArrayList<File>()
            // Only the first path is used, which matches maxSelectable(1).
            paths.add(File(mSelected[0]))
            ModelSuperImpl.netWork().uploadPic(
                ParamsBuilder.build().context(activity).command(10008).type(
                object : TypeToken<ResponModel<UploadPicBean>>() {}.type
            ), SystemConst.BING_PAY_ERWEIMA, "file", paths,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result_all: Any?) {
                        var bean = result_all as UploadPicBean
                        // Writing the path into mData[position] is what enables confirm and what
                        // upDataPayList later sends.
                        mData[position].payimg = bean.pic_path
                        erweima.loadImage("http://media.example/" + mData[position].payimg)
                        uploadHint.visibility = View.GONE
                    }

                    override fun onError(errorData: Int) {

                    }

                })
        }
    }

    private fun upDataPayList() {
        var param: JSONObject? = CommonJson.getPublicPara("")
        // The list is serialized to a JSON string and nested under type_list alongside the public
        // parameters.
        param?.put("type_list",GsonUtil.ser(mData))
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(param.toString()).context(
            activity
        ).command(10005)
            .type(object : TypeToken<ResponModel<String>>() {}.type),
            SystemConst.UPDATE_PAY_TYPE_LIST, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result_all: Any?) {
                    // The screen closes only after the server accepts the list.
                    finish()
                }

                override fun onError(errorData: Int) {

                }

            })
    }

    override fun layout() = R.layout.activity_pay_bind_account
}
