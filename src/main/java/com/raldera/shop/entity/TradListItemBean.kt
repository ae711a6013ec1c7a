/*
 * Holds one entry's ids, images, mobiles and nicknames for three sets of members, plus price
 * strings, quantity, order fields, status, end_time and a PayTypeBean list, all serializable.
 */
package com.raldera.shop.entity

import java.io.Serializable

/**
 * Order, recipient, status and end_time are var, so equals and hashCode change once they are
 * reassigned, which breaks lookups in hash-based collections.
 */
data class TradListItemBean(
        val tid:Int,
        val buy_member_id:Int,
        val buy_member_img:String,
        val buy_member_mobile:String,
        val mobile:String,
        val buy_nickname:String,
        val member_id:Int,
        val img:String,
        val member_mobile:String,
        val nickname:String,
        val price:String,
        val quantity:Int,
        var order_num:Int,
        var order_no:String,
        var pay_img:String,
        var to_nickname:String,
        var to_mobile:String,
        var to_member_id:Int,
        var to_img:String,
        var status:Int,
        var end_time:Int,
        val type_list:ArrayList<PayTypeBean>,
        val sum_price:String
):Serializable
