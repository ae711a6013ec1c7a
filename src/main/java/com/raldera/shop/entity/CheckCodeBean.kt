/*
 * Pairs an id with an img string, both fixed at construction.
 */
package com.raldera.shop.entity

class CheckCodeBean {
    constructor(id: String, img: String) {
        this.id = id
        this.img = img
    }

    val id: String
    val img: String

}
