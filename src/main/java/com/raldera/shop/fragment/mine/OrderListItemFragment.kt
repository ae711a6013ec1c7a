/*
 * Hosts five order tabs in a ViewPager. Each tab is an OrderItemFragment built from its own status
 * code string plus the status integer this fragment received. Titles and fragments are added in
 * matching order, so tab i shows mTitleList[i] over mFragmentList[i].
 */
package com.raldera.shop.fragment.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.raldera.shop.R
import com.raldera.shop.base.BaseFragment2
import com.raldera.shop.base.MyPagerAdapter
import kotlinx.android.synthetic.main.fragment_order_item_fragment.*

class OrderListItemFragment :  BaseFragment2() {
    var status = 1
    var mFragmentList = mutableListOf<Fragment>()
    var mTitleList = mutableListOf<String>()

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_order_item_fragment
    }

    // Returns a new instance that carries the integer under "status", which updateViews reads
    // back.
    fun getInstance(positon: Int):OrderListItemFragment{
        val fragment=OrderListItemFragment()
        val bundle=Bundle()
        bundle.putInt("status",positon)
        fragment.arguments=bundle
        return fragment
    }

    override fun updateViews() {
        status = arguments!!.getInt("status")
        mTitleList.add("全部")
        mTitleList.add("待付款")
        mTitleList.add("待确认")
        mTitleList.add("已确认")
        mTitleList.add("已取消")
        // The code strings do not follow tab order: the fourth tab uses "1" and the fifth uses
        // "6".
        mFragmentList.add(OrderItemFragment().getInstance("0", status))
        mFragmentList.add(OrderItemFragment().getInstance("3", status))
        mFragmentList.add(OrderItemFragment().getInstance("4", status))
        mFragmentList.add(OrderItemFragment().getInstance("1", status))
        mFragmentList.add(OrderItemFragment().getInstance("6", status))

        viewPager.adapter = MyPagerAdapter(childFragmentManager, mFragmentList, mTitleList)
        tablayout.setViewPager(viewPager)
        viewPager.currentItem = 0
        viewPager.offscreenPageLimit = 6

    }


}
