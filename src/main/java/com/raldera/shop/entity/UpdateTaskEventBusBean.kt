package com.raldera.shop.entity

/**
 * 更新任务卡片的行位置
 */
data class UpdateTaskEventBusBean(
    var position: Int
)
