package com.raldera.shop

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.raldera.shop.activity.SplashActivity
import com.raldera.shop.activity.WebActivity
import com.raldera.shop.activity.login.ForgetPassActivity
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.activity.login.QuickLoginCodeFourActivity
import com.raldera.shop.activity.login.RegisterSetPassActivity
import com.raldera.shop.activity.mine.AuthenticationRealActivity
import com.raldera.shop.activity.mine.EditInfoActivity
import com.raldera.shop.activity.mine.KefuActivity
import com.raldera.shop.activity.mine.SetLoginPasswordActivity
import com.raldera.shop.activity.mine.SetPasswordActivity
import com.raldera.shop.activity.mine.SettingActivity
import com.raldera.shop.activity.mine.UpdateMobileActivity
import com.raldera.shop.activity.task.AuthActivity
import com.raldera.shop.activity.task.PayActivity
import com.raldera.shop.fragment.MineFragment
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.unimodule.MyModule
import com.raldera.shop.utils.CacheUtil
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.math.BigDecimal
import java.net.URL
import java.security.Permission

/**
 * The account jobs against the stand-in server: start, registering, logging in and out, passwords, pay password,
 * mobile, real name, profile, the Mine page, customer service, settings and forced logout.
 */
class AccountTest : AppTest() {
    /**
     * A valid 11-digit number under PhoneUtil. Other tests use 13900000003 and 13900000009, so
     * this one must stay distinct.
     */
    private val mobile = "13900000002"

    /**
     * Registering, code login and password reset all pass through this four-digit screen.
     */
    private fun codeScreen(): QuickLoginCodeFourActivity = next(QuickLoginCodeFourActivity::class.java)

    /**
     * The default is the last code the server issued for mobile. The !! fails the test if none was
     * sent.
     */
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
        val host = next(PandoraEntryActivity::class.java)
        assertEquals("secret1", server.store.users[mobile]!!.password)
        assertTrue(CacheUtil.isLogin())
        assertTrue(login.isFinishing)
        assertEquals(mobile, CacheUtil.getUser()!!.mobile)
        open(host, "setpay")
        assertEquals(mobile, next(SetPasswordActivity::class.java).findViewById<TextView>(R.id.mobileTv).text.toString())
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        server.store.add(mobile, "secret1")
        val login = launch(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        click(login.findViewById(R.id.codeLoginTv))
        val code = codeScreen()
        // Picks a code that is sure to differ from the one issued.
        enterCode(code, if (server.store.lastCode[mobile] == "0000") "1111" else "0000")
        assertEquals("验证码错误", toast())
        assertNull(CacheUtil.token)
        // The code screen stays open so the user can retry.
        assertTrue(!code.isFinishing)
    }

    @Test
    fun logOutThenLogInByPassword() {
        signIn(mobile, "secret1")
        val host = launch(PandoraEntryActivity::class.java)
        // Every MyModule call in these tests is preceded by zeroing mClickSystemTime. Keep that
        // when adding calls.
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", "quit"), null)
        assertNull(CacheUtil.token)
        var handedBack: Any? = null
        MyModule.mClickSystemTime = 0
        // Captures what loginNative hands back. It is checked against the stored token after the
        // password login.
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

    /**
     * Used by both real-name tests. A second user submitting it must be refused.
     */
    private val card = "110101199003070011"

    /** The start as a returning user: the splash refreshes the session and opens the uni host. */
    private fun home(): PandoraEntryActivity {
        // Not a first start, so the splash goes past the privacy dialog.
        CacheUtil.setFirst(false)
        launch(SplashActivity::class.java)
        return next(PandoraEntryActivity::class.java)
    }

    private fun open(host: PandoraEntryActivity, type: String) {
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", type), null)
    }

    /** MineFragment has no host in the app: a plain one. */
    private fun mine(): View {
        val host = launch(FragmentActivity::class.java)
        val mine = MineFragment()
        // commitNow creates the view before requireView. settle lets the server answers arrive.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        settle()
        return mine.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * "mdf" is the tag these dialogs are shown under. The !! fails the test if no dialog is
     * showing.
     */
    private fun dialog(fm: FragmentManager): View = (fm.findFragmentByTag("mdf") as DialogFragment).dialog!!.window!!.decorView

    /** The captcha page (code.html) answers through its jsBridge, as its 验证 button does. */
    private fun passCaptcha(fm: FragmentManager) {
        val page = dialog(fm).findViewById<WebView>(R.id.webView)
        // The page is checked before it is driven, so a wrong page fails here. The randstr and
        // ticket come back through the check listener.
        assertEquals("file:///android_asset/code.html", shadowOf(page).lastLoadedUrl)
        (shadowOf(page).getJavascriptInterface("jsBridge") as MyCodeDialogFragment.JsInterface)
            .getData("""{"randstr":"r1","ticket":"t1"}""")
        settle()
    }

    @Test
    fun refusingPrivacyStillOpensTheHost() {
        val splash = launch(SplashActivity::class.java)
        // Opening the privacy text leaves the dialog up, so cancel can still be pressed.
        click(dialog(splash.supportFragmentManager).findViewById(R.id.textStr))
        next(WebActivity::class.java)
        click(dialog(splash.supportFragmentManager).findViewById(R.id.cancel))
        assertEquals("需要获得你的同意后才能使用示例商城", toast())
        next(PandoraEntryActivity::class.java)
        // A refusal keeps the first-start state, and no SDK has been initialised.
        assertTrue(CacheUtil.isFirst())
        assertNull("no SDK init", CacheUtil.getDeviceId())
    }

    /** System.exit must not end the test JVM: a security manager turns it into an exception (Java 17 allows it). */
    @Suppress("DEPRECATION")
    @Test
    fun anEmulatorEndsTheProgram() {
        // goldfish is one of the hardware names EmulatorUtils matches.
        ShadowBuild.setHardware("goldfish")
        var status: Int? = null
        // All other permissions pass. Only exit is caught, and its code is recorded.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit")
            }
        })
        // The manager is removed even if launch throws, so later tests can exit normally.
        val splash = try { launch(SplashActivity::class.java) } finally { System.setSecurityManager(null) }
        assertEquals(0, status)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun startRefreshesTheSignedInUser() {
        // Only the server copy changes, so the start must fetch it.
        signIn(mobile).nickname = "星辰"
        home()
        assertEquals("星辰", CacheUtil.getUser()!!.nickname)
    }

    @Test
    fun aStaleSessionIsEndedByTheServer() {
        // A token the server does not know.
        CacheUtil.setToken("stale")
        CacheUtil.setFirst(false)
        val splash = launch(SplashActivity::class.java)
        assertEquals("登录已失效，请重新登录", toast())
        next(LoginActivity::class.java)
        assertNull(CacheUtil.token)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun changeLoginPasswordThroughTheCaptchaPage() {
        signIn(mobile, "secret1")
        open(home(), "password")
        val screen = next(SetLoginPasswordActivity::class.java)
        click(screen.findViewById(R.id.codeSend))
        passCaptcha(screen.supportFragmentManager)
        // The send button now shows a countdown.
        assertTrue(text(screen, R.id.codeSend).endsWith("后再发送"))
        type(screen, R.id.oldPassTv, "wrong")
        type(screen, R.id.newpassTv, "secret2")
        type(screen, R.id.confirmpassTv, "secret2")
        // The order of the toasts pins the order of the checks: empty code first, then the old
        // password.
        click(screen.findViewById(R.id.submitBtn))
        assertEquals("验证码不能为空", toast())
        type(screen, R.id.etCode, server.store.lastCode[mobile]!!)
        click(screen.findViewById(R.id.submitBtn))
        assertEquals("原密码错误", toast())
        type(screen, R.id.oldPassTv, "secret1")
        click(screen.findViewById(R.id.submitBtn))
        assertEquals("修改成功", toast())
        assertTrue(screen.isFinishing)
        // Logging in with the new password proves the server stored it.
        val login = launch(LoginActivity::class.java)
        type(login, R.id.mobileEt, mobile)
        type(login, R.id.passwordEt, "secret2")
        click(login.findViewById(R.id.loginBtn))
        assertTrue(login.isFinishing)
    }

    @Test
    fun setPayPasswordThenItIsReportedSet() {
        val user = signIn(mobile)
        open(home(), "setpay")
        val screen = next(SetPasswordActivity::class.java)
        click(screen.findViewById(R.id.codeTv))
        type(screen, R.id.codeVerEt, server.store.lastCode[mobile]!!)
        type(screen, R.id.passEt, "123456")
        type(screen, R.id.confirmPassEt, "123465")
        click(screen.findViewById(R.id.submitBtn))
        assertEquals("两次输入密码不一致", toast())
        type(screen, R.id.confirmPassEt, "123456")
        click(screen.findViewById(R.id.submitBtn))
        assertEquals("修改成功", toast())
        assertEquals("123456", user.payPassword)
        // Before a pay password is set the label reads 设置二级密码.
        assertEquals("修改二级密码", text(mine(), R.id.setPassTextview))
    }

    @Test
    fun verifyPayPasswordThenTheCaptcha() {
        signIn(mobile).payPassword = "123456"
        val host = launch(FragmentActivity::class.java)
        var checked: List<String>? = null
        // The listener receives the password together with the captcha's randstr and ticket.
        val check = MyCodeDialogFragment(host, MyCodeDialogFragment.ACTION_PASSWORD)
        check.setTencentPwdListener(object : MyCodeDialogFragment.TencentPwdListener {
            override fun check(pwd: String, randstr: String, ticket: String) { checked = listOf(pwd, randstr, ticket) }
        })
        check.show(host.supportFragmentManager, "mdf")
        settle()
        val view = dialog(host.supportFragmentManager)
        click(view.findViewById(R.id.next))
        assertEquals("密码不能为空", toast())
        view.findViewById<TextView>(R.id.inputPassword).text = "654321"
        click(view.findViewById(R.id.next))
        assertEquals("二级密码错误", toast())
        view.findViewById<TextView>(R.id.inputPassword).text = "123456"
        click(view.findViewById(R.id.next))
        passCaptcha(check.childFragmentManager)
        assertEquals(listOf("123456", "r1", "t1"), checked)
        // The dialog closes after the captcha answers.
        assertFalse(check.isAdded)
    }

    @Test
    fun changeBoundMobile() {
        val user = signIn(mobile)
        click(mine().findViewById(R.id.setImg))
        click(next(SettingActivity::class.java).findViewById(R.id.updateMobileTv))
        val screen = next(UpdateMobileActivity::class.java)
        click(screen.findViewById(R.id.getCodeTv))
        type(screen, R.id.codeEt, server.store.lastCode[mobile]!!)
        click(screen.findViewById(R.id.submit))
        // The code is for the current mobile. An empty new number is refused before the server is
        // asked.
        assertEquals("请输入新手机号", toast())
        type(screen, R.id.newMobileEt, "13900000009")
        click(screen.findViewById(R.id.submit))
        assertEquals("修改成功", toast())
        // The same user moves to the new number, and the old key is gone.
        assertSame(user, server.store.users["13900000009"])
        assertNull(server.store.users[mobile])
    }

    @Test
    fun simpleRealName() {
        val user = signIn(mobile)
        val mine = mine()
        assertEquals("还未实名认证", text(mine, R.id.realnameTv))
        click(mine.findViewById(R.id.verificationRl))
        val form = next(AuthenticationRealActivity::class.java)
        type(form, R.id.nameEt, "张三")
        click(form.findViewById(R.id.submitBtn))
        assertEquals("请输入身份证", toast())
        type(form, R.id.idcardEt, card)
        click(form.findViewById(R.id.submitBtn))
        assertEquals("认证成功", toast())
        assertEquals(card, user.idCard)
        assertEquals("已认证", text(mine, R.id.realnameTv))
    }

    /** Starts the Alipay answer's thread by a click and waits for it, so that its answer is handled. */
    private fun clickAndWaitForPay(view: View) {
        // Threads started by the click are the new ones with default Thread- names. Each is joined
        // for up to 10 s.
        val before = Thread.getAllStackTraces().keys
        click(view)
        (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("Thread-") }.forEach { it.join(10_000) }
        settle()
    }

    @Test
    fun realNameWithFeeAndFaceCheck() {
        val user = signIn(mobile)
        val host = launch(FragmentActivity::class.java)
        MyViewDialogFragment(host, MyViewDialogFragment.ACTION_USER_HINT_RENZHENG).show(host.supportFragmentManager, "mdf")
        settle()
        click(dialog(host.supportFragmentManager).findViewById(R.id.jumpTopLayout))
        val auth = next(AuthActivity::class.java)
        type(auth, R.id.name, "张三")
        type(auth, R.id.phone, "1380000")
        click(auth.findViewById(R.id.btn_submit))
        assertEquals("请输入正确手机号", toast())
        type(auth, R.id.phone, mobile)
        type(auth, R.id.card_no, card)
        click(auth.findViewById(R.id.btn_submit))
        val pay = next(PayActivity::class.java)
        // The fee is shown in the title.
        assertEquals("1.0", text(pay, R.id.titleView))
        click(pay.findViewById(R.id.submit))
        // The default pay method needs WeChat, which the test device lacks.
        assertEquals("未安装微信或微信版本过低", toast())
        click(pay.findViewById(R.id.aliLayout))
        clickAndWaitForPay(pay.findViewById(R.id.submit))
        // A pay result without a status leaves the screen open.
        assertFalse("unpaid", pay.isFinishing)
        try {
            // Set only around this submit and cleared in finally, so no other test sees it.
            PayTask.testResultStatus = "9000"
            user.authPaid = true // the payment service's notice to the server
            clickAndWaitForPay(pay.findViewById(R.id.submit))
        } finally {
            PayTask.testResultStatus = null
        }
        // A paid check closes both the pay and form screens.
        assertTrue(pay.isFinishing && auth.isFinishing)
        assertEquals(1, CacheUtil.getUser()!!.is_auth)
        assertEquals(card, user.idCard)
        // A second user with the same card must be refused.
        signIn("13900000003")
        val other = launch(AuthActivity::class.java)
        type(other, R.id.name, "李四")
        type(other, R.id.phone, "13900000003")
        type(other, R.id.card_no, card)
        click(other.findViewById(R.id.btn_submit))
        assertEquals("该身份证已认证", toast())
    }

    @Test
    fun editProfileAndAvatar() {
        val user = signIn(mobile)
        val mine = mine()
        click(mine.findViewById(R.id.signTextview))
        val edit = next(EditInfoActivity::class.java)
        // Permissions are granted first, so tapping the photo opens the picker rather than a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)
        click(edit.findViewById(R.id.photoLv))
        val photo = File(edit.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the exact intent the screen started with a file Uri.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
        settle()
        type(edit, R.id.nikeNameTv, "新昵称")
        click(edit.findViewById(R.id.sexTv))
        // The second sheet entry (index 1) is stored as sex 2.
        pickFromSheet(1)
        click(edit.findViewById(R.id.submitBtn))
        assertEquals("修改成功", toast())
        assertEquals(2, user.sex)
        assertEquals(edit.photo, user.headimg)
        // The uploaded bytes can be read back from the media host under headimg.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL("http://media.example/${user.headimg}").readBytes())
        assertEquals("新昵称", text(mine, R.id.nikeNameTv))
    }

    @Test
    fun minePageShowsTheMember() {
        val user = signIn(mobile)
        // The balance shown is the sum, 10 + 5 + 2 = 17. A second toggle masks it.
        listOf("flames" to "10", "cflames" to "5", "jflames" to "2").forEach { user.wallet[it.first] = BigDecimal(it.second) }
        // An empty service URL hides the customer service entry.
        server.store.servicerUrl = ""
        val mine = mine()
        assertEquals(user.nickname, text(mine, R.id.nikeNameTv))
        assertEquals(mobile, text(mine, R.id.infoTv))
        assertEquals("设置二级密码", text(mine, R.id.setPassTextview))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.myKefu).visibility)
        click(mine.findViewById(R.id.accountShow))
        assertEquals("17.0", text(mine, R.id.account))
        click(mine.findViewById(R.id.accountShow))
        assertEquals("****", text(mine, R.id.account))
    }

    @Test
    fun customerServicePage() {
        signIn(mobile)
        click(mine().findViewById(R.id.myKefu))
        val kefu = next(KefuActivity::class.java)
        // The page loads the server's servicerUrl.
        assertEquals(server.store.servicerUrl, shadowOf(kefu.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun settingsClearTheCacheAndLogOut() {
        signIn(mobile)
        click(mine().findViewById(R.id.setImg))
        val settings = next(SettingActivity::class.java)
        // A nonzero cache file, so the reset to 0.00B is visible.
        File(settings.cacheDir, "old.bin").writeBytes(ByteArray(2048))
        click(settings.findViewById(R.id.cacheTv))
        assertEquals("0.00B", text(settings, R.id.cacheTv))
        click(settings.findViewById(R.id.quitBtn))
        // Logging out needs the confirmation in the popup.
        click(settings.dialogPopwindow!!.contentView.findViewById(R.id.sure_tv))
        next(LoginActivity::class.java)
        assertNull(CacheUtil.token)
        assertTrue(settings.isFinishing)
    }
}
