package com.raldera.shop.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.raldera.shop.MyApplication

/**
 * 调起地图 App 导航（坐标为 gcj02）
 */
object MapNavationUtils {

    /**
     * 是否安装了该包名的 App
     */
    fun isInstallByread(packageName: String): Boolean {
        return try {
            // Throws NameNotFoundException when the package is absent. On Android 11 and later it
            // also throws when the package is not visible to this app.
            MyApplication.mContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 高德地图驾车导航到目的地
     */
    fun goToGaode(lat: String, lng: String, address: String, context: Context) {
        // The address is encoded because it may hold &, spaces or Chinese. lat and lng go in raw
        // and must be plain numbers.
        val uri = "amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=${Uri.encode(address)}&dev=0&t=0"
        // setPackage pins the target app, so startActivity throws ActivityNotFoundException if it
        // is missing. Check isInstallByread first.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.autonavi.minimap"))
    }

    /**
     * 百度地图路线规划到目的地
     *
     * @param mode driving、walking、transit 等
     */
    fun openBaiDuMap(lat: String, lng: String, address: String, mode: String, context: Context) {
        // Only the name is encoded. The | and : separators must stay raw.
        val uri = "baidumap://map/direction?destination=name:${Uri.encode(address)}|latlng:$lat,$lng&coord_type=gcj02&mode=$mode"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.baidu.BaiduMap"))
    }
}
