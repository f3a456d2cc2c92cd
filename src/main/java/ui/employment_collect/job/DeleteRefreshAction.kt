/*
 * Success handler for the long-press delete: it hides the loading dialog, then removes the row
 * directly from the list data.
 */
package ui.employment_collect.job

internal class DeleteRefreshAction(val owner: ConfirmDeleteAction): () -> Unit {

    override fun invoke() {
        owner.owner.owner.fragment.loadingDialog?.dismiss()

        owner.owner.owner.fragment.jobViewModel.dataLiveData.setValueProperty(RemoveListItemAction(this))
    }
}
