/*
 * Shows the user's list of payment-receiving methods and lets them add, edit, enable or disable,
 * and delete entries. initView binds a RecyclerView adapter to the shared mutable list mData and
 * calls loadData, which fetches the list (command 10033) and refills mData in place. clickStatus
 * and deleteItem change mData locally, then updatePay posts the whole list (command 10034). On
 * success it calls loadData, so the screen ends up showing the server's copy. An event-bus message
 * UPDATE_PAY_WAY also triggers a reload.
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
import com.raldera.shop.eventbus.EventBusConfig
import com.raldera.shop.okhttps.CommonJson
import com.raldera.shop.okhttps.ModelSuperImpl
import com.raldera.shop.okhttps.NetWorkListener
import com.raldera.shop.okhttps.SystemConst
import com.raldera.shop.utils.GsonUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlinx.android.synthetic.main.activity_payment_method.*

import java.io.Serializable

import org.json.JSONException
import org.simple.eventbus.Subscriber

class PaymentMethodActivity : BaseActivity() {
    /**
     * The one list the adapter shows, and the list passed as the "list" extra to the add and edit
     * screens. It is cleared and refilled, never reassigned, so the adapter keeps seeing it.
     */
    var mData = arrayListOf<PayTypeBean>()
    /**
     * Time of the last accepted tap on the add icon. It starts at creation time, so taps in the
     * first second after the screen opens are ignored too.
     */
    var mClickSystemTime = System.currentTimeMillis()
    private var mAdapter: CommonAdapter<PayTypeBean>? = null

    override fun layout() = R.layout.activity_payment_method
    override fun initView() {
        initTitleNew(true, true, "收款方式", true, R.mipmap.icon_pay_tyoe_add)
            right_icon.setOnClickListener {
                // A tap counts only if more than 1000 ms have passed since the last accepted one.
                // With a last tap at 5000, a tap at 5800 is ignored and one at 6001 opens the add
                // screen.
                if (System.currentTimeMillis() > mClickSystemTime + 1000){
                    mClickSystemTime = System.currentTimeMillis()
                    val intent = Intent(activity, AddPaymentMethodActivity::class.java)
                    intent.putExtra("list",mData as Serializable)
                    startActivity(intent)
                }
            }

        nodata_lv.setOnClickListener {
            loadData()
        }
        recyclerview.layoutManager = LinearLayoutManager(activity)
        mAdapter = object :
            CommonAdapter<PayTypeBean>(activity!!, R.layout.item_payment_method_view, mData) {
            override fun convert(holder: ViewHolder, item: PayTypeBean, position: Int) {
                holder.setText(R.id.name, item.name)
                val img = holder.getView<ImageView>(R.id.iv)
                // item.img is a relative path appended to a fixed host.
                img.loadImage("http://shop-images.example/${item.img}")
                val statusView = holder.getView<ImageView>(R.id.status)
                // State 1 means the method is enabled and gets the selected icon; any other value
                // gets the unselected one.
                if (1 == item.state) {
                    statusView.loadImage(R.mipmap.icon_pay_tyoe_select)
                } else {
                    statusView.loadImage(R.mipmap.icon_pay_tyoe_unselect)
                }

                holder.setText(
                    R.id.content,
                    "${item.nickname} | ${item.mobile}"
                )

                holder.setOnClickListener(R.id.edit) {
                    // Types 1 and 2 share one edit screen, type 3 has a bank screen and type 4 a
                    // USDT screen. Any other type makes the edit button do nothing.
                    if (item.type == 1 || item.type==2) {
                        val intent = Intent(activity, EditPaymentMethodActivity::class.java)
                        intent.putExtra("data",item as Serializable)
                        intent.putExtra("list",mData as Serializable)
                        startActivity(intent)
                    } else if (item.type == 3) {
                        val intent = Intent(activity, EditBankPaymentMethodActivity::class.java)
                        intent.putExtra("data",item as Serializable)
                        intent.putExtra("list",mData as Serializable)
                        startActivity(intent)
                    }else if (item.type == 4) {
                        val intent = Intent(activity, EditUSDTPaymentMethodActivity::class.java)
                        intent.putExtra("data",item as Serializable)
                        intent.putExtra("list",mData as Serializable)
                        startActivity(intent)
                    }
                }

                holder.setOnClickListener(R.id.delete) {
                    // With only one entry left, deleting is refused with a toast, so the list is
                    // not emptied from here.
                    if (mData.size>1){
                        deleteItem(item)
                    }else{
                        ToastUtils.showToast("请保留一种收款方式")
                    }
                }

                holder.setOnClickListener(R.id.status) {
                    clickStatus(item)
                }
            }
        }
        recyclerview.adapter = mAdapter
        // Refresh and load-more are turned off. refreshLayout only serves as the container that is
        // swapped with nodata_lv.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        loadData()
    }

    internal fun clickStatus(item: PayTypeBean) {
        try {
            // Types 1, 2 and 4 need payimg filled before their state can change; type 3 is not
            // checked.
            if (item.type == 1 || item.type == 2 || item.type == 4) {
                if (item.payimg.isNullOrEmpty()) {
                    ToastUtils.showToast("请先编辑信息")
                    return
                }
            }

            // Disabling is allowed only if some other entry is still enabled. The check uses
            // identity (!==), so only this exact object is excluded. If it is the only enabled
            // entry, isCancel stays false and nothing changes.
            if (item.state == 1) {
                //开启
                var isCancel = false
                mData.forEach {
                    if (it !== item && it.state == 1) {
                        isCancel = true
                    }
                }
                if (!isCancel) {
                    ToastUtils.showToast("请保留一种收款方式")
                    return
                }
                item.state = 0
            } else {
                item.state = 1
            }
            // The state is flipped on the shared object before sending, and the adapter is not
            // notified here; the redraw comes from the reload after success.
            updatePay()
        } catch (e: java.lang.Exception) {
        }
    }
    internal fun deleteItem(item:PayTypeBean){
        try {
            if (mData.size>0){
                // Removes every entry with the same type, not just the tapped one. Two type-3
                // entries would both go.
                mData.removeAll { payTypeBean -> payTypeBean.type == item.type }
            }
            updatePay()
        } catch (e: java.lang.Exception) {
        }
    }

    @Throws(JSONException::class)
    private fun updatePay() {
        val publicPara = CommonJson.getPublicPara("")
        val gsonType = object : TypeToken<ResponModel<String>>() {
        }

        // The list is serialized before the empty check, but an empty list is never sent.
        publicPara?.put("type_list", GsonUtil.ser(mData))
        // With nothing left, no request is made and no reload follows.
        if (mData.size==0){
            return
        }
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(publicPara.toString()).context(activity).command(10034)
                .type(gsonType.type),
            SystemConst.UPDATE_PAY_TYPE_LIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // Any success reloads the list, whatever the result, so the local edits are
                    // replaced by what the server returns.
                    loadData()
                }

                override fun onError(code: Int) {
                }
            }
        )
    }

    private fun loadData() {
        val publicPara = CommonJson.getPublicPara("")
        val gsonType = object : TypeToken<ResponModel<ArrayList<PayTypeBean>>>() {
        }
        ModelSuperImpl.netWork().gankPost(false,
            ParamsBuilder.build().json(publicPara.toString()).context(activity).command(10033)
                .type(gsonType.type),
            SystemConst.PAY_TYPE_LIST_S,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    var data = result as ArrayList<PayTypeBean>
                    // An empty result shows nodata_lv, whose click listener calls loadData again.
                    if (data.isNullOrEmpty()||data.size==0){
                        nodata_lv.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    }else{
                        nodata_lv.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                    // Refilled in place so the adapter and later intent extras use the same list
                    // object.
                    mData.clear()
                    mData.addAll(data)
                    mAdapter!!.notifyDataSetChanged()
                }
                override fun onError(code: Int) {
                    // A failed load also shows the empty view, so tapping it retries.
                    nodata_lv.visibility = View.VISIBLE
                    refreshLayout.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Reloads only for UPDATE_PAY_WAY; any other string message is ignored.
     */
    @Subscriber
    fun updateEventData(msg: String) {
        when (msg) {
            EventBusConfig.UPDATE_PAY_WAY -> {
                loadData()
            }
        }
    }

}
