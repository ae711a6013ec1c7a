/*
 * Runs the buy side of the trading center. Every onResume requests market details with type 2,
 * stores the reply in mTradDetails and writes three of its fields into the header TextViews. The
 * submit button starts a chain of two requests, checkPayWay and then goOrder. The second reply,
 * the user's wallet, is combined with mTradDetails to open an order dialog. Four
 * TradListItemBuyFragment pages, set up in initView, sit beside this flow.
 */
package com.raldera.shop.activity.transaction

import android.widget.Button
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
import com.raldera.shop.fragment.transaction.TradListItemBuyFragment
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel

//H购界面
class TradingBuyActivity : BaseActivity() {
    /**
     * Latest reply from loadData. It is null until the first response arrives, which is why submit
     * shows 请稍后 instead of ordering.
     */
    var mTradDetails: TradHMEntity?=null
    override fun layout(): Int {
        return R.layout.activity_trading_buy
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
        // The anonymous TypeToken subclass keeps the generic ResponModel<String> type at runtime
        // so the response can be parsed into it.
        val type = object : TypeToken<ResponModel<String>>() {}
        ModelSuperImpl.netWork().gankPost(false, ParamsBuilder.build().json(jsonObject.toString())
            .context(activity).command(10047)
            .type(type.type), SystemConst.CHECK_USER_PAY, object : NetWorkListener {

            override fun onNetCallBack(command: Int, result: Any?) {
                // Any successful reply moves on to goOrder; on error nothing further happens and
                // no dialog opens.
                goOrder()
            }

            override fun onError(code: Int) {}
        })
    }
    /**
     * 买方下单
     */
     fun goOrder(){
        //获取各种账户信息
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<MyWalletBean>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(jsonObject.toString()).type(type.type).context(activity)
                .command(10048),
            SystemConst.MYWALLET, object : NetWorkListener {

                override fun onNetCallBack(command: Int, result: Any?) {
                    // The callback gets the payload of ResponModel<MyWalletBean>, so it is cast
                    // straight to the bean.
                    val bean = result as MyWalletBean
                    var dragMarker = MyViewDialogFragment(activity!!, MyViewDialogFragment.ACTION_CREATE_ORDER)
                    // The leading 2 is the buy-side value (TradingSellActivity passes 1), matching
                    // the type 2 sent in loadData. mTradDetails!! holds here because submit
                    // reaches goOrder only after checking mTradDetails is non-null.
                    dragMarker.setCreateOrder(2,mTradDetails!!.set_pay_max.toDouble(),
                        mTradDetails!!.set_pay_min.toDouble(),bean.wallet.jflames,
                        mTradDetails!!.trad_min_count
                    )
                    dragMarker.show(supportFragmentManager, "mdf")
                }

                override fun onError(code: Int) {}
            })
    }
    override fun initView() {
        initTitleNew(true,true,"求赠中心")

        findViewById<Button>(R.id.submit).setOnClickListener {
            if(mTradDetails!=null){
                checkPayWay()
            }else{
                ToastUtils.showToast("请稍后")
            }

        }
        // Titles and fragments pair by index: tab 0 全部 shows getInstance("1"), and tab 3 100-500
        // shows getInstance("4").
        mTitleList.add("全部")
        mTitleList.add("1-10")
        mTitleList.add("11-100")
        mTitleList.add("100-500")
        mFragmentList.add(TradListItemBuyFragment().getInstance("1"))
        mFragmentList.add(TradListItemBuyFragment().getInstance("2"))
        mFragmentList.add(TradListItemBuyFragment().getInstance("3"))
        mFragmentList.add(TradListItemBuyFragment().getInstance("4"))
        findViewById<ViewPager>(R.id.viewPager).adapter= MyPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }

    fun updateUI(){
        // All three views take their text straight from mTradDetails, so this must run only after
        // it is set, as loadData's callback does.
        findViewById<TextView>(R.id.hmCNYCount).setText(mTradDetails!!.exchange_sum)
        findViewById<TextView>(R.id.today_max_min).setText(mTradDetails!!.day_high_low)
        findViewById<TextView>(R.id.hmTime).setText(mTradDetails!!.change_sum)
    }


    //买入
    private fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        // type 2 asks for buy-side data; the ?. skips the put when getPublicPara returns null.
        jsonObject?.put("type",2)
        val type = object : TypeToken<ResponModel<TradHMEntity>>() {}
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(jsonObject.toString()).context(activity).command(10052)
                .type(type.type),
            SystemConst.TRAD_CENTER_MESSAGE, object : NetWorkListener {

                override fun onNetCallBack(command: Int, result: Any?) {
                    // Each resume replaces the previous details, so the header shows the most
                    // recent successful reply.
                    mTradDetails=result as TradHMEntity
                    updateUI()
                }

                override fun onError(code: Int) {}
            })
    }
}
