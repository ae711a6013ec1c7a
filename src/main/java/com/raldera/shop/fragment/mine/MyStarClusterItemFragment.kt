/*
 * Shows a paged list of member records from the server, filtered by a string passed in the
 * fragment arguments, and lets the user dial a member's phone number after confirming. updateViews
 * reads the filter, builds the adapter over data1 and starts an automatic refresh. Pull-to-refresh
 * resets page to 1 and clears data1, load-more raises page, and both call downUser. downUser posts
 * the filter and page, appends each returned page to data1 and switches between the empty view and
 * the list. Tapping a row's call icon stores the number in phoneNum and opens a dialog whose
 * confirm button starts a dial intent.
 */
package com.raldera.shop.fragment.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.dialog.DialogPopwindow
import com.raldera.shop.entity.MyMarkListBeanBean
import com.raldera.shop.entity.markBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.CommonUtils
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_starcluster_item.*

class MyStarClusterItemFragment : BaseFragment2() {
    // Holds every row loaded since the last refresh; the adapter shows this same list, so changes
    // only appear after notifyDataSetChanged.
    var data1 = ArrayList<markBean>()
    private var mAdapter: CommonAdapter<markBean>? = null
    // One-based page number sent to the server: reset to 1 on refresh and raised by one for each
    // load-more.
    var page = 1
    // Sent unchanged as "is_auth"; if the argument is missing, toString on null yields the text
    // "null".
    var positionInt = ""
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_starcluster_item
    }

    // Called on a throwaway instance; it returns a new fragment carrying the filter under
    // "positionStr", which updateViews reads back.
    fun getInstance(positon: String): MyStarClusterItemFragment {
        val fragment = MyStarClusterItemFragment()
        val bundle = Bundle()
        bundle.putString("positionStr", positon)
        fragment.arguments = bundle
        return fragment
    }

    override fun updateViews() {
        positionInt = arguments?.getString("positionStr").toString()
        recyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = object : CommonAdapter<markBean>(activity!!, R.layout.fragment_mystar_cluster_item_item, data1) {
            override fun convert(holder: ViewHolder, t: markBean?, position: Int) {
                holder.setText(R.id.item_order_txt_orderNumber, t?.nickname)
                // reg_time is parsed as a Long before formatting; a null reg_time leaves time
                // null, and the label then shows "null".
                val time = t?.reg_time?.let { DateUtils.getDateToString(it.toLong()) }
                holder.setText(R.id.active, "注册时间：$time")
                val img = holder.getView<CircleImageView>(R.id.item_order_img_goods)
                // The avatar is loaded only when headimg passes the null/empty check, and the name
                // is appended to a fixed image host prefix.
                if (CheckUtils.checkStringNoNull(t?.headimg)) {
                    ImageManager.getInstance()?.loadPhotoImage(mContext, "http://images.example/" + t?.headimg, img)
                }
                holder.setText(R.id.dataTv, "活跃总集：${t?.gactivity}")
                val levelImg = holder.getView<ImageView>(R.id.levelImg)
                CommonUtils.setLevel(t?.member_level!!, levelImg)

                holder.setOnClickListener(R.id.ivCell, View.OnClickListener {
                    NormalcallPhone(t?.mobile)
                })
                // The isFinish marker shows only when isfinish equals 1; any other value, or a
                // null record, hides it.
                if (t?.isfinish == 1) {
                    holder.setVisible(R.id.isFinish, true)
                } else {
                    holder.setVisible(R.id.isFinish, false)
                }
            }
        }
        recyclerview.adapter = mAdapter
        refreshLayout.autoRefresh()
        refreshLayout.setOnRefreshListener {
            // Refresh restarts paging: page returns to 1, and old rows are cleared and redrawn
            // before the first page is requested.
            page = 1
            data1.clear()
            mAdapter?.notifyDataSetChanged()
            downUser()
        }
        refreshLayout.setOnLoadMoreListener {
            // Asks for the next page; onError steps page back so that a retry requests the same
            // page again.
            page += 1
            downUser()
        }
    }

    fun downUser() {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("is_auth", positionInt)
        jsonObject?.put("page", page)
        val javaType = object : TypeToken<ResponModel<MyMarkListBeanBean>>(){}.type
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build()
                .json(jsonObject.toString())
                .context(activity)
                .command(74)
                .type(javaType), SystemConst.MYMARKETLIST, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // Skips the callback once the fragment's view is gone, because the synthetic view
                // references below need it.
                if (view == null) return
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // A null result leaves the rows and the visibility unchanged.
                if (result != null) {
                    val bean = result as MyMarkListBeanBean
                    val list = bean.list
                    // An empty page turns load-more off and is treated as the end of the list; a
                    // non-empty page turns it back on and is appended. For example, pages of 10,
                    // 10 and 0 rows leave 20 rows with load-more off.
                    if (list.isEmpty()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        data1.addAll(list)
                    }

                    // The choice depends on all loaded rows, not on this page, so an empty last
                    // page after earlier rows still shows the list.
                    if (data1.isEmpty()) {
                        nodata_lv.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    } else {
                        nodata_lv.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }

            override fun onError(command: Int) {
                if (view == null) return
                // Both are finished on error, and a failed load-more steps the page back.
                if (page > 1) page--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    var phoneNum = ""
    fun NormalcallPhone(mobile: String?) {
        // Kept in a field because callPhone reads it after the dialog is confirmed; a null mobile
        // becomes the text "null".
        phoneNum = mobile.toString()
        dialogPopwindow = DialogPopwindow(activity, onClickListener, "呼叫  $phoneNum", "取消", "确定")
        dialogPopwindow!!.showAtLocation(root_lv, Gravity.CENTER, 0, 0)
    }

    private var dialogPopwindow: DialogPopwindow? = null
    // Buttons of the call confirmation dialog
    var onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cancel_tv -> dialogPopwindow?.dismiss()
            R.id.sure_tv -> {
                dialogPopwindow?.dismiss()
                callPhone()
            }
        }
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
    fun callPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
