package com.raldera.shop.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raldera.shop.R
import com.raldera.shop.utils.ImageManager

/**
 * The declared element type is List<String> but the cast treats each element as a String, so
 * convert only works if the elements really are strings.
 */
class HomeItemPhotoAdapter(data:MutableList<List<String>>, mContext:Context?): BaseQuickAdapter<String,BaseViewHolder>(R.layout.fragment_report_form_item,data as MutableList<String>) {

    override fun convert(helper: BaseViewHolder, item: String?) {

        ImageManager.getInstance().loadImage(mContext,item,helper.getView(R.id.image))
    }
}
