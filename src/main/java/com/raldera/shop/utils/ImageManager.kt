package com.raldera.shop.utils

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cn.photobrowse.ImagePagerActivity

/**
 * 图片加载与大图浏览
 */
class ImageManager private constructor() {

    companion object {
        private val instance = ImageManager()

        @JvmStatic
        fun getInstance(): ImageManager = instance
    }

    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // A null context or view is ignored silently, and no load starts.
        if (context == null || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 头像、卡片等照片，裁剪填满
     */
    fun loadPhotoImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * 大图浏览，从 index 张开始
     */
    fun displayImage(context: Context?, urls: List<String>, index: Int) {
        if (context == null) return
        val intent = Intent(context, ImagePagerActivity::class.java)
        // The list is copied into an ArrayList, the Serializable list type putExtra takes. index
        // is passed on unchecked.
        intent.putExtra("image_urls", ArrayList(urls))
        intent.putExtra("image_index", index)
        // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
        context.startActivity(intent)
    }
}
