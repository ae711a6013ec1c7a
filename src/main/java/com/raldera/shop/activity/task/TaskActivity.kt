/*
 * Shows a task screen: each time it resumes, it sends two separate POST requests that refill a
 * RecyclerView of tasks and set a status icon. Tapping the status icon while the status is "-1"
 * posts a claim and reloads everything. Tapping an unfinished task's button locks further taps
 * through clickEnableTask, asks the server whether the task may start, and on success opens
 * CSJADActivity with the task's fields as extras, then unlocks. goTask checks is_auth before it
 * starts this activity and shows a dialog otherwise. initView loads one banner and one
 * interstitial ad.
 */
package com.raldera.shop.activity.task

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fn.sdk.api.banner.FnBannerAd
import com.fn.sdk.api.banner.FnBannerAdListener
import com.fn.sdk.api.interstitial.FnInterstitialAd
import com.fn.sdk.api.interstitial.FnInterstitialAdListener
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.raldera.shop.R
import com.raldera.shop.entity.AbIsFinsh
import com.raldera.shop.entity.AdBean
import com.raldera.shop.entity.RenZhengBean
import com.raldera.shop.entity.TaskListBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import android.util.Log
import org.json.JSONObject

class TaskActivity : BaseActivity() {

    /**
     * The last record from the TASK_FINISH_MSG reply. It stays null until that reply arrives, so
     * tapping the status icon before then does nothing.
     */
    var mParentData: TaskListBean? = null

    private var mAdapter: CommonAdapter<AdBean>? = null
    /**
     * paramsid, paramsab_type and paramsname are copied from the tapped AdBean in checkEnableTask
     * and sent as the "id", "ab_type" and "name" extras.
     */
    var paramsid = 0
    var paramsab_type = 0
    /**
     * A tap lock. It is false from a task-button tap until checkEnableTask gets its reply or
     * error, and any tap in that window only shows a toast.
     */
    var clickEnableTask = true
    var paramsname: String = ""
    /**
     * The adapter holds this same list object, so it must be changed in place (clear, addAll) and
     * then notified, never replaced.
     */
    private val mData = ArrayList<AdBean>()
    /**
     * Set from the tapped item's type only when the server lets the task start.
     */
    var type = 1

    override fun layout(): Int {
        return R.layout.activity_task
    }

    /**
     * Runs from onResume and again after a successful claim. The two requests update separate
     * state, so their replies may arrive in either order.
     */
    private fun loadData() {
        initTitleNew(true, true, "任务中心")
        // The list is cleared here, but the task list is only refilled when its request returns.
        // An empty or failed reply leaves the list empty.
        mData.clear()
        mAdapter?.notifyDataSetChanged()
        var mJP = CommonJson.getPublicPara("")
        // Only the task-list request adds "type" = "1". The status request sends the public
        // parameters alone.
        mJP!!.put("type", "1")
        // The anonymous TypeToken subclass keeps the full generic type, so the reply can be parsed
        // as ResponModel<List<AdBean>>. The callback then gets the payload, which is cast below.
        var mtypeAd = object : TypeToken<ResponModel<List<AdBean>>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json(mJP.toString()).context(activity)
                    .command(101).type(mtypeAd.type), SystemConst.TASK_LIST, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // This is an unchecked cast. A payload that is not an ArrayList throws
                        // ClassCastException here, and the list stays empty.
                        mData.addAll(result as ArrayList<AdBean>)
                        mAdapter?.notifyDataSetChanged()
                    }

                    override fun onError(code: Int) {}

                })

        var mJP2 = CommonJson.getPublicPara("")
        var mtypeAd2 = object : TypeToken<ResponModel<TaskListBean>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json(mJP2.toString()).context(activity)
                    .command(102).type(mtypeAd2.type), SystemConst.TASK_FINISH_MSG, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // The record is stored before updateStatus runs, so the icon's click guard
                        // and the drawn icon reflect the same reply.
                        mParentData = result as TaskListBean
                        updateStatus(mParentData!!)
                    }

                    override fun onError(code: Int) {}

                })
    }

    /**
     * Maps the status string to the icon and to the visibility of the hand gif. "-1" shows icon 1
     * and the gif, which is the only state in which a tap claims. "-2" and "1" show icons 0 and 2
     * and hide the gif. Any other value, such as "0" or null, leaves both views as they were.
     */
    fun updateStatus(temp: TaskListBean) {
        if (temp.status == "-1") {
            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_sign_stauts_1)
            findViewById<ImageView>(R.id.gif).visibility = View.VISIBLE
        } else if (temp.status == "-2") {
            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_sign_stauts_0)
            findViewById<ImageView>(R.id.gif).visibility = View.GONE
        } else if (temp.status == "1") {
            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_sign_stauts_2)
            findViewById<ImageView>(R.id.gif).visibility = View.GONE
        }
    }

    /**
     * Colours seven day slots, but only when the list has exactly seven entries; with six or eight
     * entries nothing changes. Entry i with type 1 gets the selected background and white text,
     * and any other type gets the unselected background and grey text. An exception part way
     * through leaves the earlier slots updated and the later ones unchanged.
     */
    private fun updateUI(mISFinshs: MutableList<AbIsFinsh>) {
        try {
            if (mISFinshs.size == 7) {
                if (mISFinshs[0].type == 1) {
                    findViewById<RelativeLayout>(R.id.oneLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.oneLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.oneLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.oneLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[1].type == 1) {
                    findViewById<RelativeLayout>(R.id.twoLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.twoLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.twoLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.twoLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[2].type == 1) {
                    findViewById<RelativeLayout>(R.id.threeLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.threeLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.threeLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.threeLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[3].type == 1) {
                    findViewById<RelativeLayout>(R.id.fourLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.fourLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.fourLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.fourLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[4].type == 1) {
                    findViewById<RelativeLayout>(R.id.fiveLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.fiveLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.fiveLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.fiveLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[5].type == 1) {
                    findViewById<RelativeLayout>(R.id.sixLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.sixLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.sixLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.sixLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
                if (mISFinshs[6].type == 1) {
                    findViewById<RelativeLayout>(R.id.sevenLayout).setBackgroundResource(R.mipmap.icon_task_week_select)
                    findViewById<TextView>(R.id.sevenLayoutText).setTextColor(resources.getColor(R.color.white))
                } else {
                    findViewById<RelativeLayout>(R.id.sevenLayout).setBackgroundResource(R.mipmap.icon_task_week_unselect)
                    findViewById<TextView>(R.id.sevenLayoutText).setTextColor(resources.getColor(R.color.c_8A8A8A))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reloads on every resume, so returning from a started task shows fresh finish flags and
     * status.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Posts the claim with the public parameters only. On success it shows a toast and runs a full
     * loadData, so the icon picks up the new status. An error changes nothing.
     */
    private fun finishTask() {
        var mJP = CommonJson.getPublicPara("")
        var mtypeAd = object : TypeToken<ResponModel<String>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json(mJP.toString()).context(activity)
                    .command(103).type(mtypeAd.type), SystemConst.TASK_CLICK_FINISH, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        ToastUtils.showToast("任务已领取")
                        loadData()
                    }

                    override fun onError(code: Int) {}

                })
    }

    /**
     * Uses only the context passed in, for both the request and the launch, not this activity's
     * own state. An is_auth of 1 starts TaskActivity, and any other value shows the dialog.
     */
    fun goTask(context: Context) {
        var mJP = CommonJson.getPublicPara("")
        var mtypeAd = object : TypeToken<ResponModel<RenZhengBean?>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build().json(mJP.toString()).context(context).command(677)
                    .type(mtypeAd.type),
                SystemConst.AUTH_CHECK, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        val renzheng = result as RenZhengBean
                        if (renzheng.is_auth != 1) {
                            val mdf = MyViewDialogFragment(context, MyViewDialogFragment.ACTION_USER_HINT_RENZHENG)
                            // The context must be a FragmentActivity; any other context throws
                            // ClassCastException here.
                            mdf.show((context as FragmentActivity).supportFragmentManager, "mdf")
                        } else {
                            context.startActivity(Intent(context, TaskActivity::class.java))
                        }
                    }

                    override fun onError(code: Int) {}

                })
    }

    /**
     * Wires the status icon, builds the adapter over mData and starts both ads. The mAdapter?.
     * calls elsewhere do nothing while the adapter is still null.
     */
    override fun initView() {
        loadImage(findViewById<ImageView>(R.id.gif), R.mipmap.hand)
        findViewById<ImageView>(R.id.iv_status).setOnClickListener { v: View? ->
            if (mParentData?.status != null && mParentData?.status == "-1") {
                finishTask()
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter reads mData by reference, so each notifyDataSetChanged in loadData rebinds
        // from the list's current contents.
        mAdapter = object : CommonAdapter<AdBean>(this, R.layout.item_task_layout, mData) {
            override fun convert(holder: ViewHolder, item: AdBean, position: Int) {
                holder.setText(R.id.name, item.name)
                // The integral value is shown with a fixed suffix; for example, 50 becomes "50"
                // followed by that suffix.
                holder.setText(R.id.hint, item.integral.toString() + "积分")
                // Only finsh == 1 gets the finished text and style. Any other value, including 0,
                // is drawn as still to do.
                if (item.finsh == 1) {
                    holder.setText(R.id.bt, "已完成")
                    holder.setTextColor(R.id.bt, resources.getColor(R.color.c_333333B3))
                    holder.setBackgroundRes(R.id.bt, R.drawable.bg_task_item_select)
                } else {
                    holder.setText(R.id.bt, "去完成")
                    holder.setTextColor(R.id.bt, resources.getColor(R.color.c_333333))
                    holder.setBackgroundRes(R.id.bt, R.drawable.bg_task_item_unselect)
                }
                // Positions 0 to 5 each get their own icon, and every later position reuses the
                // first one; for example, position 7 shows icon_task_one.
                if (position == 0) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_one)
                } else if (1 == position) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_two)
                } else if (2 == position) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_three)
                } else if (3 == position) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_four)
                } else if (4 == position) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_five)
                } else if (5 == position) {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_six)
                } else {
                    holder.setImageResource(R.id.iv, R.mipmap.icon_task_one)
                }
                // The listener is attached again on every bind and captures the item being bound,
                // so a recycled row acts on the task it now shows.
                holder.setOnClickListener(R.id.bt) { v: View? ->
                    if (item.finsh == 1 || !clickEnableTask) {
                        ToastUtils.showToast("请稍后点击")
                    } else {
                        clickEnableTask = false
                        checkEnableTask(item)
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        loadBanner()
        loadChaPing()
    }

    /**
     * Loads one interstitial each time initView runs. Every callback is empty, and any exception
     * thrown while loading is caught, so the screen carries on without the ad.
     */
    private fun loadChaPing() {
        //插屏广告
        try {
            FnInterstitialAd().loadAd(this, "YOUR_INTERSTITIAL_AD_ID", object : FnInterstitialAdListener {
                override fun onError(code: Int, s: String?, s1: String?) {
                }

                override fun onCached() {
                }

                override fun onOpen() {
                }

                override fun onExposure() {
                }

                override fun onClose() {
                }

                override fun onClick() {
                }
            })

        } catch (e: Exception) {

        }

    }

    /**
     * Fills bannerLayout with one banner. Of its callbacks, only the error and close events write
     * to the log.
     */
    private fun loadBanner() {
        //Banner广告
        FnBannerAd().loadAd(this, findViewById<LinearLayout>(R.id.bannerLayout), "YOUR_BANNER_AD_ID", object :
            FnBannerAdListener {
            override fun onError(code: Int, s: String?, s1: String?) {
                Log.d("banner---", "onError")
            }

            override fun onReceive() {
            }

            override fun onExposure() {

            }

            override fun onClicked() {

            }

            override fun onClosed() {
                Log.d("banner---", "close")
            }
        })

    }

    /**
     * Callers must set clickEnableTask to false first. Both the success and error callbacks set it
     * back to true, which re-enables the task buttons.
     */
    internal fun checkEnableTask(item: AdBean) {
        paramsid = item.ad
        paramsab_type = item.ab_type
        paramsname = item.name
        var mJP = CommonJson.getPublicPara("")
        var mtypeAd = object : TypeToken<ResponModel<String>>() {}
        ModelSuperImpl.netWork()
            .gankPost(
                false, ParamsBuilder.build().json(mJP.toString()).context(activity)
                    .command(104).type(mtypeAd.type), SystemConst.TASK_IS_CAN, object :
                    NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        paramsid = item.ad
                        paramsab_type = item.ab_type
                        paramsname = item.name
                        type = item.type
                        // The extras come from the tapped item: "id" from ad, plus ab_type, name,
                        // type and chaping.
                        val i = Intent(this@TaskActivity, CSJADActivity::class.java)
                        i.putExtra("id", paramsid)
                        i.putExtra("ab_type", paramsab_type)
                        i.putExtra("name", paramsname)
                        i.putExtra("type", item.type)
                        i.putExtra("chaping", item.chaping)
                        startActivity(i)
                        // Unlocks only after startActivity has been called, so a second tap before
                        // the launch is still refused.
                        clickEnableTask = true
                    }

                    // An error unlocks the buttons without any message, so the user can tap again
                    // to retry.
                    override fun onError(code: Int) {
                        clickEnableTask = true
                    }

                })
    }

}
