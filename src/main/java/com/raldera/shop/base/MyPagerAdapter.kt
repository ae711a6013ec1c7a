/*
 * Serves a fixed set of fragments and tab titles to a ViewPager, matched by position. Both are
 * copied from the constructor's lists, so the caller's later edits do not reach the adapter.
 */
package com.raldera.shop.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter : FragmentPagerAdapter {
    var mFragments: MutableList<Fragment> = arrayListOf()

    var mTitles : MutableList<String> = arrayListOf()

    constructor(fm: FragmentManager?, mFragments1: MutableList<Fragment>,mTitles1:MutableList<String>) : super(fm!!) {
        mFragments.addAll(mFragments1)
        mTitles.addAll(mTitles1)
    }

    override fun getCount() = mFragments.size

    override fun getPageTitle(position: Int): CharSequence? {

        // Titles need an entry for every fragment position, or this throws.
        return mTitles.get(position)
    }

    override fun getItem(position: Int) =  mFragments.get(position)
}
