/*
 * Groups four nullable, null-defaulted payment fields for an order.
 */
package model

data class OrderPayResult(
    val prepayChannel:Int? = null,
    val prepayParam:String? = null,
    val isPayAgain:Int? = null,
    val outTradeNo:String? = null
)
