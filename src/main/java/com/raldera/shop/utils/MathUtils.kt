package com.raldera.shop.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {

    /**
     * 四舍五入保留 scale 位小数
     */
    fun round(value: Double, scale: Int): Double {
        // valueOf goes through the double's decimal text, so round(2.675, 2) is 2.68. HALF_UP
        // turns -1.5 into -2.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 手机号中间四位显示为 *
     */
    fun hidePhoneNo(phone: String?): String {
        if (phone == null || phone.length < 11) {
            return phone ?: ""
        }
        // 13812345678 becomes 138****5678. Any characters after the eleventh are kept.
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
