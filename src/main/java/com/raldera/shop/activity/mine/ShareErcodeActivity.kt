/*
 * Shows the image paths passed in the intent as a banner that does not play automatically, and
 * tracks the selected page in checkUrl. The save button asks for storage permissions before
 * downloading that page's image. toLoad builds a timestamped file path, creates a Handler and
 * starts a worker thread. The worker loads the bitmap synchronously with Glide, writes it through
 * saveBitmap and reports success or failure as a message. The handler then adds the file to
 * MediaStore, broadcasts a media scan and shows a toast. The worker and the handler share path,
 * and every failure branch clears it.
 */
package com.raldera.shop.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ms.banner.Transformer
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.adapter.CustomViewHolder
import com.raldera.shop.utils.ToastUtils
import com.xuexiang.xupdate.utils.UpdateUtils
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_share_ercode.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareErcodeActivity : BaseActivity() {
    /**
     * Relative image paths from the "promotionBean" extra; each becomes one banner page and is
     * later appended to the media host to form a download URL.
     */
    var listData = ArrayList<String>()
    var checkUrl:String? = null

    override fun layout(): Int {
        return R.layout.activity_share_ercode
    }

    override fun initView() {
        initTitleNew(true,true,"二维码")

        listData  =  intent.getStringArrayListExtra("promotionBean") as ArrayList<String>
        // Starts on the first page, so the extra must hold at least one entry or this index
        // throws.
        checkUrl = listData!![0]
       var holder = CustomViewHolder()

        banner1.setAutoPlay(false).setPages(listData, holder).setBannerStyle(0).setBannerAnimation(Transformer.Scale). start()

        banner1.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
            {

            }

            override fun onPageSelected(position: Int) {

                // Keeps checkUrl in step with the visible page, so after swiping to position 2 the
                // save button downloads listData[2].
                checkUrl = listData!![position]

            }

        })

        save_btn.setOnClickListener{
            rxPermissionTest("http://media.example/${checkUrl!!}")
        }
    }
    @SuppressLint("CheckResult")
    private fun rxPermissionTest(url: String) {
        val rxPermission = RxPermissions(
            getActivity() as FragmentActivity
        )
        // Both storage permissions are requested together and the lambda gets one combined result,
        // so the download starts only when all are granted; a denial does nothing.
        rxPermission
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {granted ->
                if (granted) {
                    toLoad(url)

                }
            }
    }
    /**
     * Target file of the latest save; toLoad sets it, the worker clears it on failure and the
     * handler reads it on success.
     */
    var path = ""
    private lateinit var saveHandler: Handler

    /**
     * Returns false at the first step that throws (create, open, flush or close) and true only
     * after all of them finish; the image is written as JPEG at quality 80.
     */
    fun saveBitmap(file: File, mBitmap: Bitmap): Boolean {
        try {
            file.createNewFile()
        } catch (e: IOException) {
            return false
        }

        val fOut: FileOutputStream
        try {
            fOut = FileOutputStream(file)
        } catch (e: Exception) {
            return false
        }


        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)

        try {
            fOut.flush()
        } catch (e: IOException) {
            return false
        }

        try {
            fOut.close()
        } catch (e: IOException) {
            return false
        }

        return true
    }
    private fun toLoad(tempUrl: String) {
        // Message codes shared by the worker and the handler: 0 means saved, 1 means failed.
        val MESSAGE_SAVE_OK = 0
        val MESSAGE_SAVE_ERROR = 1
        // Appending the current time in milliseconds to the cache directory path gives each save a
        // distinct .jpg name.
        path =
            UpdateUtils.getDiskCacheDir(getActivity(), "pic" )  + System.currentTimeMillis() + ".jpg"
        // A new Handler is created on every call and bound to the calling thread's looper, so the
        // gallery insert, the scan broadcast and the toasts run there rather than on the worker.
        saveHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val what = msg.what
                if (what === MESSAGE_SAVE_ERROR) {
                    ToastUtils.showToast("图片保存失败")
                } else if (what === MESSAGE_SAVE_OK) {
                    MediaStore.Images.Media.insertImage(
                        getActivity().getContentResolver(), path,
                        File(path).getName(), null
                    )
                    val uri = Uri.parse(path)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    getActivity().sendBroadcast(intent)
                    ToastUtils.showToast("图片保存成功")
                }
            }
        }
        // Glide's get() blocks until the bitmap is ready, so the load runs on this separate
        // thread.
        object : Thread () {


            override fun run() {
                try {
                    // SIZE_ORIGINAL keeps the image at full resolution instead of scaling it to a
                    // view.
                    val bitmap: Bitmap? = Glide.with(this@ShareErcodeActivity)
                        .asBitmap()
                        .load(tempUrl)
                        .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    if (bitmap != null) {
                        val isSave = saveBitmap(File(path), bitmap)
                        if (isSave) {
                            saveHandler.sendEmptyMessage(MESSAGE_SAVE_OK)
                        } else {
                            path = ""
                            saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                        }
                    } else {
                        path = ""
                        saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                    }
                } catch (e: Exception) {
                    // Any exception from loading or saving ends in the same error message as the
                    // other failure branches.
                    path = ""
                    saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                }
            }
        }.start()
    }


}
