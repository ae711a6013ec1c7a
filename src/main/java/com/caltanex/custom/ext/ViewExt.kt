package com.caltanex.custom.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun Context.dp2px(dp: Int): Int {
    // Adding 0.5 rounds to nearest instead of truncating: 3 dp at density 2.625 is 7.875, which
    // becomes 8 px.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity) {
    // With nothing focused there is no window token, so there is nothing to hide.
    val view = activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 获取焦点并弹出软键盘
 */
fun EditText.showKeyboard() {
    requestFocus()
    // Puts the caret after the last character, so typing continues the text.
    setSelection(text.length)
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a request the system may decline.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
