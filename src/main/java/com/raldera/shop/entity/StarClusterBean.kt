/*
 * Groups a count and a page_count with a list of StarClusterItem.
 */
package com.raldera.shop.entity

data class StarClusterBean(
    val count: Int,
    val list: List<StarClusterItem>,
    val page_count: Int
)
