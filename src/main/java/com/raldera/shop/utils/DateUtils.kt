package com.raldera.shop.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * 相对时间：刚刚、N分钟前、N小时前、N天前，更早显示日期
     *
     * @param time 毫秒
     */
    fun getTimeFormatText(time: Long): String {
        // Whole seconds. A time in the future gives a negative diff and shows 刚刚.
        val diff = (System.currentTimeMillis() - time) / 1000
        return when {
            diff < 60 -> "刚刚"
            diff < 60 * 60 -> "${diff / 60}分钟前"
            // Each unit is truncated, so a diff of 7,199 s shows 1小时前 and not 2小时前.
            diff < 24 * 60 * 60 -> "${diff / 3600}小时前"
            diff < 30 * 24 * 60 * 60 -> "${diff / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
        }
    }

    /**
     * @param time 秒（接口返回的时间戳）
     * @return yyyy-MM-dd
     */
    fun getDateToString(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time * 1000))
    }

    /**
     * 今天的日期 yyyy-MM-dd
     */
    fun getCurrentYearMonthDay(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * 秒数转为 HH:mm:ss
     */
    fun secToTime(time: Int): String {
        // Hours do not wrap at 24. 3,725 s gives 01:02:05 and 90,000 s gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
    }
}
