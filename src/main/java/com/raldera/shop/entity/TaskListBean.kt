/*
 * Wraps a list of task items together with a status string.
 */
package com.raldera.shop.entity

data class TaskListBean(
    val list: List<TaskListItemBean>,
    val status: String
)
