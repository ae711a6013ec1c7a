/*
 * A plain class, not a data class, so equality compares references, not title, notice or state.
 */
package com.raldera.shop.entity

class TradPopBean(val title:String,val notice:String,val state:Int)
