/*
 * Shows the user's payment types in a list, each of which can be switched between state 1 and
 * state 0, with an edit mode that shows an edit button on each row in place of the toggle icon.
 * `loadData` runs on every `onResume`, clears `mData` and refills it from the server, then rebinds
 * the adapter. A toggle changes `mData` in place, and `upDataPayList` then sends the whole list
 * and reloads it on success. `mData` is the list the adapter reads, so it is changed in place and
 * never replaced. `mAdapter` must be created in `initView` before any `loadData` callback arrives,
 * because that callback dereferences it with `!!`.
 */
package com.raldera.shop.activity.mine

import android.content.Intent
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
import com.raldera.shop.utils.GsonUtil
import com.raldera.shop.utils.ToastUtils
import com.quavoria.abcd.base.BaseActivity
import com.quavoria.abcd.okhttps.builder.ParamsBuilder
import com.quavoria.abcd.okhttps.builder.ResponModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.activity_pay_type.*

class PayTypeActivity : BaseActivity(){
    // 0 means normal mode and 1 means edit mode; `convert` reads this on every bind, so changing
    // it needs a full `notifyDataSetChanged`.
    var isEdit=0
    private var mAdapter: CommonAdapter<PayTypeBean>? = null
    // The adapter receives this same instance, which is why `loadData` refills it with
    // `clear`/`addAll` instead of assigning a new list.
    var mData:ArrayList<PayTypeBean> = ArrayList()


    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun initView() {
        initTitle(false, true, "收款方式",true,"编辑")
        title_name.setTextColor(getActivity().resources.getColor(R.color.white))
        // Each tap flips the mode and the button label, then rebinds every row so all rows swap
        // their edit/select views together.
        right_text.setOnClickListener {
            if (isEdit==0){
                isEdit=1
                mAdapter!!.notifyDataSetChanged()
                right_text.text="完成"
            }else{
                isEdit=0
                mAdapter!!.notifyDataSetChanged()
                right_text.text="编辑"
            }
        }
        recyclerview.layoutManager= LinearLayoutManager(getActivity())
        mAdapter=object :CommonAdapter<PayTypeBean>(getActivity()!!,R.layout.item_pay_type,mData){
            override fun convert(holder: ViewHolder, item: PayTypeBean, position: Int) {
                holder.setText(R.id.name, item.name)
                val img= holder.getView<ImageView>(R.id.pic)
                img.loadImage("http://images.example/" + item.img)
                val rightimg=holder.getView<ImageView>(R.id.select)
                // Only state 1 shows the selected icon; any other value shows the unselected one.
                if (1==item.state){
                    rightimg.loadImage(R.mipmap.icon_pay_tyoe_select)
                }else{
                    rightimg.loadImage(R.mipmap.icon_pay_tyoe_unselect)
                }
                // A type can be toggled only after an account has been bound to it (`payimg`
                // non-empty); otherwise a toast asks the user to bind one.
                rightimg.setOnClickListener {
                    val payimg=mData[position].payimg
                    if (payimg==null||payimg.isEmpty()){
                        ToastUtils.showToast("请编辑绑定账户")
                    }else{
                        if (1==item.state){
                            // at least one other payment type must stay enabled
                            var i:Boolean=false
                            // For example, with states [1,0,0] and a tap on position 0, no other
                            // index has state 1, so `i` stays false and the switch-off is refused.
                            for ((index, value) in mData.withIndex()) {
                                if (index!=position){
                                    if (value.state==1){
                                        i=true
                                    }
                                }
                            }
                            if (!i){
                                ToastUtils.showToast("请保留一种收款方式")
                                return@setOnClickListener
                            }else{
                                mData[position].state = 0
                            }
                        }else{
                            mData[position].state = 1
                        }
                        // The local state has already changed before the request is sent; only the
                        // success callback reloads, so the toggled value stays shown until a later
                        // `loadData`.
                        upDataPayList()
                    }
                }
                // In edit mode the edit button replaces the toggle icon, so states cannot be
                // toggled while editing.
                if(isEdit==1){
                    holder.setVisible(R.id.edit,true)
                    holder.setVisible(R.id.select,false)
                }else{
                    holder.setVisible(R.id.edit,false)
                    holder.setVisible(R.id.select,true)
                }
                // The row index and the full list go to the binding screen; when the user returns,
                // `onResume` reloads the list from the server.
                holder.setOnClickListener(R.id.edit) {
                    val intent = Intent(getActivity(), BindPayAccountActivity::class.java)
                    intent.putExtra("position",position)
                    intent.putExtra("data",mData)
                    startActivity(intent)
                }

            }
        }
        recyclerview.setAdapter(mAdapter)
        // Both pull-to-refresh and load-more are off, so the list changes only through `onResume`
        // and after an update.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)



    }
    // The whole `mData` list is serialized into "type_list" on top of the common parameters, so
    // each row's state is sent, not just the row that was tapped.
    fun upDataPayList(){
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<String>>() {}
        jsonObject?.put("type_list",GsonUtil.ser(mData));
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(getActivity()).command(10003)
                .type(type.type),
            SystemConst.UPDATE_PAY_TYPE_LIST,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    loadData()

                }

                override fun onError(code: Int) {
                }
            }
        )
    }


    private fun loadData() {
        val jsonObject = CommonJson.getPublicPara("")
        val type = object : TypeToken<ResponModel<ArrayList<PayTypeBean>>>() {}
        ModelSuperImpl.netWork().gankPost(
            false,
            ParamsBuilder.build().json(jsonObject.toString()).context(getActivity()).command(10002)
                .type(type.type),
            SystemConst.PAY_TYPE_LIST_S,
            object : NetWorkListener {
                override fun onNetCallBack(command: Int, result: Any?) {
                    // This is an unchecked cast that relies on the network layer parsing the body
                    // into the list type given by the `TypeToken`.
                    val datas = result as ArrayList<PayTypeBean>
                    mData.clear()
                    mData.addAll(datas)
                    mAdapter!!.notifyDataSetChanged()
                }

                override fun onError(code: Int) {
                }
            }
        )
    }

    override fun layout(): Int {
        return R.layout.activity_pay_type
    }

}
