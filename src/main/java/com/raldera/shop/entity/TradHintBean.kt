package com.raldera.shop.entity

/**
 * Trade hint texts, where HM means no eligibility and CNY means low balance.
 */
data class TradHintBean(
    val HM: String,  //无资格
    val CNY: String  //余额不足
)
