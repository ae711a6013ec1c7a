/*
 * Shows a paged list of service locations fetched from the server, with pull-to-refresh and
 * load-more, and lets the user open a location in a map app or dial its number. initView wires the
 * adapter, item-child clicks and the refresh layout. Refresh resets page and data1, and
 * requestData appends each returned page into data1, the same list the adapter holds. A navigation
 * tap opens a map chooser built from the stored coordinate string; a phone tap stores phoneNum and
 * shows a confirm popup whose confirm button leads to callPhone.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.dialog.widget.ActionSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.adapter.ServiceRegionItemAdapter
import com.raldera.shop.dialog.DialogPopwindow
import com.raldera.shop.entity.CityUserBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ActionSheetDialogUtils
import com.raldera.shop.utils.MapNavationUtils
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.StatusBarHeightView
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

//服务地区
class ServiceRegionActivity : BaseActivity() {
    /**
     * Created in initView; null until then, so the network callbacks use safe calls.
     */
    var adapter: ServiceRegionItemAdapter? = null
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var data1: ArrayList<CityUserBean.cityUser> = ArrayList()
    /**
     * Page number sent to the server: refresh resets it to 1, load-more raises it before
     * requesting, and onError rolls a raise back.
     */
    var page = 1
    override fun layout(): Int {
        return R.layout.activity_service_region
    }

    override fun initView() {
        initTitle(false,true,"服务地区")
        findViewById<TextView>(R.id.title_name).setTextColor(activity.resources.getColor(R.color.white))
            findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)

        adapter = ServiceRegionItemAdapter(data1, activity)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // position indexes data1 directly, which holds because the adapter was built on that same
        // list.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->

            val cityUser = data1.get(position)
            when (view.id) {
                R.id.navigationTv ->
                    ActionSheetDialogNoTitle(cityUser.lnglat, cityUser.address)
                R.id.photoTv ->
                    NormalcallPhone(cityUser.mobile)
            }
        }
        // autoRefresh starts a refresh that runs the refresh listener set below, which loads the
        // first page.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            page = 1
            // The list is emptied before the request, and the new page is appended in
            // onNetCallBack.
            data1.clear()
            adapter?.notifyDataSetChanged()
            requestData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Raised before the request so the callback sees the page asked for; onError lowers it
            // again so the next load-more asks for the same page.
            page++
            requestData()
        }
    }

     fun requestData() {
         var jsonCommon = CommonJson.getPublicPara("")
        jsonCommon?.put("page",page)
         // The anonymous TypeToken subclass keeps the generic type ResponModel<CityUserBean?> at
         // runtime so the response can be parsed into it.
         var type =
            object :
                TypeToken<ResponModel<CityUserBean?>?>() {
            }
        ModelSuperImpl.netWork()
            .gankPost(
                false,
                ParamsBuilder.build()
                    .json(jsonCommon.toString())
                    .context(activity)
                    .command(37)
                    .type(type.getType())
                , SystemConst.CITYLIST,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, `object`: Any?) {
                        // Both spinners are stopped on every response, whichever action started
                        // it.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        val data = `object` as CityUserBean?
                        if (data != null) {
                            // Only page 1 decides the empty state: an empty first page hides the
                            // list and shows nodata_lv, while an empty later page just adds
                            // nothing.
                            if (page == 1) {
                                if (data!!.list.size == 0) {
                                    findViewById<LinearLayout>(R.id.nodata_lv).visibility =View.VISIBLE
                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =View.GONE

                                } else {
                                    findViewById<LinearLayout>(R.id.nodata_lv).visibility =View.GONE
                                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =View.VISIBLE
                                }
                            }
                            data1.addAll(data!!.list)
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(code: Int) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                        // Undoes the load-more raise; a failed page 1 keeps page at 1.
                        if (page > 1) {
                            page--
                        }
                    }
                })


    }


    /**
    (不带标题)
    普通的ActionSheet对话框
     */
    private fun ActionSheetDialogNoTitle(lnglat: String, address: String) {
        // For "120.1,30.2", split[0] is "120.1" and split[1] is "30.2", and both map helpers get
        // split[1] first.
        val split = lnglat.split(",").toTypedArray()
        val arr1 = arrayOf("高德地图", "百度地图")
        val actionSheetDialog: ActionSheetDialog = ActionSheetDialogUtils.getActionSheetDialog(activity, false, arr1)
        actionSheetDialog.setOnOperItemClickL { parent, view, position, id ->
            when (position) {
                // Positions follow arr1 order; each entry checks that its map app's package is
                // installed before launching it, otherwise it shows a toast.
                0 -> if (MapNavationUtils.isInstallByread("com.autonavi.minimap")) {
                    MapNavationUtils.goToGaode(
                        split[1],
                        split[0],
                        address,
                        activity
                    )
                } else {
                    ToastUtils.showToast("您没有安装高德地图客户端")
                }
                1 -> if (MapNavationUtils.isInstallByread("com.baidu.BaiduMap")) {
                    MapNavationUtils.openBaiDuMap(
                        split[1],
                        split[0],
                        address,
                        "driving",
                        activity
                    )
                } else {
                    ToastUtils.showToast("您没有安装百度地图客户端")
                }
            }
        }
        actionSheetDialog.show()
    }

    private fun NormalcallPhone(mobile: String) {
        // Kept in a field because the confirm click in onClickListener, not this method, opens the
        // dialer.
        phoneNum = mobile
        dialogPopwindow =
            DialogPopwindow(activity, onClickListener, "呼叫  $phoneNum", "取消", "确定")
        dialogPopwindow!!.showAtLocation(
            findViewById<StatusBarHeightView>(R.id.rootLv),
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * Holds the latest confirm popup so onClickListener can dismiss it; each NormalcallPhone call
     * replaces it.
     */
    private var dialogPopwindow: DialogPopwindow? = null

    /**
     * Cancel only dismisses the popup; confirm dismisses it and then opens the dialer with
     * phoneNum.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cancel_tv -> {
                if (dialogPopwindow != null) {
                    dialogPopwindow!!.dismiss()
                }
            }
            R.id.sure_tv -> {
                if (dialogPopwindow != null) {
                    dialogPopwindow!!.dismiss()
                }
                callPhone()
            }
        }
    }
    var phoneNum: String = ""

    /*
拨打电话（打开拨号界面）
*/
    fun callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

}
