/*
 * Mutable data holder with the same two string fields as RenZhengPayBean.
 */
package com.raldera.shop.entity

data class RenZhengStatusBean(var name:String,var cardId:String)
