/*
 * Shows the tasks of one task type as up to six fixed rows and lets the user submit completion.
 * updateViews reads type from the arguments. loadData then posts it as "tasktype" with command 42
 * and passes the returned task list to updateUI, which sets row and icon visibility and shows
 * finishLayout only when every task has state 2. Tapping finishLayout calls submit, which posts
 * the same payload with command 32, shows a toast and reloads. An event-bus message also triggers
 * a reload.
 */
package com.raldera.shop.fragment.task

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.TaskCenterItemBean
import com.raldera.shop.entity.UpdateTaskEventBusBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.fragment_task_center_item2.*
import org.simple.eventbus.Subscriber

class TaskCenterItemFragment : BaseFragment2() {

    /**
     * Task type sent as "tasktype" in both requests. It is 1 until updateViews reads the "type"
     * argument, and Bundle.getInt yields 0 if that key is absent.
     */
    var type = 1

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_task_center_item2
    }

    override fun updateViews() {
        // type must be set before loadData runs, because the request payload is built from it.
        arguments?.run {
            type = getInt("type")
        }
        loadData()
        finishLayout.setOnClickListener { submit() }
    }

    @Subscriber
    fun updateList(msg: UpdateTaskEventBusBean) {
        // Positions count from 0 and types from 1, so position 0 reloads the fragment with type 1
        // and position 2 reloads the one with type 3.
        if (msg.position + 1 == type) {
            loadData()
        }
    }

    private fun loadData() {
        // If getPublicPara returns null, the ?. skips the put and the string template sends the
        // text "null" as the body.
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("tasktype", type)

        // The TypeToken describes a ResponModel wrapping a list of TaskCenterItemBean, and
        // onNetCallBack treats its result as that list.
        ModelSuperImpl.netWork()
            .gankPost(false,
                ParamsBuilder.build()
                    .json("$jsonObject")
                    .context(activity)
                    .command(42)
                    .type(object : TypeToken<ResponModel<List<TaskCenterItemBean>>>() {}.type),
                SystemConst.TASK_FINISH_LIST,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        var mData = (result as List<TaskCenterItemBean>)
                        updateUI(mData)
                    }

                    // A failure changes nothing, so the rows keep whatever updateUI last set.
                    override fun onError(code: Int) {
                    }
                })
    }

    private fun submit() {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("tasktype", type)

        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build().json("$jsonObject").context(activity).command(32)
                    .type(object : TypeToken<ResponModel<String>>() {}.type),
                SystemConst.TASK_FINISH,
                object : NetWorkListener {
                    // The String result is not read; loadData refreshes the rows and finishLayout
                    // from the new task states.
                    override fun onNetCallBack(command: Int, result: Any?) {
                        ToastUtils.showShort("恭喜今日任务已完成")
                        loadData()
                    }

                    override fun onError(code: Int) {

                    }

                })
    }

    /**
     * List entry i drives row i+1, for i from 0 to 5. The row shows when the list has more than i
     * entries, and its check icon shows when that entry's state is 2. INVISIBLE keeps the space of
     * hidden rows in the layout. For example, states [2, 2, 1, 2] show rows one to four, hide rows
     * five and six, and show every icon but the third.
     */
    private fun updateUI(mData: List<TaskCenterItemBean>) {
        // Any exception thrown while setting the views is caught and dropped, and the views not
        // yet reached keep their previous state.
        try {
            if (mData.size > 0) {
                itemOne.visibility = View.VISIBLE
                if (2 == mData[0].state) {
                    taskIvOne.visibility = View.VISIBLE
                } else {
                    taskIvOne.visibility = View.INVISIBLE
                }
            } else {
                itemOne.visibility = View.INVISIBLE
            }

            if (mData.size > 1) {
                itemTwo.visibility = View.VISIBLE
                if (2 == mData[1].state) {
                    taskIvTwo.visibility = View.VISIBLE
                } else {
                    taskIvTwo.visibility = View.INVISIBLE
                }
            } else {
                itemTwo.visibility = View.INVISIBLE
            }
            if (mData.size > 2) {
                itemThree.visibility = View.VISIBLE
                if (2 == mData[2].state) {
                    taskIvThree.visibility = View.VISIBLE
                } else {
                    taskIvThree.visibility = View.INVISIBLE
                }
            } else {
                itemThree.visibility = View.INVISIBLE
            }
            if (mData.size > 3) {
                itemFour.visibility = View.VISIBLE
                if (2 == mData[3].state) {
                    taskIvFour.visibility = View.VISIBLE
                } else {
                    taskIvFour.visibility = View.INVISIBLE
                }
            } else {
                itemFour.visibility = View.INVISIBLE
            }
            if (mData.size > 4) {
                itemFive.visibility = View.VISIBLE
                if (2 == mData[4].state) {
                    taskIvFive.visibility = View.VISIBLE
                } else {
                    taskIvFive.visibility = View.INVISIBLE
                }
            } else {
                itemFive.visibility = View.INVISIBLE
            }
            if (mData.size > 5) {
                itemSix.visibility = View.VISIBLE
                if (2 == mData[5].state) {
                    taskIvSix.visibility = View.VISIBLE
                } else {
                    taskIvSix.visibility = View.INVISIBLE
                }
            } else {
                itemSix.visibility = View.INVISIBLE
            }
            // istrue becomes true if any entry has a state other than 2, including entries past
            // the sixth. In the example above, the third entry hides finishLayout. An empty list
            // leaves istrue false, so finishLayout shows.
            var istrue = false
            mData.forEach {
                if (2 != it.state) {
                    istrue = true
                }
            }
            if (istrue) {
                finishLayout.visibility = View.INVISIBLE
            } else {
                finishLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }
}
