package com.raldera.shop.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 给文字中的一段设置颜色
 */
class StringColorUtil(private val context: Context?) {

    var result: CharSequence = ""
        private set

    /**
     * full 中每一处 part 显示为 color
     */
    fun fillColor(full: String, part: String, @ColorRes color: Int): StringColorUtil {
        val builder = SpannableStringBuilder(full)
        var start = full.indexOf(part)
        // An empty part is skipped, since indexOf("") would match the same place forever. A null
        // context leaves full uncolored.
        while (context != null && part.isNotEmpty() && start >= 0) {
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches never overlap. "aa" in "aaa" colors
            // only the first two characters.
            start = full.indexOf(part, start + part.length)
        }
        result = builder
        return this
    }
}
