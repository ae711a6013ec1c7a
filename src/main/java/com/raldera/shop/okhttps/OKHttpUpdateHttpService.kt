/*
 * Implements the update library's HTTP service proxy so that update checks and package downloads
 * go through the app's own networking. asyncPost posts the shared public parameters, tagged with a
 * version code and an app type, through ModelSuperImpl, then hands the parsed response back to the
 * update callback as a JSON string. download streams a file into the given directory with
 * OkHttpUtils and forwards the start, progress, success and error events. The update library
 * drives these calls, and the class holds no fields of its own.
 */
package com.raldera.shop.okhttps

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raldera.shop.MyApplication
import com.raldera.shop.entity.CustomResult
import com.raldera.shop.utils.CommonUtils
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.xuexiang.xupdate.proxy.IUpdateHttpService.Callback
import com.xuexiang.xupdate.proxy.IUpdateHttpService.DownloadCallback
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.util.TreeMap

/**
 * 描述: OKHttp作为网络请求的实现通用类
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: Callback) {}

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: Callback) {
        try {
            val jsonObject = CommonJson.getPublicPara("")
            val type: TypeToken<ResponModel<CustomResult>> = object : TypeToken<ResponModel<CustomResult>>() {}
            // This overwrites the versionName that getPublicPara set, so the server receives the
            // value from getVersionCode under that key.
            jsonObject?.put("versionName",CommonUtils.getVersionCode(MyApplication.mContext))
            jsonObject?.put("apptype","1103")
            // Command 34 and the ResponModel<CustomResult> type go to the params builder, and the
            // URL comes unchanged from the update library.
            ModelSuperImpl.netWork().gankPost(
                false, ParamsBuilder.build().json(jsonObject.toString()).type(type.type).context(MyApplication.mContext)
                    .command(34), url,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // A null result, like a network error below, is passed to callBack as an error.
                        if (result != null){
                            // The parsed response object is serialized back to text because
                            // Callback.onSuccess takes a String.
                            val json = Gson().toJson(result)
                            callBack.onSuccess(json)
                        } else {
                            callBack.onError(Exception("Update check returned no result"))
                        }
                    }

                    override fun onError(code: Int) {
                        callBack.onError(Exception("Update check failed, code $code"))
                    }

                })
        }catch (e:Throwable){
            // Any error while building or sending the request is rethrown unchanged to the caller
            // in the update library.
            throw e
        }
    }

    override fun download(url: String, path: String, fileName: String, callback: DownloadCallback) {
        // Directory and file name come straight from the update library, and FileCallBack writes
        // the downloaded body there.
        OkHttpUtils.get().url(url).build()
            .execute(object : FileCallBack(path, fileName) {
                override fun onResponse(response: File, id: Int) {
                    callback.onSuccess(response)
                }

                override fun inProgress(progress: Float, total: Long, id: Int) {
                    callback.onProgress(progress, total)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    callback.onError(e)
                }

                // The superclass hook runs first, and only then is the update library told that
                // the download has started.
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    callback.onStart()
                }
            })
    }

    /**
     * 将Map的参数转换成String类型的参数，以满足okhttp的实现
     */
    private fun transform(params: Map<String, Any>): Map<String, String> {
        // A TreeMap keeps the converted parameters sorted by key, so {b=2, a=1} comes out as {a=1,
        // b=2}.
        val maps: MutableMap<String, String> = TreeMap()
        for ((key, value1) in params) {
            // Each value is stored as its toString text, so the Int 5 becomes "5".
            val value = value1.toString() + ""
            maps[key] = value
        }
        return maps
    }

    override fun cancelDownload(url: String) {
        //可以取消下载，也可以放弃
    }
}
