/*
 * Sets the delete-selection flag of every item in the passed list to one captured value.
 */
package ui.download_manager

import model.DownloadManagerItem

class SelectAllFunction constructor(private val isSelected: Boolean) : Function1<MutableList<DownloadManagerItem>, Unit> {
    override fun invoke(data: MutableList<DownloadManagerItem>) {
        // An empty list is left unchanged.
        data.forEach {
            it.isSelectedDelete = isSelected
        }
    }
}
