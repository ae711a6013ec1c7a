/*
 * Sets up a three-tab pager. Titles and fragments go into two lists in matching order,
 * MyPagerAdapter receives both, and the tab layout is bound to the pager, which opens on the first
 * tab. Each fragment gets its position as a string from "0" to "2".
 */
package com.raldera.shop.activity.mine

import androidx.fragment.app.Fragment
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.fragment.mine.StarClusterItemFragment
import com.raldera.shop.fragment.mine.StarClusterItemFragmentOne
import com.raldera.shop.fragment.mine.StarClusterItemFragmentTwo
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_star_cluster.*

/**
 * 我的生肖
 */
class StarClusterActivity : BaseActivity() {
    // Entry i labels the fragment at index i of mFragmentList, so both lists must be filled in the
    // same order and to the same count.
    var mTitleList: MutableList<String> = ArrayList()//页卡标题集合
    var mFragmentList: MutableList<Fragment> = ArrayList()//页卡视图集合

    override fun layout(): Int {
        return R.layout.activity_star_cluster
    }

    override fun initView() {
        initTitleNew(true, true, "我的生肖")
        mTitleList.add("可兑换")
        mTitleList.add("进行中")
        mTitleList.add("已完成")

        mFragmentList.add(StarClusterItemFragment().getInstance("0"))
        // The !! makes a null from getInstance throw here.
        mFragmentList.add(StarClusterItemFragmentOne().getInstance("1")!!)
        mFragmentList.add(StarClusterItemFragmentTwo().getInstance("2")!!)

        viewPager.adapter = MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        tablayout.setViewPager(viewPager)
        viewPager.currentItem = 0
    }

}
