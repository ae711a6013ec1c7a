/*
 * Shows a full-screen dialog with an image from images.example under the given url and lets the
 * user save it to the gallery. Tapping the save text asks for storage permissions. Once they are
 * granted, toLoad picks a timestamped path in the disk cache, and a background thread downloads
 * the bitmap with Glide and writes it with saveBitmap. The thread posts success or failure to
 * saveHandler, which registers the file with MediaStore, requests a media scan and shows a toast.
 * The path field is shared by these steps.
 */
package com.raldera.shop.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.tbruyelle.rxpermissions2.RxPermissions
import com.raldera.shop.R
import com.raldera.shop.MyApplication
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.utils.ToastUtils
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareDialogFragment() :DialogFragment(){
    // The url is kept in the arguments and the context is the app's, so the system can recreate a
    // shown dialog through the no-argument constructor.
    private val mContext: Context get() = MyApplication.mContext
    /**
     * requireArguments throws if no arguments were set, and the !! throws if the bundle has no
     * "url" entry.
     */
    private val url: String get() = requireArguments().getString("url")!!

    /**
     * Stores url in a new arguments bundle under the same "url" key that the url getter reads.
     */
    constructor(mContext: Context, url: String) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }
    private var dialogView: View? = null
    /**
     * toLoad sets this to the target file. The download thread resets it to "" on any failure, and
     * the handler reads it after a success message.
     */
    var path = ""
    /**
     * The dialog's window exists by this point, so its attributes can be set here: it is stretched
     * to full screen and anchored at the bottom.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.gravity=Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        dialog!!.setCanceledOnTouchOutside(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before the dialog gets its content view, which
        // DialogFragment sets only after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView = inflater.inflate(R.layout.popup_share_dialog, container)
        dialogView!!.findViewById<TextView>(R.id.tv_cancal).setOnClickListener { dialog!!.dismiss() }

        val saveTv = dialogView!!.findViewById<TextView>(R.id.saveTv)
        val img = dialogView!!.findViewById<ImageView>(R.id.codeImg)

        // This is the same address toLoad later downloads, so the saved file matches the preview.
        ImageManager.getInstance().loadImage(context, "http://images.example/$url", img)
        saveTv.setOnClickListener {  rxPermissionTest() }
        return dialogView
    }

    private fun rxPermissionTest()
    {
        // Assumes the host context is a FragmentActivity; any other Context fails with
        // ClassCastException here.
        val rxPermissions = RxPermissions(context as FragmentActivity)
        // The emission is true only if both permissions are granted. A denial ends quietly, with
        // no toast.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        toLoad("http://images.example/$url")
                    }
                }
    }

    //保存文件到指定路径
    fun saveBitmap( file:File, mBitmap:Bitmap):Boolean {
        // createNewFile returns false without throwing when the file already exists, and that
        // result is ignored, so an existing file is overwritten. Only an IOException stops the
        // save.
        try {
            file.createNewFile()
        }catch ( e:IOException){
            return false
        }
        val fos = try {
            FileOutputStream(file)
        }catch (e:Exception){
            return false
        }
        // The bitmap is written as JPEG at quality 80. The method's result then depends only on
        // flush and close succeeding.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        try {
            fos.flush()
            fos.close()
        }catch (e: IOException){
            return false
        }
        return true
    }

    /**
     * A new handler is assigned on every toLoad call, before the thread that posts to it is
     * started.
     */
    private lateinit var saveHandler:Handler
    private fun toLoad(tempUrl:String)
    {
        // These codes are shared by the handler and the download thread: 0 means saved and 1 means
        // failed.
        var MESSAGE_SAVE_OK = 0
        var MESSAGE_SAVE_ERROR = 1
        // The name is the getDiskCacheDir string for "pic", followed directly by the current
        // milliseconds and ".jpg". For example, a time of 12345 gives a name ending in 12345.jpg.
        path =

                ( UpdateUtils.getDiskCacheDir(mContext, "pic")+ System.currentTimeMillis()+".jpg")

        // Reports the result of the background download on the thread that created it
        saveHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg!!.what == MESSAGE_SAVE_ERROR) {
                    ToastUtils.showToast("图片保存失败")
                } else if (msg!!.what == MESSAGE_SAVE_OK) {
                    // insertImage copies the saved file into the gallery, with its file name as
                    // the title and no description.
                    MediaStore.Images.Media.insertImage(mContext!!.getContentResolver(), path,
                            File(path).getName(), null);
                    val uri =  Uri.parse(path)
                    mContext!!.sendBroadcast( Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                    ToastUtils.showToast("图片保存成功")
                }
            }
        }

          // get() blocks until the bitmap arrives, which is why the download runs on its own
          // thread. Glide.with(this) ties the request to this fragment.
          Thread(Runnable {
              try {
                  val bitmap = Glide.with(this)
                          .asBitmap()
                          .load(tempUrl)
                          .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                          .get()
                  if (bitmap != null) {
                      if (saveBitmap(File(path), bitmap))
                      {
                          saveHandler.sendEmptyMessage(MESSAGE_SAVE_OK)
                      }else{
                          path = ""
                          saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                      }
                      return@Runnable
                  }else{
                      path = ""
                      saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
                      return@Runnable
                  }
              } catch (e: Exception) {
                  // Any exception, including a failed or interrupted download, clears path and
                  // reports an error.
                  path = ""
                  saveHandler.sendEmptyMessage(MESSAGE_SAVE_ERROR)
              }
          }).start()
    }

}
