package com.raldera.shop

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.raldera.shop.activity.SplashActivity
import com.raldera.shop.activity.mine.BindPayAccountActivity
import com.raldera.shop.activity.mine.PayTypeActivity
import com.raldera.shop.activity.pay.AddPaymentMethodActivity
import com.raldera.shop.activity.pay.EditBankPaymentMethodActivity
import com.raldera.shop.activity.pay.EditPaymentMethodActivity
import com.raldera.shop.activity.pay.EditUSDTPaymentMethodActivity
import com.raldera.shop.activity.pay.PaymentMethodActivity
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.unimodule.MyModule
import com.raldera.shop.utils.CacheUtil
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Payment methods: list, switch, delete, add from the templates and bind, against the stand-in server. */
class PaymentMethodTest : AppTest() {
    private val mobile = "13700000003"
    private lateinit var user: standin.Store.User

    /** From the start: the splash caches the member, the host's bindingpay opens the list. */
    private fun openList(vararg methods: Map<String, Any>): PaymentMethodActivity {
        user = signIn(mobile)
        user.payModes = methods.toMutableList()
        // Marking the first run as done lets the splash go on to the host.
        CacheUtil.setFirst(false)
        launch(SplashActivity::class.java)
        val host = next(PandoraEntryActivity::class.java)
        // MyModule ignores a call within a second of the last one; resetting the time lets this
        // one through.
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", "bindingpay"), null)
        return next(PaymentMethodActivity::class.java)
    }

    /**
     * state 1 is switched on and 0 is off; an empty payimg means no picture is bound.
     */
    private fun method(type: Int, name: String, state: Int, payimg: String = "upload/old.jpg"): Map<String, Any> = mapOf(
        "img" to "", "name" to name, "nickname" to "张三", "mobile" to mobile, "state" to state, "type" to type,
        "payimg" to payimg, "bankcard" to "", "bankaddress" to "", "usdtaddress" to "", "select" to 0)

    private fun saved(type: Int) = user.payModes.first { it["type"] == type }

    private fun rows(a: Activity): List<View> {
        val rv = a.findViewById<RecyclerView>(R.id.recyclerview)
        // Rows exist as children only after layout, so the list is measured and laid out at
        // 1080x1920 each time.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun names(a: Activity) = rows(a).map { it.findViewById<TextView>(R.id.name).text.toString() }

    private fun tap(a: Activity, name: String, id: Int) =
        click(rows(a).first { it.findViewById<TextView>(R.id.name).text == name }.findViewById(id))

    /** The list's + button; the screen ignores a tap within a second of its opening or of the last one. */
    private fun openAdd(list: PaymentMethodActivity): AddPaymentMethodActivity {
        // Resetting the time lets the tap through at once.
        list.mClickSystemTime = 0
        click(list.findViewById(R.id.right_icon))
        return next(AddPaymentMethodActivity::class.java)
    }

    /** The captcha page hands its randstr and ticket to the bridge; the server then sends the SMS code. */
    private fun captchaAndCode(a: FragmentActivity) {
        click(a.findViewById(R.id.codeHint))
        val dialog = (a.supportFragmentManager.findFragmentByTag("mdf") as DialogFragment).dialog!!
        val web = dialog.window!!.decorView.findViewById<WebView>(R.id.webView)
        (shadowOf(web).getJavascriptInterface("jsBridge") as MyCodeDialogFragment.JsInterface)
            .getData("""{"randstr":"k3v9x2a1","ticket":"t0ket5e7"}""")
        settle()
        // The code typed is the one the server last sent to this number.
        type(a, R.id.code, server.store.lastCode[mobile]!!)
    }

    /** Picks a picture in the system picker and waits for its upload; checks the server serves it back. */
    private fun pickPicture(a: Activity, button: Int, payimg: () -> String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(a.findViewById(button))
        // The bytes run 0 to 255, so a byte-for-byte comparison shows the upload came back
        // unchanged.
        val bytes = ByteArray(256) { it.toByte() }
        val file = File(a.cacheDir, "qr.jpg").apply { writeBytes(bytes) }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
        val end = System.currentTimeMillis() + 10_000
        // The upload is asynchronous, so payimg is polled for up to ten seconds.
        while (payimg().isEmpty() && System.currentTimeMillis() < end) settle()
        assertArrayEquals(bytes, URL("http://images.example/" + payimg()).readBytes())
    }

    @Test
    fun listSwitchAndDeleteKeepingOne() {
        val list = openList(method(1, "微信", 1), method(3, "银行卡", 1, ""))
        assertEquals(listOf("微信", "银行卡"), names(list))
        assertEquals("张三 | $mobile", rows(list)[0].findViewById<TextView>(R.id.content).text.toString())
        tap(list, "微信", R.id.status)
        assertEquals(0, saved(1)["state"])
        tap(list, "银行卡", R.id.status)
        // The last active method cannot be switched off, so its state stays 1.
        assertEquals("请保留一种收款方式", toast())
        assertEquals(1, saved(3)["state"])
        tap(list, "微信", R.id.delete)
        assertEquals(listOf("银行卡"), names(list))
        assertEquals(listOf(3), user.payModes.map { it["type"] })
        // The reset keeps an earlier toast with the same text from passing the next check.
        ShadowToast.reset()
        tap(list, "银行卡", R.id.delete)
        assertEquals("请保留一种收款方式", toast())
        assertEquals(1, user.payModes.size)
    }

    @Test
    fun addAndBindWeChatQr() {
        val list = openList()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.nodata_lv).visibility)
        val add = openAdd(list)
        // With nothing bound, all four templates are offered.
        assertEquals(listOf("微信", "支付宝", "银行卡", "USDT"), names(add))
        tap(add, "微信", R.id.content_lv)
        val edit = next(EditPaymentMethodActivity::class.java)
        type(edit, R.id.mobileConfirm, mobile)
        click(edit.findViewById(R.id.confirm))
        assertEquals("收款二维码不能为空", toast())
        pickPicture(edit, R.id.payImg) { edit.mData!!.payimg }
        captchaAndCode(edit)
        click(edit.findViewById(R.id.confirm))
        assertTrue(edit.isFinishing)
        assertEquals(listOf("微信"), names(list))
        assertEquals(edit.mData!!.payimg, saved(1)["payimg"])
        // The saved nickname comes from the user, not from the form.
        assertEquals(user.nickname, saved(1)["nickname"])
    }

    @Test
    fun bindBankCardWithTheRightSmsCode() {
        val list = openList(method(1, "微信", 1))
        val add = openAdd(list)
        // A type already bound is left out of the templates.
        assertEquals(listOf("支付宝", "银行卡", "USDT"), names(add))
        tap(add, "银行卡", R.id.content_lv)
        val edit = next(EditBankPaymentMethodActivity::class.java)
        type(edit, R.id.mobileConfirm, mobile)
        click(edit.findViewById(R.id.confirm))
        assertEquals("银行账户不能为空", toast())
        type(edit, R.id.accountNumber, "6222020200001234")
        type(edit, R.id.accountAddress, "工商银行北京分行")
        captchaAndCode(edit)
        val code = text(edit, R.id.code)
        // Choosing between two fixed codes guarantees the typed code differs from the real one.
        type(edit, R.id.code, if (code == "0000") "1111" else "0000")
        click(edit.findViewById(R.id.confirm))
        assertEquals("验证码错误", toast())
        assertFalse(edit.isFinishing)
        type(edit, R.id.code, code)
        click(edit.findViewById(R.id.confirm))
        assertEquals(listOf("微信", "银行卡"), names(list))
        assertEquals("6222020200001234", saved(3)["bankcard"])
        assertEquals("工商银行北京分行", saved(3)["bankaddress"])
    }

    @Test
    fun bindUsdtAddressFromClipboard() {
        val list = openList()
        tap(openAdd(list), "USDT", R.id.content_lv)
        val edit = next(EditUSDTPaymentMethodActivity::class.java)
        (edit.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("usdt", "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE"))
        // The tap pastes the clipboard into the address.
        click(edit.findViewById(R.id.addressHint))
        type(edit, R.id.mobileConfirm, mobile)
        pickPicture(edit, R.id.payImg) { edit.mData!!.payimg }
        captchaAndCode(edit)
        click(edit.findViewById(R.id.confirm))
        assertEquals(listOf("USDT"), names(list))
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", saved(4)["usdtaddress"])
        assertEquals(edit.mData!!.payimg, saved(4)["payimg"])
    }

    @Test
    fun oldScreensBindAPictureThenSwitchItOn() {
        user = signIn(mobile)
        user.payModes = mutableListOf(method(1, "微信", 0, ""), method(3, "银行卡", 1))
        // This screen is built outside launch, so the test destroys it itself at the end.
        val controller = Robolectric.buildActivity(PayTypeActivity::class.java).setup()
        val types = controller.get()
        settle()
        // A method with no picture cannot be switched on.
        tap(types, "微信", R.id.select)
        assertEquals("请编辑绑定账户", toast())
        click(types.findViewById(R.id.right_text))
        tap(types, "微信", R.id.edit)
        val bind = next(BindPayAccountActivity::class.java)
        assertEquals("微信绑定", text(bind, R.id.bindTitle))
        pickPicture(bind, R.id.upload) { bind.mData[0].payimg }
        click(bind.findViewById(R.id.confirm))
        assertTrue(bind.isFinishing)
        assertEquals(bind.mData[0].payimg, saved(1)["payimg"])
        // Pausing and resuming makes the screen load the newly saved picture before the second
        // tap.
        controller.pause().resume()
        settle()
        tap(types, "微信", R.id.select)
        assertEquals(1, saved(1)["state"])
        controller.pause().stop().destroy()
    }
}
