package com.raldera.shop.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

object TMNetUrlToBitmapHelper {

    /**
     * 下载网络图片，需在子线程调用，失败返回 null
     */
    fun getBitmap(url: String, context: Context): Bitmap? {
        return try {
            // get() blocks. Glide refuses it on the main thread, and that exception is caught,
            // giving null.
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }
}
