/*
 * Shows six placeholder exchange options in a three-column grid. Tapping an option's moneyTv gives
 * it the checked background and text color. lazyInit needs the view inflated by onCreateView,
 * because the synthetic recyclerview reference resolves against it.
 */
package com.raldera.shop.fragment.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.classic.adapter.BaseAdapterHelper
import com.classic.adapter.CommonRecyclerAdapter
import com.raldera.shop.R
import com.quavoria.abcd.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_task_exchange.*

class TaskExchangeFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_task_exchange, container, false)
    }

    override fun lazyInit() {
        var list = mutableListOf<String>()
        for (i in 0..5) {
            list.add(i.toString())
        }
        // With three spans, the six entries "0" to "5" fill two rows of three.
        recyclerview.layoutManager = GridLayoutManager(activity, 3)
        recyclerview.adapter = object : CommonRecyclerAdapter<String>(
            activity!!, R.layout.fragment_task_exchange_item, list
        ) {
            override fun onUpdate(helper: BaseAdapterHelper, item: String, position: Int) {
                val moneyTv = helper.getView<TextView>(R.id.moneyTv)
                // The listener is attached on every bind. A click only applies the checked look,
                // and nothing here clears that look from other items.
                moneyTv.setOnClickListener(View.OnClickListener {
                    moneyTv.setBackgroundResource(R.mipmap.icon_exchange_check_bg)
                    moneyTv.setTextColor(resources.getColor(R.color.c_EF7149))
                })
            }

        }
    }
}
