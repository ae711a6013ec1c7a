/*
 * Persists the signed-in session, the IM account, first-run and display flags, and search history
 * in MMKV, with beans stored as Gson JSON. Session data uses the "app" store and history uses the
 * "cache" store, both reopened by ID on each call. setToken and setUser also write the login flag,
 * so the order of these calls decides its final value, and setquitLogin depends on that order.
 */
package com.raldera.shop.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.raldera.shop.MyApplication
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.entity.IMLoginBean
import com.raldera.shop.entity.UserInfoBean
import java.text.DecimalFormat

object CacheUtil {

    /**
     * A missing key and the empty string written by setUser(null) both read back as null, so Gson
     * never parses an empty value.
     */
    fun getUser(): UserInfoBean? {
            val deceString = MMKV.mmkvWithID("app").decodeString("user")
            return if (TextUtils.isEmpty(deceString)) {
                null
            } else {
                val logbean: UserInfoBean = Gson().fromJson(deceString, UserInfoBean::class.java)
                logbean
            }
        }

    val token: String?
        get() {
            // Absent and empty tokens both return null, so after setquitLogin stores "" callers
            // see null.
            val deceString = MMKV.mmkvWithID("app").decodeString("token")
            return if (TextUtils.isEmpty(deceString)) {
                null
            } else {
                deceString
            }
        }


    fun setDeviceId(deviceId: String) {
        MMKV.mmkvWithID("app").encode("deviceId", deviceId)
    }

    fun getDeviceId(): String? {
        val deviceId = MMKV.mmkvWithID("app").decodeString("deviceId")
        return if (TextUtils.isEmpty(deviceId)) {
            null
        } else {
            deviceId
        }
    }

    fun setToken(token: String) {
        MMKV.mmkvWithID("app").encode("token", token)
        setIsLogin(true)
    }

    fun setUser(userResponse: UserInfoBean?) {
        val userMoodHolder = MMKV.mmkvWithID("app")
        // A null user is stored as an empty string, which getUser maps back to null.
        if (userResponse == null) {
            userMoodHolder.encode("user", "")
            setIsLogin(false)
        } else {
            userMoodHolder.encode("user", Gson().toJson(userResponse))
            setIsLogin(true)
        }
    }

    /**
     * Saving the IM account also sets the IM login flag; ComputerWebSocketUtils reads access_token
     * from this bean to build its URL.
     */
    fun setImUser(userBean: IMLoginBean ){
        MMKV.mmkvWithID("app").encode("im", Gson().toJson(userBean))
        setImLogin(true)
    }
    fun getImUser ():IMLoginBean?{
        val deceString = MMKV.mmkvWithID("app").decodeString("im")
        return if (TextUtils.isEmpty(deceString)) {
            null
        } else {
            val bean: IMLoginBean = Gson().fromJson(deceString, IMLoginBean::class.java)
            bean
        }
    }
    fun setUserMobile(mobile:String){

    }

    fun isLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("login", false)
    }

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("login", isLogin)
    }

     fun isImLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("imlogin", false)
    }

    fun setImLogin(isImLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("imlogin", isImLogin)
    }

    /**
     * Defaults to true, so a fresh install reports a first run until setFirst(false) is stored;
     * isNeedTop defaults the same way.
     */
    fun isFirst(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("first", true)
    }

    fun setFirst(first: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("first", first)
    }

    fun isNeedTop(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("top", true)
    }

    fun setIsNeedTop(isNeedTop: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("top", isNeedTop)
    }

    fun getSearchHistoryData(): ArrayList<String> {
        // Expects a JSON array of strings; when nothing is stored a new empty list is returned, so
        // callers never get null.
        val string: String? = MMKV.mmkvWithID("cache").decodeString("history")
        if (!TextUtils.isEmpty(string)) {
            val list: ArrayList<String> = Gson().fromJson(
                string,
                object : TypeToken<ArrayList<String?>?>() {}.type
            )
            return list
        }
        return ArrayList<String>()
    }

    /**
     * Stores the string unchanged, so callers must pass a JSON array of strings for
     * getSearchHistoryData to parse it.
     */
    fun setSearchHistoryData(searchResponseStr: String) {
        MMKV.mmkvWithID("cache").encode("history", searchResponseStr)
    }


    /*
* double 会损失一定精度。
*
* */
    fun keepFour(b: Double): String {
        val df = DecimalFormat("#0.000")
        return df.format(b)
    }

    @JvmStatic
    fun setquitLogin(mContext: Context) {
        MyApplication.removeActivity()
        setUser(null)
        // setToken("") switches the login flag back on, so the setIsLogin(false) below must stay
        // last or the app would still report being logged in.
        setToken("")
        setIsLogin(false)
        val intent = Intent(mContext, LoginActivity::class.java)
        // NEW_TASK lets startActivity work when mContext is not an Activity, such as the
        // application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent)
    }

}
