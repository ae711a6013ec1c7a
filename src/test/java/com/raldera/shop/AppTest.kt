package com.raldera.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavoria.abcd.okhttps.EasyOk
import com.raldera.shop.utils.CacheUtil
import fi.iki.elonen.NanoHTTPD
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * Runs the app under Robolectric against an in-process stand-in server on a free port, which the app reaches
 * through the JVM's HTTP proxy setting, as the start does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer
    private val launched = ArrayList<ActivityController<*>>()

    @Before
    fun startServer() {
        server = StandInServer(0)
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.listeningPort.toString())
    }

    /** Destroys what the test launched, so that no activity stays subscribed to the app's event bus. */
    @After
    fun stopServer() {
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** A registered user, signed in on the app's side. */
    fun signIn(mobile: String = "13800000001", password: String = "pass1234"): standin.Store.User {
        val user = server.store.users[mobile] ?: server.store.add(mobile, password)
        CacheUtil.setToken(server.store.login(user))
        return user
    }

    /** Runs the main looper until the app's requests are answered and nothing is left to do. */
    fun settle() = settleApp()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent)
        launched.add(controller)
        val activity = controller.setup().get()
        settle()
        return activity
    }

    /** Closes a launched activity as the system does when it is left. */
    fun close(activity: Activity) {
        launched.first { it.get() === activity }.pause().stop().destroy()
        settle()
    }

    /** Recreates a launched activity as the system does on a configuration change; returns the new one. */
    fun <T : Activity> recreate(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        val controller = launched.first { it.get() === activity } as ActivityController<T>
        controller.recreate()
        settle()
        return controller.get()
    }

    /** Starts the activity the app asked for last, which must be of the given type. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no activity was started")
        require(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return launch(type, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun click(view: View) {
        view.performClick()
        settle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun type(activity: Activity, id: Int, value: String) = activity.findViewById<TextView>(id).setText(value)

    /** Picks an item of the action sheet on screen. */
    fun pickFromSheet(position: Int) {
        val list = shownList(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        settle()
    }

    private fun shownList(view: View): android.widget.ListView? = view as? android.widget.ListView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownList(g.getChildAt(it)) } }

    /** Types a code into a code-input view (VerifyCodeView / VerifyCodeFourView hold one EditText). */
    fun typeCode(view: ViewGroup, code: String) {
        (0 until view.childCount).map { view.getChildAt(it) }.first { it is android.widget.EditText }
            .let { (it as TextView).setText(code) }
        settle()
    }
}

/** Idles the main looper while the app's HTTP calls run, until both are quiet. */
fun settleApp(timeoutMs: Long = 10_000) {
    val field = EasyOk::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }
    val dispatcher = (field.get(EasyOk.getInstance()) as OkHttpClient).dispatcher()
    val end = System.currentTimeMillis() + timeoutMs
    var quiet = 0
    while (System.currentTimeMillis() < end && quiet < 3) {
        ShadowLooper.idleMainLooper()
        val busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
        quiet = if (busy) 0 else quiet + 1
        Thread.sleep(if (busy) 20 else 5)
    }
}

/** The texts a view tree shows, one a line. */
fun shownTexts(view: View, out: StringBuilder = StringBuilder()): String {
    if (!view.isShown) return out.toString()
    if (view is TextView) {
        val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.let { "[$it]" } ?: "" }
        if (text.isNotBlank()) out.append("  ").append(text.replace('\n', ' ')).append('\n')
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) shownTexts(view.getChildAt(i), out)
    return out.toString()
}
