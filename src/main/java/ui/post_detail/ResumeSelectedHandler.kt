/*
 * When a resume is picked, shows the activity's loading dialog and asks the view model to deliver
 * that resume for the activity's jobId.
 */
package ui.post_detail

internal class ResumeSelectedHandler(val outer: ResumeDialogSetup) : (Int) -> Unit {

    override fun invoke(resumeId: Int) {
        deliverResume(resumeId)
    }

    private fun deliverResume(resumeId: Int) {
        outer.outer.activity.loadingDialog.show()
        outer.outer.activity.mViewModel.deliver(
            resumeId,
            outer.outer.activity.jobId,
            DeliverSuccessAction(this),
            DeliverFailHandler(this)
        )
    }
}
