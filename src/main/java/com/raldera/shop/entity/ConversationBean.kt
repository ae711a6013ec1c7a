/*
 * Holds one conversation entry: name, last message text, unread count and flags.
 */
package com.raldera.shop.entity

data class ConversationBean(
    val avatar: Any,
    val id: Int,
    val is_disturb: Int,
    val is_online: Int,
    val is_robot: Int,
    val is_top: Int,
    val msg_text: String,
    val name: String,
    val receiver_id: Int,
    val remark_name: String,
    val talk_type: Int,
    val unread_num: Int,
    val updated_at: String
)
