/*
 * Shows a paged, pull-to-refresh list of posts from the MINE_DYNAMIC endpoint and lets the user
 * delete one after confirming in a popup. Both refresh and load-more go through getListData, which
 * appends each returned page to resultData, the same list the adapter renders. The fields page and
 * resultData are shared state and are reset together before any fresh load. An empty page turns
 * load-more off, and an empty resultData swaps the list for an empty view. Deletion stores the
 * tapped item in delitem and shows a dialog whose buttons route through onClickListener; a
 * successful delete reloads from page one and posts an update event.
 */
package com.raldera.shop.activity.mine

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.dialog.DialogPopwindow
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
import com.raldera.shop.utils.ToastUtils
import com.raldera.shop.view.CircleImageView
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.activity_my_send.*
import org.simple.eventbus.EventBus

/**
 * 我的发布
 */
class MySendActivity : BaseActivity() {
    override fun layout(): Int {
        return R.layout.activity_my_send
    }

    /**
     * Builds the row binding and the refresh handlers. The adapter wraps resultData itself, so
     * later adds and clears show up after notifyDataSetChanged without passing a new list.
     */
    override fun initView() {
        initTitle(false, true, "我的发布")
        findViewById<TextView>(R.id.title_name).setTextColor(activity.resources.getColor(R.color.white))
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.setHasFixedSize(true)
        mAdapter = object : CommonAdapter<Artile>(
            activity!!,
            R.layout.fragment_mine_send_item,
            resultData
        ) {
            override fun convert(
                holder: ViewHolder,
                item: Artile,
                position: Int
            ) {
                holder.setText(R.id.contentTextview, item.content)
                // create_time is multiplied by 1000 before formatting, so it is read as seconds
                // and turned into milliseconds; for example, 60 becomes 60000.
                holder.setText(R.id.timeTv, DateUtils.getTimeFormatText(item.create_time * 1000))
                holder.setText(R.id.nickTv, item.nickname)
                val headImage = holder.getView<CircleImageView>(R.id.headImage)
                // The avatar is requested only when headimg passes the non-empty check; otherwise
                // no load starts for this row.
                if (CheckUtils.checkStringNoNull(item.headimg)) {
                    ImageManager.getInstance()
                        ?.loadPhotoImage(mContext, "http://shop.example/" + item.headimg, headImage)
                }
                // The row's item is kept in delitem because the shared onClickListener receives
                // only the clicked button view, not the item it belongs to.
                holder.setOnClickListener(R.id.delete, View.OnClickListener {
                    delitem = item
                    dialogPopwindow = DialogPopwindow(activity, onClickListener, "是否确定删除", "取消", "确定")
                    dialogPopwindow!!.showAtLocation(rootLv, Gravity.CENTER, 0, 0)
                })
                val photoRlv = holder.getView<RecyclerView>(R.id.photoRlv)
                // picture holds relative paths separated by commas, so "a.jpg,b.jpg" becomes two
                // cells in a three-column grid, each prefixed with the same base address as the
                // avatar.
                if (CheckUtils.checkStringNoNull(item.picture)) {
                    photoRlv.visibility = View.VISIBLE
                    val photo = item.picture?.split(",")
                    photoRlv.layoutManager = GridLayoutManager(activity, 3)
                    photoRlv.adapter =
                        object : CommonAdapter<String?>(
                            activity!!,
                            R.layout.fragment_home_item_photo_item,
                            photo
                        ) {
                            override fun convert(holder: ViewHolder?, t: String?, position: Int) {
                                val image = holder?.getView<ImageView>(R.id.image)
                                ImageManager.getInstance()
                                    .loadImage(mContext, "http://shop.example/" + t, image)
                                image?.setOnClickListener(View.OnClickListener {
                                    // The full addresses, as the thumbnails load them, and the tapped
                                    // index are passed so the viewer opens on the image that was touched.
                                    ImageManager.getInstance()
                                        .displayImage(mContext, photo!!.map { "http://shop.example/$it" }, position)
                                })
                            }
                        }
                } else {
                    photoRlv.visibility = View.GONE
                }
            }
        }
        recyclerview.adapter = mAdapter
        refreshLayout.autoRefresh()
        // A refresh restarts at page 1 and clears the list first, so the reply replaces the old
        // rows instead of adding to them. It also turns load-more back on, since an earlier empty
        // page may have switched it off.
        refreshLayout.setOnRefreshListener {
            page = 1
            resultData.clear()
            mAdapter?.notifyDataSetChanged()
            refreshLayout.setEnableLoadMore(true)
            getListData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and a failed request steps it back.
            page += 1
            getListData()
        }
    }

    private var mAdapter: CommonAdapter<Artile>? = null
    var resultData = arrayListOf<Artile>()
    var page = 1

    /**
     * Sends the common parameters plus the current page. The reply is parsed as
     * HomeArtileListBean, and its list is appended to resultData.
     */
    private fun getListData() {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("page", page)
        val parameterizedType = object : TypeToken<ResponModel<HomeArtileListBean>>() {}
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(activity)
                .command(54).type(parameterizedType.type), SystemConst.MINE_DYNAMIC,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Both indicators are stopped, because this callback serves refreshes and
                    // load-mores alike.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    if (result != null) {
                        val datas = result as HomeArtileListBean
                        val newData: Collection<Artile> = datas.list
                        // An empty page marks the end of the data, so load-more stays disabled
                        // until a refresh or a delete turns it back on.
                        if (!newData.isEmpty()) {
                            resultData.addAll(newData)
                        } else {
                            refreshLayout.setEnableLoadMore(false)
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                    // Visibility depends on the accumulated list, not on this reply. A null or
                    // empty later page therefore leaves the rows already loaded on screen.
                    if (resultData.size == 0) {
                        refreshLayout.setVisibility(View.GONE)
                        emptyLayoutView.setVisibility(View.VISIBLE)
                    } else {
                        emptyLayoutView.setVisibility(View.GONE)
                        refreshLayout.setVisibility(View.VISIBLE)
                    }
                }

                override fun onError(code: Int) {
                    if (page > 1) page--
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            })
    }

    var delitem: Artile? = null
    var dialogPopwindow: DialogPopwindow? = null
    /**
     * Handles both dialog buttons. Only the confirm button starts a delete, and it uses the item
     * saved when that row's delete icon was tapped.
     */
    var onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cancel_tv -> if (dialogPopwindow != null) {
                dialogPopwindow!!.dismiss()
            }
            R.id.sure_tv -> {
                if (dialogPopwindow != null) {
                    dialogPopwindow!!.dismiss()
                }
                deleteDynamic(delitem!!)
            }
            else -> {
            }
        }
    }

    /**
     * Sends the item's id. On success, the list reloads from page 1 exactly as a refresh does.
     * UPDATE_DYNAMIC is posted on both success and failure, so EventBus subscribers are notified
     * either way.
     */
    private fun deleteDynamic(item: Artile) {
        val jsonObject = CommonJson.getPublicPara("")
        jsonObject?.put("id", item.id)
        val parameterizedType = object : TypeToken<ResponModel<String?>>() {}
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(activity)
                .command(36).type(parameterizedType.type), SystemConst.DYNAMIC_DELETE,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    ToastUtils.reToast("删除成功")
                    page = 1
                    resultData.clear()
                    mAdapter?.notifyDataSetChanged()
                    refreshLayout.setEnableLoadMore(true)
                    getListData()
                    EventBus.getDefault().post(EventBusConfig.UPDATE_DYNAMIC)
                }

                override fun onError(code: Int) {
                    ToastUtils.reToast("删除失败")
                    EventBus.getDefault().post(EventBusConfig.UPDATE_DYNAMIC)
                }

            })
    }
}
