/*
 * Acts as the entry gate. On startup it exits the process if either emulator check reports an
 * emulator. Otherwise, on first run, it shows a privacy dialog before continuing. Every other
 * path, including thrown exceptions, ends in startMain. That method refreshes the cached user when
 * a token exists and then replaces itself with PandoraEntryActivity.
 */
package com.raldera.shop.activity

import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.lahm.library.EasyProtectorLib
import com.caltanex.custom.log.Log
import com.raldera.shop.MyApplication
import com.raldera.shop.R
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.EmulatorUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import io.dcloud.PandoraEntryActivity

/**
 * 闪屏页
 */
class SplashActivity : BaseActivity() {
    var isMoniterRun: Boolean = false
    override fun layout(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        try {
            // The callback only logs the detector's info string. The boolean result decides
            // whether the app exits.
            isMoniterRun = EasyProtectorLib.checkIsRunningInEmulator(activity) { info -> Log.d("emulatorInfo====$info") }
            Log.d("emulatorInfo====$isMoniterRun")
            if (isMoniterRun) {
                finish()
                System.exit(0)
            } else if (EmulatorUtils.checkSimulator(this)) {
                finish()
                System.exit(0)
            } else {
                if (CacheUtil.isFirst()) {
                    val mdf = MyViewDialogFragment(activity, MyViewDialogFragment.ACTION_PRIVACY_AGREEMENT)
                    mdf.setPrivacyClickListener(object : MyViewDialogFragment.PrivacyClickListener {
                        // Accepting clears the first-run flag and initialises the SDK before
                        // continuing.
                        override fun ok() {
                            CacheUtil.setFirst(false)
                            MyApplication.mContext.initSDK()
                            loadFN()
                        }

                        // Declining shows a toast and still continues to the main screen. The
                        // first-run flag stays set, so the dialog appears again on the next
                        // launch.
                        override fun cancel() {
                            ToastUtils.showToast("需要获得你的同意后才能使用示例商城")
                            startMain()
                        }

                    })
                    mdf.show(supportFragmentManager, "mdf")
                } else {
                    loadFN()
                }
            }

        } catch (e: Exception) {
            startMain()
        }


    }

    fun loadFN() {
        startMain()
    }

    /**
     * With a token, the next screen opens only after the user refresh finishes. Success caches the
     * user, and an error still navigates. Without a token, it navigates immediately. In all cases
     * the splash finishes.
     */
    fun startMain() {
        if (CacheUtil.token != null) {
            val ob = CommonJson.getPublicPara("")
            val pb = ParamsBuilder.build()
                .json(ob.toString())
                .context(activity)
                .command(100131)
                .type(object : TypeToken<ResponModel<UserInfoBean?>?>() {}.type)
            ModelSuperImpl.netWork().gankPost(false, pb, SystemConst.UPDATE_USER, object : NetWorkListener {
                override fun onError(code: Int) {
                    startActivity(Intent(activity, PandoraEntryActivity::class.java))
                    finish()
                }

                override fun onNetCallBack(command: Int, result: Any?) {
                    CacheUtil.setUser(result as UserInfoBean?)
                    startActivity(Intent(activity, PandoraEntryActivity::class.java))
                    finish()
                }
            })
        } else {
            startActivity(Intent(activity, PandoraEntryActivity::class.java))
            finish()
        }
    }
}
