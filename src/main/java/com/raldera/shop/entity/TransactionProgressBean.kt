/*
 * Mutable check flag and position, defaulting to false and 0, compared by identity since it is not
 * a data class.
 */
package com.raldera.shop.entity

class TransactionProgressBean(var isCheck: Boolean = false, var pos:Int = 0)
