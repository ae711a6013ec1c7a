package com.raldera.shop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout for screens drawn under a translucent status bar: it adds the status bar height
 * to its top padding, so its children start below the bar.
 */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        var statusBarHeight = 0
        // If the platform dimen is missing, resId is 0 and no padding is added.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resId)
        }
        // Padding from XML is already applied here, so the bar height adds to it. A later
        // setPadding call replaces the sum.
        setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
    }
}
