/*
 * Runs a screen for composing a post from text and up to maxSize pictures. listImg holds the
 * chosen picture paths plus a trailing "add" sentinel that marks the add tile in the 4-column
 * grid; tapping it checks permissions and opens the Matisse picker, and onActivityResult appends
 * the picked paths. On release, the text is required. If pictures exist, uploadImage sends them
 * first and its callback passes the joined returned paths to uploadCon. Otherwise uploadCon is
 * called directly with an empty picture string. uploadCon's success posts an EventBus event and
 * closes the screen.
 */
package com.raldera.shop.activity.home

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.photobrowse.ImagePagerActivity
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.adapter.MyAlbumImageAdapter
import com.raldera.shop.entity.UploadPicBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.GlideEngine
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.functions.Consumer
import java.io.File
import org.simple.eventbus.EventBus

class ReleaseDynamicActivity : BaseActivity() {

    var myAlbumImageAdapter: MyAlbumImageAdapter? = null
    /**
     * Backing list of the grid adapter; every handler below tests for or skips the "add" sentinel,
     * which is kept as the last entry while fewer than maxSize entries exist.
     */
    var listImg: ArrayList<String> = ArrayList()
    /**
     * Holds only the real picture paths, rebuilt on each release tap.
     */
    var listConImg: ArrayList<String> = ArrayList()
    /**
     * Caps the pictures: it limits what the picker may return and decides when the add tile
     * disappears.
     */
    var maxSize = 8
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    var REQUEST_CODE_CHOOSE = 2
    override fun layout(): Int {
        return R.layout.activity_release_dynamic
    }

    override fun initView() {
        var tv_title = findViewById<TextView>(R.id.title_name)
        tv_title.setTextColor(getActivity().resources.getColor(R.color.white))
        initTitle(false, true, "发布动态")

        // Seeds the empty grid with the add tile only.
        listImg.add("add")
        var manager = GridLayoutManager(getActivity(), 4)
        findViewById<RecyclerView>(R.id.albumRlv).layoutManager = manager
        myAlbumImageAdapter = MyAlbumImageAdapter(listImg, getActivity())
        var rv_album = findViewById<RecyclerView>(R.id.albumRlv)
        rv_album.adapter = myAlbumImageAdapter

        myAlbumImageAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.delete_img -> {
                    // A full list is either 7 pictures plus "add" or 8 pictures. For example, with
                    // 8 pictures, deleting one leaves 7, and "add" is appended so the add tile
                    // returns; with 7 plus "add", only the picture is removed.
                    if (listImg.size == maxSize) {
                        var isHave = false
                        listImg.forEach {
                            if (it == "add") {
                                isHave = true
                            }
                        }
                        if (isHave) {
                            listImg.removeAt(position)
                        } else {
                            listImg.removeAt(position)
                            listImg.add("add")
                        }
                    } else {
                        // Below maxSize the sentinel is already present, so only the tapped entry
                        // goes.
                        listImg.removeAt(position)
                    }
                    adapter.notifyDataSetChanged()
                }

            }

        })
        myAlbumImageAdapter!!.setOnItemClickListener { adapter, view, position ->
            var imagPath = listImg.get(position)
            if (imagPath == "add") {
                // When CommonUtils reports mPermissions as granted, the picker opens at once;
                // otherwise they are requested first.
                var canPass = CommonUtils.hasPermissions(getActivity(), mPermissions)
                if (canPass) {
                    pickImage()
                }else{
                    getPermission()
                }
            } else {
                // The viewer gets the pictures without the sentinel; because "add" sits last,
                // position still indexes the same picture in arr.
                var arr = ArrayList<String>()
                listImg.forEach {
                    if (it != "add") {
                        arr.add(it)
                    }
                }
                var toImgPathIntent = Intent(getActivity(), ImagePagerActivity::class.java)
                toImgPathIntent.putExtra("image_urls", arr)
                toImgPathIntent.putExtra("image_index", position)
                startActivity(toImgPathIntent)
            }


        }

        var releaseBtn = findViewById<Button>(R.id.releaseBtn)
        releaseBtn.setOnClickListener {

            var contentEt = findViewById<EditText>(R.id.contentEt)
            var content = contentEt.text.toString()
            // Publishing stops with a toast when CheckUtils rejects the text.
            if (!CheckUtils.checkStringNoNull(content)) {
                ToastUtils.showToast("请输入内容")
                return@setOnClickListener
            }


            // Cleared first so repeated taps do not accumulate paths from earlier attempts.
            listConImg.clear()
            listImg.forEach {
                if (it != "add") {
                    listConImg.add(it)
                }
            }
            // With pictures, the text is sent only after the upload callback; without them it goes
            // straight out with an empty picture string.
            if (listConImg.size > 0) {
                uploadImage(listConImg, content)
            } else {
                uploadCon(content, "")
            }

        }

    }

    private fun getPermission() {
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe(object : Consumer<Boolean> {
                // Receives one combined result for the three requested permissions; the picker
                // opens only when it is true.
                override fun accept(t: Boolean?) {
                    if (t == true) {
                        pickImage()
                    } else {
                        // 未通过
                        ToastUtils.showToast("请打开相机权限")
                    }
                }
            })
    }

    fun pickImage() {
        // 自定义相机拍照
        Matisse.from(this@ReleaseDynamicActivity)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(maxSize - listImg.count { it != "add" })
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.raldera.shop.fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            var listImgs = Matisse.obtainPathResult(data)

            // Drops the sentinel before appending, so the new paths follow the existing pictures.
            for (a in 0 until listImg.size) {
                if (listImg.get(a) == "add") {
                    listImg.removeAt(a)
                }
            }

            listImg.addAll(listImgs)
            // The sentinel is restored only while there is room, e.g. 5 existing plus 3 picked
            // makes 8 and leaves no add tile.
            if (listImg.size < maxSize) {
                listImg.add("add")
            }

            myAlbumImageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Initialised when the activity is constructed, so it is ready before initView's click
     * handlers can read it.
     */
    private val mPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )


    /*
   * 上传图片
   * */
    fun uploadImage(listImgage: List<String>, article: String) {
        var listFile = ArrayList<File>()
        listImgage.forEach {
            listFile.add(File(it))
        }
        // The anonymous TypeToken keeps the generic type, so the response is parsed into a list of
        // UploadPicBean that onNetCallBack casts back.
        var gsontype = object : TypeToken<ResponModel<List<UploadPicBean>>>() {}
        ModelSuperImpl.netWork()
            .uploadPic(
                ParamsBuilder.build().context(getActivity()).command(39)
                    .type(gsontype.type),
                SystemConst.UPLOADPICTURES, "file[]", listFile,
                object : NetWorkListener {
                    override fun onError(command: Int) {

                    }

                    override fun onNetCallBack(command: Int, result: Any?) {
                        result as List<UploadPicBean>
                        var sb = StringBuilder()
                        if (result.isNotEmpty()) {
                            for ((i, it) in result.withIndex()) {
                                // Joins the returned pic_path values with commas and no trailing
                                // comma, e.g. paths a and b give "a,b"; an empty result gives "".
                                if (i == result.size - 1) {
                                    sb.append(it.pic_path)
                                } else {
                                    sb.append(it.pic_path + ",")
                                }

                            }
                        }
                        uploadCon(article, sb.toString())
                    }

                })

    }

    /*
    * 上传动态文字
    * */
    fun uploadCon(article: String, photo: String) {
        // Starts from the shared request parameters and adds the text and the comma-joined picture
        // paths.
        var jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("content", article)
        jsonObject?.put("picture", photo)
        var gsontype = object : TypeToken<ResponModel<String>>() {}
        // Posts the JSON as command 43; the response is typed as a plain String.
        ModelSuperImpl.netWork().gankPost(
            true,
            ParamsBuilder.build().json(jsonObject.toString()).context(getActivity())
                .command(43)
                .type(gsontype.type), SystemConst.APIISSUE,
            object : NetWorkListener {
                override fun onError(command: Int) {
                }

                override fun onNetCallBack(command: Int, result: Any?) {
                    ToastUtils.showToast("发布成功")

                    // Subscribers to UPDATE_DYNAMIC are notified before this screen closes.
                    EventBus.getDefault().post(EventBusConfig.UPDATE_DYNAMIC)
                    finish()
                }

            })
    }

}
