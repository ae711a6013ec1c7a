package com.raldera.shop.utils

import android.content.Context
import com.flyco.dialog.widget.ActionSheetDialog

object ActionSheetDialogUtils {

    /**
     * 创建并显示底部选择框，点击回调由调用方设置
     */
    fun getActionSheetDialog(context: Context, isTitleShow: Boolean, items: Array<String>): ActionSheetDialog {
        // There is no anchor view. The dialog shows at once, so callers set its item listener on
        // the returned instance.
        val dialog = ActionSheetDialog(context, items, null).isTitleShow(isTitleShow)
        dialog.show()
        return dialog
    }
}
