/*
 * Failure callback that dismisses the activity's loading indicator, then toasts the given error
 * string.
 */
package ui.resume_detail

import util.toast

/**
 * 显示错误信息
 */
internal class ShowErrorAndDismissLoading(private val activity: ResumeDetailActivity) : (String) -> Unit {
  override fun invoke(error: String) {
    activity.run {
      dismissLoading()
      toast(error)
    }
  }
}
