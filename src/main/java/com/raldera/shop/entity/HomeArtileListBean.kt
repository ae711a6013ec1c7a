/*
 * Holds a list of Artile items with count and page_count.
 */
package com.raldera.shop.entity

data class HomeArtileListBean(
    val count: Int,
    val list: List<Artile>,
    val page_count: Int
)
