/*
 * Shows an interstitial ad, then a rewarded video, and reports the task to the server. initView
 * reads the task extras, starts preloading the reward video and loads the first interstitial. When
 * that interstitial closes or fails, showJili plays the preloaded video if its onLoaded has fired,
 * or else loads a fresh one. A reward posts the task data without closing. Closing the video
 * either finishes or, with chaping 1, loads a second interstitial whose close or failure posts the
 * data again and finishes once the server answers. Every SDK and network call sits in a try block
 * whose exceptions are swallowed.
 */
package com.raldera.shop.activity.task

import android.util.Log
import com.fn.sdk.api.interstitial.FnInterstitialAd
import com.fn.sdk.api.interstitial.FnInterstitialAdListener
import com.fn.sdk.api.reward.FnRewardAd
import com.fn.sdk.api.reward.FnRewardAdListener
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.raldera.shop.R
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_csj_ad_layout.*

/**
 * 广告展示页面
 */
class CSJADActivity: BaseActivity(){

    private var type:Int = 1

    // Extras are read before any load starts because the ad callbacks use paramsid, paramsab_type,
    // paramsname and chaping. Missing extras default to 0, and to null for name. The preload is
    // started first; if the interstitial ends before the preload's onLoaded, showJili falls back
    // to loadFN.
    override fun initView() {
        glide.loadImage(R.mipmap.icon_ad_bg)

        type = intent.getIntExtra("type", 1)
        paramsid = intent.getIntExtra("id",0)
        paramsab_type = intent.getIntExtra("ab_type",0)
        paramsname = intent.getStringExtra("name")
        chaping = intent.getIntExtra("chaping",0)

        //fn激励视频预加载
        loadOnly()
        //fn插屏广告
        loadChaPing()
    }

    override fun layout(): Int {
        return R.layout.activity_csj_ad_layout
    }

    //预加载
    private var fnLoadOnly:Boolean = false
    //是否插屏
    private var chaping:Int = 0

    //fn插屏广告
    private fun loadChaPing(){
        // onClose and onError both lead to showJili, so the reward video is tried whether or not
        // the interstitial succeeds.
        try {
            val fn = FnInterstitialAd()
            fn.loadAd(this,"546745257467842561",object : FnInterstitialAdListener{
                override fun onClose() {
                    //关闭后展示激励视频
                    Log.d("插屏1-----","关闭-准备展示激励")
                    showJili()
                }

                override fun onError(code: Int, message: String?, detail: String?) {
                    //加载异常时同样展示激励视频
                    Log.d("插屏1-----","加载异常关闭-准备展示激励"+code+"----"+message+"----"+detail)
                    showJili()
                }

                override fun onCached() {
                }

                override fun onOpen() {
                }

                override fun onClick() {
                }

                override fun onExposure() {
                }

            })
        }catch (e:Exception){
        }
    }

    //fn激励视频
    private fun showJili(){
        try {
            // fnLoadOnly becomes true only in the preload listener's onLoaded, and false again on
            // its onError. showOnly plays the singleton's preloaded ad, whose callbacks are the
            // ones registered in loadOnly.
            if(fnLoadOnly){
                FnRewardAd.getInstance().showOnly()
            }else{
                Log.e("xxxxx","加载中... ")
                loadFN()
            }
        }catch (e:Exception){
        }
    }

    //fn激励视频
    private fun loadFN(){
        // Fallback path using a separate FnRewardAd instance. Here a load error shows a toast and
        // finishes without posting any task data.
        try {
            val fn = FnRewardAd()
            fn.loadAd(this,"546745292242817024",object : FnRewardAdListener{
                override fun onLoaded() {
                }

                // Posts the task data but leaves the screen open; closing is left to onClose.
                override fun onReward(orderId: String) {
                    //下发数据
                    updateDataNew()
                }

                override fun onCached() {
                }

                override fun onShow() {
                }

                // When chaping is 1, the second interstitial ends in updateData, which posts the
                // same body as updateDataNew. A granted reward is therefore reported twice on that
                // path. Otherwise the screen closes at once, even if updateDataNew's request is
                // still in flight.
                override fun onClose() {
                    if (chaping == 1) {
                        loadChaPingTwo()
                    } else {
                        finish()
                    }
                }

                override fun onClick() {
                }

                override fun onExpose() {
                }

                override fun onError(code: Int, s: String, detail: String) {
                    ToastUtils.showToast("请稍后尝试")
                    finish()
                }

                override fun onComplete() {
                }

            })
        }catch (e:Exception){
        }
    }

    /**
     * 预加载激励视频
     */
    private fun loadOnly() {
        // Uses the FnRewardAd singleton so that showJili can later play this preload with
        // showOnly. Its reward and close handling mirror loadFN.
        try {
            FnRewardAd.getInstance().loadOnly(
                this@CSJADActivity,
                "546745292242817024",
                object : FnRewardAdListener {
                    override fun onReward(orderId: String) {
                        //下发数据
                        updateDataNew()
                    }

                    override fun onLoaded() {
                        //标记预加载完成
                        fnLoadOnly = true

                    }

                    override fun onCached() {
                    }

                    override fun onShow() {
                    }

                    override fun onComplete() {
                    }

                    override fun onExpose() {
                    }

                    override fun onClick() {
                    }

                    override fun onClose() {
                        if (chaping == 1) {
                            loadChaPingTwo()
                        } else {
                            finish()
                        }
                    }

                    override fun onError(code: Int, message: String, detail: String) {
                        // Clearing the flag makes a later showJili load a fresh ad through loadFN
                        // instead of calling showOnly.
                        fnLoadOnly = false

                    }
                })
        }catch (e:Exception){
        }
    }

    //fn插屏广告
    private fun loadChaPingTwo(){
        // Uses the same slot id as the first interstitial. Its close and error callbacks both go
        // to updateData, so the screen closes only after the server answers.
        try {
            val fn2 = FnInterstitialAd()
            fn2.loadAd(this,"546745257467842561",object : FnInterstitialAdListener{
                override fun onClose() {
                    //关闭后上报任务数据
                    Log.d("chaping2222----===","关闭-准备上报数据")
                    updateData()
                }

                override fun onError(code: Int, message: String?, detail: String?) {
                    //加载异常时同样上报任务数据
                    Log.d("chaping2222-----===","加载异常关闭-准备上报数据")
                    updateData()
                }

                override fun onCached() {
                }

                override fun onOpen() {
                }

                override fun onClick() {
                }

                override fun onExposure() {
                }

            })
        }catch (e:Exception){
        }
    }

    //传递给后台数据---fn接口完成回调数据
    private var paramsid:Int = 0
    // Copied from the intent in initView and sent as the report body by both update methods.
    private var paramsab_type:Int = 0
    private var paramsname:String? = null

    // Body for extras id 7, ab_type 2, name "a": id 7, ab_type 2, name "a", tablead 7 (always
    // equal to id), type 1. It is sent to TASK_UPDATE_DATA as command 104, and the reply is
    // ignored.
    private fun updateDataNew(){
        try {
            val json = CommonJson.getPublicPara("")!!
            json.put("id", paramsid)
            json.put("ab_type", paramsab_type)
            json.put("name", paramsname)
            json.put("tablead", paramsid)
            json.put("type", 1)

            ModelSuperImpl.netWork().gankPost(false,
                    ParamsBuilder.build()
                            .json(json.toString())
                            .context(activity)
                            .command(104)
                            .type(object : TypeToken<ResponModel<String?>?>() {}.type),
                    SystemConst.TASK_UPDATE_DATA, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                }

                override fun onError(code: Int) {
                }
            })
        }catch (e:Exception){
        }
    }

    // Sends the same body as updateDataNew, but finishes on both success and error, ending the
    // chaping path.
    private fun updateData(){
        try {
            val json = CommonJson.getPublicPara("")!!
            json.put("id", paramsid)
            json.put("ab_type", paramsab_type)
            json.put("name", paramsname)
            json.put("tablead", paramsid)
            json.put("type", 1)

            ModelSuperImpl.netWork().gankPost(false,
                    ParamsBuilder.build()
                            .json(json.toString())
                            .context(activity)
                            .command(104)
                            .type(object : TypeToken<ResponModel<String?>?>() {}.type),
                    SystemConst.TASK_UPDATE_DATA, object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    finish()
                }

                override fun onError(code: Int) {
                    finish()
                }
            })
        }catch (e:Exception){
        }
    }

}
