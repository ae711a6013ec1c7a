package com.caltanex.custom.log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 日志
 */
object Log {

    private const val TAG = "Log"

    fun d(msg: String?) {
        // A null msg is logged as "null", because toString on a null Kotlin value gives that text.
        android.util.Log.d(TAG, msg.toString())
    }

    fun e(msg: String?) {
        android.util.Log.e(TAG, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        android.util.Log.e(tag, msg.toString())
    }

    fun w(msg: String?) {
        android.util.Log.w(TAG, msg.toString())
    }

    fun i(msg: String?) {
        android.util.Log.i(TAG, msg.toString())
    }

    /**
     * 格式化输出 JSON 字符串、JSONObject 或 JSONArray
     */
    @Throws(JSONException::class)
    fun json(json: Any?) {
        // Output is indented 4 spaces. Text starting with "[" after trimming is parsed as an
        // array, any other text as an object. Invalid JSON throws JSONException, and null is
        // logged as "null".
        val text = when (json) {
            is JSONObject -> json.toString(4)
            is JSONArray -> json.toString(4)
            is String -> if (json.trim().startsWith("[")) JSONArray(json).toString(4) else JSONObject(json).toString(4)
            else -> json.toString()
        }
        android.util.Log.d(TAG, text)
    }
}
