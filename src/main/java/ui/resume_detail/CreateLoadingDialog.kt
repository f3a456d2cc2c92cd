/*
 * Builds a fresh LoadingDialog on the activity's context on each invocation.
 */
package ui.resume_detail

import widget.LoadingDialog

internal class CreateLoadingDialog(
  private val activity: ResumeDetailActivity
) : (()->LoadingDialog) {

  override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
