/*
 * Drives the wallet screens under Robolectric against the Store held by `server`, checking both
 * what each screen shows and the balances left in Store afterwards. Each test starts signed in
 * with 100 in jflames and a known pay password, sets other balances or members directly on
 * Store.User objects, then opens a screen by launch, by a click chain, or through the uni host's
 * addShop call. Most moves follow one path: menu() or a submit opens the dialog tagged mdf, pay()
 * fills it, and captcha() answers a nested check when one appears. later() then lets lists refresh
 * before their rows are read.
 */
package com.raldera.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSONObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.raldera.shop.activity.mine.*
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.fragment.mine.StarClusterItemFragment
import com.raldera.shop.unimodule.MyModule
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.Store
import java.io.File
import java.math.BigDecimal
import java.time.Duration

/** The wallet: balances, moves between accounts and to other members, poster, reports, team, zodiacs, service points. */
class WalletTest : AppTest() {
    /**
     * The pay password for the signed-in user and for every member() account; pay() types it by
     * default, so a failure case passes another string.
     */
    private val pay = "246810"
    private lateinit var me: Store.User

    @Before
    fun signedInWithPayPassword() {
        // signIn returns the Store user, so balances and settings are set on Store directly rather
        // than through screens.
        me = signIn()
        me.payPassword = pay
        // The expected results below are worked from this 100: 70 after sending 30, 138.00 after
        // the fee, 140 after taking 40 back.
        me.wallet["jflames"] = BigDecimal(100)
    }

    /**
     * Each extra member gets the same pay password, so pay() also works after signing in as them.
     */
    private fun member(mobile: String = "13900000009") = server.store.add(mobile, "x").also { it.payPassword = pay }

    /**
     * Store balances are BigDecimal, and assertEquals uses equals, which counts scale, so
     * n("138.00") and n("138") do not match; the string must carry the scale Store returns.
     */
    private fun n(value: String) = BigDecimal(value)

    /** Opens a screen from the uni host, as its page does. */
    private fun host(type: String) {
        val host = launch(PandoraEntryActivity::class.java)
        // Read as a static field of MyModule, so it keeps whatever an earlier call left; zeroing
        // it gives each addShop call the same start.
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", type), null)
        settle()
    }

    /** Lets animations and frames run (pull-to-refresh, list layout), then the requests they start. */
    private fun later() = repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
    }

    private fun shown(activity: Activity) = shownTexts(activity.window.decorView)

    /**
     * Every dialog these screens open is found under the tag mdf; the !! calls fail the test at
     * once if the fragment has no dialog or window yet.
     */
    private fun dialog(fm: FragmentManager) = (fm.findFragmentByTag("mdf") as DialogFragment).dialog!!.window!!.decorView

    /** The pay-password check (MyCodeDialogFragment type 1), then the captcha page's answer through its bridge. */
    private fun pay(fm: FragmentManager, password: String = pay) {
        // Kept before the click because a captcha, when the check asks for one, is added to this
        // fragment's child manager under the same tag.
        val check = fm.findFragmentByTag("mdf") as DialogFragment
        dialog(fm).findViewById<TextView>(R.id.inputPassword).text = password
        click(dialog(fm).findViewById(R.id.next))
        // Only some checks open the captcha, so it is answered only when one is present.
        if (check.childFragmentManager.findFragmentByTag("mdf") != null) captcha(check.childFragmentManager)
    }

    private fun captcha(fm: FragmentManager) {
        // The captcha page is not driven: its WebView, found by an id from the com.fn.sdk
        // resources, has a jsBridge object, and calling its getData with a randstr and ticket
        // gives the answer the page would send.
        val web = dialog(fm).findViewById<WebView>(com.fn.sdk.R.id.webView)
        (shadowOf(web).getJavascriptInterface("jsBridge") as MyCodeDialogFragment.JsInterface)
            .getData("""{"randstr":"r8","ticket":"t32"}""")
        settle()
    }

    private fun menu(activity: FragmentActivity, item: Int) {
        // The title's right icon opens a menu dialog under mdf; item is one of its option ids,
        // such as R.id.itemTrad.
        click(activity.findViewById(R.id.right_icon))
        click(dialog(activity.supportFragmentManager).findViewById(item))
    }

    private fun transferByMobile(to: Store.User, amount: String) {
        // The by-mobile move is reached from the trading screen's menu, which starts
        // SaoFlameActivity.
        val sao = launch(TradingFlameActivity::class.java).let { menu(it, R.id.itemTrad); next(SaoFlameActivity::class.java) }
        type(sao, R.id.mobileNoHasMobile, to.mobile)
        type(sao, R.id.mobileNoHasCount, amount)
        click(sao.findViewById(R.id.submit))
        pay(sao.supportFragmentManager)
    }

    private fun waitFor(what: () -> Boolean) {
        // Polls against wall-clock time: each round advances the main looper 50 ms of virtual time
        // and sleeps 20 ms of real time, so work off the main thread also gets to run.
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Checked once more so that running out of 20 s fails the test instead of returning
        // quietly.
        assertTrue(what())
    }

    @Test
    fun walletShowsTheBalancesFromTheStart() {
        me.wallet["flames"] = n("12.5")
        me.wallet["pflames"] = n("3")
        host("mywallet")
        val wallet = next(WalletCenterActivity::class.java)
        // Shown with two decimals: 12.5 becomes 12.50 and the 100 jflames from setup becomes
        // 100.00.
        assertEquals("12.50", text(wallet, R.id.totalStarTv))
        assertEquals("100.00", text(wallet, R.id.jframesTv))
        assertEquals("3.00", text(wallet, R.id.gamefframesTv))
        assertEquals("推荐码：" + me.promotionCode, text(wallet, R.id.wallet_tuijianma_tv))
    }

    @Test
    fun anotherMemberScansMyReceiveQrAndPaysIntoMyRechargeAccount() {
        val recharge = launch(RechargeFlameActivity::class.java)
        click(recharge.findViewById(R.id.right_icon))
        // The QR is read back from the dialog's own bitmap, so the payer scans exactly what the
        // screen drew.
        val bitmap = (dialog(recharge.supportFragmentManager).findViewById<ImageView>(R.id.pic).drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text

        val payer = member()
        payer.wallet["jflames"] = n("50")
        signIn(payer.mobile)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val trading = launch(TradingFlameActivity::class.java)
        menu(trading, R.id.itemSao)
        // No scanner runs: the activity started for a result is answered directly with the decoded
        // text under SCAN_RESULT.
        val scan = shadowOf(trading).nextStartedActivityForResult
        shadowOf(trading).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        val sao = next(SaoFlameActivity::class.java)
        assertEquals("充值火苗", text(sao, R.id.title_name))
        // My nickname here shows the QR text identified the payee.
        assertEquals(me.nickname, text(sao, R.id.name))
        type(sao, R.id.count, "20")
        click(sao.findViewById(R.id.submit))
        pay(sao.supportFragmentManager)
        assertEquals("划转成功", toast())
        assertTrue(sao.isFinishing)
        // 50 - 20 leaves the payer 30 in jflames, while the 20 lands in my flames, not my jflames.
        assertEquals(n("30"), payer.balance("jflames"))
        assertEquals(n("20"), me.balance("flames"))

        signIn(me.mobile)
        val mine = launch(RechargeFlameActivity::class.java)
        // The header uses one decimal (20.0) while history rows use two (+20.00).
        assertEquals("20.0", text(mine, R.id.account))
        later()
        // The first argument is the failure message, so a mismatch prints every text shown.
        assertTrue(shown(mine), shown(mine).contains("+20.00"))
    }

    @Test
    fun transferToAnotherMemberByMobileShowsInBothWallets() {
        val other = member()
        transferByMobile(other, "30")
        assertEquals("划转成功", toast())
        // 100 - 30 = 70 for me and 30 for the new member, checked in Store and then on each
        // member's own wallet screen.
        assertEquals(n("70"), me.balance("jflames"))
        assertEquals(n("30"), other.balance("jflames"))
        assertEquals("70.00", text(launch(WalletCenterActivity::class.java), R.id.jframesTv))
        signIn(other.mobile)
        assertEquals("30.00", text(launch(WalletCenterActivity::class.java), R.id.jframesTv))
    }

    @Test
    fun outputFlamesMoveToTheTradeAccountWithAnSmsCode() {
        me.wallet["cflames"] = n("100")
        me.wallet["contribution"] = n("50")
        val output = launch(OutputFlameActivity::class.java)
        // The 5% fee in this hint is what the jflames result below is worked from.
        assertEquals("划转扣除等量贡献值，手续费5%", text(output, R.id.requestHint))
        type(output, R.id.count, "40")
        click(output.findViewById(R.id.submit))
        val form = output.supportFragmentManager.findFragmentByTag("mdf") as DialogFragment
        val view = dialog(output.supportFragmentManager)
        // Sending the code opens a captcha in the form's child manager, which is answered before
        // the form is filled.
        click(view.findViewById(R.id.tvSendCode))
        captcha(form.childFragmentManager)
        view.findViewById<TextView>(R.id.etPwd).text = pay
        // The code Store last recorded for my mobile, as the SMS would carry it.
        view.findViewById<TextView>(R.id.etCode).text = server.store.lastCode[me.mobile]
        click(view.findViewById(R.id.tvSubmit))
        assertEquals("划转成功", toast())
        assertEquals(n("60"), me.balance("cflames"))
        // 40 out of cflames arrives as 40 less 5% = 38.00, so 100 + 38.00 = 138.00 with scale 2;
        // contribution drops by the full 40, from 50 to 10.
        assertEquals(n("138.00"), me.balance("jflames"))
        assertEquals(n("10"), me.balance("contribution"))
        later()
        assertEquals("60.0", text(output, R.id.account))
        assertTrue(shown(output).contains("-40.00"))
    }

    @Test
    fun tradeFlamesMoveToTheRechargeAccount() {
        val trading = launch(TradingFlameActivity::class.java)
        // The 100 jflames from setup, shown with one decimal.
        assertEquals("100.0", text(trading, R.id.account))
        type(trading, R.id.count, "25")
        click(trading.findViewById(R.id.submit))
        pay(trading.supportFragmentManager)
        assertEquals("划转成功", toast())
        // The screen closes itself after a successful move.
        assertTrue(trading.isFinishing)
        assertEquals(n("75"), me.balance("jflames"))
        assertEquals(n("25"), me.balance("flames"))
    }

    @Test
    fun tradeFlamesMoveToTheGameAccount() {
        val trading = launch(TradingFlameActivity::class.java)
        menu(trading, R.id.itemGame)
        val game = next(TradingGameFlameMineActivity::class.java)
        type(game, R.id.count, "40")
        click(game.findViewById(R.id.submit))
        pay(game.supportFragmentManager)
        assertEquals("划转成功", toast())
        assertTrue(game.isFinishing)
        assertEquals(n("60"), me.balance("jflames"))
        assertEquals(n("40"), me.balance("pjflames"))
    }

    @Test
    fun gameFlamesMoveBackToTheTradeAccount() {
        me.wallet["pjflames"] = n("40")
        val game = launch(WalletCenterActivity::class.java).let { click(it.findViewById(R.id.gametradingFlame)); next(GameTradingFlameActivity::class.java) }
        // allCount fills the whole 40, so pjflames reaches zero and jflames becomes 100 + 40 =
        // 140.
        click(game.findViewById(R.id.allCount))
        click(game.findViewById(R.id.submit))
        pay(game.supportFragmentManager)
        assertEquals("划转成功", toast())
        assertEquals(n("0"), me.balance("pjflames"))
        assertEquals(n("140"), me.balance("jflames"))
        later()
        assertEquals("0.00", text(game, R.id.account))
        assertTrue(shown(game).contains("-40.00"))
    }

    @Test
    fun gameRechargeFlamesBecomeRechargeFlames() {
        me.wallet["pflames"] = n("15")
        val game = launch(WalletCenterActivity::class.java).let { click(it.findViewById(R.id.gamerechargeFlame)); next(GameRechargeFlameActivity::class.java) }
        assertEquals("15.00", text(game, R.id.account))
        type(game, R.id.count, "10")
        click(game.findViewById(R.id.submit))
        pay(game.supportFragmentManager)
        // This exchange reports a different success text from the moves above.
        assertEquals("兑换成功", toast())
        // 15 - 10 leaves 5 in pflames; the 10 arrives in flames.
        assertEquals(n("5"), me.balance("pflames"))
        assertEquals(n("10"), me.balance("flames"))
        later()
        assertEquals("5.00", text(game, R.id.account))
        assertTrue(shown(game).contains("-10.00"))
    }

    @Test
    fun promotionPosterShowsMyInvitationQr() {
        val poster = launch(WalletCenterActivity::class.java).let { click(it.findViewById(R.id.ercode_lv)); next(PromotionCodeActivity::class.java) }
        // The QR drawable is polled for rather than checked once, as it may not be set when the
        // screen opens.
        waitFor { poster.findViewById<ImageView>(R.id.codeImg).drawable != null }
    }

    /** Saving reads the picture back through ImageDecoder, which only the native graphics have. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharePostersAndSaveOne() {
        host("qrcode")
        val share = next(ShareErcodeActivity::class.java)
        // A single poster, whose file name is my promotion code.
        assertEquals(listOf("poster/${me.promotionCode}.png"), share.listData)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(share.findViewById(R.id.save_btn))
        waitFor { toast() == "图片保存成功" }
        // File.length gives 0 for a missing file, so this proves the saved picture exists and has
        // content.
        assertTrue(File(share.path).length() > 0)
    }

    @Test
    fun reportsListTodaysFlamesFromOtherMembers() {
        val other = member()
        // The sender needs its own 9 before it can transfer them.
        other.wallet["jflames"] = n("9")
        signIn(other.mobile)
        transferByMobile(me, "9")
        signIn(me.mobile)
        host("myreport")
        val report = next(ReportFormActivity::class.java)
        later()
        // Today's incoming total: the 9 from the one transfer.
        assertEquals("火苗 | 9.00", text(report, R.id.tflamesTv))
        assertTrue(shown(report), shown(report).contains(other.mobile) && shown(report).contains("+9.00"))
    }

    @Test
    fun myTeamListsTheMembersIInvited() {
        // isAuth = 1 marks this member as verified; the other leaves it unset.
        member("13900000011").apply { invitedBy = me.mobile; isAuth = 1; nickname = "已认证" }
        member("13900000012").apply { invitedBy = me.mobile; nickname = "未认证" }
        host("mymarket")
        val team = next(MyStarClusterActivity::class.java)
        later()
        // Each tab fragment carries its key in the positionStr argument; keying by it finds tab 1
        // (verified) and tab 0 (not) whatever order the manager lists them in.
        val tabs = team.supportFragmentManager.fragments.associateBy { it.arguments?.getString("positionStr") }
        assertTrue(shownTexts(tabs["1"]!!.view!!).let { it.contains("已认证") && !it.contains("未认证") })
        assertTrue(shownTexts(tabs["0"]!!.view!!).let { it.contains("未认证") && !it.contains("已认证") })
        // calling a member: the confirmation popup, then the dialer with the number
        click(tabs["1"]!!.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivCell))
        // The confirmation is a PopupWindow, not a dialog, so it comes from the application
        // shadow's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.sure_tv))
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        // The first verified member's number reaches the dialer as a tel: URI; ACTION_DIAL only
        // opens the dialer and places no call.
        assertEquals("tel:13900000011", dial.dataString)
    }

    @Test
    fun exchangeAZodiacWithFlames() {
        // 150 covers one exchange of 100, leaving 50.
        me.wallet["flames"] = n("150")
        host("myzodiac")
        val zodiac = next(StarClusterActivity::class.java)
        later()
        assertTrue(shown(zodiac).contains("子鼠") && shown(zodiac).contains("已兑/上限：0/5"))
        // The list fragment's child manager holds the pay dialog the exchange opens.
        val list = zodiac.supportFragmentManager.fragments.first { it is StarClusterItemFragment }
        click(list.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.exchangeTextview))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buySureTv))
        pay(list.childFragmentManager)
        assertEquals("兑换成功", toast())
        assertEquals(n("50"), me.balance("flames"))
        // contribution was never set in this test, so the exchange alone brings it to 10.
        assertEquals(n("10"), me.balance("contribution"))
        later()
        assertTrue(shown(zodiac).contains("已兑/上限：1/5"))
    }

    @Test
    fun serviceRegionListsTheServicePoints() {
        // A member with a name, address and coordinates shows up in the region list as a service
        // point.
        member().apply { nickname = "城东服务点"; cityAddress = "东大街1号"; cityLngLat = "116.40,39.90" }
        val region = launch(ServiceRegionActivity::class.java)
        later()
        assertTrue(shown(region).contains("城东服务点") && shown(region).contains("东大街1号"))
        click(region.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.navigationTv))
        // No other app is installed under Robolectric, so picking the first navigation option ends
        // in the toast below.
        pickFromSheet(0)
        assertEquals("您没有安装高德地图客户端", toast())
    }

    @Test
    fun mistakesShowTheirMessagesAndMoveNothing() {
        val trading = launch(TradingFlameActivity::class.java)
        click(trading.findViewById(R.id.submit))
        assertEquals("请输入火苗数量", toast())
        // 500 exceeds the 100 in jflames, but the wrong password below is refused first.
        type(trading, R.id.count, "500")
        click(trading.findViewById(R.id.submit))
        pay(trading.supportFragmentManager, "000000")
        assertEquals("二级密码错误", toast())
        val turned = recreate(trading) // the system recreates the open password dialog
        assertNotNull(dialog(turned.supportFragmentManager).findViewById(R.id.inputPassword))
        // The dialog came back after recreation, so the right password can be entered in it; the
        // balance check then fails, 500 > 100.
        pay(turned.supportFragmentManager)
        assertEquals("余额不足", toast())
        // Nothing moved: jflames is still 100 and flames was never created, so it is null rather
        // than zero.
        assertEquals(n("100"), me.balance("jflames"))
        assertNull(me.wallet["flames"])

        val sao = launch(TradingFlameActivity::class.java).let { menu(it, R.id.itemTrad); next(SaoFlameActivity::class.java) }
        type(sao, R.id.mobileNoHasMobile, "13900000009")
        // The 11-digit amount is refused for its format alone; no member with this mobile exists
        // in this test.
        type(sao, R.id.mobileNoHasCount, "99999999999")
        click(sao.findViewById(R.id.submit))
        assertEquals("划转数量格式不正确", toast())

        // With the pay password cleared, submitting starts SetPasswordActivity instead of a pay
        // check.
        me.payPassword = ""
        val unset = launch(TradingFlameActivity::class.java)
        type(unset, R.id.count, "5")
        click(unset.findViewById(R.id.submit))
        assertEquals(SetPasswordActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
