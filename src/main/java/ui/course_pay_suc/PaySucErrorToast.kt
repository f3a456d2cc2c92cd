/*
 * Shows a failed request's error text as a toast and ignores the code.
 */
package ui.course_pay_suc

import util.toast

internal class PaySucErrorToast {
  fun showError(error: String, code: Int) {
    error.toast()
  }
  
  companion object {
    val instance = PaySucErrorToast()
  }
}
