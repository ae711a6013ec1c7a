/*
 * Shows a full-screen bottom dialog whose save button stores the image at the url argument on the
 * device. After both storage permissions are granted, toLoad picks a new file path. A worker
 * thread then loads the image through Glide, writes it with saveBitmap and posts success or
 * failure to a Handler. On success the Handler registers the file with MediaStore, asks the media
 * scanner to pick it up, shows a toast and dismisses the dialog; on failure it only shows a toast.
 * The worker thread and the Handler share the path field.
 */
package com.raldera.shop.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.MyApplication
import com.raldera.shop.utils.ToastUtils
import com.xuexiang.xupdate.utils.UpdateUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareDialog2Fragment() : DialogFragment() {
    private var dialogView: View? = null

    // The url is kept in the arguments and the context is the app's, so the system can recreate a
    // shown dialog through the no-argument constructor.
    val mContext: Context get() = MyApplication.mContext
    /**
     * This throws if the dialog was built without the url argument, which is the case when only
     * the no-argument constructor was used.
     */
    private val url: String get() = requireArguments().getString("url")!!
    var path = ""

    private lateinit var saveHandler: Handler

    constructor(mContext: Context, url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    public override fun onStart() {
        super.onStart();
//        获取当前 DialogFragment 所处的 Window
        val window = dialog!!.window
//        获取该 Window 的属性
        val wlp = window!!.attributes
//        设置该 Window 显示的位置为底部
        wlp.gravity = Gravity.BOTTOM
//        设置该 Window 的宽度，Dialog 默认为具体精确数据，我们要设置全屏要设置为 MATCH_PARENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
//        设置该 Window 的高度，Dialog 默认为具体精确数据，我们要设置全屏要设置为 MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
//        当设置其他的属性后，重新设置 Window 的属性
        window.attributes = wlp;
        // Lets a tap outside the content close the dialog.
        dialog!!.setCanceledOnTouchOutside(true);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialogView = inflater.inflate(R.layout.popup_share_dialog2, container)

        dialogView!!.findViewById<TextView>(R.id.tv_cancal).setOnClickListener { view1 -> dialog!!.dismiss() };

        dialogView!!.findViewById<TextView>(R.id.saveTv).setOnClickListener(View.OnClickListener {
            rxPermissionTest()

        })

        return dialogView
    }

    /**
     * request emits true only when every requested permission is granted, so a denial does
     * nothing. The cast requires the hosting context to be a FragmentActivity.
     */
    private fun rxPermissionTest() {
        RxPermissions(getContext() as FragmentActivity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean> { granted ->
                    if (granted) {
                        //去保存到本地
                        toLoad(url)
                    }
                })
    }

    /**
     * Returns false if the file cannot be created or opened, or if the stream fails to flush or
     * close. An existing file is opened and overwritten.
     */
    fun saveBitmap(file: File, mBitmap: Bitmap): Boolean {
        val bos: FileOutputStream
        try {
            file.createNewFile()
        } catch (e: IOException) {
            return false
        }
        try {
            bos = FileOutputStream(file)
        } catch (e: Exception) {
            return false
        }

        // Writes the image as JPEG at quality 80 of 100.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        try {
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            return false
        }
        return true
    }


    private fun toLoad(tempUrl: String) {
        val MESSAGE_SAVE_OK = 0
        val MESSAGE_SAVE_ERROR = 1
        //将该图片保存到本地
        //创建路径
        path = UpdateUtils.getDiskCacheDir(mContext, "pic") + System.currentTimeMillis() + ".jpg"
        // Handler() binds to the Looper of the thread that calls toLoad, so messages sent from the
        // worker thread are handled on that thread.
        saveHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MESSAGE_SAVE_ERROR) {

                    ToastUtils.showToast("图片保存失败")

                } else if (msg.what == MESSAGE_SAVE_OK) {
                    // Copies the saved file into the system image store under its own file name.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, File(path).name, null)

                    //更新图库图片
                    val uri = Uri.parse(path)
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    mContext.sendBroadcast(intent)

                    ToastUtils.showToast("图片保存成功")
                    this@ShareDialog2Fragment.dismiss()
                }
            }

        }
        Thread(Runnable {
            try {
                // get() blocks until Glide finishes, which is why this runs on its own thread.
                // SIZE_ORIGINAL keeps the image's full dimensions.
                val bitmap = Glide.with(this@ShareDialog2Fragment)
                        .asBitmap()
                        .load(tempUrl)
                        .into(com.bumptech.glide.request.target.SimpleTarget.SIZE_ORIGINAL, com.bumptech.glide.request.target.SimpleTarget.SIZE_ORIGINAL)
                        .get()

                if (bitmap != null) {
                    val isSave = saveBitmap(File(path), bitmap)
                    if (isSave) {
                        saveHandler.sendEmptyMessage(MESSAGE_SAVE_OK)

                    } else {
                        //置空保存路径
                        path = ""
                        saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)

                    }

                } else {
                    path = ""
                    saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                }
            } catch (e: Exception) {
                // Any load or write exception ends the same way as a failed save: the path is
                // cleared and the error message is sent.
                path = ""
                saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
            }

        }).start()
    }

}
