/*
 * Holds one chat message with the sender's details.
 */
package com.raldera.shop.entity

data class ChatRow(
    val avatar: String,
    val content: String,
    var file: ChatFileBean? = null,
    val id: Int,
    val msg_type: Int,
    val nickname: String,
    val receiver_id: Int,
    val talk_type: Int,
    val user_id: Int
)
