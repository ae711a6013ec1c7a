/*
 * Holds one task entry as a count, a finished amount and a numeric task type.
 */
package com.raldera.shop.entity

data class TaskListItemBean(
    val count: Int,
    val finshtask: Int,   //完成海米的数量
    val type: Int  //: 1,分享好友2,累计注册3,浏览品牌4,累计预约
)
