/*
 * Hides the loading indicator, then toasts the supplied message on the activity.
 */
package ui.resume_detail

import util.toast

internal class ShowMessageAndDismissLoading(private val activity: ResumeDetailActivity) : (String) -> Unit {
  override fun invoke(message: String) {
    activity.run {
      dismissLoading()
      toast(message)
    }
  }
}
