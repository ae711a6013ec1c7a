/*
 * Carries one member's profile fields as an immutable data class; create_time is a Long, while
 * reg_time is a String.
 */
package com.raldera.shop.entity

data class markBean(
        val mobile: String,
        val nickname: String,
        val headimg: String,
        val id: Int,
        val is_auth: Int,
        val reg_time: String,
        val gactivity: Int,
        val member_level: Int,
        val create_time: Long,
        val isfinish: Int)
