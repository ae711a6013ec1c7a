/*
 * Read-only holder of three Int values and one Double, money.
 */
package com.raldera.shop.entity

data class RenZhengBean(
  val is_auth: Int,
  val money: Double,
  val is_pay:Int,
  val id_card_had_auth:Int
)
