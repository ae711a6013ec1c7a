package com.raldera.shop.utils

object PhoneUtil {

    /**
     * 是否为 11 位手机号
     */
    fun isPhone(phone: String): Boolean {
        // Exactly 11 digits, starting with 1, second digit 3 to 9. 12812345678 fails.
        return Regex("^1[3-9]\\d{9}$").matches(phone)
    }
}
