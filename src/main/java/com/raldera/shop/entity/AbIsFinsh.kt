/*
 * Immutable data class holding a single integer named type.
 */
package com.raldera.shop.entity

data class AbIsFinsh(val type: Int)
