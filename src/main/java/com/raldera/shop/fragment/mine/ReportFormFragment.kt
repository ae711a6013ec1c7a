/*
 * Shows a paged list of trading detail records for one type string taken from the fragment's
 * arguments. updateViews builds an adapter over mData and wires the refresh and load-more gestures
 * to requestData. requestData posts the type and current page, and its callback appends results to
 * that same mData before notifying the adapter. Refresh clears the list and resets page to 1;
 * load-more advances page. Each response ends both spinners, turns off load-more after an empty
 * page and swaps between the list and the empty view.
 */
package com.raldera.shop.fragment.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.entity.TradingDetailsBean
import com.raldera.shop.entity.TradingDetailsItem
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

class ReportFormFragment : BaseFragment2() {
    private var mAdapter: CommonAdapter<TradingDetailsItem>? = null
    /**
     * Holds the type string from the arguments; it is sent as the request's type and picks which
     * field fills tranValueTv.
     */
    var positionInt = ""
    var page = 1
    var mData: ArrayList<TradingDetailsItem> = ArrayList()

    /**
     * Builds a new fragment rather than configuring the receiver; the string is stored under
     * "positionStr", which updateViews reads back.
     */
    fun getInstance(positon: String): ReportFormFragment {
        val sf = ReportFormFragment()
        val b = Bundle()
        b.putString("positionStr", positon)
        sf.arguments = b
        return sf
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_starcluster_item
    }

    override fun updateViews() {
        // If the arguments or the key are absent, toString on null yields "null", so neither type
        // branch in convert matches and no value text is set.
        positionInt = arguments?.getString("positionStr").toString()
        view!!.findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(activity)
        // The adapter keeps a reference to mData, so the list must be changed in place, as
        // requestData and the refresh listener do, never replaced.
        mAdapter = object : CommonAdapter<TradingDetailsItem>(activity, R.layout.fragment_report_form_item, mData) {
            override fun convert(holder: ViewHolder, item: TradingDetailsItem, position: Int) {
                holder.setText(R.id.nickname, item.mobile)

                // A value starting with "-" is coloured c_F63A2F and any other with c_30c146, so
                // "-5" and "12" get different colours.
                if (positionInt == "tcontribution") {
                    holder.setText(R.id.tranValueTv, item.devote_data)
                    if (item.devote_data.startsWith("-")) {
                        holder.setTextColor(R.id.tranValueTv, resources.getColor(R.color.c_F63A2F))
                    } else {
                        holder.setTextColor(R.id.tranValueTv, resources.getColor(R.color.c_30c146))
                    }
                } else if (positionInt == "tflames") {
                    holder.setText(R.id.tranValueTv, item.flames_data)

                    if (item.flames_data.startsWith("-")) {
                        holder.setTextColor(R.id.tranValueTv, resources.getColor(R.color.c_F63A2F))
                    } else {
                        holder.setTextColor(R.id.tranValueTv, resources.getColor(R.color.c_30c146))
                    }
                }
                holder.setText(R.id.desc, item.config_desc)
                // create_time is given in seconds
                val times = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item.create_time * 1000L))
                holder.setText(R.id.createTime, times)

                val view = holder.getView<CircleImageView>(R.id.userIcon)
                // The image path is appended to a fixed base address and loaded only when headimg
                // passes checkStringNoNull.
                if (CheckUtils.checkStringNoNull(item.headimg)) {
                    ImageManager.getInstance()?.loadPhotoImage(mContext, "http://media.example/" + item.headimg, view as ImageView?)
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        // autoRefresh starts the first load through the refresh listener registered just below.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Load-more is turned back on because an empty page turns it off; rows are cleared
            // before page 1 is requested so old rows are not kept.
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            page = 1
            requestData()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The page is advanced before the request. A failed load-more steps it back, so
            // the next attempt asks for the same page again.
            page += 1
            requestData()
        }
    }

    private fun requestData() {
        // The shared public parameters get type and page added; the response is parsed as
        // ResponModel<TradingDetailsBean>.
        val pa = CommonJson.getPublicPara("")
        pa?.put("type", positionInt)
        pa?.put("page", page)
        val type: Type? = object : TypeToken<ResponModel<TradingDetailsBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(pa.toString()).context(activity).command(40)
            .type(type), SystemConst.TRADING_LIST_DETAILS, object : NetWorkListener {
            override fun onNetCallBack(command: Int, result: Any?) {
                // Stops when the view is already gone, since every later step looks up views.
                if (view == null) return
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                val sdata = result as TradingDetailsBean
                // An empty page stops further load-more until the next refresh; for example, an
                // empty page 3 after two full pages ends paging.
                if (sdata.list.isNullOrEmpty()) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                } else {
                    mData.addAll(sdata.list)
                    view!!.findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                }
                // Visibility follows the whole list rather than the last page, so an empty page 2
                // after earlier rows keeps the list shown.
                if (mData.isNullOrEmpty()) {
                    view!!.findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.VISIBLE
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.nodata_lv).visibility = View.GONE
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                }
                mAdapter?.notifyDataSetChanged()
            }

            override fun onError(command: Int) {
                // Page is never stepped below 1, so a failed first load retries page 1; the
                // step-back comes before the view check so paging stays consistent.
                if (page > 1) page -= 1
                if (view == null) return
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

            }
        })
    }

}
