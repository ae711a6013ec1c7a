/*
 * Groups buy orders and sell orders as two separate OrderBean lists in one object.
 */
package com.raldera.shop.entity

data class TradCenterBean(
    val buylist: List<OrderBean>,
    val selllist: List<OrderBean>
)
