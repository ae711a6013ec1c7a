package com.raldera.shop.entity

/**
 * 图片链接
 */
data class UploadPicBean(
    val pic_path: String
)
