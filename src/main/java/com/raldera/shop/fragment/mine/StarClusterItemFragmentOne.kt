/*
 * Shows a pageable list of StarClusterItem rows for the type passed in as an argument, fetched
 * from SystemConst.ZODIACLIST. updateViews reads that argument, binds an adapter to the shared
 * data1 list and wires up the refresh layout. requestData posts page and type, then appends the
 * returned list to data1. Pull-to-refresh resets page to 1 and clears data1 before requesting, so
 * page 1 replaces the list while later pages append to it. Each row derives an output figure and a
 * cumulative figure from the item's numeric fields.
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

class StarClusterItemFragmentOne:BaseFragment2() {
    /**
     * Puts positon under "positionStr", the key updateViews reads back; as a member function it
     * must be called on an existing instance, and it returns a new one.
     */
    fun getInstance( positon:String): StarClusterItemFragmentOne? {
        val star= StarClusterItemFragmentOne()

        val  bundle= Bundle()
        bundle.putString("positionStr",positon)
        star.arguments=bundle

        return star
    }
    var userBean: UserInfoBean?= CacheUtil.getUser()
    var positionInt:String="";

    @SuppressLint("CheckResult")
    override fun updateViews() {
        // A missing argument makes getString return null, and toString turns that into the text
        // "null", which is then sent as the type.
        positionInt=arguments?.getString("positionStr").toString();
        recyclerview.layoutManager = LinearLayoutManager(activity)
        // The adapter holds data1 itself, so rows change only by adding to or clearing data1 and
        // then calling notifyDataSetChanged.
        mAdapter = object : CommonAdapter<StarClusterItem>(activity!!, R.layout.fragment_star_cluster_item_item_one,  data1) {
            @SuppressLint("ResourceAsColor")
            override fun convert(
                helper: ViewHolder,
                item: StarClusterItem,
                position: Int
            ) {
                helper.setText(R.id.zuanDuiTv,item.zexchange.toString())
                helper.setText(R.id.nameTv,item.zname)
                // Both derived values need zexchange parsed as a number, so both are skipped when
                // it is empty.
                if (CheckUtils.checkStringNoNull(item.zexchange)){
                    // Output is zexchange scaled by 1 plus zcycleprofit; for example, zcycleprofit
                    // 0.2 and zexchange "100" give 1.2 × 100 = 120.0, which toInt shows as 120.
                    var dcyl=(1+item.zcycleprofit).times(item.zexchange.toDouble())
                    helper.setText(R.id.earningsTv,"产出火苗："+dcyl.toInt())
                    // Divides the output by zfrequency, passes it through CacheUtil.keepFour,
                    // parses it back and multiplies by completion; for example, 120 over 4 is 30,
                    // and with 2 completed the total is 60 if keepFour leaves 30 unchanged.
                    var jcyl=(CacheUtil.keepFour(dcyl/item.zfrequency).toDouble()).times(item.completion)
                    helper.setText(R.id.allEarningsTv,"累计产出："+jcyl)
                }
                helper.setText(R.id.AvgEarningsTv,"兑换日期："+DateUtils.getDateToString(item.create_time))
                helper.setText(R.id.cardnum_cardtimeTv,"已完成/总次数："+item.completion+"/"+item.zfrequency)
                helper.setText(R.id.cardnumTv,"到期："+DateUtils.getDateToString(item.due_time))

                helper.setVisible(R.id.exchangeTextview,true)
                //生肖图片加载
                val iv: ImageView = helper.getView(R.id.shengxiaoImg)
                // The image URL is the fixed host prefix plus zheadimg, and loading is skipped
                // when zheadimg is empty.
                if (CheckUtils.checkStringNoNull(item.zheadimg)){
                    ImageManager.getInstance()?.loadPhotoImage(mContext,
                        "http://img.example/"+item.zheadimg, iv)
                }
            }
        }
        recyclerview.adapter = mAdapter
        // requestData is called only from the refresh and load-more listeners, so the first page
        // arrives through the refresh listener set below.
        refreshLayout.autoRefresh()
        refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener { //下拉刷新
            // Page is reset and the list emptied before the request, so the page-1 response
            // replaces the old rows rather than appending to them.
            page = 1
            data1.clear()
            mAdapter?.notifyDataSetChanged()
            requestData()
        }
        refreshLayout.setOnLoadMoreListener { //上拉加载
            // Load more only advances the page; its response is appended to what data1 already
            // holds.
            page++
            requestData()
        }
    }
    private var mAdapter: CommonAdapter<StarClusterItem>? = null
    /**
     * Backing list shared with mAdapter; only the refresh listener clears it and only the network
     * callback fills it.
     */
    var  data1 : ArrayList<StarClusterItem> = ArrayList<StarClusterItem>()
    var page=1

    private fun requestData() {
        var param: JSONObject? = CommonJson.getPublicPara("")
        param?.put("page", page)
        param?.put("type", positionInt)

        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(param.toString()).context(activity)
                .command(71)
                .type(object : TypeToken<ResponModel<StarClusterBean?>?>() {}.type),
            SystemConst.ZODIACLIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The callback can arrive after the fragment's view is destroyed, when the
                    // synthetic view lookups below would not find their views.
                    if (view == null) return
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A null result shows the empty view whatever the page.
                    if (result!=null){
                        var dataBean=result as StarClusterBean
                        // Only the first page decides between the empty view and the list: an
                        // empty non-null list shows the empty view, while a null list keeps the
                        // list visible.
                        if (page==1){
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
                        nodata_lv.visibility=View.VISIBLE
                        refreshLayout.visibility=View.GONE
                    }
                }

                // On failure only the refresh indicator is stopped, and data1 is left as it was.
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
