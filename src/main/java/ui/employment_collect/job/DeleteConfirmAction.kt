/*
 * Delete handler for the invalid-job dialog; it keeps that dialog so the success path can dismiss
 * it, then deletes the row at the captured position.
 */
package ui.employment_collect.job

import dialog.DeleteDialog

internal class DeleteConfirmAction(val owner: DeleteDialogCallback, val dialog: DeleteDialog): () -> Unit {

    override fun invoke() {
        owner.owner.fragment.loadingDialog?.show()

        // A row without job info sends id 0.
        owner.owner.fragment.jobViewModel.deleteJob(owner.owner.items[owner.position].jobInfo?.jobId ?: 0, DeleteSuccessAction(this), DeleteFailAction(this))
    }
}
