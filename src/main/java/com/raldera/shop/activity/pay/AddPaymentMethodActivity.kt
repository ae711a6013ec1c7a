/*
 * Lists the payment-method types the user can still add and routes a tap to the matching edit
 * screen. The caller passes the types it already has as the serializable "list" extra, which
 * layout() reads into mDataList. Each onResume fetches every available type and copies into mData
 * only the ones whose type number is absent from mDataList. The adapter is bound to that same
 * mData instance. A tap appends the item to mDataList, forwards both, and finishes this screen.
 */
package com.raldera.shop.activity.pay

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.moving.kotlin.frame.ext.loadImage
import com.raldera.shop.R
import com.raldera.shop.entity.PayTypeBean
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.activity_add_pay_type.*

class AddPaymentMethodActivity: BaseActivity() {

    // The adapter keeps a reference to the mData list itself, so loadData must refill that
    // instance in place rather than replace it.
    private lateinit var mAdapter: CommonAdapter<PayTypeBean>
    override fun layout(): Int {
        // The "list" extra is read here, when the layout is requested, so mDataList is filled
        // before any fetch can run. A missing extra makes this non-null cast throw.
        mDataList = intent.getSerializableExtra("list") as ArrayList<PayTypeBean>
        return R.layout.activity_add_pay_type
    }

    // These are the types already configured. This list is also mutated on tap and sent on to the
    // edit screen.
    var mDataList = ArrayList<PayTypeBean>()

    override fun onResume() {
        super.onResume()
        loadData()
    }
    override fun initView() {
        initTitleNew(true, true, "添加收款方式")
        recyclerview.setLayoutManager(LinearLayoutManager(activity))
        mAdapter = object : CommonAdapter<PayTypeBean>(activity!!, R.layout.item_add_payment_method, mData) {
            override fun convert(holder: ViewHolder, item: PayTypeBean, position: Int) {
                holder.setText(R.id.name, item.name)
                val iv = holder.getView<ImageView>(R.id.pic)
                iv.loadImage(
                    "http://images.shop.example/" + item.img
                );
                // Types 1 and 2 open EditPaymentMethodActivity, 3 opens the bank editor and 4 the
                // USDT editor. Any other type starts nothing, but finish() still closes this
                // screen. Each branch appends the tapped item first; for example, existing types
                // [1] plus a tap on type 3 sends "list" as [1, 3].
                holder.setOnClickListener(R.id.content_lv) {
                    if (item.type==1){
                        val intent =Intent(activity, EditPaymentMethodActivity::class.java)
                        mDataList.add(item)
                        intent.putExtra("data",item)
                        intent.putExtra("list",mDataList)
                        startActivity(intent)
                    }else if (item.type==2){

                        val intent =Intent(activity, EditPaymentMethodActivity::class.java)
                        mDataList.add(item)
                        intent.putExtra("data",item)
                        intent.putExtra("list",mDataList)
                        startActivity(intent)
                    } else if (item.type==3){

                        val intent =Intent(activity, EditBankPaymentMethodActivity::class.java)
                        mDataList.add(item)
                        intent.putExtra("data",item)
                        intent.putExtra("list",mDataList)
                        startActivity(intent)
                    }else if (item.type==4){
                        val intent =Intent(activity, EditUSDTPaymentMethodActivity::class.java)
                        mDataList.add(item)
                        intent.putExtra("data",item)
                        intent.putExtra("list",mDataList)
                        startActivity(intent)
                    }
                    finish()
                }

            }

        }
        recyclerview.setAdapter(mAdapter)
        // Pull-to-refresh and load-more are both off, so the rows change only through loadData on
        // resume.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
    }

    var mData= ArrayList<PayTypeBean>()

    private fun loadData() {
        val automap = CommonJson.getPublicPara("");
        val type = object : TypeToken<ResponModel<ArrayList<PayTypeBean>>>() {
        }.type

        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(automap.toString()).context(activity).command(10032).type(type),
            SystemConst.PAY_PUBLIC_WAY,
            object : NetWorkListener {
                // On failure the no-data placeholder replaces the list.
                override fun onError(code: Int) {

                    nodata_lv.visibility = View.VISIBLE
                    refreshLayout.visibility = View.GONE
                }

                override fun onNetCallBack(command: Int, result: Any?) {
                    var response = result as ArrayList<PayTypeBean>

                    // Visibility follows the size of the unfiltered response, not the number of
                    // rows left after the filter below.
                    if (response.isEmpty() || response.size == 0) {
                        nodata_lv.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    } else {
                        nodata_lv.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                    // Clearing first keeps repeated resumes from duplicating rows.
                    mData.clear()
                    if (response.size > 0) {
                        if (mDataList.size > 0) {
                            // offer only the pay types not already in the passed-in list
                            for (item in response){
                                // Entries are matched on type alone. With response types [1, 2, 3,
                                // 4] and mDataList types [2, 4], mData becomes [1, 3]. A type that
                                // appears twice in the response and is not yet owned is added
                                // twice.
                                var isExist = false
                                for (it in mDataList){
                                    if (item.type == it.type){
                                        isExist = true
                                    }
                                }
                                if (!isExist){
                                    mData.add(item)
                                }
                            }
                        } else {
                            mData.addAll(response)
                        }
                    }
                    // The adapter is notified once, after mData holds its final contents.
                    mAdapter.notifyDataSetChanged()

                }
            }
        )

    }

}
