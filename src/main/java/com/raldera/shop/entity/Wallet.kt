/*
 * Holds one wallet record as strings, keyed by an integer member_id, with data-class equality and
 * copy.
 */
package com.raldera.shop.entity

data class Wallet(
    val cflames: String,
    val contribution: String,
    val flames: String,
    val headimg: String,
    val member_id: Int,
    val tflames: String,
    val jflames: String,
    val frozen: String,
    val pflames: String,
    val pjflames: String
)
