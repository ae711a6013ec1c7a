/*
 * Shows the user's orders as two swipeable pages, each an OrderListItemFragment built with a
 * different argument. Two tab views jump straight to a page when clicked, and a shared background
 * image follows whichever page is selected. initView fills the fragment and title lists, hands
 * them to the pager adapter, then listens for page changes to keep the background in step.
 */
package com.raldera.shop.activity.mine

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.fragment.mine.OrderListItemFragment
import com.quavoria.abcd.base.BaseActivity
import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity : BaseActivity() {
    // Index i here is page i of the pager and must line up with index i of mTitleList.
    var mFragmentList = mutableListOf<Fragment>()
    var mTitleList = mutableListOf<String>()

    override fun layout(): Int {
        return R.layout.activity_order_list
    }

    override fun initView() {
        initTitleNew(true, true, "我的订单")
        itemBlue.setOnClickListener {
            viewPager.setCurrentItem(0)
        }
        itemYellow.setOnClickListener {
            viewPager.setCurrentItem(1)
        }

        mTitleList.add("1")
        mTitleList.add("2")
        // Page 0, which itemBlue selects, gets argument 2, and page 1, which itemYellow selects,
        // gets argument 1.
        mFragmentList.add(OrderListItemFragment().getInstance(2))
        mFragmentList.add(OrderListItemFragment().getInstance(1))

        viewPager.adapter = MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        viewPager.setCurrentItem(0)
        // A limit of 3 is more than the two pages, so both fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(3)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Only positions 0 and 1 change the image; any other position keeps the last
            // background.
            override fun onPageSelected(position: Int) {
                // Swap the tab background to match the selected page
                if (position == 0) {
                    itemBg.setBackgroundResource(R.mipmap.icon_order_item_blue)
                } else if (1 == position) {
                    itemBg.setBackgroundResource(R.mipmap.icon_order_item_yellow)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }
}
