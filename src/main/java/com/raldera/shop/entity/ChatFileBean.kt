/*
 * Immutable data class holding integer id and user_id plus string source and url.
 */
package com.raldera.shop.entity

data class ChatFileBean(val id: Int, val source: String, val url: String, val user_id: Int)
