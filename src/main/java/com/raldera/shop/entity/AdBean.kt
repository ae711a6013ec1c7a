/*
 * Immutable data class with seven fields; integral and name are strings, the rest are integers.
 */
package com.raldera.shop.entity

data class AdBean(val ab_type: Int, val ad: Int, val integral: String, val name: String, val finsh: Int,val type:Int,val chaping: Int)
