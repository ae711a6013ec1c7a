/*
 * Holds one trading details record in read-only properties; as a data class it gets generated
 * equality, hashCode, toString and copy over all seventeen fields, with create_time kept as an
 * Int.
 */
package com.raldera.shop.entity

data class TradingDetailsItem(
    val account_type: String,
    val afterflames: String,
    val cards: Int,
    val config_desc: String,
    val create_time: Int,
    val currentflames: String,
    val flames_data: String,
    val from_type: String,
    val headimg: String,
    val id: Int,
    val member_id: Int,
    val member_level: Int,
    val mobile: String,
    val nickname: String,
    val type_name: String,
    val devote_data: String,
    val afterdevote: String
)
