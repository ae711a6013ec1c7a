/*
 * Sets up the home screen: it loads a bundled HTML page in an AgentWeb view and exposes a
 * JavaScript bridge that lets the page open native screens. At startup initView also starts a
 * request chain. It fetches user info and caches it. It then fetches the user's trade orders, and
 * if any exist it performs the IM login and caches that result. Alongside, it fetches an
 * announcement and runs an XUpdate version check. Cached state is shared through CacheUtil: the
 * token is pushed into the page, and the cached user's mobile feeds the IM login. Network errors
 * in these requests are ignored.
 */
package com.raldera.shop.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.raldera.shop.R
import com.raldera.shop.activity.exchange.ExchangeActivity
import com.raldera.shop.activity.login.LoginActivity
import com.raldera.shop.activity.mine.MyStarClusterActivity
import com.raldera.shop.activity.mine.OrderListActivity
import com.raldera.shop.activity.mine.ReportFormActivity
import com.raldera.shop.activity.mine.StarClusterActivity
import com.raldera.shop.activity.mine.WalletCenterActivity
import com.raldera.shop.entity.GongGaoBean
import com.raldera.shop.entity.IMLoginBean
import com.raldera.shop.entity.TradListBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.CustomUpdateParser
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.IUpdateParser
import com.xuexiang.xupdate.utils.UpdateUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

/**
 * 主页
 */
class MainActivity : BaseActivity() {
    /**
     * Assigned only in initWebView. The lifecycle and key overrides below dereference it with !!,
     * so they need initWebView to have run first.
     */
    var mAgentWeb: AgentWeb? = null
    override fun layout(): Int {
        return R.layout.activity_main
    }

    /**
     * Fills the R.id.rootView container with a match-parent web view, hides the progress indicator
     * and loads the packaged index.html from assets.
     */
    private fun initWebView() {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById(R.id.rootView), LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(object : WebViewClient() {
                // The token is pushed into the page only when non-empty, through the page's
                // `getDataFromNative` function, which exists once the page has loaded.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (!CacheUtil.token.isNullOrEmpty()) {
                        mAgentWeb!!.jsAccessEntrace.quickCallJs("getDataFromNative", CacheUtil.token)
                    }
                }
            })
            .createAgentWeb()
            .ready()
            .go("file:///android_asset/index.html")
        // Registers the bridge as window.android for page scripts. It is added after go() is
        // called, so scripts that call it while the page first loads depend on the registration
        // being in place by then.
        mAgentWeb!!.jsInterfaceHolder.addJavaObject("android", AndroidInterface(mAgentWeb!!, this))

    }

    /**
     * Forwards the activity lifecycle to AgentWeb so the web view pauses, resumes and is released
     * together with the screen.
     */
    override fun onResume() {
        mAgentWeb!!.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * AgentWeb gets the key first (for example, Back navigates web history). The activity's
     * default handling runs only when AgentWeb returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return mAgentWeb!!.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    class AndroidInterface(agentt: AgentWeb, contextt: Context) {
        var agent: AgentWeb?
        var content: Context?

        @JavascriptInterface
        fun addShop(str: String) {
            // Maps each keyword to one native screen, started from the stored context. Any other
            // string, including an empty one, matches no branch and does nothing.
            when (str) {
                "openlogin"-> {
                    content!!.startActivity(Intent(content, LoginActivity::class.java))
                }
                "tradingcenter"-> {
                    content!!.startActivity(Intent(content, ExchangeActivity::class.java))
                }
                "mymarket"-> {
                    content!!.startActivity(Intent(content, MyStarClusterActivity::class.java))
                }
                "myreport"-> {
                    content!!.startActivity(Intent(content, ReportFormActivity::class.java))
                }
                "mywallet"-> {
                    content!!.startActivity(Intent(content, WalletCenterActivity::class.java))
                }
                "myzodiac"-> {
                    content!!.startActivity(Intent(content, StarClusterActivity::class.java))
                }
                "zorderform"-> {
                    content!!.startActivity(Intent(content, OrderListActivity::class.java))
                }

            }

        }

        init {
            agent = agentt
            content = contextt
        }
    }

    /**
     * Requests the announcement for this app version and type "1", and shows it in a dialog
     * depending on the response.
     */
    private fun updateGG() {
        val ob = CommonJson.getPublicPara("")
        // Both puts use ?., so if getPublicPara returns null they are skipped and ob.toString()
        // sends the text "null" as the JSON body.
        ob?.put("version", UpdateUtils.getVersionCode(this))
        ob?.put("type", "1")

        val pb = ParamsBuilder.build()
            .json(ob.toString())
            .context(activity)
            .command(62858)
            .type(object : TypeToken<ResponModel<GongGaoBean?>?>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, pb, SystemConst.GONGGAO, object : NetWorkListener {
            // A failed request leaves the screen without a dialog and reports nothing.
            override fun onError(code: Int) {

            }

            override fun onNetCallBack(command: Int, result: Any?) {
                // Unchecked cast. The listener assumes the parsed ResponModel payload for command
                // 62858 is a GongGaoBean.
                val bean = result as GongGaoBean
                // The announcement dialog is shown only when `is_show` is exactly 1.
                if (bean.is_show == 1) {
                    val mdf = MyViewDialogFragment(activity, MyViewDialogFragment.ACTION_NOTIFY_HINT)
                    mdf.setGongGaoData(bean)
                    mdf.show(supportFragmentManager, "mdf")
                }
            }

        })
    }

    /**
     * First link of the startup chain: it refreshes the cached user, then calls checkIM.
     */
    private fun loadData() {
        // Catches only exceptions thrown while building or submitting the request. The callbacks
        // below run outside this try.
        try {
            val ob = CommonJson.getPublicPara("")
            val pb = ParamsBuilder.build()
                .json(ob.toString())
                .context(activity)
                .command(10013)
                .type(object : TypeToken<ResponModel<UserInfoBean?>?>() {}.type)
            ModelSuperImpl.netWork().gankPost(false, pb, SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onError(code: Int) {
                }

                override fun onNetCallBack(command: Int, result: Any?) {
                    // The result may be null; it is stored as-is, and checkIM runs regardless.
                    val userInfoBean = result as UserInfoBean?
                    CacheUtil.setUser(userInfoBean)
                    checkIM()
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Logs in to IM with the cached user's mobile and stores the returned IMLoginBean in
     * CacheUtil.
     */
    private fun loginIM() {
        val ob = CommonJson.getPublicPara("")
        if (ob != null) {
            // Requires CacheUtil.getUser() to be non-null. In this file loginIM is reached only
            // through loadData, after setUser, via checkIM.
            ob.put("mobile", CacheUtil.getUser()!!.mobile)
        }
        val pb = ParamsBuilder.build()
            .json(ob.toString())
            .context(activity)
            .command(10022)
            .type(object : TypeToken<ResponModel<IMLoginBean?>?>() {}.type)

        ModelSuperImpl.netWork().gankImPost(false, pb, SystemConst.IM_LOGIN, object : NetWorkListener {
            override fun onError(code: Int) {

            }

            override fun onNetCallBack(command: Int, result: Any?) {
                CacheUtil.setImUser(result as IMLoginBean)
            }

        })
    }

    /**
     * Fetches the user's own trade orders (TRAD_ORDER_MINE), used here only to decide whether to
     * log in to IM.
     */
    private fun checkIM() {
        val ob = CommonJson.getPublicPara("")
        val pb = ParamsBuilder.build()
            .json(ob.toString())
            .context(activity)
            .command(10014)
            .type(object : TypeToken<ResponModel<TradListBean?>?>() {}.type)
        ModelSuperImpl.netWork().gankPost(false, pb, SystemConst.TRAD_ORDER_MINE, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                val bean = result as TradListBean
                // IM login happens only when at least one order is returned. An empty list ends
                // the chain.
                if (bean.list.isNotEmpty()) {
                    loginIM()
                }
            }

            override fun onError(code: Int) {

            }

        })
    }

    /**
     * Requests are started before the web view exists. Their results only touch CacheUtil or show
     * dialogs, so none of them needs the page to be loaded.
     */
    override fun initView() {
        loadData()
        updateGG()
        //版本更新
        XUpdate.newBuild(activity)
            .updateUrl(SystemConst.APPVERSION)
            .isWifiOnly(false)
            .updateParser(CustomUpdateParser() as IUpdateParser) //自定义版本更新解析器
            .update()
        // Runs last; mAgentWeb stays null until here.
        initWebView()
    }
}
