/*
 * Shows a titled screen whose list holds the six strings "0" to "5", each drawn with the item
 * layout. onUpdate binds nothing, so every row shows the layout unchanged. Pull-to-refresh and
 * load-more both finish at once and leave the list as it is.
 */
package com.raldera.shop.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager

import com.classic.adapter.BaseAdapterHelper
import com.classic.adapter.CommonRecyclerAdapter
import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_service_region.*

class OutputDetailsActivity : BaseActivity() {
    override fun layout(): Int {
        return R.layout.activity_service_region
    }

    override fun initView() {
        initTitle(true, true, "产出明细")
        isSetStatusBar(false)
        val data = ArrayList<String>()
        // The range 0..5 is inclusive, which gives six rows.
        for (i in 0..5) {
            data.add(i.toString() + "")
        }
        recyclerview.setLayoutManager(LinearLayoutManager(activity))
        recyclerview.setAdapter(object : CommonRecyclerAdapter<String>(
            activity!!,
            R.layout.activity_output_details_item, data
        ) {
            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {
            }
        })
        // Finishing inside the listener closes the indicator straight away, since nothing is
        // fetched.
        refreshLayout.setOnRefreshListener { refreshLayout.finishRefresh() }
        refreshLayout.setOnLoadMoreListener { refreshLayout.finishLoadMore() }
    }
}
