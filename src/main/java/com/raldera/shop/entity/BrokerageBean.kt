/*
 * Plain class rather than data class, so equality compares references and toString is the default.
 */
package com.raldera.shop.entity

class BrokerageBean (val infoStr:String,val brokerage:Double)
