package ui.employment_collect.job

/**
 * Success path of the invalid-job delete. It closes the loading and delete dialogs and removes the
 * row through the view model.
 */
internal class DeleteSuccessAction(val owner: DeleteConfirmAction): () -> Unit {

    override fun invoke() {
        owner.owner.owner.fragment.loadingDialog?.dismiss()
        owner.dialog.dismiss()

        owner.owner.owner.fragment.jobViewModel.removeListData(owner.owner.position)
    }
}
