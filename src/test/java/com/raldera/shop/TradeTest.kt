package com.raldera.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.raldera.shop.activity.MainActivity
import com.raldera.shop.activity.SplashActivity
import com.raldera.shop.activity.exchange.ExchangeActivity
import com.raldera.shop.activity.mine.OrderListActivity
import com.raldera.shop.activity.transaction.ChatActivity
import com.raldera.shop.activity.transaction.TradingBuyActivity
import com.raldera.shop.activity.transaction.TradingSellActivity
import com.raldera.shop.fragment.MyCodeDialogFragment
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.fragment.TransactionFragment
import com.raldera.shop.fragment.TransactionFragment3
import com.raldera.shop.fragment.mine.OrderItemFragment
import com.raldera.shop.fragment.mine.OrderListItemFragment
import com.raldera.shop.fragment.transaction.TradListItemBuyFragment
import com.raldera.shop.fragment.transaction.TradListItemFragment
import com.raldera.shop.fragment.transaction.TransactionBuyFragment
import com.raldera.shop.fragment.transaction.TransactionBuyHistoryFragment
import com.raldera.shop.unimodule.MyModule
import com.raldera.shop.utils.CacheUtil
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.Store
import standin.TradeApi
import standin.TradeApi.PAID
import standin.TradeApi.SELL
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The exchange: listings, orders between two members, their chat, and the price labels, against the stand-in server. */
class TradeTest : AppTest() {
    private val trade get() = server.trade

    /** A member with a pay password, flames in the trade account and a WeChat receiving QR. */
    private fun member(mobile: String, jflames: Int = 0): Store.User = server.store.add(mobile, "pass").apply {
        // This is the pay password that confirmWithCaptcha types.
        payPassword = "888888"
        // A fresh member starts with 0 in the trade account unless jflames is given.
        wallet["jflames"] = BigDecimal(jflames)
        // A single payment mode of type 1; tests may change its fields, for example setting type
        // to 3.
        payModes = mutableListOf(mutableMapOf<String, Any>("img" to "", "name" to "微信", "nickname" to "", "mobile" to mobile, "state" to 1,
            "type" to 1, "payimg" to "upload/qr.jpg", "bankcard" to "", "bankaddress" to "", "usdtaddress" to "", "select" to 0))
    }

    /** The program's start as this member: the splash caches the member, the host calls addShop(type). */
    private fun <T : Activity> start(u: Store.User, type: String, screen: Class<T>): T {
        // The token must be cached and the first-run flag cleared before the splash runs, since
        // the splash caches the member and goes on to PandoraEntryActivity.
        signIn(u.mobile)
        CacheUtil.setFirst(false)
        launch(SplashActivity::class.java)
        val host = next(PandoraEntryActivity::class.java)
        // The field is static and so carries over from earlier calls and tests; it is reset before
        // each addShop call.
        MyModule.mClickSystemTime = 0
        // The host invokes the module method by name with a JSON argument, and next() then checks
        // which screen it opened.
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", type), null)
        return next(screen)
    }

    /** A's listing of 10 flames at 1.00, taken by b. */
    private fun taken(a: Store.User, b: Store.User): TradeApi.Order = trade.publish(a, SELL, "1.00", 10).also { trade.take(it, b) }

    /** The member's chat on an order, from MainActivity (which logs in to the chat) and its page's "zorderform". */
    private fun chat(u: Store.User, giver: Boolean): ChatActivity {
        signIn(u.mobile)
        val main = launch(MainActivity::class.java)
        // The bridge is built directly on MainActivity's agent web, and its "zorderform" call
        // opens the order list.
        MainActivity.AndroidInterface(main.mAgentWeb!!, main).addShop("zorderform")
        val ol = next(OrderListActivity::class.java)
        // The givers' orders are under status 1 and the askers' under status 2; in tab "0" of that
        // status, the first row's bottom button opens the chat.
        press(row(orders(ol, if (giver) 1 else 2, "0")).findViewById(R.id.bottomBtn))
        return next(ChatActivity::class.java)
    }

    /**
     * The status page is found first, then among its child pages the tab whose positionInt
     * matches.
     */
    private fun orders(list: FragmentActivity, status: Int, tab: String): Fragment =
        list.supportFragmentManager.fragments.filterIsInstance<OrderListItemFragment>().first { it.status == status }
            .childFragmentManager.fragments.filterIsInstance<OrderItemFragment>().first { it.positionInt == tab }

    private inline fun <reified T : Fragment> page(a: FragmentActivity): T = a.supportFragmentManager.fragments.filterIsInstance<T>()[0]

    /**
     * The wait lasts until the adapter holds more than i items; measuring and laying out at
     * 1080×1920 makes the RecyclerView create child views, which getChildAt needs.
     */
    private fun row(f: Fragment, i: Int = 0, id: Int = R.id.recyclerview): View {
        val list = f.requireView().findViewById<RecyclerView>(id)
        waitFor { list.adapter!!.itemCount > i }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(i)
    }

    /**
     * Every confirmation in these screens is a DialogFragment tagged "mdf" in the given manager.
     */
    private fun dialog(fm: FragmentManager): View = (fm.findFragmentByTag("mdf") as DialogFragment).dialog!!.window!!.decorView

    private fun View.type(id: Int, value: String) = findViewById<TextView>(id).setText(value)

    private fun View.tap(id: Int) = press(findViewById(id))

    private fun press(v: View) {
        v.performClick()
        idle()
    }

    /** Settles, letting the clock run on for the refresh layouts' animations. */
    private fun idle() = repeat(3) {
        // Three rounds of 400 ms move the clock 1.2 s, with the app's calls settled after each
        // round.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        settle()
    }

    /** The image captcha the dialog shows, as the member reads it off the picture. */
    private fun captcha() = trade.captchas[MyViewDialogFragment.loadCheckCodeBeanID]!!

    /** Types the captcha and pay password into an image-captcha dialog and confirms. */
    private fun confirmWithCaptcha(d: View, pwdId: Int = R.id.inputPassword) {
        d.type(R.id.inputCode, captcha())
        d.type(pwdId, "888888")
        d.tap(R.id.confirm)
    }

    /** Answers the picker the app opened from this activity with a picture. */
    private fun pick(a: Activity) {
        // The picture is a three-byte temp file; only its URI reaches the app.
        val picture = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val started = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
    }

    private fun grantPictures() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /**
     * The poll runs for up to ten seconds, and the final assert fails the test if the condition
     * never held.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) idle()
        assertTrue(what())
    }

    @Test
    fun overviewShowsTheRulesAndTheGuidePrice() {
        val exchange = start(member("13800000001"), "tradingcenter", ExchangeActivity::class.java)
        assertTrue(shownTexts(dialog(exchange.supportFragmentManager)).contains(trade.rules))
        assertEquals("官方指导价1.00", text(exchange, R.id.typeFlag))
    }

    @Test
    fun openAndPastListingsAndRevokingOneWithTheImageCaptcha() {
        val a = member("13800000001", 50)
        val open = trade.publish(a, SELL, "1.05", 20)
        // A second listing, marked revoked in the store, must appear only in the history page's
        // selloutRlv.
        trade.publish(a, SELL, "0.95", 30).status = TradeApi.REVOKED
        val exchange = start(a, "tradingcenter", ExchangeActivity::class.java)
        val current = page<TransactionBuyFragment>(exchange)
        assertTrue(shownTexts(row(current)).contains("1.05"))
        assertTrue(shownTexts(row(page<TransactionBuyHistoryFragment>(exchange), 0, R.id.selloutRlv)).contains("0.95"))

        row(current).tap(R.id.chedan)
        val revoke = dialog(current.childFragmentManager)
        revoke.type(R.id.inputPwd, "888888")
        // Confirming with only the password is refused because the captcha is empty.
        revoke.tap(R.id.confirm)
        assertEquals("验证码不能为空", toast())
        confirmWithCaptcha(revoke, R.id.inputPwd)
        assertEquals(TradeApi.REVOKED, open.status)
        // After the revocation, the open list is empty and shows its no-data view.
        assertEquals(View.VISIBLE, current.requireView().findViewById<View>(R.id.nodata_lv).visibility)
    }

    @Test
    fun publishASellOrderWithinThePriceBounds() {
        val a = member("13800000001", 50)
        val exchange = start(a, "tradingcenter", ExchangeActivity::class.java)
        press(exchange.findViewById(R.id.selloutTv))
        val sell = next(TradingSellActivity::class.java)
        // The label shows today's maximum and minimum, both 1.00 here.
        assertEquals("1.00/1.00", text(sell, R.id.today_max_min))
        press(sell.findViewById(R.id.submit))
        val d = dialog(sell.supportFragmentManager)
        d.type(R.id.etPrice, "1.20")
        d.type(R.id.etCount, "10")
        d.type(R.id.etPwd, "888888")
        // Sending the SMS code first opens a nested MyCodeDialogFragment, whose page bridge is
        // called directly with a ticket to pass that check; the code then comes from the store's
        // lastCode.
        d.tap(R.id.sendCodeView)
        val create = sell.supportFragmentManager.findFragmentByTag("mdf") as MyViewDialogFragment
        val page = create.childFragmentManager.findFragmentByTag("mdf") as MyCodeDialogFragment
        MyCodeDialogFragment.JsInterface(page.requireContext(), WebView(sell)).getData("""{"randstr":"r1","ticket":"t1"}""")
        idle()
        d.type(R.id.etCode, server.store.lastCode[a.mobile]!!)
        d.tap(R.id.confirm)
        // A price of 1.20 is out of bounds for the guide price and is refused; 1.05 is accepted
        // and creates one listing of 10.
        assertEquals("低于或者高于指导价", toast())
        d.type(R.id.etPrice, "1.05")
        d.tap(R.id.confirm)
        val listing = trade.orders.single()
        assertEquals("1.05" to 10, listing.price.toPlainString() to listing.quantity)
        assertTrue(create.dialog == null || !create.dialog!!.isShowing)
        press(sell.findViewById(R.id.submit))
        val turned = recreate(sell) // the recreated dialog has lost its caller's data, so it closes
        assertNull(turned.supportFragmentManager.findFragmentByTag("mdf"))
    }

    @Test
    fun requestFromASellerThenPayWithAProofAndChat() {
        val a = member("13800000001", 10)
        // Type 3 on the seller's payment mode must come back as the order's payType.
        a.payModes[0]["type"] = 3
        val b = member("13800000002")
        val listing = trade.publish(a, SELL, "1.00", 10)
        val exchange = start(b, "tradingcenter", ExchangeActivity::class.java)
        press(exchange.findViewById(R.id.selloutTv))
        val sell = next(TradingSellActivity::class.java)
        val list = page<TradListItemFragment>(sell)
        row(list).tap(R.id.qiuzeng)
        confirmWithCaptcha(dialog(list.childFragmentManager))
        assertEquals(TradeApi.UNPAID to b, listing.status to listing.asker)
        // Asking freezes the seller's 10 flames, and the payee dialog then shows the seller's
        // mobile.
        assertEquals("10", a.balance("frozen").toPlainString())
        val payee = dialog(list.childFragmentManager)
        assertTrue(shownTexts(payee).contains(a.mobile))

        grantPictures()
        // The payee dialog opens a pay dialog, and that one opens the proof-upload dialog; the
        // picker is answered from the sell activity.
        payee.tap(R.id.frame)
        val pay = list.childFragmentManager.findFragmentByTag("mdf") as MyViewDialogFragment
        val upload = dialog(pay.childFragmentManager)
        upload.tap(R.id.frame)
        pick(sell)
        upload.tap(R.id.confirm)
        assertEquals(PAID to 3, listing.status to listing.payType)
        val chat = next(ChatActivity::class.java)
        assertEquals("转赠方", text(chat, R.id.title_name))
        // The order's chat opens after payment, and a type-2 message to the seller is expected to
        // arrive.
        waitFor { server.im.messages.any { it.type == 2 && it.to == a.id } }
    }

    @Test
    fun giveToABuyer() {
        val a = member("13800000001", 10)
        val b = member("13800000002")
        val listing = trade.publish(b, TradeApi.BUY, "1.00", 10)
        val exchange = start(a, "tradingcenter", ExchangeActivity::class.java)
        press(exchange.findViewById(R.id.buyTv))
        val buy = next(TradingBuyActivity::class.java)
        // The member holds no buy-side amount here, so the label shows 0.
        assertEquals("0", text(buy, R.id.hmCNYCount))
        val list = page<TradListItemBuyFragment>(buy)
        row(list).tap(R.id.qiuzeng)
        confirmWithCaptcha(dialog(list.childFragmentManager))
        assertEquals("请前往我的订单查看进度", toast())
        // Giving to a buyer's listing records the member as giver and leaves the order unpaid.
        assertEquals(a to TradeApi.UNPAID, listing.giver to listing.status)
    }

    @Test
    fun myOrdersByStatusPayingAndCancelling() {
        val a = member("13800000001", 10)
        val b = member("13800000002")
        val order = taken(a, b)
        val list = start(b, "zorderform", OrderListActivity::class.java)
        // The asker's orders are under status 2; the unpaid order is in tab "0".
        val all = orders(list, 2, "0")
        assertTrue(shownTexts(row(all)).contains("待付款"))
        row(all).tap(R.id.menuConfirm)
        assertTrue(shownTexts(dialog(all.childFragmentManager)).contains(a.mobile))

        row(all).tap(R.id.menuCancel)
        confirmWithCaptcha(dialog(all.childFragmentManager))
        assertEquals(TradeApi.CANCELLED, order.status)
        // Cancelling returns the seller's 10 flames and moves the order to tab "6".
        assertEquals("10", a.balance("jflames").toPlainString())
        assertTrue(shownTexts(row(orders(list, 2, "6"))).contains("已取消"))
    }

    @Test
    fun chatHistoryTextPictureAndPushedMessages() {
        val a = member("13800000001", 10)
        val b = member("13800000002")
        val order = taken(a, b)
        order.status = PAID
        order.payImg = "upload/proof.jpg"
        server.im.send(a, b, 1, "请付款", "")
        val chat = chat(b, false)
        assertTrue(shownTexts(chat.findViewById(R.id.recyclerview)).contains("请付款"))

        // The send editor action posts the text; the picture button's result goes out as a type-2
        // message.
        chat.findViewById<EditText>(R.id.inputMessage).apply { setText("已付款") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
        assertEquals("已付款", server.im.messages.last().text)
        grantPictures()
        press(chat.findViewById(R.id.selectPic))
        pick(chat)
        assertEquals(2, server.im.messages.last().type)

        // Pushed messages reach the open chat only after it is online; a message from a third
        // member must not be shown in this order's chat.
        waitFor { server.im.online(b) }
        server.im.send(member("13800000003"), b, 1, "别的会话", "")
        server.im.send(a, b, 1, "收到", "")
        waitFor { shownTexts(chat.findViewById(R.id.recyclerview)).contains("收到") }
        assertFalse(shownTexts(chat.findViewById(R.id.recyclerview)).contains("别的会话"))

        close(chat)
        // After close(), the clock is moved 11 s and the test waits, so the chat's disconnect runs
        // and the member goes offline.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        Thread.sleep(500)
        idle()
        assertFalse(server.im.online(b))
    }

    @Test
    fun giverConfirmsInTheChatAndAnAskerWithdraws() {
        val a = member("13800000001", 20)
        val b = member("13800000002")
        val first = taken(a, b)
        first.status = PAID
        val giver = chat(a, true)
        assertEquals("确认交换", text(giver, R.id.confirmExchange))
        press(giver.findViewById(R.id.confirmExchange))
        confirmWithCaptcha(dialog(giver.supportFragmentManager))
        assertEquals("已完成", text(giver, R.id.status))
        // The giver's confirmation completes the order and moves its 10 flames to the asker.
        assertEquals(TradeApi.DONE to "10", first.status to b.balance("jflames").toPlainString())

        val second = taken(a, b)
        second.status = PAID
        second.payImg = "upload/proof.jpg"
        val asker = chat(b, false)
        press(asker.findViewById(R.id.confirmExchange))
        confirmWithCaptcha(dialog(asker.supportFragmentManager))
        assertEquals("已撤销", text(asker, R.id.status))
        // The seller started with 20; 10 went to b with the first order, and cancelling the second
        // returns its 10, so 10 remain.
        assertEquals(TradeApi.CANCELLED to "10", second.status to a.balance("jflames").toPlainString())
    }

    @Test
    fun livePriceLabels() {
        signIn()
        val host = launch(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TransactionFragment()).commitNow()
        settle()
        // Before any trade, the label shows the guide price of 1.00.
        assertEquals("1.00", text(host, R.id.tv_danjia))
        val a = member("13800000003", 10)
        trade.publish(a, SELL, "1.05", 10).let { trade.take(it, member("13800000004")); it.status = TradeApi.DONE }
        // After a trade completes at 1.05, moving the clock 5 s lets the fragment fetch again and
        // update the label.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        settle()
        assertEquals("1.05", text(host, R.id.tv_danjia))
        host.findViewById<EditText>(R.id.unitPriceEt).setText("")
        // Pressing the minus button with an empty price field leaves the field empty.
        press(host.findViewById(R.id.reduceTv))
        assertEquals("", text(host, R.id.unitPriceEt))

        val host3 = launch(FragmentActivity::class.java)
        host3.supportFragmentManager.beginTransaction().add(android.R.id.content, TransactionFragment3()).commitNow()
        settle()
        // TransactionFragment3 shows the latest price too, and its buy button opens the buy
        // screen.
        assertEquals("1.05", text(host3, R.id.tv2))
        click(host3.findViewById(R.id.buyTv))
        next(TradingBuyActivity::class.java)
    }
}
