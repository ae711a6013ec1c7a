/*
 * Data class with var fields, so changing either string changes its hashCode inside hash-based
 * collections.
 */
package com.raldera.shop.entity

data class CardEntity(var resId: String, var content: String)
