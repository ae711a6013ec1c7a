/*
 * Shows two tabs in a pager, each backed by its own ExchangeDetailsFragment instance and labelled
 * by the strip in tablayout; the back button closes the screen.
 */
package com.raldera.shop.activity.task

import androidx.fragment.app.Fragment
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.fragment.task.ExchangeDetailsFragment
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_exchange_details.*

class ExchangeDetailsActivity :BaseActivity() {
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mTitleList: MutableList<String> = ArrayList()
    override fun layout(): Int {

        return R.layout.activity_exchange_details
    }

    override fun initView() {
        back.setOnClickListener {
            finish()
        }

        mTitleList.add("福豆明细")
        mTitleList.add("红包明细")
        mFragmentList.add(ExchangeDetailsFragment())
        mFragmentList.add(ExchangeDetailsFragment())

        // MyPagerAdapter pairs titles and fragments by index, so both lists must keep the same
        // length and order; the strip is linked only after the adapter is set.
        viewPager.adapter = MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        tablayout.setViewPager(viewPager)
        viewPager.currentItem = 0

    }


}
