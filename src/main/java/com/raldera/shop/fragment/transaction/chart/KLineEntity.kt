package com.raldera.shop.fragment.transaction.chart

/**
 * One point of the K chart in TransactionFragment3; the selection listener logs its closing price.
 */
data class KLineEntity(
    val closePrice: Float
)
