package com.raldera.shop.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ms.banner.holder.BannerViewHolder

/**
 * One poster page of the share banner. The data is the poster's path on the media host, the same
 * path ShareErcodeActivity saves from.
 */
class CustomViewHolder : BannerViewHolder<String> {
    override fun createView(context: Context, position: Int, data: String): View {
        val imageView = ImageView(context)
        // FIT_CENTER shows the whole poster uncropped.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // data must be a path relative to the media host, not a full URL.
        Glide.with(context).load("http://media.example/$data").into(imageView)
        return imageView
    }
}
