/*
 * Shows a task-center screen with a seven-slot week strip and a task list, and can post a
 * task-finish request to the server. lazyInit works on the view built by onCreateView: it picks
 * today's weekday from a Chinese-locale day name and highlights the matching slot. It labels the
 * seven slots with their days of month, turns off the refresh layout's gestures and writes the
 * current date into a label. updateUI refills mData in place and notifies mAdapter. finishTask
 * sends its request and, on success, shows a toast and calls loadData.
 */
package com.raldera.shop.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.entity.TaskListBean
import com.raldera.shop.entity.TaskListItemBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseFragment
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * lazyInit overrides a BaseFragment member and calls requireView, so it only works once
 * onCreateView has returned a view; before that, requireView throws IllegalStateException.
 */
class TaskCenterFragment2 : BaseFragment() {
    /**
     * Becomes true as soon as onCreate has run, before any view exists.
     */
    private var isCreate: Boolean = false
    /**
     * While this is null, the safe call in updateUI skips the change notification.
     */
    private var mAdapter: CommonAdapter<TaskListItemBean>? = null
    var mParentData:TaskListBean?=null;
    /**
     * Backing list for the task rows; updateUI empties and refills this same object rather than
     * replacing it, so anything holding a reference to it sees the new items.
     */
    var mData = ArrayList<TaskListItemBean>()

    /**
     * Replaces every item with data.list, clearing first and then adding, and then reports the
     * whole data set as changed. Any exception is caught and ignored; if addAll throws after
     * clear, mData stays empty and no notification is sent.
     */
    private fun updateUI(data: TaskListBean) {
        try {
            mData.clear()
            mData.addAll(data.list)
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }
    /**
     * Gson's TypeToken must be subclassed so the generic argument ResponModel<String> survives
     * erasure; responseType.type hands that full parameterized Type to the request builder.
     */
    private class ResponseType : TypeToken<ResponModel<String>>() {}

    /**
     * Posts to SystemConst.TASK_FINISH with only the common public parameters as a JSON body,
     * tagged with command 63 and the hosting activity as context, and describes the response as
     * ResponModel<String>.
     */
    private fun finishTask(){
        val jsonPublic = CommonJson.getPublicPara("")
        val responseType = ResponseType()

        ModelSuperImpl.netWork().gankPost(
            true,
            ParamsBuilder.build().json(jsonPublic.toString())
                .context(activity).command(63).type(responseType.type),
            SystemConst.TASK_FINISH,
            object : NetWorkListener {

                // Both command and result are ignored: any success callback shows the "任务已领取"
                // toast and then calls loadData.
                override fun onNetCallBack(command: Int, result: Any?) {
                    ToastUtils.showToast("任务已领取")
                    loadData()
                }

                // On failure nothing happens: no toast, no reload, and the error code is dropped.
                override fun onError(code: Int) {
                }
            })
    }

    /**
     * Slots week1 to week6 stand for Monday to Saturday, and week7 for the Sunday that opens the
     * shown week. On Sunday the strip therefore runs forward from today, while on other days week7
     * lies in the past. Each label formats the current time shifted by whole days of 86,400,000
     * ms. The largest shift, six days or 518,400,000 ms, still fits in Int.
     */
    override fun lazyInit() {
        // c and day feed only the log line below.
        val c = Calendar.getInstance()
        var day = c.get(Calendar.DAY_OF_MONTH).toString()
        // With Locale.CHINA the full weekday name ends in one character: 一 through 六 for Monday to
        // Saturday and 日 for Sunday, which the endsWith checks below match. A name matching none
        // of them would leave every slot untouched.
        var week =  SimpleDateFormat("EEEE", Locale.CHINA).format(Date())
        // "dd" gives a two-digit day of month in the default time zone. Because each label is
        // formatted from an absolute time, month and year boundaries roll over on their own.
        var weekSdf =  SimpleDateFormat("dd")
        Log.i("dddddddddddddddddd","${day} ====== ${week}")

        // Highlight today's weekday slot and fill each slot with its day of month (week7 holds Sunday)
        if (week.endsWith("一")){
            // Each branch sets all seven backgrounds, so only today's slot carries
            // bg_task_week_select and any highlight left by an earlier call is cleared.
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background= resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            // Monday example: on Monday the 1st, week7 gets yesterday and shows 30 or 31 depending
            // on the previous month, week1 shows 01, and week6 shows 06.
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*4))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*5))
        }else if(week.endsWith("二")){
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background= resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*4))
        }else if(week.endsWith("三")) {
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background= resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            // Wednesday example: on Wednesday the 10th, week7 shows 07, week1 08, week2 09, week3
            // 10 (highlighted), and week4 to week6 show 11 to 13.
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*3))
        }else if(week.endsWith("四")) {
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background= resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*4))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*2))
        }else if(week.endsWith("五")) {
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*5))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*4))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
        }else if(week.endsWith("六")) {
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=resources.getDrawable(R.drawable.bg_task_week_select)
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=null
            // Saturday sits in the last weekday slot, so week7 goes back six days to the Sunday
            // that opened the week.
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*6))
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*5))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*4))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()-(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(Date())
        }else if(week.endsWith("日")) {
            requireView().findViewById<LinearLayout>(R.id.week1Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week2Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week3Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week4Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week5Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week6Layout).background=null
            requireView().findViewById<LinearLayout>(R.id.week7Layout).background=resources.getDrawable(R.drawable.bg_task_week_select)
            // Sunday case: week7 is today and week1 to week6 are the next six days, +1 through +6,
            // so the strip shows this Sunday through the coming Saturday.
            requireView().findViewById<TextView>(R.id.week7).text=weekSdf.format(Date())
            requireView().findViewById<TextView>(R.id.week1).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24))
            requireView().findViewById<TextView>(R.id.week2).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*2))
            requireView().findViewById<TextView>(R.id.week3).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*3))
            requireView().findViewById<TextView>(R.id.week4).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*4))
            requireView().findViewById<TextView>(R.id.week5).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*5))
            requireView().findViewById<TextView>(R.id.week6).text=weekSdf.format(System.currentTimeMillis()+(1000*60*60*24*6))
        }
        // Pull-to-refresh and load-more are both switched off, so swiping cannot trigger a reload
        // of the list.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        val stringObjectMap: HashMap<Any, Any> = HashMap<Any, Any>()
        // The label gets today's date from DateUtils.getCurrentYearMonthDay, whose format is
        // decided there.
        requireView().findViewById<TextView>(R.id.jiluTv).setText(DateUtils.getCurrentYearMonthDay())
    }

    /**
     * Only forwards to the superclass and adds no behaviour of its own.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true
    }

    /**
     * Inflates fragment_task_center2 with attachToRoot false, because the fragment framework adds
     * the returned view to the container itself. The week, refreshLayout and jiluTv lookups in
     * lazyInit all resolve against this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_center2, container, false)
    }

    /**
     * Called from finishTask's success callback after the toast is shown.
     */
    private fun loadData() {

    }
}
