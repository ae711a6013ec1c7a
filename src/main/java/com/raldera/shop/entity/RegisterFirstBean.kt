package com.raldera.shop.entity

/**
 * The key the server returns for a sent code, sent back with the code when it is checked.
 */
data class RegisterFirstBean(val key: String)
