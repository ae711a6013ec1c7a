/*
 * Immutable data class; create_time is a Long, and id, member_id, spot and watch are Int.
 */
package com.raldera.shop.entity

data class Artile(val content: String, val create_time: Long, val headimg: String, val id: Int, val member_id: Int, val picture: String, val spot: Int, val nickname: String, val watch: Int)
