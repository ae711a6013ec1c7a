/*
 * Shows the task-center exchange screen: a title bar whose 明细 text opens ExchangeDetailsActivity,
 * and a pager with two tabs under a SlidingTabLayout. Titles and fragments go into parallel lists
 * that MyPagerAdapter pairs by index. The adapter is set on the ViewPager before the tab strip is
 * bound to that same pager.
 */
package com.raldera.shop.activity.task

import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.fragment.task.TaskExchangeFragment
import com.quavoria.abcd.base.BaseActivity

/**
 * 任务中心兑换界面
 */
class TaskExchangeActivity : BaseActivity() {
    /**
     * Pager pages, kept at the same length and order as mTitleList so each index has a title.
     */
    var mFragmentList:MutableList<Fragment> = mutableListOf()
    var mTitleList:MutableList<String> = mutableListOf()
    override fun layout(): Int {
        return R.layout.activity_task_exchange
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_name).setTextColor(resources.getColor(R.color.c_333333))
        initTitle(false,true,"兑换",true,"明细")
        findViewById<TextView>(R.id.right_text).setOnClickListener {
                startActivity(Intent(activity, ExchangeDetailsActivity::class.java))

        }
        // Index 0 兑换红包 labels the first TaskExchangeFragment, and index 1 红包提现 labels the second.
        mTitleList.add("兑换红包")
        mTitleList.add("红包提现")
        mFragmentList.add(TaskExchangeFragment())
        mFragmentList.add(TaskExchangeFragment())
        findViewById<ViewPager>(R.id.viewPager).adapter= MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }
}
