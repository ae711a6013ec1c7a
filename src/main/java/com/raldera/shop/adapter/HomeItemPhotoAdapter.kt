/*
 * Binds a list of strings to rows, handing each string to ImageManager as the image source for the
 * row's R.id.image view.
 */
package com.raldera.shop.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raldera.shop.R
import com.raldera.shop.utils.ImageManager

/**
 * One picture address a row.
 */
class HomeItemPhotoAdapter(data:MutableList<String>, mContext:Context?): BaseQuickAdapter<String,BaseViewHolder>(R.layout.fragment_report_form_item,data) {

    override fun convert(helper: BaseViewHolder, item: String?) {

        // A null item is passed on to ImageManager unchanged.
        ImageManager.getInstance().loadImage(mContext,item,helper.getView(R.id.image))
    }
}
