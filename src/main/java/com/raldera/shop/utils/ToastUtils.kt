package com.raldera.shop.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.raldera.shop.MyApplication

/**
 * Toast，可在任意线程调用，在主线程显示
 */
object ToastUtils {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside runOnMain blocks, so only on the main thread.
     */
    private var toast: Toast? = null

    @JvmStatic
    fun showToast(msg: String?) {
        runOnMain {
            // showToast never cancels the previous Toast; reToast does.
            toast = Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT)
            toast!!.show()
        }
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        showToast(MyApplication.mContext.getString(resId))
    }

    /**
     * 取消正在显示的 Toast 后再显示
     */
    @JvmStatic
    fun reToast(msg: String?) {
        runOnMain {
            toast?.cancel()
            toast = Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT)
            toast!!.show()
        }
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once, keeping call order. From other threads it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
