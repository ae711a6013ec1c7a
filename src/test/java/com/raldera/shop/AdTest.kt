package com.raldera.shop

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cj.mobile.CJInterstitial
import cj.mobile.CJMobileAd
import cj.mobile.listener.CJInitListener
import cj.mobile.listener.CJInterstitialListener
import cj.mobile.net.Config
import com.raldera.shop.activity.task.CSJADActivity
import com.raldera.shop.activity.task.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Watching ads for a task (the FN SDK) and the README's CJ example, against the stand-in servers. */
class AdTest : AppTest() {
    /** Runs the app until the condition holds: ads load on the SDKs' own threads. */
    private fun until(what: String, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time, because the SDKs load ads on their own
        // threads; the check message names what never came.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            // Each round advances the looper by 100 ms, so the SDKs' delayed posts run along with
            // pending ones.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            settle()
        }
    }

    /** The ad dialog the activity shows, once it shows. */
    private fun adOn(activity: Activity): Dialog {
        // A dialog's context may be wrapped, for example in a theme wrapper; unwrapping down to
        // the first Activity shows which screen owns the dialog.
        fun owner(d: Dialog): Any? {
            var c = d.context
            while (c is ContextWrapper && c !is Activity) c = c.baseContext
            return c
        }
        var ad: Dialog? = null
        until("ad on ${activity.javaClass.simpleName}") {
            // Only a dialog that is still showing and belongs to this activity counts, so a closed
            // ad or another screen's ad is never returned.
            ad = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === activity }
            ad != null
        }
        return ad!!
    }

    private fun buttons(v: View): List<Button> =
        if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOf()

    /** Closes an ad as a user does, with its 关闭 button. */
    private fun close(ad: Dialog) = click(buttons(ad.window!!.decorView).first { it.text == "关闭" })

    @Test
    fun watchingTheAdsCreditsTheTaskAndTheBannerShows() {
        val me = signIn()
        // Only a member with isAuth 1 may start a task; the next test shows the refusal.
        me.isAuth = 1
        MyApplication.mContext.initSDK()
        val task = launch(TaskActivity::class.java)
        until("banner") { task.findViewById<ViewGroup>(R.id.bannerLayout).childCount > 0 }
        // The task screen opens with an ad of its own, which must be closed before the list can be
        // clicked.
        close(adOn(task))
        click(task.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById(R.id.bt))
        val ad = next(CSJADActivity::class.java)
        val interstitial = adOn(ad)
        close(interstitial)
        val reward = adOn(ad)
        // The reward ad is a new dialog; the identity check proves the closed interstitial was not
        // picked up again.
        assertTrue(reward !== interstitial)
        close(reward)
        // Finished ads are recorded in today's progress, keyed by ad id.
        assertTrue(server.store.home.progress(me).done.containsKey(1))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun unverifiedMemberIsRefusedATask() {
        signIn()
        MyApplication.mContext.initSDK()
        val task = launch(TaskActivity::class.java)
        click(task.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById(R.id.bt))
        assertEquals("请先完成实名认证", toast())
        // The refusal comes before any intent, so no activity was asked for.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The README's CJ example, as it stands there. */
    @Test
    fun cjExampleShowsAnInterstitial() {
        val activity = launch(FragmentActivity::class.java)
        var shown = false
        val base = "http://api.sdkhost.example"
        // Every SDK endpoint points at one base host, and the proxy setting routes it to the
        // in-process server, which records each path in cj.events.
        Config.reportInitUrl = "$base/report/init"; Config.initUrl = "$base/app/init"
        Config.mappingUrl = "$base/ad/mapping"; Config.rewardUrl = "$base/reward/callback"
        Config.requestStartUrl = "$base/report/request/start"; Config.requestSuccessUrl = "$base/report/request/success"
        Config.showReportUrl = "$base/report/show"; Config.errorLogUrl = "$base/report/error/log"
        val ad = CJInterstitial()
        CJMobileAd.init(activity.application, "demo-app", object : CJInitListener {
            override fun initSuccess() = ad.loadAd(activity, "1000001", object : CJInterstitialListener {
                override fun onLoad() = ad.showAd(activity)
                override fun onShow() { shown = true }; override fun onClick() {}; override fun onClose() {}
                override fun onError(code: String, message: String) {}
            })
            override fun initFailed(message: String) {}
        })
        until("CJ interstitial") { shown }
        // The show report is sent after onShow, off the main thread, so it is awaited separately
        // and read under the events list's lock.
        until("show report") { synchronized(server.cj.events) { server.cj.events.any { it.startsWith("/report/show") } } }
    }
}
