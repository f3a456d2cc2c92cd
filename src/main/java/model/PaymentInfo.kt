/*
 * Groups one optional summary head with an optional list of per-student body entries.
 */
package model

data class PaymentInfo(
  val head: PaymentHead? = null,
  val body: MutableList<PaymentBody>? = null
)
