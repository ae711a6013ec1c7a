package com.raldera.shop.entity

/**
 * 交易结果
 */
data class TradingResultBean(
    val member_id: Int,
    val cflames: String
)
