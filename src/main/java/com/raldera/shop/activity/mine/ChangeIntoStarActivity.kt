/*
 * Sets up a static screen: initView sets the title, calls isSetStatusBar(false) and attaches an
 * empty click listener to detailsTv.
 */
package com.raldera.shop.activity.mine

import com.raldera.shop.R
import com.quavoria.abcd.base.BaseActivity

import kotlinx.android.synthetic.main.activity_change_into_star.*

class ChangeIntoStarActivity : BaseActivity() {

    override fun initView() {
        initTitle(true, true, "转入星钻")
        isSetStatusBar(false)
        detailsTv.setOnClickListener {
        }
    }

    override fun layout() = R.layout.activity_change_into_star
}
