/*
 * Immutable data class wrapping one string field, CertifyId.
 */
package com.raldera.shop.entity

data class AliRenZheng(val CertifyId: String)
