/*
 * Opens the URL passed in the "url" extra inside a WebView, shown under a title bar. Before the
 * page loads, setUpWebViewDefaults sets up JavaScript, DOM storage, caching and zoom, adds a
 * suffix to the user agent, registers a JavaScript bridge and attaches a client that keeps
 * navigation inside the view.
 */
package com.raldera.shop.activity.mine

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_kefu.*

class KefuActivity : BaseActivity() {
    var mKeFuUrl: String = ""
    override fun layout(): Int {
        mKeFuUrl = intent.getStringExtra("url").toString()
        return R.layout.activity_my_kefu
    }

    override fun initView() {
        initTitle(false, true, "客服")
        title_name.setTextColor(activity.getResources().getColor(R.color.white))

        setUpWebViewDefaults(webView)
        webView!!.loadUrl(mKeFuUrl)
    }

    private fun setUpWebViewDefaults(webView: WebView) {
        val settings = webView.getSettings()

        // Enable Javascript
        settings.setSupportZoom(true)
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)

        // Enable LocalStorage
        settings.setDomStorageEnabled(true)

        // 1024 * 1024 * 8 = 8,388,608 bytes, which gives an 8 MB application cache kept in the
        // activity's cache directory.
        settings.setAppCacheMaxSize((1024 * 1024 * 8).toLong())

        val appCachePath = this.getCacheDir().getAbsolutePath()
        settings.setAppCachePath(appCachePath)
        settings.setDatabaseEnabled(true)
        settings.setAppCacheEnabled(true)
        settings.setBlockNetworkImage(false)
        settings.setAllowFileAccess(true)

        // Cached resources are used whenever they exist, even if they have expired, and the
        // network is used only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        settings.setLoadWithOverviewMode(true)

        // Adds a fixed suffix to the default user agent, which pages can read to recognise this
        // view.
        settings.setUserAgentString(settings.getUserAgentString()+"/movienow")
        settings.setBlockNetworkImage(false)

        settings.setBuiltInZoomControls(true)
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
        // hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page is turned on only when the app's FLAG_DEBUGGABLE bit is
            // set.
            WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        }

        //设置 js 调用 Android 代码的桥梁
        webView.addJavascriptInterface(JsInterface(this, webView), "AndroidWebView")

        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(HelloWebViewClient())
    }

    // Its getData method is marked @JavascriptInterface, so page scripts can call it through the
    // object registered as AndroidWebView.
    class JsInterface(var mContext: Context, var webViewNew: WebView) {
        @JavascriptInterface
        fun getData(data: String?) {

        }
    }

    class HelloWebViewClient : WebViewClient() {
        /**
         * Loading the URL in the same view and returning true keeps links and redirects inside
         * this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
