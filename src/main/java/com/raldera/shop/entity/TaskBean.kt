package com.raldera.shop.entity

/**
 * Daily rewards, ad feed, growth value and 海米 total for the task page.
 */
data class TaskBean(
    val week_list: List<AbIsFinsh>,   //每日奖励

    val ad_list: List<AdBean>,        //广告动态
    val integral: Int,  //成长值
    val total: Int  //海米
)
