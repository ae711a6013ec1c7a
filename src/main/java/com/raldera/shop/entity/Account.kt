package com.raldera.shop.entity

import java.io.Serializable

/**
 * 个人信息
 */
data class Account(
        val activity: Int,
        val contribution: String,
        val tflames: String,
        val tcontribution: String,
        val flames: Float,
        val cflames: Float,
        val jflames: Float,
        val gactivity: Int,
        val member_level: Int,
        val penum: Int,
        val pid: Int,
        val pushnum: Int,
        val tactivity: String,
        val yactivity: String,
        val cell: Int,
        val pflames: String,
        val pjflames: String


) : Serializable
