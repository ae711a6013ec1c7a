package com.raldera.shop.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.raldera.shop.R

/**
 * Full-screen confirm popup: a title and two buttons, cancel_tv and sure_tv. Both clicks go to
 * the caller's listener, which tells them apart by id and dismisses the popup itself.
 */
class DialogPopwindow(
    context: Activity?,
    onClickListener: View.OnClickListener,
    title: String,
    cancelText: String,
    sureText: String
) : PopupWindow(context) {

    init {
        // With no parent, the layout's own root size is ignored. The popup's width and height
        // below decide its size.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_dialog_confirm, null)
        view.findViewById<TextView>(R.id.title_tv)!!.text = title
        val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)!!
        val sureTv = view.findViewById<TextView>(R.id.sure_tv)!!
        cancelTv.text = cancelText
        sureTv.text = sureText
        cancelTv.setOnClickListener(onClickListener)
        sureTv.setOnClickListener(onClickListener)

        this.contentView = view
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        // 0x80000000 is half-transparent black. It exceeds Int.MAX_VALUE as a literal, so it is a
        // Long and needs toInt().
        this.setBackgroundDrawable(ColorDrawable(0x80000000.toInt()))
        // Focusable makes the back key close the popup. Outside touches never dismiss it, and at
        // full screen there is no outside anyway.
        this.isFocusable = true
        this.isOutsideTouchable = false
    }
}
