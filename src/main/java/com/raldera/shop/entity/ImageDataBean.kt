/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.raldera.shop.entity

class ImageDataBean {

}
