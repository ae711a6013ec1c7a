package com.raldera.shop.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raldera.shop.R

/**
 * Picked photos as tiles. The sentinel item "add" is the add tile, shown without a delete button;
 * every other item is a local image path whose delete_img is a child click.
 */
class MyAlbumImageAdapter(data: ArrayList<String>, private val activity: Activity) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_album_image, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        val img = helper.getView<ImageView>(R.id.album_img)
        val deleteImg = helper.getView<ImageView>(R.id.delete_img)
        if (item == "add") {
            // Cancel any Glide load left from the view's previous photo, or it could land on the
            // add tile.
            Glide.with(activity).clear(img)
            img.scaleType = ImageView.ScaleType.CENTER
            img.setImageResource(android.R.drawable.ic_input_add)
            deleteImg.visibility = View.GONE
        } else {
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(activity).load(item).into(img)
            deleteImg.visibility = View.VISIBLE
            // The delete click is registered only for photo tiles, never for "add".
            helper.addOnClickListener(R.id.delete_img)
        }
    }
}
