/*
 * Immutable record of one list entry: mostly Int fields, one Double zcycleprofit, four Strings,
 * and two Long values, create_time and due_time.
 */
package com.raldera.shop.entity

data class StarClusterItem(
    val amount: Int,
    val create_time: Long,
    val id: Int,
    val zactive: Int,
    val zcycleprofit: Double,
    val zdevote: String,
    val zexchange: String,
    val zfrequency: Int,
    val completion: Int,
    val zheadimg: String,
    val zinpurchase: Int,
    val zinvalidcycle: Int,
    val zname: String,
    val due_time: Long
)
