package com.raldera.shop.eventbus

/**
 * type names the event and pause is its flag. Receivers check type first.
 */
data class EventBusMessage(val type: String, val pause: Boolean)
