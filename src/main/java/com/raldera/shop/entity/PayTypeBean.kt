package com.raldera.shop.entity

import java.io.Serializable

/**
 * Serializable, so every property must itself be serializable for the bean to pass through an
 * Intent or Bundle.
 */
class PayTypeBean(
  var img:String,// 图标
  var name: String,// 名称
  var nickname: String="",// 持卡人姓名
  var mobile: String="",// 持卡人手机号
  var state: Int,//  状态   0不可用 1 可用
  var type: Int,//  0 银行卡 1 usdt
  var payimg: String,
  var bankcard: String,
  var bankaddress: String,
  var usdtaddress: String,
  var select: Int
) : Serializable {

}
