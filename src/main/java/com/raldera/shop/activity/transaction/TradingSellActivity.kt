/*
 * Mirrors the buy screen for the sell side of the trading center, using type 1 in both the details
 * request and the order dialog. onResume reloads the details into mTradDetails and the header.
 * Once details exist, submit checks the payment setup and then loads the wallet to open the
 * create-order dialog. The four tabs hold TradListItemFragment pages keyed "1" to "4".
 */
package com.raldera.shop.activity.transaction

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.reflect.TypeToken
import com.raldera.shop.R
import com.raldera.shop.base.MyPagerAdapter
import com.raldera.shop.entity.MyWalletBean
import com.raldera.shop.entity.TradHMEntity
import com.raldera.shop.fragment.MyViewDialogFragment
import com.raldera.shop.fragment.transaction.TradListItemFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

//H出界面
class TradingSellActivity : BaseActivity() {
    /**
     * Set by loadData's callback and read with !! in goOrder and updateUI. The submit check keeps
     * goOrder from running before it is filled.
     */
    var mTradDetails:TradHMEntity?=null
    override fun layout(): Int {
        return R.layout.activity_trading_sell
    }

    var mFragmentList:MutableList<Fragment> = mutableListOf()
    var mTitleList:MutableList<String> = mutableListOf()
    override fun onResume() {
        super.onResume()
        //刷新界面数据
        loadData()
    }
    /**
     * 是否设置了支付方式
     */
    private fun checkPayWay(){
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<String>>() {}
        // Sends only the common parameters from CommonJson to CHECK_USER_PAY.
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(jsonObject.toString())
            .context(activity).command(10029)
            .type(type.type), SystemConst.CHECK_USER_PAY, object : NetWorkListener {

            override fun onNetCallBack(command: Int, result: Any?) {
                // Success leads to goOrder, so the dialog opens only after this request succeeds.
                goOrder()
            }

            override fun onError(code: Int) {}
        })
    }
    /**
     * 下单
     */
    fun goOrder(){
        //获取各种账户信息
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<MyWalletBean>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(jsonObject.toString()).type(type.type).context(activity)
                .command(10010),
            SystemConst.MYWALLET, object : NetWorkListener {

                override fun onNetCallBack(command: Int, result: Any?) {
                    val bean = result as MyWalletBean
                    var dragMarker = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_CREATE_ORDER)
                    // Arguments in order: side 1 for sell, the max and min pay limits converted to
                    // Double, the wallet's jflames balance, and trad_min_count. All of them except
                    // the balance come from the details.
                    dragMarker.setCreateOrder(1,mTradDetails!!.set_pay_max.toDouble(),
                    mTradDetails!!.set_pay_min.toDouble(),bean.wallet.jflames,
                    mTradDetails!!.trad_min_count
                )
                    dragMarker.show(supportFragmentManager, "mdf")
                }

                override fun onError(code: Int) {}
            })
    }
    override fun initView() {
        initTitleNew(true,true,"转赠中心")
        findViewById<ImageView>(R.id.right_icon).setOnClickListener {
        }

        // Tapping before the first details reply only shows 请稍后; tapping again after loadData
        // completes starts the order chain.
        findViewById<Button>(R.id.submit).setOnClickListener {
            if(mTradDetails!=null){
                checkPayWay()
            }else{
                ToastUtils.showToast("请稍后")
            }

        }
        mTitleList.add("全部")
        mTitleList.add("1-10")
        mTitleList.add("11-100")
        mTitleList.add("100-500")
        // getInstance is called on a fresh fragment, and its return value is what the pager holds,
        // one per tab title above.
        mFragmentList.add(TradListItemFragment().getInstance("1"))
        mFragmentList.add(TradListItemFragment().getInstance("2"))
        mFragmentList.add(TradListItemFragment().getInstance("3"))
        mFragmentList.add(TradListItemFragment().getInstance("4"))
        findViewById<ViewPager>(R.id.viewPager).adapter= MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById(R.id.viewPager))
        // Opens on the 全部 tab.
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }

    fun updateUI(){
        // exchange_sum, day_high_low and change_sum go to the CNY count, today's high/low and time
        // views.
        findViewById<TextView>(R.id.hmCNYCount).setText(mTradDetails!!.exchange_sum)
        findViewById<TextView>(R.id.today_max_min).setText(mTradDetails!!.day_high_low)
        findViewById<TextView>(R.id.hmTime).setText(mTradDetails!!.change_sum)
    }

    //卖出
    private fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        // type 1 selects sell-side data; the buy screen sends 2.
        jsonObject?.put("type",1)
        val type = object : TypeToken<ResponModel<TradHMEntity>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(jsonObject.toString()).context(activity).command(10006)
                .type(type.type),
            SystemConst.TRAD_CENTER_MESSAGE, object : NetWorkListener {

                override fun onNetCallBack(command: Int, result: Any?) {
                        // Each successful reply overwrites the details and redraws the header
                        // right away.
                        mTradDetails=result as TradHMEntity
                    updateUI()
                }

                // On failure the previous details, if any, stay in place.
                override fun onError(code: Int) {}
            })
    }
}
