/*
 * Carries trading limits and 24-hour figures; the daily high and low arrive both as separate
 * Doubles and as one combined string, while payment limits and totals stay strings.
 */
package com.raldera.shop.entity

data class TradHMEntity(

    val day_high_low: String,
    val day_high: Double,
    val day_low: Double,
    val day_total: Int,   //24小时交易数量
    val hm: Int,            //每次最小海米元
    val set_pay_cny: String,   //可使用人名币元
    val set_pay_max: String,   //元 最大可使用数量
    val set_pay_min: String,   //元 最小可使用数量：
    val total_money: String,      //可兑换现有总数据量，便于前端进行判断
    val trad_min_count: Int,       //海米最小交易单位
    val exchange_sum: String,
    val change_sum: String
)
