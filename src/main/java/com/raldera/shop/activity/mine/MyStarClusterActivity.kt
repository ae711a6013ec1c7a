/*
 * Shows a summary of account counters above a two-tab pager of MyStarClusterItemFragment pages.
 * initView builds the tabs and then calls loadData, which fetches user info from UPDATE_USER. The
 * reply is stored in userBean and cached through CacheUtil, and updateUI then fills the counter
 * views from it. onError does nothing, so on failure the counters keep whatever the layout showed.
 */
package com.raldera.shop.activity.mine

import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.mine.MyStarClusterItemFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import kotlinx.android.synthetic.main.activity_my_starcluster.*

/**
 * 我的集市
 */
class MyStarClusterActivity : BaseActivity() {
    override fun layout(): Int = R.layout.activity_my_starcluster
    var userBean: UserInfoBean? = null
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mTitleList: MutableList<String> = ArrayList()
    fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        val parameterizedType = object : TypeToken<ResponModel<UserInfoBean?>?>() {}
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(activity)
                .command(56).type(parameterizedType.type), SystemConst.UPDATE_USER,
            object : NetWorkListener {
                // The result is cast to a nullable UserInfoBean and stored before updateUI reads
                // it; a null result leaves the views unchanged because of updateUI's null check.
                override fun onNetCallBack(command: Int, result: Any?) {
                    userBean = result as UserInfoBean?
                    CacheUtil.setUser(userBean)
                    updateUI()
                }

                override fun onError(code: Int) {
                }

            })
    }

    fun updateUI() {
        if (userBean != null) {
            zongjiTv.text = "" + userBean?.account?.gactivity
            // The 大集 figure is gactivity minus cell. With gactivity 10 and cell 3 it shows 7 next
            // to 小集 3, and the two add up to the total in zongjiTv.
            dajiTv.text = "大集丨" + (userBean?.account?.gactivity?.minus(userBean?.account?.cell!!))
            xiaojiTv.text = "小集丨" + userBean?.account?.cell
            huotuanNumTv.text = "火团数量丨" + userBean?.account?.penum
        }
    }

    override fun initView() {
        initTitleNew(true, true, "我的集市")
        mTitleList.add("有效用户")
        mTitleList.add("无效用户")
        // Fragment order matches the title order: "1" goes to the first tab and "0" to the second.
        mFragmentList.add(MyStarClusterItemFragment().getInstance("1"))
        mFragmentList.add(MyStarClusterItemFragment().getInstance("0"))
        viewPager.adapter = MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        tablayout.setViewPager(viewPager)
        viewPager.currentItem = 0
        loadData()
    }
}
