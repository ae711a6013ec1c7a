/*
 * Holds one page of chat rows along with its limit and record_id.
 */
package com.raldera.shop.entity

data class ChatHistoryListBean(
    val limit: Int,
    val record_id: Int,
    val rows: List<ChatRow>
)
