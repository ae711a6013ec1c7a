/*
 * Gson's SerializedName maps the JSON keys HM and CNY onto the lowercase properties hm and cny.
 */
package com.raldera.shop.entity

import com.google.gson.annotations.SerializedName

data class TradHintBean(
    @SerializedName("HM") val hm: String,  //无资格
    @SerializedName("CNY") val cny: String  //余额不足
)
