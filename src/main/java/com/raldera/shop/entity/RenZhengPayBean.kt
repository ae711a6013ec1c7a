/*
 * Mutable data holder for two strings, name and cardId, with generated equality.
 */
package com.raldera.shop.entity

data class RenZhengPayBean(var name:String,var cardId:String)
