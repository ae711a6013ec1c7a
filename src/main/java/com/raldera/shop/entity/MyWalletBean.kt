/*
 * Pairs an integer timestamp with a Wallet value in an immutable record.
 */
package com.raldera.shop.entity

data class MyWalletBean(
    val timestamp: Int,
    val wallet: Wallet
)
