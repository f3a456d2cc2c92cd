/*
 * Summary figures for a payment view, held as nullable strings defaulting to null.
 */
package model

data class PaymentHead(
  val qianJiao: String? = null,
  val shiJiao: String? = null,
  val yingJiao: String? = null,
  val youHui: String? = null,
  val times: String? = null
)
