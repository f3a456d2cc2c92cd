/*
 * Forwards a failed pay-order request's error text to the owner's failure callback and ignores the
 * code.
 */
package ui.course_pay

internal class PayErrorHandler(internal val owner: PayOrderRequest) {
  fun onPayError(error: String, code: Int) {
    owner.onPayFailure(error)
  }
}
