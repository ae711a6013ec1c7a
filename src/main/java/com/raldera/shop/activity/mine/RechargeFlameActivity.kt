/*
 * Shows the user's flame balance and a paged list of flame transactions. Every onResume fetches
 * user info, which updates the cached user and the balance label, and reloads page 1 of the list.
 * Pull-to-refresh also goes back to page 1, while load-more moves to the next page. The shared
 * page and mData fields link requests to the adapter: a page-1 reply replaces mData, later pages
 * append to it, and the adapter is then notified. The right title icon opens a recharge QR dialog
 * only when the cached user has a mobile number.
 */
package com.raldera.shop.activity.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.entity.TradingDetailsBean
import com.raldera.shop.entity.TradingDetailsItem
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RechargeFlameActivity: BaseActivity() {
    /**
     * The latest user info from the network, written in the loadUserInfo callback and also stored
     * through CacheUtil.
     */
    var userBean: UserInfoBean?=null
    /**
     * The 1-based page sent with each list request; loadData reads it when building the request
     * and again in the callback to choose between clearing and appending.
     */
    var page=1
    /**
     * The adapter is given this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    var mData= ArrayList<TradingDetailsItem>()
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    override fun initView() {
        initTitleNew(true,true, "充值火苗",true, R.mipmap.icon_recharge_flame_right)

        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
            // A missing cached user and an empty mobile both count as empty here, so either one
            // shows the toast and opens no dialog.
            if (CacheUtil.getUser()?.mobile.isNullOrEmpty()) {
                ToastUtils.showToast("请重新登录")
                return@setOnClickListener
            }
            // 显示自定义弹窗
            val mdf = MyViewDialogFragment(getActivity(), MyViewDialogFragment.ACTION_RECHARGE_QR)
            mdf.setQRtype("充值火苗")
            mdf.show(supportFragmentManager, "mdf")
        }

        findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(LinearLayoutManager(getActivity()));
        mAdapter = object : CommonAdapter<TradingDetailsItem>(getActivity()!!,R.layout.item_recharge_flame,mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                // Only the first row shows the table header. Because holders are recycled, both
                // branches have to set visibility explicitly, or a reused first-row view would
                // keep its header further down the list.
                if(position==0){
                    holder.setVisible(R.id.tableTitleLayoutView,true)
                }else{
                    holder.setVisible(R.id.tableTitleLayoutView,false)
                }
                holder.setText(R.id.title,item.account_type)
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // create_time 为秒级时间戳
                holder.setText(R.id.time,sdf.format(Date(item.create_time*1000L)))
                holder.setText(R.id.flames,item.flames_data)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerview).setAdapter(mAdapter);

        // Load-more starts off and is turned on once a page comes back with rows.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener{
            // Resetting the page makes the reply replace the old rows instead of being appended
            // after them.
            page=1
            loadData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener{
            // The page advances before the request is sent; onError undoes this if the request
            // fails.
            page++
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
        // Each return to the screen refetches from page 1, so the reply replaces the rows instead
        // of appending a duplicate copy of page 1.
        page=1
        loadData()
    }
    private fun loadUserInfo() {
        val json = CommonJson.getPublicPara("")
        val type = object: TypeToken<ResponModel<UserInfoBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(60).type(type),
            SystemConst.UPDATE_USER,object :NetWorkListener{
                override fun onNetCallBack(command: Int, result: Any?) {
                    userBean = result as UserInfoBean?
                    CacheUtil.setUser(userBean)
                    // When the reply or its account is null, toString on the null chain puts the
                    // text "null" in the label.
                    findViewById<TextView>(R.id.account).text=userBean?.account?.flames.toString()
                }

                override fun onError(code: Int) {
                }
            })
    }

    override fun layout(): Int {
        return R.layout.activity_recharge_flame
    }

    private fun loadData() {
        val json = CommonJson.getPublicPara("")
        // The request body is the common parameters plus the fixed type "flames" and the current
        // page.
        json?.put("type","flames")
        json?.put("page",page)
        val type = object: TypeToken<ResponModel<TradingDetailsBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(81).type(type),
            SystemConst.TRADING_LIST_DETAILS,object : NetWorkListener{
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Both indicators are stopped because this callback cannot tell whether a
                    // refresh, a load-more or onResume started the request.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

                    val bean = result as TradingDetailsBean
                    // The clear has to come before addAll so a page-1 reply starts from empty.
                    if(page==1) mData.clear()
                    if(!bean.list.isNullOrEmpty()){
                        mData.addAll(bean.list)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility=View.GONE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility=View.VISIBLE
                    }else{
                        // An empty page turns paging off until a refresh returns rows. For
                        // example, if pages 1 and 2 have rows and page 3 is empty, load-more is
                        // disabled and page stays at 3.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    }
                    // Visibility follows the accumulated rows, not this page alone: an empty page
                    // 3 keeps the list shown, while an empty page 1 shows the no-data view.
                    if(mData.isEmpty()){
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility=View.VISIBLE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility=View.GONE
                    }else{
                        findViewById<LinearLayout>(R.id.nodata_lv).visibility=View.GONE
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility=View.VISIBLE
                    }
                    mAdapter?.notifyDataSetChanged()

                }

                override fun onError(code: Int) {
                    // Rolling back lets the next load-more request the same page again. For
                    // example, a failure after moving from 2 to 3 returns page to 2; page 1 is
                    // never lowered.
                    if (page > 1) page--
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                }

            })
    }
}
