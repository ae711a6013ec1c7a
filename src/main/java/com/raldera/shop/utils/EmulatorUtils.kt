package com.raldera.shop.utils

import android.content.Context
import android.os.Build
import java.io.File

object EmulatorUtils {

    /**
     * 根据 Build 信息和模拟器特有的文件判断是否运行在模拟器上
     */
    fun checkSimulator(context: Context): Boolean {
        // Any single Build marker is enough. These fields come from the system image.
        val build = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.startsWith("sdk") || Build.PRODUCT == "google_sdk" ||
                Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.HARDWARE.contains("vbox86")
        // These file checks catch emulator images whose Build fields match none of the markers
        // above. One existing path is enough.
        val files = arrayOf("/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace", "/system/bin/qemu-props")
        return build || files.any { File(it).exists() }
    }
}
