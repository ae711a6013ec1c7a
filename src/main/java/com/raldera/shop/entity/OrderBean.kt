/*
 * Order record: price is a String; tid, quantity, order_num are Ints.
 */
package com.raldera.shop.entity

data class OrderBean(
    val create_time: String,
    val tid: Int,
    val price: String,
    val quantity: Int,
    val order_num: Int
)
