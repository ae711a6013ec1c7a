package com.raldera.shop

import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.raldera.shop.activity.login.ForgetPassActivity
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.activity.login.QuickLoginCodeFourActivity
import com.raldera.shop.activity.login.RegisterSetPassActivity
import com.raldera.shop.unimodule.MyModule
import com.raldera.shop.utils.CacheUtil
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Registering, logging in and out, and a forgotten password, against the stand-in server. */
class AccountTest : AppTest() {
    private val mobile = "13900000002"

    private fun codeScreen(): QuickLoginCodeFourActivity = next(QuickLoginCodeFourActivity::class.java)

    private fun enterCode(screen: QuickLoginCodeFourActivity, code: String = server.store.lastCode[mobile]!!) =
        typeCode(screen.findViewById<ViewGroup>(R.id.verify_code_view), code)

    @Test
    fun registerWithSmsCodeAndPassword() {
        val login = launch(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        click(login.findViewById(R.id.registerTv))
        enterCode(codeScreen())
        val setPass = next(RegisterSetPassActivity::class.java)
        type(setPass, R.id.regPassEt, "secret1")
        type(setPass, R.id.regPassConfirmEt, "secret1")
        click(setPass.findViewById(R.id.sureBtn))
        next(PandoraEntryActivity::class.java)
        assertEquals("secret1", server.store.users[mobile]!!.password)
        assertTrue(CacheUtil.isLogin())
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        server.store.add(mobile, "secret1")
        val login = launch(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        click(login.findViewById(R.id.codeLoginTv))
        val code = codeScreen()
        enterCode(code, if (server.store.lastCode[mobile] == "0000") "1111" else "0000")
        assertEquals("验证码错误", toast())
        assertNull(CacheUtil.token)
        assertTrue(!code.isFinishing)
    }

    @Test
    fun logOutThenLogInByPassword() {
        signIn(mobile, "secret1")
        val host = launch(PandoraEntryActivity::class.java)
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", "quit"), null)
        assertNull(CacheUtil.token)
        var handedBack: Any? = null
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "loginNative", JSONObject()) { handedBack = it }
        val login = next(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        type(login, R.id.passwordEt, "wrong")
        click(login.findViewById(R.id.loginBtn))
        assertEquals("手机号或密码错误", toast())
        type(login, R.id.passwordEt, "secret1")
        click(login.findViewById(R.id.loginBtn))
        assertEquals(CacheUtil.token, (handedBack as JSONObject).getString("token"))
        assertEquals(mobile, CacheUtil.getUser()!!.mobile)
        assertTrue(login.isFinishing)
    }

    @Test
    fun logInBySmsCode() {
        server.store.add(mobile, "secret1")
        val login = launch(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        click(login.findViewById(R.id.codeLoginTv))
        enterCode(codeScreen())
        assertEquals(mobile, server.store.users[mobile]!!.mobile)
        assertEquals(mobile, CacheUtil.getUser()!!.mobile)
        assertTrue(login.isFinishing)
    }

    @Test
    fun resetForgottenPassword() {
        server.store.add(mobile, "old")
        val forget = launch(ForgetPassActivity::class.java)
        type(forget, R.id.regmobileEt, mobile)
        click(forget.findViewById(R.id.codeBtn))
        enterCode(codeScreen())
        val setPass = next(RegisterSetPassActivity::class.java)
        type(setPass, R.id.regPassEt, "new1")
        type(setPass, R.id.regPassConfirmEt, "new2")
        click(setPass.findViewById(R.id.sureBtn))
        assertEquals("两次输入的密码不一致", toast())
        type(setPass, R.id.regPassConfirmEt, "new1")
        click(setPass.findViewById(R.id.sureBtn))
        assertEquals("new1", server.store.users[mobile]!!.password)
        assertTrue(setPass.isFinishing)
    }
}
