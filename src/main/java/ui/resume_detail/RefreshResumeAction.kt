/*
 * Refresh action that shows the activity's loading dialog, asks the view model to refresh the
 * resume by resumeId, and dismisses the dialog on either reply.
 */
package ui.resume_detail

import dialog.RefreshResumeDialog
import model.RefreshResume
import util.toast

internal class RefreshResumeAction(private val activity: ResumeDetailActivity) : () -> Unit {
  override fun invoke() {
    activity.run {
      loadingDialog.show()
      mViewModel.refreshResume(resumeId, { refreshResume: RefreshResume? ->
        loadingDialog.dismiss()

        if (refreshResume == null) {
          toast("简历刷新成功")
        } else {
          // A null result counts as success, and so does a null nextTime, which becomes 0. For
          // example, nextTime 0 or null gives the success toast.
          val time = refreshResume.nextTime ?: 0L
          // Only a positive wait time opens RefreshResumeDialog, with mTime set to that value.
          if (time > 0) {
            RefreshResumeDialog(activity) {
              it.mTime = time
            }.show()
          } else {
            toast("简历刷新成功")
          }
        }
      }, {
        // On failure the dialog is dismissed and the error text is toasted.
        loadingDialog.dismiss()
        toast(it)
      })
    }
  }
}
