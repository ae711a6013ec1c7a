package com.raldera.shop.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {

    /**
     * One shared Gson instance; Gson instances are thread-safe.
     */
    private val gson = Gson()

    @JvmStatic
    fun ser(any: Any?): String {
        return gson.toJson(any)
    }

    @JvmStatic
    fun deser(json: String?, type: Type): Any? {
        // A null json gives null.
        return gson.fromJson(json, type)
    }
}
