/*
 * Lists StarClusterItem rows for the type given as an argument, requested page by page from
 * SystemConst.ZODIACLIST with command 48. The rows are kept in data1, which the adapter renders
 * directly. updateViews must run first, because it sets positionInt and mAdapter, which
 * requestData and its callback rely on. Refreshing resets page to 1 and clears data1; each
 * response is appended, and page 1 also chooses between the empty view and the list. Rows show the
 * computed output and the completed count, with no per-time or cumulative figure.
 */
package com.raldera.shop.fragment.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.StarClusterBean
import com.raldera.shop.entity.StarClusterItem
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.ImageManager
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_starcluster_item.*
import org.json.JSONObject

class StarClusterItemFragmentTwo:BaseFragment2() {
    /**
     * Returns a fresh fragment whose arguments carry positon under "positionStr"; as a member
     * function it is called on an instance that is not the one it returns.
     */
    fun getInstance( positon:String): StarClusterItemFragmentTwo? {
        val star= StarClusterItemFragmentTwo()

        val  bundle= Bundle()
        bundle.putString("positionStr",positon)
        star.arguments=bundle

        return star
    }
    var userBean: UserInfoBean?= CacheUtil.getUser()
    var positionInt:String="";
    @SuppressLint("CheckResult")
    override fun updateViews() {
        // With no argument this becomes the text "null", because toString is applied to a nullable
        // String.
        positionInt=arguments?.getString("positionStr").toString();
        recyclerview.layoutManager = LinearLayoutManager(activity)
        // data1 is handed to the adapter by reference, so changes to data1 appear on screen only
        // after notifyDataSetChanged.
        mAdapter = object : CommonAdapter<StarClusterItem>(activity!!, R.layout.fragment_star_cluster_item_item_two, data1) {
            @SuppressLint("CheckResult")
            override fun convert(
                helper: ViewHolder,
                item: StarClusterItem,
                position: Int
            ) {
                helper.setText(R.id.zuanDuiTv,item.zexchange.toString())
                helper.setText(R.id.nameTv,item.zname)
                if (CheckUtils.checkStringNoNull(item.zexchange)){
                    // For example, zcycleprofit 0.5 and zexchange "40" give 1.5 × 40 = 60.0, shown
                    // as 60 after toInt truncates it.
                    var dcyl=(1+item.zcycleprofit).times(item.zexchange.toDouble())
                    helper.setText(R.id.earningsTv,"已产出火苗："+dcyl.toInt())
                }
                helper.setText(R.id.AvgEarningsTv,"兑换日期："+DateUtils.getDateToString(item.create_time))
                // Only the completed count is shown here, with no total alongside it.
                helper.setText(R.id.cardnum_cardtimeTv,"已完成次数："+item.completion)
                helper.setText(R.id.cardnumTv,"到期："+DateUtils.getDateToString(item.due_time))
                val iv: ImageView = helper.getView(R.id.shengxiaoImg)
                // The image URL is the fixed host prefix joined with zheadimg, and nothing is
                // loaded when zheadimg is empty.
                if (CheckUtils.checkStringNoNull(item.zheadimg)){
                    ImageManager.getInstance()?.loadPhotoImage(mContext,
                        "http://img.example/"+item.zheadimg, iv)
                }

            }
        }
        recyclerview.adapter = mAdapter
        // requestData runs only from the listeners below, so the initial load depends on
        // autoRefresh triggering the refresh listener.
        refreshLayout.autoRefresh()
        refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener { //下拉刷新
            // Clearing before the request makes the page-1 response a replacement, and notifying
            // now empties the list on screen while the request is pending.
            page = 1
            data1.clear()
            mAdapter?.notifyDataSetChanged()
            requestData()
        }
        refreshLayout.setOnLoadMoreListener { //上拉加载
            // Advances the page without clearing, so the results are appended.
            page++
            requestData()
        }
    }

    private var mAdapter: CommonAdapter<StarClusterItem>? = null
    var  data1 : ArrayList<StarClusterItem> = ArrayList<StarClusterItem>()
    /**
     * Page to request next; it is 1 after a refresh and is raised only by load more.
     */
    var page=1
    @SuppressLint("CheckResult")
    private fun requestData() {
        var param: JSONObject? = CommonJson.getPublicPara("")
        param?.put("page", page)
        param?.put("type", positionInt)
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(param.toString()).context(activity)
                .command(48)
                .type(object : TypeToken<ResponModel<StarClusterBean?>?>() {}.type),
            SystemConst.ZODIACLIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Guards against a response arriving after the view is gone, since the layout
                    // views below are looked up through it.
                    if (view == null) return
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (result!=null){
                        // The cast relies on the ResponModel<StarClusterBean> type given to the
                        // builder.
                        var dataBean=result as StarClusterBean
                        if (page==1){
                            // The empty-view decision is made on page 1 only: a non-null empty
                            // list shows it, while a null list keeps the list shown.
                            if (dataBean.list != null && dataBean.list!!.size == 0) {
                                nodata_lv.visibility=View.VISIBLE
                                refreshLayout.visibility=View.GONE
                            } else {
                                nodata_lv.visibility=View.GONE
                                refreshLayout.visibility=View.VISIBLE
                            }
                        }
                        dataBean.list?.let { data1.addAll(it) }
                        mAdapter?.notifyDataSetChanged()
                    }else{
                        // A null result hides the list on any page, even when data1 still holds
                        // earlier rows.
                        nodata_lv.visibility=View.VISIBLE
                        refreshLayout.visibility=View.GONE
                    }
                }

                // On failure only the refresh indicator is finished, and data1 keeps its contents.
                override fun onError(command: Int) {
                    if (view == null) return
                    refreshLayout.finishRefresh()
                }
            })

    }


    override fun attachLayoutRes(): Int {
        return R.layout.fragment_starcluster_item
    }
}
