package com.raldera.shop.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.raldera.shop.R
import com.raldera.shop.entity.CityUserBean

/**
 * One row per service point: name, address and phone. navigationTv and photoTv are child
 * clicks handled by the screen.
 */
class ServiceRegionItemAdapter(data: ArrayList<CityUserBean.cityUser>, activity: Activity) :
    BaseQuickAdapter<CityUserBean.cityUser, BaseViewHolder>(R.layout.item_service_region, data) {

    /**
     * item is nullable in the base signature. A null item leaves the texts empty.
     */
    override fun convert(helper: BaseViewHolder, item: CityUserBean.cityUser?) {
        helper.setText(R.id.regionNameTv, item?.name)
        helper.setText(R.id.regionAddressTv, item?.address)
        // photoTv shows the phone number and is also a child click, so the screen can act on it.
        helper.setText(R.id.photoTv, item?.mobile)
        helper.addOnClickListener(R.id.navigationTv)
        helper.addOnClickListener(R.id.photoTv)
    }
}
