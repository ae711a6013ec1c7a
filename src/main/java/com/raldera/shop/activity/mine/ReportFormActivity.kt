/*
 * Shows a report screen with two tabs, today's flames and today's contribution, each a
 * ReportFormFragment inside a ViewPager. The position field mirrors the selected page and drives
 * updateTabView, which restyles the custom tab headers; header clicks and swipes both set it.
 * initView starts two independent requests, a wallet fetch and a user-info fetch, and each reply
 * writes header labels. Both replies set the tflamesTv text, so that label shows whichever reply
 * arrives last.
 */
package com.raldera.shop.activity.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.gson.reflect.TypeToken
import com.flyco.tablayout.SlidingTabLayout
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.MyWalletBean
import com.raldera.shop.entity.UserInfoBean
import com.raldera.shop.fragment.mine.ReportFormFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.CacheUtil
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

import java.util.ArrayList

class ReportFormActivity : BaseActivity() {
    /**
     * The selected page index. updateTabView treats 0 as the first tab and any other value as the
     * second.
     */
    var position=0
    var userBean: UserInfoBean?=null
    /**
     * Parallel to mTitleList: title i labels fragment i, and this order fixes which tab index
     * opens which fragment.
     */
    var mFragmentList: MutableList<Fragment> = ArrayList()
    var mTitleList: MutableList<String> = ArrayList()

    /**
     * Each branch styles both tabs, covering color, dot and background, so no styling from the
     * other state is left behind. The hidden dot uses INVISIBLE, which keeps its layout space.
     */
    private fun updateTabView(){
        if(position==0){
            findViewById<TextView>(R.id.tflamesTv).setTextColor(resources.getColor(R.color.c_F2941A))
            findViewById<TextView>(R.id.contributionTv).setTextColor(resources.getColor(R.color.c_9A9DAE))
            findViewById<View>(R.id.tabPoint1).visibility= View.VISIBLE
            findViewById<View>(R.id.tabPoint2).visibility= View.INVISIBLE

            findViewById<LinearLayout>(R.id.tab1).background = resources.getDrawable(R.mipmap.icon_baobiao_tab_bg)
            findViewById<LinearLayout>(R.id.tab2).background=null
        }else{
            findViewById<TextView>(R.id.contributionTv).setTextColor(resources.getColor(R.color.c_F2941A))
            findViewById<TextView>(R.id.tflamesTv).setTextColor(resources.getColor(R.color.c_9A9DAE))
            findViewById<View>(R.id.tabPoint2).visibility= View.VISIBLE
            findViewById<View>(R.id.tabPoint1).visibility= View.INVISIBLE
            findViewById<LinearLayout>(R.id.tab2).background=resources.getDrawable(R.mipmap.icon_baobiao_tab_bg)
            findViewById<LinearLayout>(R.id.tab1).background=null
        }
    }
    fun updateUI(){
        // With no user, nothing is updated and the previous labels stay as they were.
        if( userBean!=null){
            // The values are concatenated, so a null account or field shows as the text "null".
            findViewById<TextView>(R.id.tflamesTv).text="火苗 | "+userBean?.account?.tflames
            findViewById<TextView>(R.id.contributionTv).text="贡献值 | "+userBean?.account?.tcontribution
            updateTabView()
        }
    }
    private fun loadUserInfo() {
        val json = CommonJson.getPublicPara("")
        val type = object: TypeToken<ResponModel<UserInfoBean>>() {}.type
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build()
                .json(json.toString())
                .context(getActivity())
                .command(887).type(type),
            SystemConst.UPDATE_USER,object :NetWorkListener{
                override fun onNetCallBack(command: Int, result: Any?) {
                    userBean = result as UserInfoBean?
                    CacheUtil.setUser(userBean)
                    updateUI()
                }

                override fun onError(code: Int) {
                }
            })
    }
    override fun initView() {
        initTitleNew(true,true, "我的报表")

        mTitleList.add("今日火苗")
        mTitleList.add("今日贡献值")
        // The keys passed here are the same names as the account fields shown in the two header
        // labels.
        mFragmentList.add(ReportFormFragment().getInstance("tflames"))
        mFragmentList.add(ReportFormFragment().getInstance("tcontribution"))
        findViewById<ViewPager>(R.id.viewPager).setAdapter(
            MyPagerAdapter(
                supportFragmentManager,
                mFragmentList,
                mTitleList
            )
        )
        // The tab layout is bound after the adapter is set, so it can read the pages and titles.
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(positiont: Int) {
                // Syncs the field on swipes before restyling.
                position=positiont
                updateTabView()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The two requests run in parallel, and the order in which they complete is not fixed.
        loadData()
        loadUserInfo()
        findViewById<LinearLayout>(R.id.tab1).setOnClickListener{
            position=0
            // When the page actually changes, setCurrentItem also fires onPageSelected, so
            // updateTabView can run twice. It only sets fixed styles, so repeating it has no
            // further effect.
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0)
            updateTabView()
        }
        findViewById<LinearLayout>(R.id.tab2).setOnClickListener{
            position=1
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1)
            updateTabView()
        }
    }

    private fun loadData() {
        val json = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<MyWalletBean>>(){}.type
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(json.toString())
                .type(type)
                .context(getActivity())
                .command(82),
            SystemConst.MYWALLET,object : NetWorkListener{
                override fun onNetCallBack(command: Int, result: Any?) {
                    // The wallet reply fills tflamesTv and flamesTv and then reapplies the tab
                    // styling.
                    val bean = result as MyWalletBean
                    findViewById<TextView>(R.id.tflamesTv).text="火苗 | "+bean.wallet?.tflames
                    findViewById<TextView>(R.id.flamesTv).text=bean.wallet?.flames
                    updateTabView()
                }

                override fun onError(code: Int) {
                }
            })
    }

    override fun layout(): Int {
        return R.layout.activity_report_form
    }
}
