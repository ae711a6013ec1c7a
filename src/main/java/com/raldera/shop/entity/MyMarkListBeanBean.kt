/*
 * Holds a list of markBean items alongside integer count and page_count values.
 */
package com.raldera.shop.entity

data class MyMarkListBeanBean(
    val count: Int,
    val list: List<markBean>,
    val page_count: Int
)
