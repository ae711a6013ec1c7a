/*
 * Sets a TextView to two adjacent runs of text, each wrapped in its own font color tag.
 */
package com.caltanex.custom.ext

import android.text.Html
import android.widget.TextView

/**
 * Html.fromHtml：两种不同颜色字体
 */
inline fun fromHtmlExt(textView: TextView, defaultStr: String, defaultColor: String, changeStr: String, changeColor: String) {
    // Example: ("Total: ", "#999999", "42", "#FF0000") builds <font color='#999999'>Total:
    // </font><font color='#FF0000'>42</font>, shown as two runs in the given colors.
    textView.text = Html.fromHtml("<font color='" + defaultColor + "'>" + defaultStr + "</font>" + "<font color='" + changeColor + "'>" + changeStr + "</font>")
}
