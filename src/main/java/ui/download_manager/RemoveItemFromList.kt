/*
 * Removes the dialog's item from the list passed in.
 */
package ui.download_manager

import model.DownloadManagerItem

class RemoveItemFromList(private val parent: DeleteItemAction) {
    fun removeItem(it: MutableList<DownloadManagerItem>) {
        // Removes only the first occurrence, and does nothing if the item is absent.
        it.remove(parent.parent.item)
    }
}
