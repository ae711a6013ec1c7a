/*
 * Immutable record of nine String properties with generated equals, hashCode and copy.
 */
package com.raldera.shop.entity

/**
 * Mixed-case names must match exactly under any name-based mapping.
 */
data class MyStarBean (
                       val DownUsers:String,
                       val Liveness:String,
                       val Mobile:String,
                       val Nickname:String,
                       val Photo:String,
                       val PlotRank:String,
                       val Referral:String,
                       val invalid:String,
                       val valid:String)
