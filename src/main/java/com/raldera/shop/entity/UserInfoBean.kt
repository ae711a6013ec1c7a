/*
 * Carries a user's profile and account details as a Serializable value, so a whole instance can be
 * written with Java serialization or put into an Intent extra.
 */
package com.raldera.shop.entity

import java.io.Serializable

/**
 * Every property must be passed except sex, which defaults to 1; serializing fails with
 * NotSerializableException unless Account is itself Serializable.
 */
data class UserInfoBean(
        val account: Account,
        val birthday: Int,
        val email: String,
        val autograph: String,
        val headimg: String,
        val location: String,
        val member_id: Int,
        val mobile: String,
        val nickname: String,
        val password: Int,
        val point: String,
        val realname: String,
        val sex : Int = 1,
        val sign_days_series: Int,
        val source_member: Int,
        val status: Int,
        val username: String,
        val wx_openid: String,
        val wx_unionid: String,
        var promotion_code: String,
        var is_auth: Int,
        var member_level: Int): Serializable
