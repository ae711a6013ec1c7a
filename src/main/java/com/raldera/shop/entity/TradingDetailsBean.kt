/*
 * Data class pairing count and page_count with a read-only TradingDetailsItem list.
 */
package com.raldera.shop.entity

data class TradingDetailsBean(val count: Int, val list: List<TradingDetailsItem>, val page_count: Int)
