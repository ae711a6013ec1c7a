/*
 * Holds an ad value, a finish time and a state, each as an Int.
 */
package com.raldera.shop.entity

data class TaskCenterItemBean(
    val ad: Int,
    val finish_time: Int,
    val state: Int
)
