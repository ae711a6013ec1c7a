package com.raldera.shop.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.flyco.dialog.widget.ActionSheetDialog

object CommonUtils {

    /**
     * 当前版本名
     */
    fun getLocalVersionName(context: Context): String {
        // A missing versionName gives "".
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * 当前版本号
     */
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun hideInputKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * @return 权限已全部授予时返回 true
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty array returns true.
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * 复制到剪贴板
     */
    fun copyClipboard(context: Context?, text: String?) {
        // A null context copies nothing.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        cm?.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * 剪贴板中的文字
     */
    fun pasteClipboard(context: Context): String {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clipboard gives "".
        return cm.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString() ?: ""
    }

    /**
     * 显示底部选择框，点击回调由调用方设置
     */
    fun getActionSheetDialog(context: Context, isTitleShow: Boolean, items: Array<String>): ActionSheetDialog {
        return ActionSheetDialogUtils.getActionSheetDialog(context, isTitleShow, items)
    }

    /**
     * 等级图标：imageView 的图片为 level-list，按等级切换
     */
    fun setLevel(level: Int, imageView: ImageView?) {
        // level-list picks the item whose level range contains level. A null view is ignored.
        imageView?.setImageLevel(level)
    }
}
