package com.raldera.shop.view

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Status bar helpers over the platform Window APIs (minSdk 21).
 */
object StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the activity's root view, the first child of android.R.id.content.
     */
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The child is null before setContentView, and the call then does nothing.
        val root = content?.getChildAt(0)
        root?.fitsSystemWindows = fitSystemWindows
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // While this flag is set, the system keeps its own scrim and ignores statusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The OR keeps flags already set, such as the light status bar from setStatusBarDarkTheme.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status bar text and icons when dark is true. Returns false where the platform cannot
     * do it (before Android 6.0), so the caller can fall back to a tinted bar.
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            // LIGHT_STATUS_BAR draws dark icons. Clearing removes only that bit and leaves the
            // other flags.
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // statusBarColor is ignored while FLAG_TRANSLUCENT_STATUS is set, and this method does not
        // clear that flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
