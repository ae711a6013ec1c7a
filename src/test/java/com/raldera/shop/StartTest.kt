package com.raldera.shop

import android.content.Intent
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.raldera.shop.activity.MainActivity
import com.raldera.shop.activity.SplashActivity
import com.raldera.shop.activity.mine.WalletCenterActivity
import com.raldera.shop.unimodule.MyModule
import com.raldera.shop.utils.CacheUtil
import io.dcloud.PandoraEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    @Test
    fun firstRunAsksConsentThenTheHostOpensScreens() {
        launch(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertNull(CacheUtil.getDeviceId())
        // Device ID stays null until consent is confirmed; confirming runs initSDK and clears the
        // first-run flag.
        click(dialog.findViewById<TextView>(R.id.confirm))
        assertNotNull("initSDK ran", CacheUtil.getDeviceId())
        assertFalse(CacheUtil.isFirst())
        val host = next(PandoraEntryActivity::class.java)
        // Cleared before every addShop call here and in TradeTest.start.
        MyModule.mClickSystemTime = 0
        host.call("MyModule", "addShop", JSONObject().fluentPut("type", "mywallet"), null)
        next(WalletCenterActivity::class.java)
    }

    @Test
    fun laterRunsGoStraightToTheHost() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Start.launch with no name relies on this order to open SplashActivity.
        assertEquals(listOf(SplashActivity::class.java.name, MainActivity::class.java.name),
            app.packageManager.queryIntentActivities(main, 0).map { it.activityInfo.name })
        // Without this the consent dialog shows and the host never opens.
        CacheUtil.setFirst(false)
        launch(SplashActivity::class.java)
        next(PandoraEntryActivity::class.java)
    }
}
