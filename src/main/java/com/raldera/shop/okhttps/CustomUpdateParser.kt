package com.raldera.shop.okhttps

import com.google.gson.Gson
import com.raldera.shop.MyApplication
import com.raldera.shop.entity.CustomResult
import com.raldera.shop.utils.CommonUtils
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser

/**
 * 版本更新解析：把 APPVERSION 返回的 CustomResult 转成 XUpdate 的 UpdateEntity，
 * 服务端版本号大于本地版本号时有更新，updateType 为 "1" 时强制更新。
 */
class CustomUpdateParser : IUpdateParser {
    override fun parseJson(json: String): UpdateEntity {
        val result = Gson().fromJson(json, CustomResult::class.java)
        return UpdateEntity()
            .setHasUpdate(result.versionCode > CommonUtils.getVersionCode(MyApplication.mContext))
            .setForce(result.updateType == "1")
            .setVersionCode(result.versionCode)
            .setVersionName(result.versionName)
            .setUpdateContent(result.versionInfo)
            .setDownloadUrl(result.downloadUrl)
    }
}
