/*
 * Sets the delete selection of the item at the given index, which must lie within the list.
 */
package ui.download_manager

import model.DownloadManagerItem

internal class SelectedDeleteSetter(val selectedRef: Boolean, val position: Int) : (MutableList<DownloadManagerItem>) -> Unit {
    override fun invoke(list: MutableList<DownloadManagerItem>) {
        list[position].isSelectedDelete =selectedRef
    }
}
