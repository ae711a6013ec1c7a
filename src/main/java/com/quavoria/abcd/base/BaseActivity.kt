/*
 * Base for screens that supply a layout id through layout() and their view setup through
 * initView(). onCreate keeps system UI visible, registers with the EventBus, inflates the layout
 * and installs its R.id.toolbar as the support action bar. It then runs initView, adds the screen
 * to the application object, and styles the status bar when isStatusBar is true. onDestroy
 * unregisters from the bus, so the registration lasts from create to destroy. The initTitle and
 * initTitleNew variants set up that action bar and the layout's title_name, right_icon and
 * right_text views, so they only work after setContentView has run.
 */
package com.quavoria.abcd.base

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.view.StatusBarUtil
import org.simple.eventbus.EventBus

/**
 * 基类.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Read once in onCreate, after initView, so it must be changed before then, for example from
     * initView or before super.onCreate.
     */
    var isStatusBar = true

    protected open val appInstance: MyApplication
        get() = application as MyApplication
    /**
     * The JVM getter is renamed because the explicit getActivity() below would otherwise clash
     * with the property's generated getter.
     */
    @get:JvmName("activityRef")
    lateinit var activity: Activity
    fun getActivity(): Activity = activity

    abstract fun layout(): Int
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first because initTitleNew reads it through activity.getResources().
        activity = this
        // Clears any fullscreen or hide-navigation flags the window may carry.
        window.decorView
            .systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        EventBus.getDefault().register(this)
        setContentView(layout())
        // The support action bar used by every initTitle variant is this toolbar from the subclass
        // layout.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Runs after the content view and action bar exist, so a subclass can call initTitle here.
        initView()
        appInstance?.addActivity(this)
        if (isStatusBar) {
            setStatusBar()
        }
    }

    /**
     * @param backFlag  true:是否设置状态栏
     */
    open fun isSetStatusBar(backFlag:Boolean){
        isStatusBar = backFlag
    }
    /**
     * Called from onCreate only when isStatusBar is true. Passing false for fits-system-windows
     * lets the content draw under the translucent status bar.
     */
    fun setStatusBar() {
        // 透明状态栏
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        // 一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        // 所以如果你是这种情况,请使用以下代码, 设置状态使用暗色主题
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            // 这样半透明+白==灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    //解决系统改变字体或depi等问题
    override fun onConfigurationChanged(newConfig: Configuration) {

        // Reading resources runs the getResources override, which resets the configuration to
        // defaults before super handles the change. For example, a system font scale of 1.3 is
        // brought back to 1.0.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * On each call, a fresh default Configuration is pushed into the Resources together with the
     * current display metrics. Every lookup therefore sees default values such as a fontScale of
     * 1, whatever the system setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onResume() {
        super.onResume()

    }


    override fun onPause() {
        super.onPause()

    }

    /**
     * The up indicator is always icon_back_circle, and the action bar's own title is hidden in
     * favour of the layout's title_name view.
     */
    protected open fun initTitle(backFlag: Boolean, homeAsUpEnabled: Boolean, title: String?, isShowRight:Boolean, rightImg:Int) {
        if (backFlag) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        } else {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        val ab = supportActionBar
        ab?.setDisplayShowTitleEnabled(false)
        // A null or empty title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            val titleName = findViewById<TextView>(R.id.title_name)
            titleName.text = title
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift.
        if (isShowRight) {
            (findViewById<ImageView>(R.id.right_icon)).visibility = View.VISIBLE
            (findViewById<ImageView>(R.id.right_icon)).setImageResource(rightImg);
        } else {
            (findViewById<ImageView>(R.id.right_icon)).visibility = View.INVISIBLE
        }

    }

    /**
     * Same as the five-argument form, but leaves right_icon untouched.
     */
    protected open fun initTitle(backFlag: Boolean, homeAsUpEnabled: Boolean, title: String?) {
        if (backFlag) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        } else {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        val ab = supportActionBar
        ab?.setDisplayShowTitleEnabled(false)
        if (!TextUtils.isEmpty(title)) {
            val titleName = findViewById<TextView>(R.id.title_name)
            titleName.text = title
        }

    }

    /**
     * Uses icon_back as the up indicator and colours the title c_060606. The colour is resolved
     * through the getResources override.
     */
    protected open fun initTitleNew(backFlag: Boolean, homeAsUpEnabled: Boolean, title: String?, isShowRight:Boolean, rightImg:Int) {
        if (backFlag) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back)
            }
        } else {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back)
            }
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        val ab = supportActionBar
        ab?.setDisplayShowTitleEnabled(false)
        if (!TextUtils.isEmpty(title)) {
            val titleName = findViewById<TextView>(R.id.title_name)
            titleName.text = title
            titleName.setTextColor(
                    activity.getResources().getColor(R.color.c_060606))
        }
        if (isShowRight) {
            (findViewById<ImageView>(R.id.right_icon)).visibility = View.VISIBLE
            (findViewById<ImageView>(R.id.right_icon)).setImageResource(rightImg);
        } else {
            (findViewById<ImageView>(R.id.right_icon)).visibility = View.INVISIBLE
        }

    }

    /**
     * Same as the five-argument initTitleNew, but leaves right_icon untouched.
     */
    protected open fun initTitleNew(backFlag: Boolean, homeAsUpEnabled: Boolean, title: String?) {
        if (backFlag) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back)
            }
        } else {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back)
            }
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        val ab = supportActionBar
        ab?.setDisplayShowTitleEnabled(false)
        if (!TextUtils.isEmpty(title)) {
            val titleName = findViewById<TextView>(R.id.title_name)
            titleName.text = title
            titleName.setTextColor(
                    activity.getResources().getColor(R.color.c_060606))
        }

    }
    /**
     * The home item is the up arrow enabled by setDisplayHomeAsUpEnabled. It finishes this
     * activity instead of navigating to a parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     *自定义title
     * @param homeAsUpEnabled 是否显示回退按钮
     * @param title title文字
     * @param isShowRight 是否显示右边字体
     * @param rightTv 右边字体名称
     */
    fun initTitle(backFlag: Boolean, homeAsUpEnabled: Boolean, title: String?, isShowRight:Boolean, rightTv:String) {
        if (backFlag) {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        } else {
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.mipmap.icon_back_circle)
            }
        }
        val actionBar = supportActionBar
        // The !! throws if the layout supplied no toolbar, whereas the other variants skip this
        // step when the action bar is null.
        actionBar!!.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
        val ab = supportActionBar
        ab!!.setDisplayShowTitleEnabled(false)
        if (!TextUtils.isEmpty(title)) {
            val titleName = findViewById<TextView>(R.id.title_name)
            titleName.text = title
        }
        // Shows rightTv in right_text. Hiding uses INVISIBLE, so the layout space is kept.
        if (isShowRight) {
            (findViewById<TextView>(R.id.right_text)).visibility = View.VISIBLE
            (findViewById<TextView>(R.id.right_text)).text = rightTv
        } else {
            (findViewById<TextView>(R.id.right_text)).visibility = View.INVISIBLE
        }
    }

}
