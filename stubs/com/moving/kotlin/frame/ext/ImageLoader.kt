/**
 * Stand-in for the image extensions of com.moving.kotlin.frame.ext, which no registry serves: hands on to Glide.
 * The facade is named ImageLoaderExt, because the Java class ImageLoaderKt beside it serves the callers that name
 * the facade.
 */
@file:JvmName("ImageLoaderExt")

package com.moving.kotlin.frame.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

// The views are nullable because callers pass findViewById's result as it is.
fun ImageView?.loadImage(url: String?) {
    Glide.with(this!!).load(url).into(this)
}

fun ImageView?.loadImage(resId: Int?) {
    Glide.with(this!!).load(resId).into(this)
}

fun loadImage(imageView: ImageView?, model: Any) {
    Glide.with(imageView!!).load(model).into(imageView)
}
