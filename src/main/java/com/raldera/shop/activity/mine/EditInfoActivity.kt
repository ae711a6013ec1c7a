/*
 * Lets the user edit their profile: avatar, nickname, sex and signature. initView reads a
 * UserInfoBean from the "userbean" extra, and setData fills the fields and wires the submit
 * button. Tapping the avatar asks for permissions and opens a one-image picker. onActivityResult
 * uploads the chosen file and keeps the returned server path in photo. Tapping sex opens an action
 * sheet. Submit posts every field, including photo, then broadcasts UPDATE_USER on EventBus and
 * closes the screen.
 */
package com.raldera.shop.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.AdapterView

import com.flyco.dialog.listener.OnOperItemClickL
import com.flyco.dialog.widget.ActionSheetDialog
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.entity.UploadPicBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_info.*

import org.json.JSONObject
import org.simple.eventbus.EventBus

class EditInfoActivity : BaseActivity() {
    /**
     * May be null if the extra is absent; every read uses a safe call, so the fields are then
     * shown empty or with their fallbacks.
     */
    var userBean : UserInfoBean? = null
    /**
     * Passed to forResult in pickImage and matched in onActivityResult, so both must agree.
     */
    var REQUEST_CODE_CHOOSE = 1
    /**
     * Server path of an avatar uploaded on this screen; it stays empty unless an upload succeeds,
     * and submit sends it as headimg unchanged.
     */
    var photo : String = ""
    override fun initView() {
        initTitle(false, true, "编辑资料")
        title_name.setTextColor(activity.resources.getColor(R.color.white))
        userBean = intent.getSerializableExtra("userbean") as UserInfoBean?
        setData()
        photoLv.setOnClickListener {
            getPermission()
        }
        sexTv.setOnClickListener {
            setSex()
        }
    }

    private fun setData() {
        nikeNameTv.setText(userBean?.nickname)
        nikeNameHint.text = userBean?.nickname
        // Shows the promotion code when present, otherwise a plain label.
        if(!userBean?.promotion_code.isNullOrEmpty()){
            idHint.text = userBean?.promotion_code
        }else{
            idHint.text = "ID："
        }
        // Code 1 shows 男 and any other value, including a null bean, shows 女; submit maps back
        // with 男 as 1 and anything else as 2, so a stored 0 is shown as 女 and sent as 2.
        if(userBean?.sex == 1){
            sexTv.text = "男"
        }else{
            sexTv.text = "女"
        }
        signerEt.setText(userBean?.autograph)
        // The avatar is loaded only when checkStringNoNull accepts the path, which is then
        // prefixed with the media host.
        if(CheckUtils.checkStringNoNull(userBean?.headimg)){
            ImageManager.getInstance()?.loadPhotoImage(activity,"http://media.example/"+userBean?.headimg,photoImg)
        }
        // Attached here because setData runs once, from initView.
        submitBtn.setOnClickListener {
            var param: JSONObject? = CommonJson.getPublicPara("")
            param?.put("headimg",photo)
            param?.put("nickname",nikeNameTv.text.toString())
            // The sex code comes from the displayed text, so it must match the strings set in
            // setData and setSex.
            if(sexTv.text.toString() == "男"){
                param?.put("sex",1)
            }else{
                param?.put("sex",2)
            }
            param?.put("autograph",signerEt.text.toString())
            // Command 87 expects a String response and posts the public parameters plus the four
            // edited fields.
            ModelSuperImpl.netWork().gankPost(true, ParamsBuilder.build().type(object :
                TypeToken<ResponModel<String>>() {}.type).json(param.toString())
                .context(activity).command(87),
                SystemConst.EDIT_USER_INFO, object : NetWorkListener {
                    override fun onError(errorData: Int) {
                        // The screen stays open on failure, so the user's edits remain and can be
                        // resubmitted.
                        ToastUtils.showToast("修改失败")
                    }

                    override fun onNetCallBack(command: Int, result_all: Any?) {
                        // Tells subscribers that the user data changed before this screen
                        // finishes.
                        EventBus.getDefault().post(EventBusConfig.UPDATE_USER)
                        ToastUtils.showToast("修改成功")
                        finish()
                    }

                })
        }
    }
    //设置性别
    private fun setSex(){
        // The order of this array defines which text each sheet row sets, and the dialog is built
        // from the same array.
        val sex = arrayOf("男","女")
        val builder: ActionSheetDialog = CommonUtils.getActionSheetDialog(activity,false,sex)
        builder.setOnOperItemClickL(object : OnOperItemClickL{
            override fun onOperItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // position indexes the same array the sheet displays, so the row and the text
                // always match.
                sexTv.text = sex[position]
                builder.dismiss()
            }
        })
        builder.show()

    }
    //获取权限
    @SuppressLint("CheckResult")
    private fun getPermission() {
        // A single boolean that is true only when all three permissions are granted; otherwise a
        // toast is shown and the picker is not opened.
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
    //头像
    fun pickImage() {
        // Single-image picker with camera capture; the result comes back to onActivityResult.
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
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val mSelected = Matisse.obtainPathResult(data)
            val paths = ArrayList<File>()
            // Only the first selected path is used, which matches maxSelectable(1).
            paths.add(File(mSelected[0]))
            // Command 53 uploads the file as the "file" part, and the response is parsed as
            // UploadPicBean.
            ModelSuperImpl.netWork().uploadPic(
                ParamsBuilder.build().context(activity).command(53).type(
                object : TypeToken<ResponModel<UploadPicBean>>() {}.type
            ), SystemConst.UPLOAD_AVATAR, "file", paths,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result_all: Any?) {
                        var bean = result_all as UploadPicBean
                        // Storing the path here is what makes submit send the new avatar; the
                        // preview is shown right away.
                        photo = bean.pic_path
                        ImageManager.getInstance()?.loadImage(activity,"http://media.example/"+bean.pic_path,photoImg)
                    }

                    // On failure photo keeps its previous value, so submit sends the old or empty
                    // path.
                    override fun onError(errorData: Int) {

                    }

                })
        }
    }

    override fun layout() = R.layout.activity_edit_info
}
