package com.raldera.shop.entity

/**
 * Login and register response: the token the app keeps for later requests.
 */
data class LoginBean(val token: String)
