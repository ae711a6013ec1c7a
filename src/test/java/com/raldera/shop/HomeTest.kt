package com.raldera.shop

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cn.photobrowse.ImagePagerActivity
import com.raldera.shop.activity.MainActivity
import com.raldera.shop.activity.home.ReleaseDynamicActivity
import com.raldera.shop.activity.mine.WalletCenterActivity
import com.raldera.shop.activity.mine.FaceVerificationActivity
import com.raldera.shop.activity.mine.OutputDetailsActivity
import com.raldera.shop.activity.task.AuthActivity
import com.raldera.shop.activity.task.ExchangeDetailsActivity
import com.raldera.shop.activity.task.TaskActivity
import com.raldera.shop.activity.task.TaskExchangeActivity
import com.github.fujianlian.klinechart.KLineChartView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.raldera.shop.activity.transaction.TrandingMapActivity
import com.raldera.shop.dialog.ShareDialog2Fragment
import com.raldera.shop.dialog.ShareDialogFragment
import com.raldera.shop.dialog.SharePopwindow
import com.raldera.shop.fragment.TransactionFragment4
import com.raldera.shop.utils.EncryptAndDecodeUtils
import com.raldera.shop.fragment.TaskCenterFragment2
import com.raldera.shop.fragment.task.TaskCenterItemFragment
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.activity.mine.MySendActivity
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.fragment.HomeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xupdate.utils.UpdateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The home jobs against the stand-in server: the start (update, notice, chat login), dynamics, tasks and local screens. */
class HomeTest : AppTest() {
    /** Runs the looper past the app's animations and delayed posts, then waits for its calls. */
    private fun later() {
        // settle() alone runs only the tasks already due, so the clock is moved on two seconds
        // first to let postDelayed work and animations fire; settle() then waits for the requests
        // those tasks started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        settle()
    }

    /** A fragment in a plain host, as no screen of the first commit hosts it. */
    private fun <T : Fragment> host(fragment: T): T {
        // The activity goes through launch() so that teardown destroys it; commitNow() attaches
        // the fragment at once, so requireView() works as soon as host() returns.
        launch(FragmentActivity::class.java).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        later()
        return fragment
    }

    /**
     * The file content is a fixed four-byte prefix followed by the name's bytes, so every picture
     * differs; tests compare only the name after the last '/'.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name)
        .apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + name.toByteArray()) }

    @Test
    fun publishedDynamicWithPicturesIsInTheFeedAndInMyDynamics() {
        // Signing in comes before either screen exists, so that their first requests carry the
        // cached token.
        val me = signIn()
        // The feed is hosted before anything is published, so its first load is empty and it has
        // to be told to reload further down.
        val feed = host(HomeFragment())
        val release = launch(ReleaseDynamicActivity::class.java)
        val album = release.findViewById<RecyclerView>(R.id.albumRlv)
        // With these permissions granted, the first album click goes straight to the picker; the
        // empty-content test leaves them out to reach the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(album.getChildAt(0))
        // The recorded intent is needed below, because receiveResult routes the answer back by
        // matching it.
        val pick = shadowOf(release).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val chosen = Intent().apply {
            // Two URIs in one ClipData, the first passed to newRawUri and the second added, take
            // the app's multiple-selection path.
            clipData = ClipData.newRawUri("", Uri.fromFile(picture("a.jpg"))).apply { addItem(ClipData.Item(Uri.fromFile(picture("b.jpg")))) }
        }
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, chosen)
        later()
        // listImg keeps the chosen paths in order and ends with an "add" entry for the add cell.
        assertEquals(listOf("a.jpg", "b.jpg", "add"), release.listImg.map { it.substringAfterLast('/') })
        type(release, R.id.contentEt, "今天天气很好")
        click(release.findViewById(R.id.releaseBtn))
        assertEquals("发布成功", toast())
        assertTrue(release.isFinishing)
        // single() fails unless exactly one article reached the store.
        val article = server.store.home.articles.single()
        assertEquals(me.id, article.memberId)
        // The stored picture field joins the uploaded paths with commas; each one must then answer
        // 200 from the image host.
        val pictures = article.picture.split(",")
        assertEquals(2, pictures.size)
        pictures.forEach { assertEquals(200, image("http://img.example/$it")) }
        // This article goes straight into the store with an empty picture field, to check that
        // such a row hides its picture view.
        server.store.home.articles.add(standin.HomeApi.Article(me.id, "没有图片", ""))

        later()
        // Calling updateInfo with UPDATE_DYNAMIC does directly what the event bus would deliver,
        // and it makes the feed reload.
        feed.updateInfo(EventBusConfig.UPDATE_DYNAMIC)
        later()
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The shown texts also serve as the failure message, so a failing run prints what the list
        // actually shows.
        assertTrue(shownTexts(list), shownTexts(list).contains("今天天气很好") && shownTexts(list).contains(me.nickname))
        // Row 0 is the published article and row 1 the one added without pictures.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.pic).visibility)
        click(list.getChildAt(0).findViewById(R.id.pic))
        val viewer = next(ImagePagerActivity::class.java).intent
        // The feed passes only the first picture, on the assets base URL, as a one-item list.
        assertEquals(listOf("http://assets.example/" + pictures[0]), viewer.getStringArrayListExtra("image_urls"))

        val mine = launch(MySendActivity::class.java)
        later()
        val own = mine.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(shownTexts(own).contains("今天天气很好"))
        // This clicks the second picture in the first row's photo grid.
        click(own.getChildAt(0).findViewById<RecyclerView>(R.id.photoRlv).getChildAt(1).findViewById(R.id.image))
        val mineViewer = next(ImagePagerActivity::class.java).intent
        // Unlike the feed, this screen passes every picture on its own base URL, together with the
        // clicked index.
        assertEquals(pictures.map { "http://shop.example/$it" }, mineViewer.getStringArrayListExtra("image_urls"))
        assertEquals(1, mineViewer.getIntExtra("image_index", -1))

        // Once the server is stopped, the load-more request fails; the page counter must stay at 1
        // and the layout must leave the Loading state.
        server.stop() // the next page fails
        val refresh = feed.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        later()
        assertEquals(1, feed.page)
        assertTrue(refresh.state != RefreshState.Loading)
    }

    @Test
    fun deletedDynamicIsGone() {
        val me = signIn()
        // The article is seeded before launch, so it shows up in the screen's first load.
        server.store.home.articles.add(standin.HomeApi.Article(me.id, "要删除的动态", ""))
        val mine = launch(MySendActivity::class.java)
        later()
        val list = mine.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(shownTexts(list).contains("要删除的动态"))
        // The delete icon opens the confirmation popup kept in dialogPopwindow; sure_tv inside it
        // confirms.
        click(list.getChildAt(0).findViewById(R.id.delete))
        click(mine.dialogPopwindow!!.contentView.findViewById(R.id.sure_tv))
        assertEquals("删除成功", toast())
        assertTrue(server.store.home.articles.isEmpty())
        // The list reloads after the deletion, and with no items left the empty layout is shown.
        later()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.emptyLayoutView).visibility)
    }

    @Test
    fun emptyContentIsRefusedAndDeniedPermissionIsTold() {
        signIn()
        val release = launch(ReleaseDynamicActivity::class.java)
        // Without content, publishing is refused on the client, and no article reaches the store.
        click(release.findViewById(R.id.releaseBtn))
        assertEquals("请输入内容", toast())
        assertTrue(server.store.home.articles.isEmpty())
        // No permission is granted here, so the album click asks for one; the request it recorded
        // is answered as denied, one result for each permission asked.
        click(release.findViewById<RecyclerView>(R.id.albumRlv).getChildAt(0))
        val asked = shadowOf(release).lastRequestedPermission
        release.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
        assertEquals("请打开相机权限", toast())
    }

    @Test
    fun startChecksTheUpdateShowsTheNoticeAndLogsInToChat() {
        val me = signIn()
        val other = server.store.add("13800000002", "pass1234")
        // Together with the new version and the notice, this order between two members is what the
        // nothing-new start test lacks.
        me.wallet["jflames"] = java.math.BigDecimal.TEN
        server.trade.take(server.trade.publish(me, standin.TradeApi.SELL, "1.00", 10), other)
        // The arguments are version code 2, name 1.1, notes, the APK bytes, and false as the last
        // argument.
        server.store.home.publish(2, "1.1", "修复了已知问题", "apk".toByteArray(), false)
        server.store.home.apply { noticeTitle = "系统公告"; noticeInfo = "今晚维护"; noticeShown = true }
        val main = launch(MainActivity::class.java)

        // The notice is the DialogFragment tagged "mdf"; its exit view must close it.
        val notice = (main.supportFragmentManager.findFragmentByTag("mdf") as DialogFragment).dialog!!
        assertTrue(shownTexts(notice.window!!.decorView).contains("今晚维护"))
        click(notice.findViewById(R.id.exit))
        assertFalse(notice.isShowing)

        // The update prompt is a plain AlertDialog titled with the version name.
        val update = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("发现新版本 1.1", shadowOf(update).title)
        // The positive button starts the download off the main thread, so the loop polls for up to
        // ten seconds until some activity has been started.
        click(update.getButton(AlertDialog.BUTTON_POSITIVE))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) later()
        val install = app.nextStartedActivity
        // The installer intent must carry the APK MIME type and a URI from the app's file
        // provider, and the file saved under xupdate as the version name plus .apk holds the exact
        // published bytes.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.raldera.shop.fileprovider", install.data!!.authority)
        assertEquals("apk", File(UpdateUtils.getDiskCacheDir(main, "xupdate"), "1.1.apk").readText())

        // A successful chat login leaves the flag set and a non-empty access token cached.
        assertTrue(CacheUtil.isImLogin())
        assertTrue(CacheUtil.getImUser()!!.access_token.isNotEmpty())

        // The main content is a WebView, the first child of rootView, loaded from the bundled
        // asset page.
        val page = main.findViewById<ViewGroup>(R.id.rootView).getChildAt(0) as WebView
        assertEquals("file:///android_asset/index.html", shadowOf(page).lastLoadedUrl)
        assertNull(shadowOf(page).lastEvaluatedJavascript) // the page's functions come with the page
        // After the finish callbacks are simulated and the page is loaded once more, the activity
        // pushes the cached token into getDataFromNative.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks() // then the page loads (again), to its end
        page.loadUrl(shadowOf(page).lastLoadedUrl)
        later()
        assertEquals("getDataFromNative('${CacheUtil.token}')", shadowOf(page).lastEvaluatedJavascript)
        (shadowOf(page).getJavascriptInterface("android") as MainActivity.AndroidInterface).addShop("mywallet")
        // The page's "android" bridge, when called with "mywallet", starts WalletCenterActivity.
        assertEquals(WalletCenterActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun startWithNothingNewShowsNoDialogAndNoChatLogin() {
        signIn() // and no consent yet: MainActivity, a launcher, may be opened first
        val main = launch(MainActivity::class.java)
        // The server has no notice, no newer version and no order, so no dialog fragment appears,
        // no alert dialog appears and no chat login happens.
        assertNull(main.supportFragmentManager.findFragmentByTag("mdf"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(CacheUtil.isImLogin())
        // One down and up pair of the back key is enough to finish MainActivity.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertTrue(main.isFinishing)
    }

    @Test
    fun claimedSignInRewardIsReportedClaimed() {
        val me = signIn()
        // progress(me) is today's record for the member; every task's ad id is marked done with a
        // timestamp in seconds.
        val today = server.store.home.progress(me)
        server.store.home.tasks.forEach { today.done[it.ad] = System.currentTimeMillis() / 1000 }
        MyApplication.mContext.initSDK()
        val task = launch(TaskActivity::class.java)
        val list = task.findViewById<RecyclerView>(R.id.recyclerView)
        // With all tasks done, the first row's button shows the completed label in the grey
        // colour, and the gif shown while the reward is unclaimed is visible.
        assertTrue(shownTexts(list), shownTexts(list).contains("观看视频") && shownTexts(list).contains("已完成"))
        assertEquals(task.getColor(R.color.c_333333B3), list.getChildAt(0).findViewById<TextView>(R.id.bt).currentTextColor)
        assertEquals(View.VISIBLE, task.findViewById<View>(R.id.gif).visibility)
        // Claiming sets today.claimed on the server, switches the status icon to the claimed
        // mipmap and hides the gif.
        click(task.findViewById(R.id.iv_status))
        assertEquals("任务已领取", toast())
        assertTrue(today.claimed)
        assertEquals(R.mipmap.icon_sign_stauts_2, shadowOf(task.findViewById<ImageView>(R.id.iv_status).drawable).createdFromResId)
        assertEquals(View.GONE, task.findViewById<View>(R.id.gif).visibility)
        // After the claim, pressing a finished task's button gives only the wait toast.
        click(list.getChildAt(0).findViewById(R.id.bt))
        assertEquals("请稍后点击", toast())
    }

    @Test
    fun taskCentreOpensOnlyForVerifiedMembers() {
        val me = signIn()
        val host = launch(FragmentActivity::class.java)
        // goTask runs on a bare TaskActivity instance with the host as its context; an unverified
        // member gets the "mdf" hint dialog, whose jump opens AuthActivity.
        TaskActivity().goTask(host)
        settle()
        val hint = (host.supportFragmentManager.findFragmentByTag("mdf") as DialogFragment).dialog!!
        click(hint.findViewById(R.id.jumpTopLayout))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(AuthActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Once the member is verified on the server, the same call opens TaskActivity directly, so
        // verification is checked each time.
        me.isAuth = 1
        TaskActivity().goTask(host)
        settle()
        assertEquals(TaskActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun taskGroupPageShowsItsTasksAndClaimsOnceAllAreDone() {
        val me = signIn()
        val today = server.store.home.progress(me)
        today.done[1] = System.currentTimeMillis() / 1000
        // The lambda hosts a new fragment with type 1 on every call, so each page loads the
        // progress as it is at that moment.
        val group = { host(TaskCenterItemFragment().apply { arguments = Bundle().apply { putInt("type", 1) } }).requireView() }
        var page = group()
        // With only task 1 done, its icon shows, while task 2's icon, the third item and the
        // finish button stay invisible.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.taskIvOne).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.taskIvTwo).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.itemThree).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.finishLayout).visibility)
        // Once task 2 is done as well, the new page's finish button claims the group, and the
        // server records type 1 once.
        today.done[2] = System.currentTimeMillis() / 1000
        page = group()
        click(page.findViewById(R.id.finishLayout))
        assertEquals(setOf(1), today.claimedTypes)
        // The weekly page labels its record with the current date as DateUtils formats it.
        val week = host(TaskCenterFragment2()).requireView()
        assertEquals(DateUtils.getCurrentYearMonthDay(), week.findViewById<TextView>(R.id.jiluTv).text.toString())
    }

    @Test
    fun exchangeAndDetailScreensOpen() {
        val exchange = launch(TaskExchangeActivity::class.java)
        assertTrue(shownTexts(exchange.window.decorView).contains("兑换红包"))
        // right_text in the title bar opens the exchange details screen.
        click(exchange.findViewById(R.id.right_text))
        val details = next(ExchangeDetailsActivity::class.java)
        assertTrue(shownTexts(details.window.decorView).contains("福豆明细"))
        assertTrue(shownTexts(launch(OutputDetailsActivity::class.java).window.decorView).contains("产出明细"))
        assertTrue(shownTexts(launch(FaceVerificationActivity::class.java).window.decorView).contains("人脸认证"))
    }

    @Test
    fun chartsShowTheirData() {
        // The line chart holds 150 points, each with y at least 10 and below 16.
        val trade = host(TransactionFragment4()).requireView()
        val line = (trade.findViewById<LineChart>(R.id.chart).data as LineData).getDataSetByIndex(0) as LineDataSet
        assertEquals(150, line.values.size)
        assertTrue(line.values.all { it.y >= 10f && it.y < 16f })
        // The K-line adapter holds 500 items; the first item's date is checked.
        val kline = launch(TrandingMapActivity::class.java).findViewById<KLineChartView>(R.id.kLineChartView).adapter
        assertEquals(500, kline.count)
        assertEquals("2019/01/01", kline.getItem(0).date)
    }

    /**
     * NATIVE graphics mode makes bitmaps really draw, so the saved images are not empty.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareDialogsSaveTheImageToTheGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The uploaded picture's path is what both dialogs share; the second one takes it as a
        // full image-host URL.
        val path = upload()
        val first = launch(FragmentActivity::class.java)
        ShareDialogFragment(first, path).show(first.supportFragmentManager, "share")
        ShareDialog2Fragment(first, "http://images.example/$path").show(first.supportFragmentManager, "share2")
        settle()
        val host = recreate(first) // the system recreates both open dialogs
        // After recreation, both dialog fragments are found by tag in the new activity's manager.
        val share = host.supportFragmentManager.findFragmentByTag("share") as ShareDialogFragment
        assertTrue(host.supportFragmentManager.findFragmentByTag("share2") is ShareDialog2Fragment)
        click(share.dialog!!.findViewById(R.id.saveTv))
        val end = System.currentTimeMillis() + 10_000
        // Saving finishes off the main thread, so the toast is polled; the deadline is shared with
        // the popup's wait below.
        while (toast() != "图片保存成功" && System.currentTimeMillis() < end) later()
        assertEquals("图片保存成功", toast())
        // share.path names the saved file, which must not be empty.
        assertTrue(File(share.path).length() > 0)

        // The popup saves through its own path and keeps the result in haibaoFile.
        val popup = SharePopwindow(host, path)
        popup.showAtLocation(host.window.decorView, Gravity.CENTER, 0, 0)
        click(popup.contentView.findViewById(R.id.saveTv))
        while (toast() != "保存图片到相册成功" && System.currentTimeMillis() < end) later()
        assertEquals("保存图片到相册成功", toast())
        assertTrue(popup.haibaoFile!!.length() > 0)
    }

    /** A picture put on the image host through the main API's upload path, as the app uploads one. */
    private fun upload(): String {
        // A 4×4 PNG is encoded on the JVM with ImageIO, so no Android graphics are needed.
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("file", "a.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png)).build()
        val request = okhttp3.Request.Builder().url("http://main-server.example/api/upload/voucher").post(body).build()
        val reply = okhttp3.OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
        // The reply holds its payload in "encrypt"; once decoded with the app's own utility, it is
        // JSON whose data.pic_path is the stored path.
        val plain = EncryptAndDecodeUtils.decode(org.json.JSONObject(reply).getString("encrypt"))
        return org.json.JSONObject(plain).getJSONObject("data").getString("pic_path")
    }

    /** The HTTP status the image host answers for a URL. */
    private fun image(url: String): Int = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build())
        .execute().use { it.code() }
}
