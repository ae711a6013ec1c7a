/*
 * Shows a paged list of articles in a RecyclerView inside a SmartRefreshLayout. lazyInit binds an
 * adapter to the shared resultData list and registers the refresh listeners. Pull-to-refresh
 * resets to page 1 and clears the list; load-more moves to the next page. Both then call
 * getListData, which posts the page number and appends whatever list comes back. An empty page
 * turns off load-more, a failed request rolls the page back, and an UPDATE_DYNAMIC event-bus
 * message starts a refresh.
 */
package com.raldera.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.raldera.shop.R
import com.raldera.shop.entity.Artile
import com.raldera.shop.entity.HomeArtileListBean
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CheckUtils
import com.raldera.shop.utils.DateUtils
import com.raldera.shop.utils.ImageManager
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.base.BaseFragment
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_home.*
import org.simple.eventbus.Subscriber

class HomeFragment : BaseFragment() {
    /**
     * Nullable because it is only built in lazyInit, so the ?. calls do nothing before that.
     */
    private var mAdapter: CommonAdapter<Artile>? = null
    /**
     * The adapter holds this same list, so adding to or clearing it and then notifying updates the
     * rows without building a new adapter.
     */
    var resultData: ArrayList<Artile> = ArrayList()
    /**
     * One-based page number sent with each request: refresh sets it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    var page: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Reads views from fragment_home through synthetic properties, so it needs the layout from
     * onCreateView to be inflated already.
     */
    override fun lazyInit() {
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.setHasFixedSize(true)
        mAdapter =
            object : CommonAdapter<Artile>(activity!!, R.layout.fragment_home_item, resultData) {
                override fun convert(holder: ViewHolder, item: Artile, position: Int) {
                    holder.setText(R.id.contentTextview, item.content)
                    holder.setText(R.id.timeTv,
                        DateUtils.getTimeFormatText(item.create_time * 1000))
                    holder.setText(R.id.nickNameTextView, item.nickname)
                    val rivView = holder.getView<CircleImageView>(R.id.riv)
                    if (CheckUtils.checkStringNoNull(item.headimg)) {
                        ImageManager.getInstance()?.loadPhotoImage(mContext,
                            "http://assets.example/" + item.headimg, rivView)
                    }
                    val picview = holder.getView<ImageView>(R.id.pic)
                    // picture is a comma-separated list, and only its first entry is shown; a null
                    // or empty value splits into [""], so strings[0] always exists.
                    val strings = item.picture.orEmpty().split(",")
                    // For "a.jpg,b.jpg" only a.jpg is shown, while ",b.jpg" hides the image
                    // because the first entry is empty.
                    if (strings[0].isNotEmpty()) {
                        picview.visibility = View.VISIBLE
                        picview.loadImage("http://assets.example/" + strings[0])
                    } else {
                        picview.visibility = View.GONE
                    }
                    // The viewer gets a one-item list, the first picture, opened at index 0.
                    holder.setOnClickListener(R.id.pic) {
                        val mList: MutableList<String> = ArrayList()
                        mList.add("http://assets.example/" + strings[0])
                        ImageManager.getInstance()
                            .displayImage(mContext, mList, 0)
                    }
                }
            }
        recyclerview.adapter = mAdapter

        refreshLayout.autoRefresh()
        refreshLayout.setOnRefreshListener {
            // Clears the old rows before the request and turns load-more back on, since an earlier
            // empty page may have turned it off.
            page = 1
            resultData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshLayout.setEnableLoadMore(true)
            getListData()
        }

        refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, and onError lowers it again if the load
            // fails.
            page++
            getListData()
        }
    }

    private fun getListData() {
        val publicPara = CommonJson.getPublicPara("")
        publicPara?.put("page", page)
        // The anonymous subclass keeps the generic type ResponModel<HomeArtileListBean>, so Gson
        // can build the nested type and not a raw one.
        val gsontype = object : TypeToken<ResponModel<HomeArtileListBean>>() {

        }
        ModelSuperImpl.netWork()
            .gankPost(false, ParamsBuilder.build().json(publicPara.toString())
                .context(activity).command(65).type(gsontype.type),
                SystemConst.APIARTICLE,
                object : NetWorkListener {
                    override fun onNetCallBack(command: Int, result: Any?) {
                        // Stops here once the fragment's view is gone, because the synthetic
                        // refreshLayout lookup would have no view to search.
                        if (view == null) return
                        // Both are finished because either a refresh or a load-more may be waiting
                        // on this response.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        if (result != null) {
                            val list = (result as HomeArtileListBean).list
                            // A non-empty page is appended; an empty page ends paging by turning
                            // off load-more.
                            if (!list.isEmpty()) {
                                resultData.addAll(list)
                            } else {
                                refreshLayout.setEnableLoadMore(false)
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(code: Int) {
                        if (view == null) return
                        // A failed refresh stays on page 1, while a failed load of page 3 drops
                        // back to 2, so the next load-more asks for 3 again.
                        if (page > 1) page--
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                })
    }

    /**
     * Any posted String reaches this method, but only UPDATE_DYNAMIC starts a refresh and other
     * messages are ignored.
     */
    @Subscriber
    fun updateInfo(msg: String) {
        if (msg == EventBusConfig.UPDATE_DYNAMIC) refreshLayout.autoRefresh()
    }
}
