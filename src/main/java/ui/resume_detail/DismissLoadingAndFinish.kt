/*
 * Same steps as DismissLoadingAndClose: dismisses loading, then finishes the activity.
 */
package ui.resume_detail

internal class DismissLoadingAndFinish(private val activity: ResumeDetailActivity): () -> Unit {
  override fun invoke() {
    activity.run {
      dismissLoading()
      finish()
    }
  }
}
