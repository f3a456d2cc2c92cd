/*
 * Confirmed-deletion action: it updates the selection count, deletes the item, and removes it from
 * the list.
 */
package ui.download_manager

class DeleteItemAction(val parent: DeleteConfirmDialogSetup) : () -> Unit {
    override fun invoke() {
        // The count only goes down if this item was counted as selected, so the label keeps
        // matching the number of selected items.
        if (parent.item.isSelectedDelete == true) {
            parent.activity.downloadViewModel.deleteNum.setValue(DecrementDeleteNum(this))
        }
        parent.item.delete()
        parent.activity.downloadViewModel.dataLiveData.setValueProperty(RemoveItemFromList(this)::removeItem)
    }
}
