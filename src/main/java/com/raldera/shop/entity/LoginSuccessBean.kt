/*
 * Mutable token, mobile and pwd; not a data class, so equals compares identity.
 */
package com.raldera.shop.entity

class LoginSuccessBean (var token: String, var mobile: String, var pwd:String){

}
