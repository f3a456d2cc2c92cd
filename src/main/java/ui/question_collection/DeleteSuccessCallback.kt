/*
 * Success path of a delete request, which dismisses the loading dialog and then hands
 * RemoveCollectionItemAction to dataLiveData.setValueProperty so the pressed row is removed from
 * the list.
 */
package ui.question_collection

class DeleteSuccessCallback(val confirmAction: DeleteConfirmAction) : () -> Unit {
    override fun invoke() {
        onDeleteSuccess()
    }

    private fun onDeleteSuccess() {
        val activity = confirmAction.itemPress.longClickListener.activity
        activity.loadingDialog.dismiss()
        activity.mViewModel.dataLiveData.setValueProperty(RemoveCollectionItemAction(this))
    }
}
