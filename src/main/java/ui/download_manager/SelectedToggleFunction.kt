/*
 * Sets the delete-selection flag of the single item at a captured index.
 */
package ui.download_manager

import model.DownloadManagerItem

class SelectedToggleFunction constructor(private val selected:Boolean,private val position: Int): Function1<MutableList<DownloadManagerItem>, Unit> {

    override fun invoke(data: MutableList<DownloadManagerItem>) {
        // A position outside the list throws IndexOutOfBoundsException.
        data[position].isSelectedDelete = selected
    }
}
