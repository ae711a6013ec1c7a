/*
 * Displays six placeholder rows in a vertical list. onCreateView only inflates the layout, and
 * lazyInit then builds the strings "0" through "5" and hands them to a CommonRecyclerAdapter,
 * which inflates one item layout per entry.
 */
package com.raldera.shop.fragment.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.classic.adapter.BaseAdapterHelper
import com.classic.adapter.CommonRecyclerAdapter
import com.raldera.shop.R
import com.quavoria.abcd.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_exchange_details.*

class ExchangeDetailsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exchange_details, container, false)
    }


    override fun lazyInit() {
        var list = mutableListOf<String>()
        // The range 0..5 is inclusive, so the list holds six entries.
        for (i in 0..5) {
            list.add(i.toString())
        }
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.adapter = object : CommonRecyclerAdapter<String>(
            activity!!, R.layout.fragment_exchange_details_item, list
        ) {
            // Nothing is bound here, so each row keeps its inflated layout and the item string is
            // never shown.
            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {

            }

        }
    }
}
