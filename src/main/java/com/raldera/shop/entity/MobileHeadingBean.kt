/*
 * Immutable pair of headimg and nickname strings with value-based equality.
 */
package com.raldera.shop.entity

data class MobileHeadingBean(
    val headimg: String,
    val nickname: String
)
