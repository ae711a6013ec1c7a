/*
 * Holds a liveness record as strings; only photo is var, so it can be reassigned after creation.
 */
package com.raldera.shop.entity

data class TaskLivenessBean(
    val Bean: String,
    val Mobile: String,
    val Nickname: String,
    val Time: String,
    val TodayBean: String,
    var photo: String
)
