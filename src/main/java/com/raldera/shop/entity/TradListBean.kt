/*
 * Data class bundling count, page_count and a read-only list of TradListItemBean entries.
 */
package com.raldera.shop.entity

data class TradListBean(val count:Int, val list: List<TradListItemBean>, val page_count:Int)
