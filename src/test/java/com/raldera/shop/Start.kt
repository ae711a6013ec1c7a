package com.raldera.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import fi.iki.elonen.NanoHTTPD
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.IOException
import kotlin.system.exitProcess

/**
 * The program's start: launches the manifest's launcher activity in Robolectric, its host, outside Surefire
 * (`mvn test-compile exec:exec@start`), against the stand-in servers (started here unless one already listens on
 * -Dstandin.port). It prints what each screen shows, then takes commands from standard input:
 * `tap <text or #id>`, `type <#id or hint> <text>`, `launch <launcher>`, `back`, `quit`.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore runs RunApp under the Robolectric runner, so the app gets an Android
        // environment that this plain main has none of. The process exits 0 only if the run
        // passed, after printing any failure traces.
        val result = JUnitCore.runClasses(RunApp::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

private const val ASSETS = "file:///android_asset/"

@RunWith(RobolectricTestRunner::class)
class RunApp {
    private val stack = ArrayList<Activity>()

    @Test
    fun run() {
        val port = Integer.getInteger("standin.port", 8089)
        try {
            // A second run finds the port taken: start throws IOException, and the servers already
            // listening there are used instead. The true argument makes the server thread a
            // daemon.
            StandInServer(port).start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        } catch (e: IOException) {
            println("using the stand-in servers already on port $port")
        }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        launch(System.getProperty("start.launcher").orEmpty())
        while (true) {
            val line = readLine()?.trim() ?: break
            if (line == "quit") break
            // Appending "" gives a one-word command a second element, so rest is "" instead of an
            // index error.
            val (cmd, rest) = (line.split(' ', limit = 2) + "").let { it[0] to it[1] }
            when (cmd) {
                "tap" -> find(rest)?.let { clickable(it).performClick() } ?: tapPage(rest) ?: println("no view shows \"$rest\"")
                "type" -> rest.split(' ', limit = 2).let { (target, text) -> find(target)?.let { editable(it)?.setText(text) } }
                "launch" -> launch(rest)
                "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss() ?: stack.lastOrNull()?.onBackPressed()
                else -> println("commands: tap <text or #id>, type <#id or hint> <text>, launch <launcher>, back, quit")
            }
            show()
        }
    }

    /** Opens the manifest's first launcher, or the one named (e.g. MainActivity, the web home page), as its icon does. */
    private fun launch(name: String) {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Launchers come in manifest order, so an empty name opens the first. A name matches by
        // class suffix, e.g. "MainActivity" matches com.raldera.shop.activity.MainActivity.
        app.packageManager.queryIntentActivities(main, 0).map { it.activityInfo.name }
            .firstOrNull { name.isEmpty() || it.endsWith(".$name") }?.let { open(main.setClassName(app, it)) }
            ?: println("no launcher \"$name\"")
    }

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, resume and visible before it joins the
        // stack.
        stack.add(Robolectric.buildActivity(type, intent).setup().get())
        show()
    }

    /** Settles, opens what the app started, drops what it finished, and prints the top screen. */
    private fun show() {
        settleApp()
        // Each activity the app started is opened, and open calls show again. A chain of starts is
        // therefore drained before anything prints, and only the final top prints.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return open(it) }
        // Finished activities are dropped so that back and printing reach the screen underneath.
        stack.removeAll { it.isFinishing || it.isDestroyed }
        val top = stack.lastOrNull() ?: return println("(no screen)")
        val out = StringBuilder("== ${top.javaClass.simpleName}\n")
        shownTexts(top.window.decorView, out)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.let {
            out.append("-- popup\n"); shownTexts(it.contentView, out)
        }
        page()?.let { (_, buttons) -> out.append("-- page\n"); buttons.keys.forEach { out.append("  $it\n") } }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            out.append("-- dialog\n"); shownTexts(it.window!!.decorView, out)
        }
        ShadowToast.getTextOfLatestToast()?.let { out.append("-- toast: $it\n") }
        // Resetting the toast makes each toast print once instead of after every later command.
        ShadowToast.reset()
        print(out)
    }

    /** The top screen's WebView, if it shows an asset page, and that page's buttons by label, each with its key. */
    private fun page(): Pair<WebView, Map<String, String>>? {
        val web = stack.lastOrNull()?.window?.decorView?.let { webView(it) } ?: return null
        val url = shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith(ASSETS) } ?: return null
        val html = web.context.assets.open(url.removePrefix(ASSETS)).bufferedReader().readText()
        // For example, <button onclick="go('mywallet')">Wallet</button> gives "Wallet" to
        // "mywallet". A repeated label keeps its last key.
        return web to Regex("""<button onclick="go\('(\w+)'\)">([^<]+)</button>""").findAll(html)
            .associate { it.groupValues[2] to it.groupValues[1] }
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** Robolectric's WebView runs no script: a tap on a page button does what its go(key) does, window.android.addShop(key). */
    private fun tapPage(label: String): Unit? = page()?.let { (web, buttons) ->
        val key = buttons[label] ?: return null
        val android = shadowOf(web).getJavascriptInterface("android")
        // The interface's class is not known here, so addShop is called by reflection. The let {}
        // turns the result into a non-null Unit, which tells tap the page handled it.
        android.javaClass.getMethod("addShop", String::class.java).invoke(android, key).let {}
    }

    /** The view itself if it takes text, else the first EditText inside it (a code-input view holds one). */
    private fun editable(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.let { children ->
            children.firstOrNull { it is EditText } as TextView? ?: children.firstNotNullOfOrNull { editable(it) }
        }
        else -> null
    }

    private fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    /** The shown view, in the dialog first, whose text or hint is the given text, or whose id is `#name`. */
    private fun find(target: String): View? {
        // The roots are searched dialog, then popup, then screen, so a match on a showing dialog
        // wins over the same text under it.
        val roots = listOfNotNull(
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView,
            stack.lastOrNull()?.window?.decorView)
        for (root in roots) find(root, target)?.let { return it }
        return null
    }

    private fun find(view: View, target: String): View? {
        // Hidden views are skipped together with their whole subtree.
        if (!view.isShown) return null
        // NO_ID is negative, and ids missing from the resources make getResourceEntryName throw.
        // Both count as no match.
        val matches = if (target.startsWith("#")) view.id > 0 && runCatching {
            view.resources.getResourceEntryName(view.id) == target.substring(1)
        }.getOrDefault(false) else view is TextView && (view.text.toString() == target || view.hint?.toString() == target)
        if (matches) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target)?.let { return it }
        return null
    }
}
