package com.raldera.shop.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存（内部与外部 cache 目录）
 */
object AppCacheUtils {

    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        return formatSize(cacheDirs(context).sumOf { size(it) })
    }

    fun clearAllCache(context: Context) {
        // Only the contents are deleted and the cache directories themselves stay.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage is unavailable, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun size(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    private fun formatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = BigDecimal(size)
        var unit = 0
        while (value >= BigDecimal(1024) && unit < units.size - 1) {
            // Division by 1024 (2^10) always terminates, so an exact divide never throws.
            value = value.divide(BigDecimal(1024))
            unit++
        }
        // Two decimals, capped at GB: 1536 gives "1.50KB".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
