/*
 * Holds an access token with its expires_in value and type string.
 */
package com.raldera.shop.entity

data class IMLoginBean(
    val access_token: String,
    val expires_in: Int,
    val type: String
)
