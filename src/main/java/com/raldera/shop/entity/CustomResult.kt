/*
 * Carries a version name, code and info, with a download URL, update type and times.
 */
package com.raldera.shop.entity

data class CustomResult(
    val createdTime: String,
    val downloadUrl: String,
    val timestamp: Int,
    val type: Int,
    val updateType: String,
    val updatedTime: String,
    val versionCode: Int,
    val versionInfo: String,
    val versionName: String
)
