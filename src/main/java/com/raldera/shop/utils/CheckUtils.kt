package com.raldera.shop.utils

object CheckUtils {

    /**
     * 字符串不为 null 且不为空
     */
    @JvmStatic
    fun checkStringNoNull(str: String?): Boolean {
        // Whitespace-only strings count as non-empty.
        return !str.isNullOrEmpty()
    }
}
