/*
 * Callback that dismisses the activity's loading indicator, then finishes the activity.
 */
package ui.resume_detail

internal class DismissLoadingAndClose(private val activity: ResumeDetailActivity): () -> Unit {
  override fun invoke() {
    activity.run{
      dismissLoading()
      finish()
    }
  }
}
