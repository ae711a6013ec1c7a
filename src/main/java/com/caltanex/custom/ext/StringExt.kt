/*
 * Logs a nullable string through the matching level method of Log, and any value through Log.json.
 */
package com.caltanex.custom.ext

import com.caltanex.custom.log.Log
import org.json.JSONException

inline fun String?.e() {
    Log.e(this)
}

inline fun String?.w() {
    Log.w(this)
}

inline fun String?.i() {
    Log.i(this)
}

inline fun String?.d() {
    Log.d(this)
}


@Throws(JSONException::class)
inline fun Any?.json() {
    Log.json(this)
}
