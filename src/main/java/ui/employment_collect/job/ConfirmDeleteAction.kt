/*
 * Confirm handler for the long-press delete dialog; it starts the server delete with its own
 * success and failure handlers.
 */
package ui.employment_collect.job

internal class ConfirmDeleteAction(val owner: TipTwoDialogCallback): () -> Unit {

    override fun invoke() {
        owner.owner.fragment.loadingDialog?.show()
        owner.owner.fragment.jobViewModel.deleteJob(owner.owner.items[owner.position].jobInfo?.jobId ?: 0, DeleteRefreshAction(this), ConfirmDeleteFailAction(this))
    }
}
