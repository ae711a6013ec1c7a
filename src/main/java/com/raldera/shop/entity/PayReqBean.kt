/*
 * Serializable immutable record of payment request strings.
 */
package com.raldera.shop.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayReqBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    @SerializedName("package")
    val packageStr: String,
    val sign: String
) : Serializable
