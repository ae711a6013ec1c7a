/*
 * Shows a full-screen popup that previews an image from images.example under the given url and
 * saves it to external storage on request. The constructor inflates the share layout, starts the
 * preview load, and wires cancel to dismiss and save to a permission request. Once both storage
 * permissions are granted, Glide loads the bitmap, and saveToLocal writes it to a folder named
 * after the app, requests a media scan, shows a toast and records the file in haibaoFile.
 * returnBitMap is a separate, blocking loader that stores its result in bitmap2.
 */
package com.raldera.shop.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.TMNetUrlToBitmapHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

//分享对话框
class SharePopwindow(context: Activity, url:String) : PopupWindow(context) {

    private val mMenuView: View
    var context: Activity
    private val img: ImageView
    private val saveTv: TextView
    private val cancelTv: TextView
    private var recyclerView: RecyclerView? = null
    private var rootRv: View? = null
    var bitmap2: Bitmap? = null
    var haibaoFile: File? = null


    init {
        this.context = context
        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMenuView = inflater.inflate(R.layout.popup_share_dialog, null)

        img = mMenuView.findViewById(R.id.codeImg)
        saveTv = mMenuView.findViewById(R.id.saveTv)
        cancelTv = mMenuView.findViewById(R.id.tv_cancal)

        ImageManager.getInstance().loadImage(context, "http://images.example/$url", img)

        //设置弹出窗体的大小
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT

        //设置弹出窗体的背景
        this.setBackgroundDrawable(BitmapDrawable())

        // Because the popup is unfocusable and not outside-touchable, neither the back key nor
        // taps outside it close it. The cancel text does.
        this.isFocusable = false
        this.isOutsideTouchable = false

        //view是我们跟随popupwindow弹出的控件对象
        this.contentView = mMenuView
        cancelTv.setOnClickListener {
            //如果窗口存在，隐藏窗口
            dismiss()
        }
        saveTv.setOnClickListener {
            rxPermissionTest(url)
        }

    }

    private fun rxPermissionTest(url: String)
    {
        // The Activity given to the constructor must be a FragmentActivity, or this cast throws
        // ClassCastException.
        val rxPermissions = RxPermissions(context as FragmentActivity)
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        // Glide calls onResourceReady on the main thread, so saveToLocal's file
                        // writing runs there too.
                        Glide.with(context)
                                .asBitmap()
                                .load("http://images.example/$url")
                                .into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        saveToLocal(resource)
                                    }
                                })
                    }
                }
    }
    /**
     * Loads the bitmap on a background thread and waits for that thread to finish before
     * returning bitmap2.
     */
    fun returnBitMap(url: String): Bitmap? {
        // join blocks the caller until the loader thread finishes, so the call is synchronous even
        // though it uses a thread.
        val loader = Thread(Runnable {
            bitmap2 = TMNetUrlToBitmapHelper.getBitmap("http://images.example/$url",context)
        })
        loader.start()
        loader.join()
        return bitmap2
    }


    fun saveToLocal(bitmap: Bitmap?) {
        try {
            // The folder sits at the root of external storage and is named by the app_name string.
            // mkdir creates only that one level.
            val dir = File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name))
            if (!dir.exists()) {
                dir.mkdir()
            }
            val file = File(dir, "view_" + System.currentTimeMillis() + ".jpg")
            try {
                val fos = FileOutputStream(file)
                // The stream is flushed and closed, the scan requested, the toast shown and
                // haibaoFile updated only when compress reports success. Otherwise haibaoFile
                // keeps its earlier value.
                if (bitmap!!.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    fos.flush()
                    fos.close()
                    // 最后通知图库更新
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                    Toast.makeText(context, "保存图片到相册成功", Toast.LENGTH_SHORT).show()
                    haibaoFile = file
                }
            } catch (e: IOException) {
                // An IOException while opening or writing the file is only logged, and no toast
                // appears.
                e.printStackTrace()
            }

        } catch (e: Exception) {
            // Any other exception, such as a null bitmap reaching !!, lands here and is only
            // logged.
            e.printStackTrace()
        }

    }

}
