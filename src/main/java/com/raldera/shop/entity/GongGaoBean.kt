/*
 * Holds an info text and a title with is_close and is_show integer flags, all set once in the
 * constructor.
 */
package com.raldera.shop.entity

class GongGaoBean {
    constructor(info: String, title: String, is_close: Int, is_show: Int) {
        this.info = info
        this.title = title
        this.is_close = is_close
        this.is_show = is_show
    }

    val info: String
    val title: String
    val is_close: Int
    val is_show: Int
}
